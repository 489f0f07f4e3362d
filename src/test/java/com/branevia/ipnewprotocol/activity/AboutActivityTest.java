/*
 * Logs in, opens About from the drawer and checks the version label. It then opens the
 * instructions screen and visits each of its three entries in turn. Each visit goes through
 * assertPage, which returns to the instructions screen before the next entry is tapped, so the
 * three calls rely on running in this order.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;

import org.junit.Test;

import java.io.InputStream;

/** About with the app version, then the instructions: the handbook and the policy pages. */
public class AboutActivityTest extends AppTest {

    @Test
    public void aboutShowsTheVersionAndLeadsToTheHandbookAndPolicies() throws Exception {
        login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_about_text);
        waitFor(AboutActivity.class);
        assertEquals("V1.0", ((TextView) phone.view(R.id.about_version_text)).getText().toString());

        phone.tap(phone.view(R.id.about_instruct_text));
        waitFor(UseExplainActivity.class);
        // The last two entries open the same screen class and differ only in the asset it loads.
        assertPage(R.id.cl_operation_book, OperationHandBookActivity.class, "operation_handbook.html");
        assertPage(R.id.cl_user_protocol, PolicyAndProtocolActivity.class, "userProtocol.html");
        assertPage(R.id.cl_privacy_policy, PolicyAndProtocolActivity.class, "privacyPolicy.html");
    }

    /** Opens the entry's page, checks it shows the packaged HTML file, and goes back. */
    private void assertPage(int entry, Class<? extends BaseActivity> screen, String asset) throws Exception {
        phone.tap(phone.view(entry));
        waitFor(screen);
        // Robolectric's WebView shadow records the last URL passed to it instead of rendering the
        // page.
        String url = shadowOf((WebView) phone.view(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:android_asset/" + asset, url);
        // open throws if the asset is not packaged, and read gives -1 on an empty file, so this
        // proves the file exists and its first byte is non-zero.
        try (InputStream page = phone.app().getAssets().open(asset)) {
            assertTrue(page.read() > 0);
        }
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        waitFor(UseExplainActivity.class);
    }
}
