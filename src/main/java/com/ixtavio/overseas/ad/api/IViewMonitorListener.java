/*
 * isViewCover receives true when the view becomes covered and false when it is uncovered again.
 */
package com.ixtavio.overseas.ad.api;

/**
 * Told by ViewMonitor when the watched view gets covered or uncovered, and once when it is exposed.
 */
public interface IViewMonitorListener {

    void isViewCover(boolean isViewCover);

    void onExpose();
}
