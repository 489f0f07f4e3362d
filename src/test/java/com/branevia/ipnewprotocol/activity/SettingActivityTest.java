/*
 * Sets the avatar from the camera and from the gallery through the dialog on the settings head
 * image, then checks the pixel colour wherever the avatar appears: the settings head, the top
 * bars, the drawer and, in the camera case, the media library fragment. GraphicsMode NATIVE makes
 * Robolectric draw real pixels, so assertShows can render a view into a bitmap and compare its
 * centre with PhoneHost's CAMERA_COLOUR or GALLERY_COLOUR. The last test checks that admin gets a
 * toast instead of the rename screen.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.fragment.MediaLibraryFragment;
import com.branevia.ipnewprotocol.greendaoUtil.UserInfoGreenDaoUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.host.PhoneHost;

/** The avatar from the camera or the gallery, and the rule that the admin account cannot be renamed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest extends AppTest {

    @Test
    public void cameraPhotoBecomesTheAvatarInSettingsTopBarsAndDrawer() {
        MainActivity main = login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_setting_text);
        waitFor(SettingActivity.class);
        phone.tap(phone.view(R.id.setting_riv_head));
        // The camera choice returns a picture whose colour is PhoneHost.CAMERA_COLOUR.
        phone.tap(phone.dialog().findViewById(R.id.tv_camera));
        assertShows(PhoneHost.CAMERA_COLOUR, (phone.view(R.id.setting_riv_head)));

        phone.tap(phone.view(R.id.common_top_bar_back_image));
        assertShows(PhoneHost.CAMERA_COLOUR, (phone.view(R.id.common_top_bar_avatar_image)));
        assertShows(PhoneHost.CAMERA_COLOUR, (phone.view(R.id.barView_avatar_image)));
        // The drawer must be closed before the tab underneath it is tapped.
        waitForDrawerClosed();
        phone.tap(phone.view(R.id.main_tab_tv_timeTask));
        // The media library tab has its own top bar, reached through its fragment's view.
        assertShows(PhoneHost.CAMERA_COLOUR, (fragmentView(main, MediaLibraryFragment.class)
                .findViewById(R.id.common_top_bar_avatar_image)));
    }

    @Test
    public void galleryPictureIsCroppedAndKeptAsTheAvatar() {
        login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_setting_text);
        waitFor(SettingActivity.class);
        phone.tap(phone.view(R.id.setting_riv_head));
        phone.tap(phone.dialog().findViewById(R.id.tv_photo));
        assertShows(PhoneHost.GALLERY_COLOUR, (phone.view(R.id.setting_riv_head)));
        // The stored head address is a content: URI.
        assertTrue(UserInfoGreenDaoUtil.getInstance().queryCurUserInfo().getUserHeadAddress().startsWith("content:"));

        phone.tap(phone.view(R.id.common_top_bar_back_image));
        assertShows(PhoneHost.GALLERY_COLOUR, (phone.view(R.id.common_top_bar_avatar_image)));
    }

    @Test
    public void adminAccountIsNotOpenedForRenaming() {
        login();
        openDrawerItem(phone.view(R.id.common_top_bar_avatar_image), R.id.barView_setting_text);
        SettingActivity setting = waitFor(SettingActivity.class);
        phone.tap(phone.view(R.id.setting_account_number));
        // For admin, tapping the account row only shows this toast, and settings stays on top.
        assertEquals(setting.getString(R.string.set_user_is_admin), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() == setting);
    }

    /** The view, once the screen has been laid out again, shows the colour at its middle. */
    private void assertShows(int colour, View view) {
        assertTrue(phone.waitUntil(() -> {
            // Bitmap.createBitmap throws when the width or height is 0, so each try needs the view
            // to have been laid out already.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The centre pixel must equal the colour exactly; a blended or scaled edge is not
            // sampled.
            return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2) == colour;
        }, WAIT));
    }

    private static View fragmentView(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first fragment of this type.
            if (type.isInstance(f)) return f.getView();
        }
        // Fails the test when the main screen holds no fragment of this type.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
