package com.branevia.ipnewprotocol.activity.multilanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Test;

/** J24: changing the app's language from the drawer. */
public class ChangeLanguageActivityTest extends AppTest {

    @Test
    public void frenchIsSavedAndTheMainScreenIsRebuiltInFrench() {
        MainActivity main = login();
        openDrawerItem(R.id.barView_personality_language);
        waitFor(ChangeLanguageActivity.class);
        phone.tap(phone.view(R.id.tv_french));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));

        MainActivity rebuilt = waitFor(MainActivity.class);
        assertTrue(rebuilt != main);
        assertEquals("Terminaux", ((TextView) phone.view(R.id.main_tab_terminal)).getText().toString());
        assertEquals("Tirer pour actualiser", ClassicsHeader.REFRESH_HEADER_PULLDOWN);
        assertFalse(phone.view(R.id.barView_ocr_text_recognition).getVisibility() == View.VISIBLE);
    }

    /** Taps the avatar and, once the drawer has slid open (it moves as the screen is drawn), the drawer's item. */
    private void openDrawerItem(int item) {
        phone.tap(phone.view(R.id.common_top_bar_avatar_image));
        View screen = phone.top().getWindow().getDecorView();
        Canvas display = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue(phone.waitUntil(() -> {
            screen.draw(display);
            return phone.view(R.id.barView_layout_ll).isShown();
        }, WAIT));
        phone.tap(phone.view(item));
    }
}
