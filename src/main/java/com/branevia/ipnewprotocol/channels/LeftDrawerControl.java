/*
 * Controls the side drawer menu. getInstance keeps one shared controller but replaces the static
 * activity on every call, so later calls act on whichever activity called last. initView must run
 * before the open and close calls and the avatar and account setters, because it looks up the
 * views they use. Each menu tap closes the drawer and then starts a screen. The logout entry asks
 * for confirmation, sets isOutLonin and sends a logout request over the websocket.
 * outLoginSuccessEvent clears the token, closes activities, stops the websocket service, opens the
 * login screen and drops the shared controller.
 */
package com.branevia.ipnewprotocol.channels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.AboutActivity;
import com.branevia.ipnewprotocol.activity.LoginActivity;
import com.branevia.ipnewprotocol.activity.PersonalitySkinActivity;
import com.branevia.ipnewprotocol.activity.SettingActivity;
import com.branevia.ipnewprotocol.activity.multilanguage.ChangeLanguageActivity;
import com.branevia.ipnewprotocol.activity.ocr.OCRKeySetting;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.BitmapUtil;
import com.branevia.ipnewprotocol.utils.ScreenUtil;
import com.branevia.ipnewprotocol.widget.OutLoginDialog;
import com.makeramen.roundedimageview.RoundedImageView;

public class LeftDrawerControl {

    private static LeftDrawerControl leftDrawerUtil;
    /**
     * Static and overwritten by every getInstance call; all view lookups and screen launches use
     * whichever activity was passed last.
     */
    private static Activity mActivity;

    private DrawerLayout drawerLayout;
    private LinearLayout barView_layout;
    private RoundedImageView barView_avatar_image;
    private TextView barView_account_text;
    /**
     * Becomes true once the user confirms logout in the dialog. Only setOutLonin sets it back.
     */
    public boolean isOutLonin = false;

    /**
     * The context is cast to Activity, so passing a Context that is not an Activity throws
     * ClassCastException.
     */
    public static LeftDrawerControl getInstance(Context activity) {
        if (leftDrawerUtil == null) {
            leftDrawerUtil = new LeftDrawerControl();
        }
        mActivity = (Activity) activity;
        return leftDrawerUtil;
    }

    /**
     * 初始化DrawerLayout的布局
     */
    public void initView() {
        // These ids must exist in the current activity's layout; the setters below use the
        // looked-up views directly.
        drawerLayout = mActivity.findViewById(R.id.base_all_drawer);
        barView_layout = mActivity.findViewById(R.id.barView_layout_ll);
        barView_avatar_image = mActivity.findViewById(R.id.barView_avatar_image);
        barView_account_text = mActivity.findViewById(R.id.barView_account_text);
        BarViewClick barViewClick = new BarViewClick();

        //俄文、韩文、法文隐藏ocr
        String curLanguage = AppDataCache.getInstance().getString("multi_language");
        // The cached language code is compared directly. For ru, ko and fr the OCR entry and its
        // divider are hidden and no click listener is attached to the entry.
        if (curLanguage.equals("ru") || curLanguage.equals("ko") || curLanguage.equals("fr")) {
            mActivity.findViewById(R.id.barView_ocr_text_recognition).setVisibility(View.GONE);
            mActivity.findViewById(R.id.ocr_split_line).setVisibility(View.GONE);
        } else {
            mActivity.findViewById(R.id.barView_ocr_text_recognition).setOnClickListener(barViewClick);
            mActivity.findViewById(R.id.ocr_split_line).setVisibility(View.VISIBLE);
        }

        //换肤
        mActivity.findViewById(R.id.barView_personality_change_text).setOnClickListener(barViewClick);
        //多语言
        mActivity.findViewById(R.id.barView_personality_language).setOnClickListener(barViewClick);
        mActivity.findViewById(R.id.barView_about_text).setOnClickListener(barViewClick);
        mActivity.findViewById(R.id.barView_setting_text).setOnClickListener(barViewClick);
        mActivity.findViewById(R.id.barView_out_login_text).setOnClickListener(barViewClick);

        //设置DrawerLayout左滑布局背景透明度(本设计背景是通透色)
        drawerLayout.setScrimColor(ContextCompat.getColor(mActivity, R.color.semitransparent));

        //设置drawer布局的宽度为屏幕的三分之二
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) barView_layout.getLayoutParams();
        // The width is divided before it is multiplied, so it rounds down first: 1080 gives 720,
        // while 1000 gives 333 × 2 = 666.
        layoutParams.width = ScreenUtil.getScreenWidth(mActivity) / 3 * 2;
        barView_layout.setLayoutParams(layoutParams);

        // 设置DrawerLayout滑动的监听
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The drawer content is visible only while the drawer is open and is set to GONE
                // after it closes.
                barView_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                barView_layout.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // The avatar comes from the stored user record through CommonTopBarControl, and the
        // account text from the cached "saveAccount" value.
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, barView_avatar_image);
        setBarViewAccount(AppDataCache.getInstance().getString("saveAccount"));
    }


    /**
     * 退出登录成功事件
     */
    public void outLoginSuccessEvent(boolean isUpdatePasswordSuccess) {
        //清空token
        AppDataCache.getInstance().putString("Token", "");
        //关闭所有的activity
        ActivityCollectorUtil.getInstance().closeAllActivity();
        Log.i("jfioesjiofjseiofeiofe", "===44444==");
        // The websocket service is closed and the shared fragments are released after the
        // activities are closed and before the login screen is started.
        WebSocketTool.Companion.closeWebSocketService();
        CommonControl.Companion.getInstance(mActivity).fragmentSetNull();
        // The extra is added only when logout follows a password change, so the login screen can
        // tell the two cases apart.
        if (isUpdatePasswordSuccess) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("isUpdatePasswordSuccess", true));
        } else {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        }
        // Dropping the shared controller makes the next getInstance build a new one whose views
        // are null until initView runs again.
        leftDrawerUtil = null;
    }

    /**
     * 打开DrawerLayout弹窗
     */
    public void setOnDrawerOpened() {
        //首先判断DrawerLayout布局是否不为空
        if (drawerLayout != null) {
            //打开DrawerLayout
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * 关闭DrawerLayout弹窗
     */
    public void setOnDrawerClosed() {
        //首先判断DrawerLayout布局是否不为空
        if (drawerLayout != null) {
            //关闭DrawerLayout
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    public void setOutLonin(boolean isLogin) {
        isOutLonin = isLogin;
    }

    public boolean getOutLonin() {
        return isOutLonin;
    }

    /**
     * Decodes the file as a thumbnail sized to the avatar view; initView must have run, or the
     * view is null.
     */
    public void setBarViewAvatarImage(String path) {


        Bitmap bitmap1 = BitmapUtil.decodeThumbBitmapForFile(path, barView_avatar_image);

        barView_avatar_image.setImageBitmap(bitmap1);
    }

    public void setImageByUri(Uri uriFromFile) {
        barView_avatar_image.setImageURI(uriFromFile);
    }

    public RoundedImageView getBarView_avatar_image() {
        return barView_avatar_image;
    }

    public void setBarViewAccount(String account) {
        barView_account_text.setText(account);
    }

    private class BarViewClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Every menu tap closes the drawer first, logout included; confirming the logout
            // dialog closes it again.
            setOnDrawerClosed();
            switch (view.getId()) {

                //跳转OCR字符识别
                case R.id.barView_ocr_text_recognition:
                    mActivity.startActivity(new Intent(mActivity, OCRKeySetting.class));
                    break;

                case R.id.barView_personality_change_text:
                    //应用更换皮肤
                    mActivity.startActivity(new Intent(mActivity, PersonalitySkinActivity.class));
                    break;

                //多语言
                case R.id.barView_personality_language:
                    mActivity.startActivity(new Intent(mActivity, ChangeLanguageActivity.class));
                    break;

                case R.id.barView_about_text:
                    mActivity.startActivity(new Intent(mActivity, AboutActivity.class));
                    break;

                case R.id.barView_setting_text:
                    mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
                    break;

                case R.id.barView_out_login_text:
                    // Confirming only marks the logout and sends the request; the local cleanup is
                    // done by outLoginSuccessEvent, not here.
                    new OutLoginDialog(mActivity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isOutLonin = true;
                            setOnDrawerClosed();
                            WebSocketRequest.getInstance().loginOutApp();
                        }
                    }).show();
                    break;
            }
        }
    }
}
