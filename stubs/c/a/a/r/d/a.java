// Stand-in for the market app's download SDK (not served by any registry): called members only.
// Downloads are asked of the market app by intent; a package's status comes from PackageManager.
package c.a.a.r.d;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The market download client. download opens the package's page in the market app (the app that
 * answers market://details); statuses come from PackageManager: INSTALLED when the package is
 * there, else UNINITIALIZED.
 */
public final class a {
    private static final a INSTANCE = new a();
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Context context;

    private a() {
    }

    public static a getInstance() {
        return INSTANCE;
    }

    public a init(Context context, DownloadConfig config) {
        this.context = context.getApplicationContext();
        return this;
    }

    private static Intent marketIntent(String pkgName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** True when an app on the device answers market links. */
    public boolean isSupportDownload() {
        Context c = context;
        return c != null && !c.getPackageManager().queryIntentActivities(marketIntent("x"), 0).isEmpty();
    }

    public void registerListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void download(DownloadRequest request) {
        Context c = context;
        if (c != null && isSupportDownload()) {
            c.startActivity(marketIntent(request.pkgName));
        }
    }

    /** The market app runs the download, so there is nothing here to pause; listeners get the status. */
    public void pause(String pkgName) {
        queryDownloadInfo(pkgName);
    }

    public void queryDownloadInfo(String pkgName) {
        Context c = context;
        if (c == null) {
            return;
        }
        boolean installed;
        try {
            c.getPackageManager().getPackageInfo(pkgName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        DownloadInfo info = installed
                ? new DownloadInfo(pkgName, DownloadStatus.INSTALLED.index, 100, 0f)
                : new DownloadInfo(pkgName, DownloadStatus.UNINITIALIZED.index, 0, 0f);
        for (DownloadListener listener : listeners) {
            listener.onChange(info);
        }
    }
}
