// Stand-in for the market app's download SDK (not served by any registry): called members only.
// Downloads are asked of the market app by intent; a package's status comes from PackageManager.
package c.a.a.r.d;

/** A package's download state as the listeners get it. */
public class DownloadInfo {
    private final String pkgName;
    private final int status;
    private final int progress;
    private final float speed;

    public DownloadInfo(String pkgName, int status, int progress, float speed) {
        this.pkgName = pkgName;
        this.status = status;
        this.progress = progress;
        this.speed = speed;
    }

    public String getPkgName() {
        return pkgName;
    }

    /** A DownloadStatus index. */
    public int getStatus() {
        return status;
    }

    /** Percent, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    /** The market reports no error codes through this stand-in. */
    public int getErrorCode() {
        return 0;
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public String toString() {
        return "DownloadInfo{pkgName=" + pkgName + ", status=" + status + ", progress=" + progress
                + ", speed=" + speed + '}';
    }
}
