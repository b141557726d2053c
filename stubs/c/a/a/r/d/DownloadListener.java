// Stand-in for the market app's download SDK (not served by any registry): called members only.
// Downloads are asked of the market app by intent; a package's status comes from PackageManager.
package c.a.a.r.d;

public interface DownloadListener {
    void onChange(DownloadInfo downloadInfo);
}
