// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves: no ads are served here.
package com.vungle.warren;

/**
 * Empty in this stub, unlike the real SDK's AdConfig, which carries playback settings such as
 * muting.
 */
public class AdConfig {
}
