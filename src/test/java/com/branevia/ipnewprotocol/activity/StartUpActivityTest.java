/*
 * Drives StartUpActivity through PhoneHost under Robolectric. The first test checks that the
 * package's launch intent resolves to StartUpActivity, waits for the welcome view, jumps to the
 * last page of the guide pager and taps open, and expects LoginActivity on top. The second test
 * launches twice and expects the second launch to land on LoginActivity, so the first launch must
 * reach the welcome view before it is finished.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.PhoneHost;

/** The launcher's first run shows the splash, then the guide, and its last page leads to login. */
@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {
    /**
     * JUnit builds a fresh test instance for each test method, so the two tests never share this
     * host or its activities.
     */
    private final PhoneHost phone = new PhoneHost();

    @Test
    public void firstRunGoesFromSplashThroughGuideToLogin() {
        Intent launcher = phone.app().getPackageManager().getLaunchIntentForPackage(phone.app().getPackageName());
        assertEquals(StartUpActivity.class.getName(), launcher.getComponent().getClassName());
        phone.launch(StartUpActivity.class, launcher);
        // waitUntil returns a boolean instead of throwing, hence the assertTrue around it; 5000 is
        // its limit.
        assertTrue(phone.waitUntil(() -> phone.view(R.id.allView_welcome).getVisibility() == View.VISIBLE, 5000));

        ViewPager pager = phone.view(R.id.startup_viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the 4 pages; step() lets the page change settle before the skip
        // button is expected to be gone there.
        pager.setCurrentItem(3);
        phone.step();
        assertEquals(View.GONE, phone.view(R.id.skip_btn).getVisibility());
        phone.tap(phone.view(R.id.btn_open));
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void laterRunsGoStraightToLogin() {
        phone.launch(StartUpActivity.class, null);
        assertTrue(phone.waitUntil(() -> phone.view(R.id.allView_welcome).getVisibility() == View.VISIBLE, 5000));
        phone.top().finish();
        phone.step();
        phone.launch(StartUpActivity.class, null);
        assertTrue(phone.waitUntil(() -> phone.top() instanceof LoginActivity, 5000));
    }
}
