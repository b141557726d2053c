/*
 * Stands in for the phone around the app under test and drives its activities the way a launcher
 * and a user would. The constructor installs the device MediaStore, optionally adding a video
 * folder. It binds a CastService and a RemovableAppRestoreService under both package names, and
 * makes each restore install a package. launch resolves the launcher activity and passes it to
 * start. start builds the activity, idles, and calls follow. follow grants any pending permission
 * request and starts the next activity the app opened in its own package, recursing until one is
 * left on top. idle, touch, findView, topWindow and snapshot are static helpers that work on any
 * activity.
 */
package com.oplus.video.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oplus.cast.service.CastService;

import remote.service.removable.RemovableAppRestoreService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a run, as the phone would provide it: the device's videos in MediaStore, the
 * cast service, the user who grants the permissions the app asks for, and the launcher that
 * starts the app and follows the activities it starts.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final DeviceMediaStore mediaStore;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * The request that was last granted, compared by identity. follow can run more than once on
     * the same activity, and this stops it from answering one request twice.
     */
    private ShadowActivity.PermissionsRequest answered;

    public AppHost(File videoFolder) throws IOException {
        mediaStore = DeviceMediaStore.install();
        if (videoFolder != null) {
            mediaStore.addFolder(videoFolder);
        }
        // One cast device is set as a system property before the service below is bound.
        System.setProperty("com.oplus.cast.devices", "tv-1|Living room TV|127.0.0.2");
        Intent castIntent = new Intent("com.oplus.cast.service.command").setPackage("com.oplus.cast");
        // The app's bind to the cast command intent now receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(castIntent,
                new ComponentName("com.oplus.cast", CastService.class.getName()),
                Robolectric.setupService(CastService.class).onBind(castIntent));
        // The removable-app restore service, under both names the app may bind; what it restores
        // is put in the PackageManager.
        for (String pkg : new String[] {RemovableAppRestoreService.SYSTEM_PACKAGE, RemovableAppRestoreService.SECURITY_PACKAGE}) {
            // The intent carries only an explicit component, the package name plus a fixed service
            // path. The same intent is registered for the bind.
            Intent restore = new Intent().setComponent(new ComponentName(pkg, pkg + ".removableapp.service.RemovableAppService"));
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(restore, restore.getComponent(),
                    Robolectric.setupService(RemovableAppRestoreService.class).onBind(restore));
        }
        // Each restored package is added to the shadow PackageManager with only its name set, so
        // later lookups by that name find it.
        RemovableAppRestoreService.setInstaller(packageName -> {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
        });
    }

    /** Starts the activity that the manifest names as the launcher, as Android would. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // The first launcher match is used. If the manifest declares none, get(0) throws.
        main.setClassName(app, launchers.get(0).activityInfo.name);
        return start(main);
    }

    /** Creates, starts and resumes the activity an intent names; then follows what it starts. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // The intent must name an explicit component. A missing component makes getComponent()
            // null, and an unknown class becomes an IllegalStateException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start and resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            // 100 ms lets startup work posted to the main looper run before follow reads the
            // intents the activity started.
            idle(100);
            return follow(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top after the given one has started others and granted what it asked. */
    public Activity follow(Activity activity) {
        // Permissions are answered first, because the callback may itself start the next activity.
        grantRequestedPermissions(activity);
        // The last of the app's own started activities is on top; the permission controller's
        // request intent is the system's dialog, which grantRequestedPermissions answers.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            // Intents without a component or for another package are taken from the queue and
            // skipped. The first intent in the app's own package is started, which makes start and
            // follow recurse.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                return start(next);
            }
        }
        return activity;
    }

    /** The user says yes to every permission the activity asked for. */
    public void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A finishing activity is not on top, so its dialog never reaches the user.
        if (request == null || request == answered || activity.isFinishing()) {
            return;
        }
        // Granting on the shadow application makes later permission checks pass. The callback then
        // reports every permission as granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // answered is set before the callback runs, so a follow reached from inside
        // onRequestPermissionsResult will not answer the same request again.
        answered = request;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(100);
    }

    /** Lets the main looper run, with the clock moving on by the given time. */
    public static void idle(long millis) {
        // Time moves in 50 ms steps, rounding up. For example, 100 gives two steps (100 ms), 120
        // gives three (150 ms), and 0 gives none.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // The final idle runs whatever is due at the new time without moving the clock.
        ShadowLooper.idleMainLooper();
    }

    /** The window on top: the showing dialog's, else the activity's. */
    public static View topWindow(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed is ignored, and the activity's window is used
        // instead.
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** Saves a screenshot (PNG) and a dump of the visible views of the window on top. */
    public static void snapshot(Activity activity, File folder, String step) throws IOException {
        folder.mkdirs();
        View root = topWindow(activity);
        // Bitmap.createBitmap rejects a zero width or height, so the image is skipped until the
        // window has been laid out. The text dump is still written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(folder, step + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        // The dump begins with the activity's class name, followed by the tree with two spaces of
        // indent per level.
        StringBuilder dump = new StringBuilder(activity.getClass().getName()).append('\n');
        dumpViews(root, 0, dump);
        try (FileOutputStream txt = new FileOutputStream(new File(folder, step + ".txt"))) {
            txt.write(dump.toString().getBytes("UTF-8"));
        }
    }

    /** The first view of the type in the tree under view (depth first), or null. */
    public static <T extends View> T findView(View view, Class<T> type) {
        // The search is depth first and checks the view itself before its children, so the
        // outermost match wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger put on the middle of the view as it shows on screen, moved dx pixels sideways in ten
     * steps and lifted; the window hands the touch to whichever view lies there.
     */
    public static void touch(View view, int dx) {
        touch(view, dx, 0);
    }

    /** As touch(view, dx), the finger moving dy pixels down as well. */
    public static void touch(View view, int dx, int dy) {
        // Idling first lets pending posts run, so the on-screen location read below is current.
        idle(50);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The finger lands on the centre of the view in screen coordinates, as reported by
        // getLocationOnScreen.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Events go to the root view so that normal hit testing picks the target. A view drawn
        // over the given one will receive the touch instead.
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Moves are 16 ms apart and cover the distance evenly. With dx = 100, x goes up by 10,
            // 20 and so on, to 100.
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x + dx * step / 10f, y + dy * step / 10f, 0));
        }
        // The finger lifts at the full offset, 176 ms after going down, one 16 ms step after the
        // last move.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // idle(0) runs what the gesture posted, such as a click, without moving the clock.
        idle(0);
    }

    private static void dumpViews(View view, int depth, StringBuilder out) {
        // A view that is not VISIBLE is left out together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // an id that has no resource entry.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        // Only non-empty text is shown, in quotes, after the id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpViews(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
