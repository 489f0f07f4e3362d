/*
 * Tests OCR activation through AppDataCache, the store the key screen writes and the next start
 * reads. Two tests enter keys on the screen reached from the avatar drawer: one expects the
 * success panel and the stored is_active flag and key pair, the other expects a missing API key to
 * be refused with nothing stored. The third test writes an earlier activation straight into the
 * cache and expects the login to log a renewed success under the OCR tag.
 */
package com.branevia.ipnewprotocol.activity.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The OCR service activated with its key pair from the drawer, and the activation renewed at each start. */
public class OCRKeySettingTest extends AppTest {

    @Test
    public void keysEnteredFromTheDrawerActivateOCR() {
        openKeySetting();
        ((EditText) phone.view(R.id.et_api_key_input)).setText("my-api-key");
        ((EditText) phone.view(R.id.et_secret_key_input)).setText("my-secret-key");
        phone.tap(phone.view(R.id.tv_active));

        // Activation answers asynchronously, so the test waits for the success panel before
        // reading the cache.
        assertTrue(phone.waitUntil(() -> phone.view(R.id.ll_active_success).getVisibility() == View.VISIBLE, WAIT));
        assertTrue(AppDataCache.getInstance().getBoolean("is_active"));
        assertEquals("my-api-key", AppDataCache.getInstance().getString("api_key"));
        assertEquals("my-secret-key", AppDataCache.getInstance().getString("secret_key"));
    }

    @Test
    public void emptyKeyIsRefused() {
        openKeySetting();
        ((EditText) phone.view(R.id.et_secret_key_input)).setText("my-secret-key");
        phone.tap(phone.view(R.id.tv_active));
        // A short idle gives any late response time to arrive before the test checks that nothing
        // was activated.
        phone.idle(200);

        assertEquals(View.VISIBLE, phone.view(R.id.tv_api_key_error).getVisibility());
        assertFalse(phone.view(R.id.ll_active_success).getVisibility() == View.VISIBLE);
        assertFalse(AppDataCache.getInstance().getBoolean("is_active"));
    }

    @Test
    public void storedActivationIsRenewedAtStart() {
        AppDataCache.getInstance().putBoolean("is_active", true);
        AppDataCache.getInstance().putString("api_key", "my-api-key");
        AppDataCache.getInstance().putString("secret_key", "my-secret-key");
        login();
        // The expected log line is the fixed prefix followed by the app's success string, captured
        // by ShadowLog under its tag.
        String renewed = "OCR onResult: " + phone.app().getString(R.string.ocr_active_success);
        assertTrue(phone.waitUntil(() -> ShadowLog.getLogsForTag("OCR Baidu").stream().anyMatch(l -> l.msg.equals(renewed)), WAIT));
    }

    /** Logs in, opens the drawer from the avatar and, once it has slid open, taps its OCR item. */
    private void openKeySetting() {
        login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_ocr_text_recognition);
        waitFor(OCRKeySetting.class);
    }
}
