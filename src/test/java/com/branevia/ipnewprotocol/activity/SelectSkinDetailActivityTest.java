/*
 * Applies skins through the drawer's personality entry, then goes back to the main screen and
 * reads the terminals tab's text colour and top icon. applySkin takes a position on the skin grid,
 * opens its preview, taps apply and waits to be back on the grid. Position 0 is the default skin,
 * and positions 1 to 5 map in order to TAB_COLOURS. Icons are compared as bitmaps against both the
 * drawable the skin manager resolves and the app's own drawable.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;

import org.junit.Test;

import ren.solid.skinloader.load.SkinManager;

/** Changing the skin from the drawer. */
public class SelectSkinDetailActivityTest extends AppTest {
    /** The main tabs' colour under the blue, green, red, orange and purple skins. */
    private static final String[] TAB_COLOURS = {"#3DA2F8", "#37D1AE", "#B22322", "#F8A734", "#8E6DFA"};

    @Test
    public void greenSkinRestylesTheMainScreenAndDefaultRestoresIt() {
        login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_personality_change_text);
        // Position 2 is the green skin, so the expected colour is TAB_COLOURS[1], #37D1AE.
        applySkin(2);
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        TextView tab = phone.view(R.id.main_tab_terminal);
        assertEquals(Color.parseColor("#37D1AE"), tab.getCurrentTextColor());
        // The icon comes from the loaded skin, not from the app's resources, so it differs from
        // the app's own drawable.
        assertTrue(tabIcon(tab).sameAs(bitmap(SkinManager.getInstance().getDrawable(0, R.mipmap.ico_zd_h))));
        assertFalse(tabIcon(tab).sameAs(bitmap(phone.app().getDrawable(R.mipmap.ico_zd_h))));

        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_personality_change_text);
        applySkin(0);
        // The default skin at position 0 turns the external skin off, and the colour returns to
        // the button_frame_blue resource.
        assertFalse(SkinManager.getInstance().isExternalSkin());
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        assertEquals(phone.app().getColor(R.color.button_frame_blue), tab.getCurrentTextColor());
        assertTrue(tabIcon(tab).sameAs(bitmap(phone.app().getDrawable(R.mipmap.ico_zd_h))));
    }

    @Test
    public void eachOfTheFiveSkinsIsMarkedInUseAndColoursTheMainScreen() {
        login();
        // Index i maps to grid position i + 1; for example i = 4 applies position 5 and expects
        // #8E6DFA.
        for (int i = 0; i < TAB_COLOURS.length; i++) {
            openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_personality_change_text);
            applySkin(i + 1);
            // Only the applied skin shows its check mark, and the default at position 0 hides its
            // mark.
            assertEquals(View.VISIBLE, skinItem(i + 1).findViewById(R.id.skin_text_check).getVisibility());
            assertEquals(View.GONE, skinItem(0).findViewById(R.id.skin_text_check).getVisibility());
            phone.tap(phone.view(R.id.common_top_bar_back_image));
            assertEquals(Color.parseColor(TAB_COLOURS[i]), ((TextView) phone.view(R.id.main_tab_terminal)).getCurrentTextColor());
        }
    }

    private static Bitmap tabIcon(TextView tab) {
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the icon above the
        // text.
        return bitmap(tab.getCompoundDrawables()[1]);
    }

    private static Bitmap bitmap(Drawable drawable) {
        // A drawable that is not a BitmapDrawable throws ClassCastException here, which fails the
        // test.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /** On the skin grid: opens the skin's preview, taps apply and waits to be back on the grid. */
    private void applySkin(int position) {
        phone.tap(skinItem(position).findViewById(R.id.rl_skin_all_view));
        waitFor(SelectSkinDetailActivity.class);
        phone.tap(phone.view(R.id.skin_detail_play_text));
        waitFor(PersonalitySkinActivity.class);
    }

    private View skinItem(int position) {
        RecyclerView grid = phone.view(R.id.skin_recyclerView);
        // Scrolling and stepping binds a holder for the position; findViewHolderForAdapterPosition
        // returns null for an unbound position, and itemView would then throw.
        grid.scrollToPosition(position);
        phone.step();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
