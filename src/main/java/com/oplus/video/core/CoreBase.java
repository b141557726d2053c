/*
 * Declares an empty abstract base class that adds no members or behavior.
 */
package com.oplus.video.core;

public abstract class CoreBase {
}
