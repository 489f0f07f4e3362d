/*
 * A plain stand-in for the phone that hosts the app: under Robolectric it does what Android would do for this app and
 * no more. It starts the activities and services the app asks for (following startActivity, startActivityForResult
 * and startService), moves finished activities out and hands results back to their callers, runs the main looper
 * while the app's network threads work, taps a view where it is drawn, and takes a PNG of a screen (Robolectric's
 * native graphics). Its screen is a common phone's, 360x740 dp (robolectric.properties of the tests).
 * An intent that names no activity of the app goes to the phone's own camera, gallery or crop screen: a plain stand-in
 * answers in their place (RESULT_OK): the camera and the crop write a small image to EXTRA_OUTPUT (the phone's picture
 * store keeps what is written to a content Uri), the gallery hands back the Uri of an image file.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
    private final Map<ActivityController<? extends Activity>, Activity> instances = new HashMap<>();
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
        instances.put(controller, controller.get());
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
            while ((service = shadowOf(app()).getNextStoppedService()) != null) {
                ServiceController<? extends Service> c = services.remove(service.getComponent().getClassName());
                if (c != null) c.destroy();
                changed = true;
            }
            while ((service = shadowOf(app()).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            reportServices();
            // As on Android, an activity started by one that finishes comes up before the finishing one stops.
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
                if (started.getComponent() == null) {
                    Intent data = device(started);
                    Activity caller = top();
                    ShadowActivity.IntentForResult asked = request;
                    if (asked != null) new Handler(Looper.getMainLooper()).post(
                            () -> shadowOf(caller).receiveResult(asked.intent, Activity.RESULT_OK, data));
                    changed = true;
                    continue;
                }
                ActivityController next = Robolectric.buildActivity(activityClass(started), started);
                if (request != null && request.requestCode >= 0) requests.put(next, request);
                push(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                // An activity that finished while its recreate() was pending: Android ends the recreated one too.
                Activity was = instances.put(c, c.get());
                if (!c.get().isFinishing() && !(was != c.get() && was.isFinishing())) continue;
                instances.remove(c);
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                ShadowActivity.IntentForResult request = requests.remove(c);
                if (request != null && i > 0) {
                    ShadowActivity shadow = shadowOf(c.get());
                    shadowOf(stack.get(i - 1).get()).receiveResult(
                            request.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).start().resume();
                c.pause().stop().destroy();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What ActivityManager.getRunningServices tells the app: the services running now. */
    private void reportServices() {
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app().getPackageName(), name);
            running.add(info);
        }
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /** The phone's camera, gallery and crop screens: the result each hands back, having written its image. */
    private Intent device(Intent intent) {
        String action = String.valueOf(intent.getAction());
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            photo.eraseColor(CAMERA_COLOUR);
            writeImage(output, photo);
            return null;
        }
        if (action.equals("com.android.camera.action.CROP")) {
            try (InputStream in = app().getContentResolver().openInputStream(intent.getData())) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                writeImage(output, Bitmap.createScaledBitmap(picture, intent.getIntExtra("outputX", picture.getWidth()),
                        intent.getIntExtra("outputY", picture.getHeight()), true));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Intent().setData(output);
        }
        if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)) {
            Bitmap picture = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
            picture.eraseColor(GALLERY_COLOUR);
            Uri file = Uri.fromFile(new File(app().getCacheDir(), "gallery-" + System.nanoTime() + ".png"));
            writeImage(file, picture);
            return new Intent().setData(file);
        }
        throw new IllegalStateException("No activity for " + intent);
    }

    /** The colours of the camera's photo and of the gallery's picture. */
    public static final int CAMERA_COLOUR = Color.rgb(200, 60, 40), GALLERY_COLOUR = Color.rgb(40, 150, 90);

    private void writeImage(Uri uri, Bitmap image) {
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath())
                : new File(app().getCacheDir(), "pictures/" + uri.getLastPathSegment() + "-" + System.nanoTime() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (!"file".equals(uri.getScheme())) {
            shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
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
        reportServices();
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

    /** Lets time pass: the main looper's clock moves on while the app's network threads work, and the screen is drawn. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            step();
            drawTop();
            sleep(10);
        }
    }

    /** Steps the phone (drawing its screen) until the condition holds; false after the timeout. */
    public boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            drawTop();
            sleep(10);
        }
        step();
        return condition.getAsBoolean();
    }

    private static final Duration FRAME = Duration.ofMillis(17);
    private static final int SETTLE_FRAMES = 60;

    /**
     * Taps a view as a finger would, where it is drawn: a press and a release at its centre go to its window, which
     * hands them to whatever view is there. Fails when the view is hidden, disabled, has no size, lies off the screen or
     * under another view that takes the touch.
     */
    public void tap(View view) {
        touch(view);
        step();
    }

    /** The finger's part of tap alone: the host's part (new screens, results) waits for step(). */
    public void touch(View view) {
        if (!view.isShown() || !view.isEnabled()) throw new IllegalStateException("Cannot tap " + view);
        View window = view.getRootView();
        float[] centre = new float[2];
        // The finger comes down once the screen is drawn and the view has come onto it, uncovered (a second at most).
        int frame = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            draw(window);
        } while (++frame < SETTLE_FRAMES && !onScreen(view, window, centre));
        if (!onScreen(view, window, centre)) {
            throw new IllegalStateException("Not on the screen or covered: " + view + " " + view.getWidth() + "x" + view.getHeight()
                    + " at " + centre[0] + "," + centre[1]);
        }
        float x = centre[0], y = centre[1];
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(FRAME); // the click is handled in the next frame
    }

    private Bitmap frame;

    private void drawTop() {
        if (!stack.isEmpty()) draw(top().getWindow().getDecorView());
    }

    /**
     * Draws a window as the phone's screen does each frame: what moves only as it is drawn (a drawer or a pager sliding,
     * a list flung) moves on.
     */
    private void draw(View window) {
        if (window.getWidth() == 0 || window.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
            frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        }
        window.draw(new Canvas(frame));
    }

    /**
     * Whether the view is laid out with its centre inside its window and a finger there reaches it (no other view on top
     * takes the touch); the centre goes into centre.
     */
    private static boolean onScreen(View view, View window, float[] centre) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        centre[0] = at[0] + view.getWidth() / 2f;
        centre[1] = at[1] + view.getHeight() / 2f;
        if (view.getWidth() == 0 || view.getHeight() == 0 || centre[0] < 0 || centre[1] < 0
                || centre[0] >= window.getWidth() || centre[1] >= window.getHeight()) return false;
        View taker = taker(window, centre[0], centre[1]);
        return taker == null || within(taker, view) || within(view, taker);
    }

    /** The view that takes a touch at x, y of the window: the topmost clickable one there, as Android hands it down. */
    private static View taker(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View taker = taker(group.getChildAt(i), x, y);
                if (taker != null) return taker;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) return true;
        }
        return false;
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
