/*
 * Periodically walks visible views on the main thread and builds JSON state for each tracked
 * content item and for the visible tree. It hands that state to a sender and reports each pass's
 * view count and duration to listeners. One shared instance owns the view tracker, collector
 * provider and sender, while the polling handler is static. start() posts an immediate tick, then
 * a runnable that posts another tick every 200 ms; stop() removes that runnable. Each tick resets
 * its counters, runs collectAndSend, which passes this object as the visitor for the collector's
 * child walk, and then reports the elapsed time.
 */
package app.exposure;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.collector.ViewInfoCollector;
import app.collector.ViewInfoCollectorProvider;
import app.util.JsonUtils;
import app.util.TimeUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ExposureTracker implements ViewInfoCollector.ViewVisitor {
    /**
     * Eagerly created singleton returned by getInstance; the constructor is package-private.
     */
    private static ExposureTracker instance = new ExposureTracker();
    /**
     * Used only by release, to clear the sender on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while polling is active; pollRunnable checks it, so once stopPolling clears it
     * the chain stops rescheduling.
     */
    private static Handler pollingHandler = null;

    /**
     * Runs one tick on the shared instance; posted by startPolling and by pollRunnable.
     */
    private static final Runnable processRunnable = new Runnable() {
        @Override
        public void run() {
            ExposureTracker.getInstance().tick();
        }
    };

    // Re-posts the processing tick every 200 ms while polling is active
    private static final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (pollingHandler != null) {
                pollingHandler.post(processRunnable);
                pollingHandler.postDelayed(this, 200);
            }
        }
    };

    /**
     * Notified after every tick in order; cleared by release.
     */
    private List<TickListener> listeners = new ArrayList<>();
    /**
     * Counts the views accepted by visitView during the current tick; reset when each tick begins.
     */
    private int viewCount;
    /**
     * Nanosecond timestamp taken at the start of the tick and subtracted in notifyDuration.
     */
    private long startTime;
    private ViewTracker viewTracker;
    private ViewInfoCollectorProvider infoProvider;
    private ExposureSender sender;

    public interface TickListener {
        void onTick(int viewCount, long duration);
    }

    /**
     * Receives the raw nanosecond duration in addition to the millisecond value passed to onTick.
     */
    public interface DetailedTickListener extends TickListener {
        void onDetailedTick(int viewCount, long duration);
    }

    ExposureTracker() {
        viewTracker = new ViewTracker();
        infoProvider = new ViewInfoCollectorProvider();
        sender = new ExposureSender(new ViewInfoSource());
    }

    private void notifyListeners(long duration) {
        if (listeners.size() > 0) {
            for (TickListener pl : listeners) {
                // toMillis truncates, so 1,500,000 ns is reported as 1 ms; detailed listeners also
                // get the untruncated nanoseconds.
                pl.onTick(viewCount, TimeUnit.NANOSECONDS.toMillis(duration));
                if (pl instanceof DetailedTickListener) {
                    ((DetailedTickListener) pl).onDetailedTick(viewCount, duration);
                }
            }
        }
    }

    private void collectViewInfo(View view, ViewInfoCollector collector, JSONObject info, ViewLevel level) {
        // Only the PARENT_VIEW level sets the collector's flag; every other level passes false.
        collector.iterateChildren(view, info, this, level == ViewLevel.PARENT_VIEW);
    }

    /**
     * Adds the content view's state to json only when the tracker has a reference id for
     * contentId; otherwise json is left unchanged.
     */
    private void addChildInfo(String contentId, View view, JSONObject json) {
        ViewInfoCollector collector = infoProvider.getViewCollector();
        String ref = viewTracker.getReferenceId(contentId);
        if (ref != null) {
            JSONObject info = collector.getState(view);
            JsonUtils.putId(info, contentId);
            JsonUtils.putReference(info, ref);
            JsonUtils.addChildState(json, info);
        }
    }

    /**
     * Returns true and tags the state with the content id when the view is tracked content, which
     * keeps visitView from descending into it.
     */
    private boolean addTrackedInfo(View view, JSONObject info) {
        String contentId = viewTracker.getContentId(view);
        if (contentId != null) {
            JsonUtils.putId(info, contentId);
            viewTracker.markTracked();
            return true;
        } else {
            return false;
        }
    }

    private void addViewClassInfo(View view, JSONObject info) {
        ViewTracker.ViewInfo viewInfo = viewTracker.getViewInfo(view);
        if (viewInfo != null) {
            JsonUtils.putViewInfo(info, viewInfo);
        }
    }

    public static ExposureTracker getInstance() {
        return instance;
    }

    private void tick() {
        // Counters reset before collection so that viewCount and the duration cover only this
        // pass.
        resetCounters();
        collectAndSend();
        notifyDuration();
    }

    private void resetCounters() {
        viewCount = 0;
        startTime = TimeUtils.currentTimeNanos();
    }

    private void notifyDuration() {
        long duration = TimeUtils.currentTimeNanos() - startTime;
        notifyListeners(duration);
    }

    private void startPolling() {
        // The null check keeps repeated start calls from creating a second polling chain.
        if (pollingHandler == null) {
            pollingHandler = new Handler(Looper.getMainLooper());
            pollingHandler.post(processRunnable);
            pollingHandler.postDelayed(pollRunnable, 200);
        }
    }

    private void stopPolling() {
        if (pollingHandler != null) {
            pollingHandler.removeCallbacks(pollRunnable);
            pollingHandler = null;
        }
    }

    @Override
    public void visitView(View view, ViewInfoCollector collector, JSONObject json) {
        if (!ViewUtils.isVisible(view)) {
            return;
        }

        ViewLevel viewLevel = viewTracker.getViewLevel(view);
        if (viewLevel == ViewLevel.UNDERLYING_VIEW) {
            return;
        }

        JSONObject viewInfo = collector.getState(view);
        JsonUtils.addChildState(json, viewInfo);
        if (!addTrackedInfo(view, viewInfo)) {
            addViewClassInfo(view, viewInfo);
            collectViewInfo(view, collector, viewInfo, viewLevel);
        }
        viewCount++;
    }

    public void start() {
        startPolling();
    }

    /**
     * Stops polling and drops listeners right away, then clears the sender later on the main
     * thread through mainHandler.
     */
    public void release() {
        stop();
        listeners.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sender.clear();
            }
        });
    }

    public void stop() {
        stopPolling();
    }

    /**
     * Sends one state per content id, each with a single-id set, then one combined state for the
     * visible ids, or clears the sender when there are none. All sends in a pass share one
     * timestamp, and prepare and reset bracket the pass.
     */
    void collectAndSend() {
        viewTracker.prepare();

        long currentTime = TimeUtils.currentTimeNanos();
        ViewInfoCollector collector = infoProvider.getRootCollector();

        if (viewTracker.getContentIds().size() > 0) {
            for (String contentId : viewTracker.getContentIds()) {
                JSONObject info = collector.getState(null);
                addChildInfo(contentId, viewTracker.getView(contentId), info);
                JsonUtils.prepareForSend(info);
                HashSet<String> contentSet = new HashSet<>();
                contentSet.add(contentId);
                sender.sendContentState(info, contentSet, currentTime);
            }
        }

        if (viewTracker.getVisibleIds().size() > 0) {
            JSONObject info = collector.getState(null);
            // The walk starts from a null view at PARENT_VIEW level on the root collector, with
            // this object as the visitor.
            collectViewInfo(null, collector, info, ViewLevel.PARENT_VIEW);
            JsonUtils.prepareForSend(info);
            sender.sendVisibleState(info, viewTracker.getVisibleIds(), currentTime);
        } else {
            sender.clear();
        }

        viewTracker.reset();
    }
}
