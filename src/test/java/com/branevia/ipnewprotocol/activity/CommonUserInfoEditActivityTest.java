/*
 * Logs in as guard, the non-admin account with user id 3 on the test server, and renames it from
 * settings. An accepted name must appear on the settings row, in the server's user list, in the
 * locally stored current user and, after going back, in the drawer. A name another user already
 * holds is refused with a toast, leaving the edit screen open and the server name unchanged.
 * serverName looks a user up by id in the server's list.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.greendaoUtil.UserInfoGreenDaoUtil;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A user other than admin renames the account from the settings. */
public class CommonUserInfoEditActivityTest extends AppTest {

    @Test
    public void newNameIsTakenByTheServerAndShownInSettingsAndDrawer() {
        openAccountEdit();
        ((EditText) phone.view(R.id.edt_user_account)).setText("warden");
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(SettingActivity.class);
        assertEquals("warden", ((TextView) phone.view(R.id.setting_account_number)).getText().toString());
        assertEquals("warden", serverName(3));
        assertEquals("warden", UserInfoGreenDaoUtil.getInstance().queryCurUserInfo().getUserAccount());
        phone.tap(phone.view(R.id.common_top_bar_back_image));
        // Going back from settings returns to the main screen, whose drawer label shows the new
        // name.
        assertEquals("warden", ((TextView) phone.view(R.id.barView_account_text)).getText().toString());
    }

    @Test
    public void nameOfAnotherUserIsRefused() {
        CommonUserInfoEditActivity edit = openAccountEdit();
        ((EditText) phone.view(R.id.edt_user_account)).setText("operator");
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));

        // The refusal arrives later as a toast, so the test polls for it within WAIT instead of
        // checking once.
        assertTrue(phone.waitUntil(() -> edit.getString(R.string.set_user_account_update_exist)
                .equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertTrue(phone.top() == edit);
        assertEquals("guard", serverName(3));
    }

    /** Logs in as guard and opens the account row of the settings. */
    private CommonUserInfoEditActivity openAccountEdit() {
        openLogin();
        typeLogin("127.0.0.1", "guard", "guard123");
        waitFor(MainActivity.class);
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_setting_text);
        waitFor(SettingActivity.class);
        phone.tap(phone.view(R.id.setting_account_number));
        return waitFor(CommonUserInfoEditActivity.class);
    }

    private String serverName(long userId) {
        for (JsonElement u : server.users()) {
            // Returns null when no user has this id.
            if (u.getAsJsonObject().get("UserID").getAsLong() == userId) return u.getAsJsonObject().get("UserName").getAsString();
        }
        return null;
    }
}
