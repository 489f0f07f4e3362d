/*
 * Logs in, opens the language screen from the drawer, picks French and confirms. It then expects a
 * new MainActivity instance with French tab text, the refresh header's static pull-down text in
 * French, and the OCR item not visible.
 */
package com.branevia.ipnewprotocol.activity.multilanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Test;

/** Changing the app's language from the drawer. */
public class ChangeLanguageActivityTest extends AppTest {

    @Test
    public void frenchIsSavedAndTheMainScreenIsRebuiltInFrench() {
        MainActivity main = login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_personality_language);
        waitFor(ChangeLanguageActivity.class);
        phone.tap(phone.view(R.id.tv_french));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));

        MainActivity rebuilt = waitFor(MainActivity.class);
        // Reference inequality proves that the main screen was recreated, not just relabeled.
        assertTrue(rebuilt != main);
        assertEquals("Terminaux", ((TextView) phone.view(R.id.main_tab_terminal)).getText().toString());
        // REFRESH_HEADER_PULLDOWN is a static field of the library, so the test expects the
        // language change to set it as well.
        assertEquals("Tirer pour actualiser", ClassicsHeader.REFRESH_HEADER_PULLDOWN);
        assertFalse(phone.view(R.id.barView_ocr_text_recognition).getVisibility() == View.VISIBLE);
    }
}
