/*
 * A plain stand-in for the phone that hosts the app: under Robolectric it does what Android would do for this app and
 * no more. It starts the activities and services the app asks for (following startActivity, startActivityForResult
 * and startService), moves finished activities out and hands results back to their callers, runs the main looper
 * while the app's network threads work, and takes a PNG of a screen (Robolectric's native graphics).
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class PhoneHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<ActivityController<? extends Activity>, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<String> shown = new ArrayList<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as the launcher or another app would. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        if (intent == null) intent = new Intent(app(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        push(controller);
        step();
        return controller.get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The simple names of the screens shown so far, in order. */
    public List<String> shown() {
        return shown;
    }

    private void push(ActivityController<? extends Activity> controller) {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        stack.add(controller);
        controller.setup();
        if (stack.size() > 1) stack.get(stack.size() - 2).stop();
        shown.add(controller.get().getClass().getSimpleName());
    }

    /** Runs what is due on the main looper, then does the host's part: starts, finishes, results, services. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void step() {
        shadowOf(Looper.getMainLooper()).idle();
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent service;
            while ((service = shadowOf(app()).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            while ((service = shadowOf(app()).getNextStoppedService()) != null) {
                ServiceController<? extends Service> c = services.remove(service.getComponent().getClassName());
                if (c != null) c.destroy();
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (!c.get().isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                ShadowActivity.IntentForResult request = requests.remove(c);
                if (request != null && !stack.isEmpty()) {
                    ShadowActivity shadow = shadowOf(c.get());
                    shadowOf(stack.get(stack.size() - 1).get()).receiveResult(
                            request.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).start().resume();
                c.pause().stop().destroy();
                changed = true;
            }
            // Each start is recorded twice (with and without its request code): the request code is taken from the one,
            // the start from the other.
            List<ShadowActivity.IntentForResult> forResults = new ArrayList<>();
            if (!stack.isEmpty()) {
                ShadowActivity.IntentForResult forResult;
                while ((forResult = shadowOf(top()).getNextStartedActivityForResult()) != null) forResults.add(forResult);
            }
            Intent started;
            while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult request = null;
                for (ShadowActivity.IntentForResult r : forResults) {
                    if (r.intent.filterEquals(started)) {
                        request = r;
                        break;
                    }
                }
                forResults.remove(request);
                ActivityController next = Robolectric.buildActivity(activityClass(started), started);
                if (request != null && request.requestCode >= 0) requests.put(next, request);
                push(next);
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Ends every activity and service, as when the phone closes the app. */
    public void finishAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        for (ServiceController<? extends Service> c : services.values()) c.destroy();
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            c = Robolectric.buildService(serviceClass(intent), intent).create();
            services.put(name, c);
        }
        c.withIntent(intent).startCommand(0, 1);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        return (Class<? extends Activity>) load(intent.getComponent());
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Service> serviceClass(Intent intent) {
        return (Class<? extends Service>) load(intent.getComponent());
    }

    private Class<?> load(ComponentName component) {
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No class for " + component, e);
        }
    }

    /** Lets time pass: the main looper's clock moves on while the app's network threads work. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            step();
            sleep(10);
        }
    }

    /** Steps the phone until the condition holds; false after the timeout. */
    public boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
        }
        step();
        return condition.getAsBoolean();
    }

    /** Taps a view as a finger would, then lets the app react. */
    public void tap(View view) {
        if (!view.isShown() || !view.isEnabled()) throw new IllegalStateException("Cannot tap " + view);
        view.performClick();
        step();
    }

    /** The top activity's view with this id; fails when it has none. */
    public <V extends View> V view(int id) {
        V v = top().findViewById(id);
        if (v == null) throw new IllegalStateException("No view " + id + " on " + top());
        return v;
    }

    public Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Writes a PNG of the top screen (and the dialog over it, if one shows) to target/screens/name.png. */
    public File screenshot(String name) {
        Dialog dialog = dialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
