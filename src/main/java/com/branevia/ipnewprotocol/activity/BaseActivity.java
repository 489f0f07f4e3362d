/*
 * Base for the app's activities: in onCreate it makes the system bars transparent, registers with
 * EventBus and applies the saved language to the Resources configuration before subclasses inflate
 * layouts. EventBus handlers then react to language changes by recreating the activity, to login
 * failure codes with a toast, and to task priority replies by storing them through greenDAO. It
 * also hides the soft keyboard on touch and keeps one static loading dialog shared by every
 * activity. onDestroy closes that dialog and unregisters, undoing onCreate.
 */
package com.branevia.ipnewprotocol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.TaskPriorityBean;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.LeftDrawerControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil;
import com.branevia.ipnewprotocol.event.GetRegiterInfoEvent;
import com.branevia.ipnewprotocol.event.GetTaskPriorityEvent;
import com.branevia.ipnewprotocol.event.LanguageChangeEvent;
import com.branevia.ipnewprotocol.greendaoUtil.TaskPriorityGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.KeyboardUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.widget.LoadingDialog;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ren.solid.skinloader.base.SkinBaseActivity;

/**
 *          所有Activity的基类
 *          设置 SkinActivity
 *          保存/切换 多语言
 *          接口回调
 */
public class BaseActivity extends SkinBaseActivity {


    private Window window = null;
    /**
     * Static, so only one dialog exists for the whole app, and any activity can close it.
     */
    private static LoadingDialog mLoadingDialog; //自定义加载框

    // 是否隐藏键盘，默认隐藏
    private boolean isHide = true;

    /**
     * 切换语言重建Activity时置为false
     */
    public static boolean isExecute = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must be set before setStatusTransparent, which dereferences it.
        window = getWindow();

        // 使状态栏透明
        setStatusTransparent();

        // Language is applied after super.onCreate but before a subclass calls setContentView, so
        // inflated strings use the chosen locale.
        super.onCreate(savedInstanceState);

        // 注册
        EventBus.getDefault().register(this);

        // 应用已保存的语言设置
        changeAppLanguage();
    }

    /**
     * 按保存的语言（未设置时使用系统语言）更新资源配置
     */
    private void changeAppLanguage() {
        //获取语言
        String language = AppDataCache.getInstance().getString("multi_language");
        // A null or empty saved value falls back to the device language, for example "en" gives
        // new Locale("en").
        if (language == null || language.equals("")) {
            language = Locale.getDefault().getLanguage();
        }

        //设置语言
        Locale myLocale = null;
        // Only the saved value "zh-rHK" is mapped specially, to language zh and region TW; every
        // other value is used as a bare language code with no region.
        if (language.equals("zh-rHK")) {
            myLocale = new Locale("zh", "TW", "");

        } else {
            myLocale = new Locale(language);
        }

        // updateConfiguration changes this Resources object in place, so later getString calls on
        // it use myLocale.
        Resources res = getResources();
        // 应用用户选择语言
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    /**
     * 使状态栏透明（Transparent）
     */
    private void setStatusTransparent() {
        // LAYOUT_FULLSCREEN lets content draw behind the status bar; the bar background flag is
        // needed for setStatusBarColor to take effect, and the translucent flag is cleared because
        // it would override that color.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(Color.TRANSPARENT);//状态栏
        window.setNavigationBarColor(Color.TRANSPARENT);//底部虚拟导航栏
    }

    /**
     * 设置状态栏文字为深色
     */
    public void setStatusBarTextColor(boolean dark) {
        // Passing false clears the light-status-bar flag, so the text goes back to light.
        int uiFlags = window.getDecorView()
                .getSystemUiVisibility();

        // The current flags are read and combined so the fullscreen layout flag set earlier is
        // kept.
        if (dark) {
            window.getDecorView().setSystemUiVisibility(uiFlags | View
                    .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window
                    .getDecorView().setSystemUiVisibility(uiFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 模糊对话框
     *
     * @param message
     */
    public static void showLoadingDialog(Context context, String message) {
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        if (!((Activity) context).isFinishing()) {// 当前Activity未结束时才显示
            // The dialog is created only once and reused, keeping the context it was first built
            // with until closeLoadingDialog clears it.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(context);
            }

            if (!mLoadingDialog.isShowing()) { //防止重复显示加载框
                mLoadingDialog.setMessage(message);
                mLoadingDialog.show();
            }
        }
    }

    /**
     * 关闭模糊对话框
     */
    public static void closeLoadingDialog() {
        // The field is nulled after dismiss, so the next showLoadingDialog builds a new dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * isExecute is static, so the false value set here is still seen by the new instance that
     * recreate builds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageChangeEvent languageChangeEvent) {
        // 应用语言
        changeAppLanguage();

        // 重启当前Activity
        isExecute = false;

        recreate();
    }



    /**
     * 注册&登录 失败事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetRegiterInfoEvent getRegisterInfoEvent) {
        // Each listed code shows its own message and reports a failed login; any other code, for
        // example 604 or a success code, matches no case and does nothing.
        switch (getRegisterInfoEvent.getMResult()) {
            case 605:
                // 超时
                ToastUtil.show(this, getString(R.string.login_over_time));
                LeftDrawerControl.getInstance(this).outLoginSuccessEvent(false);
                break;
            case 601:
                // 无加密狗
                ToastUtil.show(this, getString(R.string.login_no_encrypt_dog));
                LeftDrawerControl.getInstance(this).outLoginSuccessEvent(false);
                break;
            case 602:
                // 打开加密狗失败
                ToastUtil.show(this, getString(R.string.login_open_encrypt_dog_fail));
                LeftDrawerControl.getInstance(this).outLoginSuccessEvent(false);
                break;
            case 603:
                // 用户未注册
                ToastUtil.show(this, getString(R.string.login_user_unregistered));
                LeftDrawerControl.getInstance(this).outLoginSuccessEvent(false);
                break;
            case 606:
                // 系统错误
                ToastUtil.show(this, getString(R.string.login_system_error));
                LeftDrawerControl.getInstance(this).outLoginSuccessEvent(false);
                break;
            case 902:
                // token错误
                ToastUtil.show(this, getString(R.string.login_token_error));
                LeftDrawerControl.getInstance(this).outLoginSuccessEvent(false);
                break;
        }
    }

    /**
     * 获取任务优先级返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetTaskPriorityEvent getTaskPriorityEvent) {
        // Only a success reply is stored: the "PriorityArray" value is pulled out as a JSON
        // string, parsed into beans and inserted as a batch.
        if (getTaskPriorityEvent.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String taskPriorityJson = WebSocketGsonUtil.getFormKeyObtainJsonStr(getTaskPriorityEvent.getMTaskPriorityStr()
                    , "PriorityArray");
            List<TaskPriorityBean> priorityBeanList = WebSocketGsonUtil.getTaskPriorityJson(taskPriorityJson);
            TaskPriorityGreenDaoUtil.getInstance().insertMultTaskPriority(priorityBeanList);
        }
    }

    /**
     * A touch while the soft keyboard is shown hides it unless setHide(false) was called, and the
     * touch is still passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (KeyboardUtil.isSoftShowing(this)) {
            if (isHide) {
                KeyboardUtil.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置是否隐藏键盘，默认隐藏
     */
    public void setHide(boolean hide) {
        this.isHide = hide;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is paired with the register in onCreate, so EventBus stops delivering
        // events to this destroyed instance.
        closeLoadingDialog();
        // 反注册
        EventBus.getDefault().unregister(this);
    }
}
