/*
 * Groups four empty marker interfaces as nested types of one holder class.
 */
package com.oplus.video.system.callback;

public class Callbacks {

    public interface Listener {
    }

    public interface Watcher {
    }

    public interface Reporter {
    }

    public interface Notifier {
    }
}
