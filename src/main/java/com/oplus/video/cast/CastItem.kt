/*
 * Marker interface with no members, implemented by SimpleCastDevice.
 */
package com.oplus.video.cast

interface CastItem
