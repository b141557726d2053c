// Stands in for the phone's removable-app restore service (the system extension service's
// com.oplus.exsystemservice.removableapp.service.RemovableAppService and the security center's
// com.oplus.safecenter.removableapp.service.RemovableAppService), which reinstall a removed
// system app. A host: tests and the start runner register it, the app's manifest does not.
package remote.service.removable;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.function.Consumer;

/**
 * One service answers both interfaces: a bind to a component of package
 * {@link #SECURITY_PACKAGE} gets the security center's binder, any other the system extension
 * service's. A restore reports, on the main thread after the call returns, the code the system
 * property {@link #RESULT_PROPERTY} gives ({@link #RESULT_SUCCESS} when unset); on success the
 * package is handed to the installer the host set, which puts it in the device's PackageManager.
 */
public class RemovableAppRestoreService extends Service {
    public static final String RESULT_PROPERTY = "removable.restore.result";
    public static final String SYSTEM_PACKAGE = "com.oplus.exsystemservice";
    public static final String SECURITY_PACKAGE = "com.oplus.safecenter";
    public static final int RESULT_SUCCESS = 1;
    private static final String TAG = "RemovableAppRestore";

    private static volatile Consumer<String> installer;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The host's way of putting a restored package on the device. */
    public static void setInstaller(Consumer<String> packageInstaller) {
        installer = packageInstaller;
    }

    private final remote.service.system.removable.aidl.IRemovableAppService.Stub systemBinder =
            new remote.service.system.removable.aidl.IRemovableAppService.Stub() {
                @Override
                public void restoreApp(String packageName,
                                       remote.service.system.removable.aidl.IRestoreCallback callback,
                                       Bundle extraInfo) {
                    restore(packageName, extraInfo, code -> {
                        if (callback != null) {
                            callback.onRestoreFinished(code, packageName, null);
                        }
                    });
                }
            };

    private final remote.service.security.removable.aidl.IRemovableAppService.Stub securityBinder =
            new remote.service.security.removable.aidl.IRemovableAppService.Stub() {
                @Override
                public void restoreApp(String packageName,
                                       remote.service.security.removable.aidl.IRestoreCallback callback,
                                       Bundle extraInfo) {
                    restore(packageName, extraInfo, code -> {
                        if (callback != null) {
                            callback.onRestoreFinished(code, packageName, null);
                        }
                    });
                }
            };

    @Override
    public IBinder onBind(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component != null && SECURITY_PACKAGE.equals(component.getPackageName())) {
            return securityBinder;
        }
        return systemBinder;
    }

    private interface Reply {
        void send(int code) throws RemoteException;
    }

    private void restore(String packageName, Bundle extraInfo, Reply reply) {
        String installerName = extraInfo != null ? extraInfo.getString("installer") : null;
        Log.d(TAG, "restoreApp " + packageName + " for " + installerName);
        handler.post(() -> {
            int code = Integer.getInteger(RESULT_PROPERTY, RESULT_SUCCESS);
            if (code == RESULT_SUCCESS && packageName != null) {
                Consumer<String> install = installer;
                if (install != null) {
                    install.accept(packageName);
                }
            }
            try {
                reply.send(code);
            } catch (RemoteException e) {
                Log.w(TAG, "restore callback failed", e);
            }
        });
    }
}
