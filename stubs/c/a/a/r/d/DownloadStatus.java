// Stand-in for the market app's download SDK (not served by any registry): called members only.
// Downloads are asked of the market app by intent; a package's status comes from PackageManager.
package c.a.a.r.d;

/** A package's download state, with the market's status codes. */
public enum DownloadStatus {
    UNINITIALIZED(-1),
    STARTED(0),
    PREPARE(1),
    PAUSED(2),
    FINISHED(3),
    INSTALLING(4),
    INSTALLED(5),
    FAILED(8);

    public final int index;

    DownloadStatus(int index) {
        this.index = index;
    }

    /** The state of a status code; UNINITIALIZED for an unknown code. */
    public static DownloadStatus valueOf(int index) {
        for (DownloadStatus status : values()) {
            if (status.index == index) {
                return status;
            }
        }
        return UNINITIALIZED;
    }
}
