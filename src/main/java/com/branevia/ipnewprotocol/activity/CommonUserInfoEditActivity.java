/*
 * Lets the user change either the login account name or the password, with the mode picked from
 * intent extras when the screen is created. Tapping Finish validates the input, shows a loading
 * dialog and sends the change through WebSocketRequest. The reply arrives later as an EventBus
 * event, which closes the dialog and, on success, updates the cached values, the stored user
 * record and the drawer. The check methods fill mStrUserEditAccount and mStrPasswordNew, and the
 * event handlers read them again, so each reply is handled with the values from the last validated
 * submit.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.LeftDrawerControl;
import com.branevia.ipnewprotocol.channels.websocket.Md5Tool;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent;
import com.branevia.ipnewprotocol.event.ModifyPasswordEvent;
import com.branevia.ipnewprotocol.event.ModifyUserNameEvent;
import com.branevia.ipnewprotocol.greendaoUtil.UserInfoGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.KeyboardUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑用户信息
 */
public class CommonUserInfoEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared top-bar views: initData turns the back control into a text-only Cancel button and the
     * right-hand text into Finish.
     */
    private TextView tvCommonTopBarBackImage;
    private TextView tvCommonTopBarView01TitleText;
    private TextView tvCommonTopBarVew01SureText;

    private Context mContext;

    /**
     * Trimmed account with all spaces removed, set by the last checkAccount call; it is sent to
     * the server and saved locally once the server confirms.
     */
    private String mStrUserEditAccount;
    /**
     * Account held in AppDataCache when the screen opened; a new account equal to it is rejected.
     */
    private String mStrUserSaveAccount;

    /**
     * Both are set by checkPassword; only a hash of mStrPasswordNew is sent, but the un-hashed
     * value is passed to updateUserInfo after success.
     */
    private String mStrPasswordOld;
    private String mStrPasswordNew;

    /**
     * True selects the account branch in onClick, and it stays true when neither extra is given.
     */
    private boolean mIsEditAccount = true;

    private LinearLayout llUserAccount;
    private EditText etUserAccount;

    private LinearLayout llUserPassword;
    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etSurePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_userinfo_edit);

        mContext = this;

        //获取实例,将当前实例添加到Activity的管理者中
        ActivityCollectorUtil.getInstance().addActivity(getClass().getSimpleName(), this);

        initView();
        initData();
    }

    private void initView() {
        tvCommonTopBarBackImage = findViewById(R.id.common_top_bar_back_image);
        tvCommonTopBarView01TitleText = findViewById(R.id.common_top_bar_view01_title_text);
        tvCommonTopBarVew01SureText = findViewById(R.id.common_top_bar_vew01_sure_text);

        llUserAccount = findViewById(R.id.ll_user_account);
        etUserAccount = findViewById(R.id.edt_user_account);

        llUserPassword = findViewById(R.id.ll_user_password);
        etOldPassword = findViewById(R.id.edt_old_password);
        etNewPassword = findViewById(R.id.edt_new_password);
        etSurePassword = findViewById(R.id.edt_sure_password);

        tvCommonTopBarBackImage.setOnClickListener(this);
        tvCommonTopBarVew01SureText.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();

        // Removing the compound drawables leaves only the Cancel text on the back control.
        tvCommonTopBarBackImage.setCompoundDrawables(null, null, null, null);
        tvCommonTopBarBackImage.setText(R.string.common_cancel);

        tvCommonTopBarVew01SureText.setVisibility(View.VISIBLE);
        tvCommonTopBarVew01SureText.setText(R.string.common_finish);

        etUserAccount.setFilters(new InputFilter[]{KeyboardUtil.setEmojiFilter(mContext)});
        // The password fields block emoji and cap input at 20 characters, while the account field
        // has only the emoji filter, so its 100-character limit is checked in checkAccount.
        etOldPassword.setFilters(new InputFilter[]{KeyboardUtil.setEmojiFilter(mContext),
                new InputFilter.LengthFilter(20)});
        etNewPassword.setFilters(new InputFilter[]{KeyboardUtil.setEmojiFilter(mContext),
                new InputFilter.LengthFilter(20)});
        etSurePassword.setFilters(new InputFilter[]{KeyboardUtil.setEmojiFilter(mContext),
                new InputFilter.LengthFilter(20)});

        if(intent.hasExtra("setAccount")){
            tvCommonTopBarView01TitleText.setText(R.string.set_edit_account_number);
            llUserAccount.setVisibility(View.VISIBLE);
            llUserPassword.setVisibility(View.GONE);

            // Pre-fills the field with the saved account and puts the cursor at its end.
            mStrUserSaveAccount = AppDataCache.getInstance().getString("saveAccount");
            etUserAccount.setText(mStrUserSaveAccount);
            etUserAccount.setSelection(mStrUserSaveAccount.length());
            mIsEditAccount = true;
        }

        // This is checked after the account extra, so when both extras are present the password
        // form wins and mIsEditAccount ends false.
        if(intent.hasExtra("setPassword")){
            tvCommonTopBarView01TitleText.setText(R.string.set_edit_password);
            llUserAccount.setVisibility(View.GONE);
            llUserPassword.setVisibility(View.VISIBLE);
            mIsEditAccount = false;
        }

        etUserAccount.setFilters(new InputFilter[]{KeyboardUtil.setEmojiFilter(mContext)});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.common_top_bar_back_image:
                finish();
                break;
            case R.id.common_top_bar_vew01_sure_text:
                try {
                    // Each branch sends only after its check passes; a failed check has already
                    // shown a toast and leaves the screen open with no dialog.
                    if (mIsEditAccount) {
                        if (checkAccount()) {
                            showLoadingDialog(mContext, getString(R.string.common_wait_load));
                            JSONObject params = new JSONObject();
                            params.put("NewUserName", mStrUserEditAccount);
                            // First argument true marks an account change; the loading dialog
                            // stays up until a result or connection event closes it.
                            WebSocketRequest.getInstance().updateUserAccountOrPassword(true, params);
                        }
                    } else {
                        if (checkPassword()) {
                            showLoadingDialog(mContext, getString(R.string.common_wait_load));
                            JSONObject params = new JSONObject();
                            // Only the MD5 digest of the new password is sent; the old password is
                            // checked locally and is not part of the request.
                            params.put("NewPassword", Md5Tool.getMD5(mStrPasswordNew));
                            WebSocketRequest.getInstance().updateUserAccountOrPassword(false, params);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserNameEvent(ModifyUserNameEvent event) {
        // Closing the dialog first means every outcome, success or failure, ends the wait.
        closeLoadingDialog();
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            ToastUtil.show(this, R.string.set_user_account_update_success);

            // The new name is saved only after the server accepts it, then pushed to the drawer
            // and the stored user record.
            AppDataCache.getInstance().putString("saveAccount", mStrUserEditAccount);

            LeftDrawerControl.getInstance(mContext).setBarViewAccount(mStrUserEditAccount);
            // The password handler calls the same method with 2 and the new password.
            UserInfoGreenDaoUtil.getInstance().updateUserInfo(1, mStrUserEditAccount);
            // RESULT_OK tells the caller the account changed before this screen closes.
            setResult(RESULT_OK);
            finish();

        } else if (event.getMResult() == 1001) {
            //已经存在
            ToastUtil.show(mContext, R.string.set_user_account_update_exist);
        } else {
            // Any other code leaves the screen open so the user can try again.
            ToastUtil.show(this, R.string.set_user_account_update_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyPasswordEvent(ModifyPasswordEvent event) {
        closeLoadingDialog();
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            ToastUtil.show(mContext, R.string.set_user_pwd_update_success);
            // After a password change both saved credentials are blanked, so the cache no longer
            // holds the value that checkPassword compares against.
            AppDataCache.getInstance().putString("savePassword", "");
            AppDataCache.getInstance().putString("saveAccount", "");

            UserInfoGreenDaoUtil.getInstance().updateUserInfo(2, mStrPasswordNew);

            // Unlike the account handler, this one does not call finish; what follows is left to
            // LeftDrawerControl.
            LeftDrawerControl.getInstance(mContext).outLoginSuccessEvent(true);

        } else {
            ToastUtil.show(mContext, R.string.set_user_pwd_update_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionSuccessEvent(ConnectionStatusEvent event) {
        // Any connection status event also ends the wait, so the dialog is dismissed when the
        // socket state changes before a reply.
        closeLoadingDialog();
    }

    private boolean checkAccount() {
        // Trim first, then strip every inner space, so " a b " becomes "ab".
        mStrUserEditAccount = etUserAccount.getText().toString().trim();
        mStrUserEditAccount = mStrUserEditAccount.replaceAll(" ", "");
        if (StringUtil.isEmpty(mStrUserEditAccount)) {
            ToastUtil.show(mContext, R.string.set_user_account_empty);
            return false;
        } else if (mStrUserEditAccount.length() < 1 || mStrUserEditAccount.length() > 100) {
            ToastUtil.show(mContext, R.string.set_user_account_fit);
            return false;
        } else if (mStrUserEditAccount.equals(mStrUserSaveAccount)) {
            ToastUtil.show(mContext, R.string.set_old_new_pwd_common);
            return false;
        }

        return true;
    }

    private boolean checkPassword() {
        mStrPasswordOld = etOldPassword.getText().toString().trim();
        mStrPasswordNew = etNewPassword.getText().toString().trim();
        String strSurePassword = etSurePassword.getText().toString().trim();

        if (StringUtil.isEmpty(mStrPasswordOld)) {
            ToastUtil.show(mContext, R.string.set_old_pwd_empty);
            return false;
        } else {//判断用户输入是否与缓存中相等
            // The trimmed old password must equal the cached savePassword string exactly.
            String savePasswordCache = AppDataCache.getInstance().getString("savePassword");
            if (!mStrPasswordOld.equals(savePasswordCache)) {
                ToastUtil.show(mContext, R.string.set_input_old_pwd_error);
                return false;
            }
        }
        if (StringUtil.isEmpty(mStrPasswordNew)) {
            ToastUtil.show(mContext, R.string.set_new_pwd_empty);
            return false;
        } else if (StringUtil.isEmpty(strSurePassword)) {
            ToastUtil.show(mContext, R.string.set_sure_new_pwd_empty);
            return false;
        }

        // This compares with the confirmation, not the new field; since the next check requires
        // the confirmation to equal the new password, the two checks together reject a new
        // password equal to the old one.
        if (mStrPasswordOld.equals(strSurePassword)) {
            ToastUtil.show(mContext, R.string.set_input_new_old_pwd_common);
            return false;
        }

        if (!strSurePassword.equals(mStrPasswordNew)) {
            ToastUtil.show(mContext, R.string.set_sure_new_pwd_no_equal);
            return false;
        }

        // Minimum length is checked last, and with the 20-character filter the accepted range is 6
        // to 20; for example "abc12" fails here even when both fields match.
        if (strSurePassword.length() < 6) {
            ToastUtil.show(mContext, R.string.set_input_pwd_too_short);
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
