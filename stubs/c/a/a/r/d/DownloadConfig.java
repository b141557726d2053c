// Stand-in for the market app's download SDK (not served by any registry): called members only.
// Downloads are asked of the market app by intent; a package's status comes from PackageManager.
package c.a.a.r.d;

public class DownloadConfig {
    String appKey;
    String appSecret;
    int maxDownloadCount;
    boolean autoResume;
    boolean debug;
    String saveDir;

    public DownloadConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public DownloadConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public DownloadConfig setMaxDownloadCount(int maxDownloadCount) {
        this.maxDownloadCount = maxDownloadCount;
        return this;
    }

    public DownloadConfig setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
        return this;
    }

    public DownloadConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public DownloadConfig setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }
}
