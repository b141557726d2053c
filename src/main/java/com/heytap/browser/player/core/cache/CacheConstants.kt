/*
 * Declares a class that only its own code can construct, with an empty companion object.
 */
package com.heytap.browser.player.core.cache

class CacheConstants private constructor() {
    companion object
}
