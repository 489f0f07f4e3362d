/*
 * Starts the app as a phone would, on the host stand-in (PhoneHost under Robolectric): Robolectric creates
 * IPBroadcastApplication from the manifest, and the manifest's launcher activity is started. A person's first run
 * follows: the splash, the guide swiped to its last page and its open button, then the login screen. Each screen
 * reached is printed and written as a PNG under target/screens/. Run by stubs/start-app.sh (README).
 */
package standin.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final PhoneHost phone = new PhoneHost();
    private int screens;

    @Test
    public void run() throws Exception {
        Intent launcher = phone.app().getPackageManager().getLaunchIntentForPackage(phone.app().getPackageName());
        phone.launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        show("splash");
                phone.waitUntil(() -> phone.top().findViewById(R.id.allView_welcome).getVisibility() == View.VISIBLE, 5000);
        show("guide");
        ViewPager pager = phone.view(R.id.startup_viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        phone.step();
        show("guide-last-page");
        phone.tap(phone.view(R.id.btn_open));
        show("login");
    }

    private void show(String what) {
        phone.step();
        String name = String.format("%02d-%s-%s", ++screens, phone.top().getClass().getSimpleName(), what);
        System.out.println("Screen: " + name + " -> " + phone.screenshot(name));
    }
}
