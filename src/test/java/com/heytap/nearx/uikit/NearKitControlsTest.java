/*
 * Exercises the kit's widgets on a real activity: a quick-delete edit text, bottom navigation tabs
 * and divider, a snack bar, and a checkbox preference. setUp initialises NearThemeManager and then
 * builds a fresh AppCompatActivity for each test. Helpers put a widget on screen and drain the
 * main looper with idle, and tap sends a touch pair. Each test acts through clicks, touches or
 * looper time, then checks the widget state and the callbacks it fired.
 */
package com.heytap.nearx.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.widget.edittext.NearEditText;
import com.heytap.nearx.uikit.widget.navigation.BottomNavigationItemView;
import com.heytap.nearx.uikit.widget.navigation.NearBottomNavigationEnlargeView;
import com.heytap.nearx.uikit.widget.preference.NearCheckboxPreference;
import com.heytap.nearx.uikit.widget.snackbar.NearSnackBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the kit's controls on an activity themed through NearThemeManager, as the app does, and
 * works them as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class NearKitControlsTest {
    /**
     * Rebuilt before every test, so no widget carries over between tests.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // init runs before buildActivity, so the theme manager is set up before the activity is
        // created.
        NearThemeManager.init(RuntimeEnvironment.getApplication(), R.style.NX_Theme_Red);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted work such as focus and layout
        // finishes before the test reads the widget.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the edit text with nxQuickDelete set to true, gives it text and focus, and idles. The
     * laid-out width and height are what tapDeleteIcon aims with.
     */
    private NearEditText showQuickDeleteEditText(String text) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nxQuickDelete, "true").build();
        NearEditText editText = new NearEditText(activity, attrs);
        activity.setContentView(editText, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setText(text);
        editText.requestFocus();
        idle();
        return editText;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down event and the up event 50 ms later share one point, so the view sees a tap
        // there; both events are recycled after dispatch.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static void tapDeleteIcon(NearEditText editText) {
        // Aims 2 px left of the content's right edge, where the end compound drawable sits, at
        // half the height. For example, width 300 and paddingRight 20 give x = 278.
        tap(editText, editText.getWidth() - editText.getPaddingRight() - 2, editText.getHeight() / 2f);
    }

    @Test
    public void quickDeleteIconClearsTheText() {
        NearEditText editText = showQuickDeleteEditText("holiday clip");
        // Index 2 of getCompoundDrawablesRelative is the end drawable.
        assertNotNull("the delete icon shows while focused with text",
                editText.getCompoundDrawablesRelative()[2]);

        tapDeleteIcon(editText);

        assertEquals("", editText.getText().toString());
        assertNull("the icon goes with the text", editText.getCompoundDrawablesRelative()[2]);
    }

    @Test
    public void quickDeleteKeepsTheTextWhenTheListenerRefuses() {
        NearEditText editText = showQuickDeleteEditText("holiday clip");
        // This listener returns false, and the test expects the tap to leave the text unchanged.
        editText.setOnTextDeletedListener(() -> false);

        tapDeleteIcon(editText);

        assertEquals("holiday clip", editText.getText().toString());
    }

    @Test
    public void tappingATabSelectsIt() {
        NearBottomNavigationEnlargeView navigation = new NearBottomNavigationEnlargeView(activity);
        activity.setContentView(navigation);
        navigation.inflateMenu(R.menu.nx_example_navigation);
        List<MenuItem> selected = new ArrayList<>();
        // The lambda returns the result of ArrayList.add, which is true.
        navigation.setOnNavigationItemSelectedListener(item -> selected.add(item));
        idle();
        // Right after inflating, the videos tab is expected to be the selected one.
        assertEquals(R.id.nx_example_tab_videos, navigation.getSelectedItemId());

        BottomNavigationItemView folders = navigation.findViewById(R.id.nx_example_tab_folders);
        // performClick selects through the item view's click handling, with no touch events.
        folders.performClick();

        assertEquals(1, selected.size());
        assertEquals(R.id.nx_example_tab_folders, selected.get(0).getItemId());
        assertEquals(R.id.nx_example_tab_folders, navigation.getSelectedItemId());
        // The tab views are looked up again by id to check their checked state after the switch.
        assertTrue(((BottomNavigationItemView) navigation.findViewById(R.id.nx_example_tab_folders)).isChecked());
        assertFalse(((BottomNavigationItemView) navigation.findViewById(R.id.nx_example_tab_videos)).isChecked());
    }

    @Test
    public void theNavigationDividerTakesTheColorSetOnIt() {
        NearBottomNavigationEnlargeView navigation = new NearBottomNavigationEnlargeView(activity);
        activity.setContentView(navigation);

        // A color resource id is passed, and the assertion resolves it with getColor before
        // comparing it with the divider's background.
        navigation.setDividerColor(android.R.color.holo_red_dark);

        ColorDrawable divider = (ColorDrawable) navigation.findViewById(R.id.divider_line).getBackground();
        assertEquals(activity.getColor(android.R.color.holo_red_dark), divider.getColor());
    }

    @Test
    public void snackBarShowsAndDismissesAfterItsDuration() {
        View decorView = activity.getWindow().getDecorView();
        // 2000 is the bar's duration in milliseconds, which the later idleFor matches.
        NearSnackBar bar = NearSnackBar.make(decorView, "Storage permission denied", 2000);
        List<String> events = new ArrayList<>();
        bar.setOnStatusChangeListener(new NearSnackBar.OnStatusChangeListener() {
            @Override
            public void onDismissed(NearSnackBar b) {
                events.add("dismissed");
            }

            @Override
            public void onShown(NearSnackBar b) {
                events.add("shown");
            }
        });

        bar.show();
        // Idling lets the show run, so onShown has fired before the asserts.
        idle();
        assertTrue(bar.isShowing());
        assertSame(decorView, bar.getParent());
        assertEquals("Storage permission denied", bar.getContentView().getText().toString());

        // Advancing the looper clock by the full 2000 ms duration is expected to dismiss the bar
        // and detach it from the decor view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertFalse(bar.isShowing());
        assertNull(bar.getParent());
        // Each callback fires once, shown before dismissed.
        assertEquals(List.of("shown", "dismissed"), events);
    }

    @Test
    public void snackBarActionRunsAndDismisses() {
        NearSnackBar bar = NearSnackBar.make(activity.getWindow().getDecorView(), "Denied", 2000);
        List<View> clicks = new ArrayList<>();
        // clicks::add serves as the click listener, recording each view it receives.
        bar.setAction("Settings", clicks::add);
        bar.show();
        idle();

        bar.getActionView().performClick();

        assertEquals(1, clicks.size());
        assertFalse(bar.isShowing());
    }

    /**
     * public static, so the fragment manager can create the class by reflection through its
     * no-argument constructor.
     */
    public static class CheckboxSettings extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The screen is built in code with a single preference keyed "auto_play".
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            NearCheckboxPreference autoPlay = new NearCheckboxPreference(requireContext());
            autoPlay.setKey("auto_play");
            autoPlay.setTitle("Play next video automatically");
            screen.addPreference(autoPlay);
            setPreferenceScreen(screen);
        }
    }

    @Test
    public void checkboxPreferenceRowTogglesAndStoresTheValue() {
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        CheckboxSettings settings = new CheckboxSettings();
        // commitNow attaches the fragment at once, so getListView and findPreference work on the
        // next lines.
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), settings).commitNow();
        idle();
        RecyclerView list = settings.getListView();
        NearCheckboxPreference autoPlay = settings.findPreference("auto_play");
        assertFalse(autoPlay.isChecked());

        // The only preference is the only row, so child 0 is the auto-play row.
        View row = list.getChildAt(0);
        row.performClick();

        assertTrue(autoPlay.isChecked());
        // The toggle is also expected to be written to the default SharedPreferences under
        // "auto_play".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("auto_play", false));
    }
}
