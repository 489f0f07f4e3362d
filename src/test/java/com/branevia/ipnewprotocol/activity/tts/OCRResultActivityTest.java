/*
 * Checks the recognition path from the text broadcast screen: the top bar button opens the camera,
 * and the recognised text comes back into the input. photographedTextFills renders a known line
 * into a PNG, points CameraActivity.SOURCE_PROPERTY at it, and stores an activation before login.
 * It then expects the result screen, the clipboard copy and the returned input to carry the same
 * text. Without activation, the same button shows the inactive dialog and no camera screen. Native
 * graphics mode gives real bitmap drawing and encoding, and forgetPhoto clears the property
 * because system properties outlive each test.
 */
package com.branevia.ipnewprotocol.activity.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A photo of printed text, recognised, becomes the text to broadcast. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OCRResultActivityTest extends TextBroadcastAppTest {

    @Test
    public void photographedTextFillsTheInput() throws IOException {
        // The property must be set before the camera screen opens.
        System.setProperty(CameraActivity.SOURCE_PROPERTY, photoOf("FIRE DRILL AT TEN").getPath());
        activateOCR();
        openTextBroadcast(false);
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(OCRResultActivity.class);
        TextView result = phone.view(R.id.tv_ocr_result_content);
        // Recognition is given 30 seconds, longer than the usual WAIT.
        assertTrue("text recognised", phone.waitUntil(() -> result.getText().length() > 0, 30000));
        // The recognised text is expected with a trailing newline, and the clipboard and input
        // keep it unchanged.
        assertEquals("FIRE DRILL AT TEN\n", result.getText().toString());
        phone.tap(phone.view(R.id.iv_copy));
        ClipboardManager clipboard = (ClipboardManager) phone.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FIRE DRILL AT TEN\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(TTSBroadcastActivity.class);
        assertEquals("FIRE DRILL AT TEN\n", input().getText().toString());
    }

    @Test
    public void withoutActivationTheCameraIsNotOpened() {
        openTextBroadcast(false);
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));

        assertTrue(phone.dialog().isShowing());
        assertEquals(phone.app().getString(R.string.tts_inactive),
                ((TextView) phone.dialog().findViewById(R.id.custom_okcancel_dialog_content)).getText().toString());
        // The inactive dialog must stop the flow before any camera screen is shown.
        assertFalse(phone.shown().contains("CameraActivity"));
    }

    @After
    public void forgetPhoto() {
        // JVM system properties are shared across tests, so the photo path is cleared after each
        // one.
        System.clearProperty(CameraActivity.SOURCE_PROPERTY);
    }

    /** As an earlier activation left it: MainActivity renews it at start. */
    private static void activateOCR() {
        AppDataCache.getInstance().putBoolean("is_active", true);
        AppDataCache.getInstance().putString("api_key", "my-api-key");
        AppDataCache.getInstance().putString("secret_key", "my-secret-key");
    }

    /** A PNG of black print on white paper. */
    private static File photoOf(String text) throws IOException {
        // 1200 by 240 pixels is wide enough for the line; text of size 80 with its baseline at y
        // 150 keeps the glyphs well inside the 240-pixel height.
        Bitmap page = Bitmap.createBitmap(1200, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.BLACK);
        ink.setTextSize(80);
        canvas.drawText(text, 40, 150, ink);
        File file = File.createTempFile("photo", ".png");
        // The temporary file is deleted when the JVM exits, so repeated runs leave no photos
        // behind.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
