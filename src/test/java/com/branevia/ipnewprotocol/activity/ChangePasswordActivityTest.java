/*
 * Exercises the password change reached from settings. A valid password ends back on settings,
 * with the server holding its MD5 hex and the remembered account and password cleared. A
 * mismatched or weak password keeps the screen open with an inline error and leaves the server's
 * password unchanged. openPasswordChange logs in and navigates there, typePassword fills both
 * fields and submits, and serverPassword reads the test server's user list to see what was stored.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Changing the password from the settings, with its strength rule. */
public class ChangePasswordActivityTest extends AppTest {

    @Test
    public void strongPasswordIsSentAsMd5AndTheSavedLoginIsCleared() throws Exception {
        openPasswordChange();
        typePassword("Harbour77");

        waitFor(SettingActivity.class);
        // The server holds the digest, not the plain text, so md5 computes the same lowercase hex
        // here for comparison.
        assertEquals(md5("Harbour77"), serverPassword("admin"));
        assertEquals("", AppDataCache.getInstance().getString("savePassword"));
        assertEquals("", AppDataCache.getInstance().getString("saveAccount"));
    }

    @Test
    public void passwordNotRepeatedOrWithoutThreeKindsOfCharactersIsRefused() throws Exception {
        ChangePasswordActivity screen = openPasswordChange();
        ((EditText) phone.view(R.id.et_input_password)).setText("Harbour77");
        ((EditText) phone.view(R.id.et_input_again_pwd)).setText("Harbour78");
        phone.tap(phone.view(R.id.tv_password_finish));

        // Half a second lets any request or screen change run, so the check that the screen is
        // still on top means something.
        phone.idle(500);
        assertTrue(phone.top() == screen);
        TextView error = (TextView) phone.view(R.id.tv_error_password);
        assertEquals(screen.getString(R.string.login_pwd_not_same), error.getText().toString());
        assertTrue(error.isShown());

        // harbour77 has only lowercase letters and digits, two kinds of character, so it is
        // refused by the rule even though both fields match.
        typePassword("harbour77");
        phone.idle(500);
        assertTrue(phone.top() == screen);
        assertEquals(screen.getString(R.string.login_pwd_not_rule), error.getText().toString());
        assertTrue(error.isShown());
        // admin123 is still stored, so neither refused attempt reached the server.
        assertEquals(md5("admin123"), serverPassword("admin"));
    }

    @Test
    public void aSpaceTheKeyboardComposesIsLeftOutOfThePassword() {
        openPasswordChange();
        EditText field = (EditText) phone.view(R.id.et_input_password);
        field.requestFocus();
        // A keyboard that composes words hands the field styled text (its composing underline spans the word).
        field.onCreateInputConnection(new EditorInfo()).setComposingText("Harbour 77", 1);
        assertEquals("Harbour77", field.getText().toString());
    }

    private ChangePasswordActivity openPasswordChange() {
        login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_setting_text);
        waitFor(SettingActivity.class);
        phone.tap(phone.view(R.id.setting_password));
        return waitFor(ChangePasswordActivity.class);
    }

    /** Types the password in both fields and taps finish. */
    private void typePassword(String password) {
        ((EditText) phone.view(R.id.et_input_password)).setText(password);
        ((EditText) phone.view(R.id.et_input_again_pwd)).setText(password);
        phone.tap(phone.view(R.id.tv_password_finish));
    }

    private String serverPassword(String name) {
        for (JsonElement u : server.users()) {
            // Returns null when no user has this name, which makes the caller's assertEquals fail.
            if (u.getAsJsonObject().get("UserName").getAsString().equals(name)) return u.getAsJsonObject().get("Password").getAsString();
        }
        return null;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the number positive, and %032x pads with leading zeros, so a digest
        // starting with zero bytes still gives 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
