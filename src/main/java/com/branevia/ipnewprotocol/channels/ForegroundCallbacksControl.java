/*
 * Turns the app's activity start and stop callbacks into two events, came to the foreground and
 * went to the background, for the listeners added through addListener. init registers one instance
 * on an Application and returns it. The only state is the number of started activities, so a
 * listener hears an event only when that number moves between zero and one.
 */
package com.branevia.ipnewprotocol.channels;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述：[监听应用前后台切换]
 * <p>
 * Counts started activities: the first start means the app came to the foreground, the last stop
 * means it went to the background.
 */
public class ForegroundCallbacksControl implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacksControl instance;
    private Application application;
    /**
     * A CopyOnWriteArrayList lets a listener be added while a callback is looping over the list,
     * without a ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount = 0;

    public static ForegroundCallbacksControl init(Application application) {
        // A call with a different Application makes a fresh instance, and listeners added to the
        // earlier instance are not carried over.
        if (instance == null || instance.application != application) {
            instance = new ForegroundCallbacksControl();
            instance.application = application;
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the 0 to 1 step fires. Starting a
        // second activity (1 to 2) fires nothing.
        if (startedCount++ == 0) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero when a stop has no matching start.
        // Example: with 2 started, one stop gives 1 and no event, and the next stop gives 0 and
        // fires background.
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
