/*
 * Runs the sign-in screen. It restores the last server IP, account and password, checks the input,
 * then opens a WebSocket connection to the entered host and sends a login request once that
 * connection succeeds. Results come back as EventBus events handled on the main thread. A
 * ConnectionStatusEvent triggers the login request, and a LoginEvent either saves the session to
 * AppDataCache and opens MainActivity, or shows an error toast or a forced-login dialog.
 * attemptLogin fills the server, account and password fields that connect, login and saveLoginMsg
 * later read, so it has to run first.
 */
package com.branevia.ipnewprotocol.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.LoginPopuListAdapter;
import com.branevia.ipnewprotocol.bean.LoginSuccessBean;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.SkinControl;
import com.branevia.ipnewprotocol.channels.websocket.MyWebSocketClient;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool;
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent;
import com.branevia.ipnewprotocol.event.LoginEvent;
import com.branevia.ipnewprotocol.greendaoUtil.UserInfoGreenDaoUtil;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;
import com.branevia.ipnewprotocol.receiver.MyPhoneStateListener;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.AppUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.EditTextImageUtil;
import com.branevia.ipnewprotocol.utils.KeyboardUtil;
import com.branevia.ipnewprotocol.utils.NetWorkUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.widget.CommonDialog;
import com.branevia.ipnewprotocol.widget.PermissionGrantedDialog;
import com.branevia.ipnewprotocol.widget.PrivacyDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import ren.solid.skinloader.config.SkinConfig;

// login interface 

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Drop-down of saved server IPs. showServiceSelectIp creates it lazily, and the toggle and
     * item-pick paths set it back to null after dismissing it.
     */
    private PopupWindow popupWindow;
    private Context mContext;
    private ConstraintLayout clLogoView;
    private RoundedImageView rivLoginAvatar;
    private EditText etAccount, etPassword, etIpAddress;
    private ImageView ivAccountDel, ivPasswordDel, ivLoginServiceListSelect;
    private TextView privacyTextView;
    private CheckBox cbPswAgree, cbPrivacyAgree;
    private Button btnLogin;
    private RelativeLayout rlIpAddressInput;
    /**
     * Tracks whether the IP drop-down is open. changeIPOnOffImageEvent reads it to choose between
     * opening and closing; the dismiss and item-click handlers reset it to false.
     */
    private boolean mIsPopupShow = false;
    /**
     * Becomes true only after a successful login hands off to MainActivity. While it is true,
     * connection failures reported to onConnectionSuccessEvent are not closed or toasted here.
     */
    private boolean mIsStartService = false;
    /**
     * mServiceIp is the bare IP typed by the user and mHostIP is that IP with the default port
     * appended. mLocalIP and mLocalMac are read from the device in login and stored after a
     * successful login.
     */
    private String mServiceIp, mHostIP, mAccount, mPassword, mLocalIP, mLocalMac;
    /**
     * Forced-login confirmation dialog. It is built on the first 904 result, reused for later ones
     * and cancelled in onDestroy.
     */
    private CommonDialog mCommonDialog = null;
    /**
     * Static so the call-state listener outlives this activity instance. saveLoginMsg unregisters
     * the previous instance before registering a new one, so repeated logins do not stack
     * listeners.
     */
    private static MyPhoneStateListener sPhoneStateListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinControl.getInstance().initStyleTheme(this);
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login);
        mContext = this;
        // Registers this activity in the shared collector under its simple class name,
        // "LoginActivity".
        ActivityCollectorUtil.getInstance().addActivity(this.getClass().getSimpleName(), this);

        // initView must run first, because initData writes into the views that initView looks up.
        initView();
        initData();
    }


    // Initialize view control
    private void initView() {
        clLogoView = findViewById(R.id.cl_logo_view);
        rivLoginAvatar = findViewById(R.id.riv_login_avatar);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        etIpAddress = findViewById(R.id.et_ip_address);
        ivAccountDel = findViewById(R.id.iv_account_del);
        ivPasswordDel = findViewById(R.id.iv_password_del);
        ivLoginServiceListSelect = findViewById(R.id.iv_ip_address_lists_select);
        rlIpAddressInput = findViewById(R.id.rl_ip_address_input);
        cbPswAgree = findViewById(R.id.cb_psw_agree);
        cbPrivacyAgree = findViewById(R.id.cb_privacy_agree);
        btnLogin = findViewById(R.id.btn_sign_in_button);
        privacyTextView = findViewById(R.id.privacy_text);

        // Only these four views send clicks to onClick. The checkboxes and text fields are read
        // directly when a login is attempted.
        ivAccountDel.setOnClickListener(this);
        ivPasswordDel.setOnClickListener(this);
        ivLoginServiceListSelect.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    // Initialize data
    private void initData() {
        // The consent dialog keeps appearing on each launch until its agree callback stores
        // isReadingPolicy as true.
        if (!AppDataCache.getInstance().getBoolean("isReadingPolicy")) {
            welcomeDialog();
        }
        // Set style
        String curSkin = SkinConfig.getCustomSkinPath(this);
        if (!StringUtil.isEmpty(curSkin)) {
            // Keeps only the file name after the last slash, so a path ending in
            // "/skin_red_release.skin" matches the first case. With no slash, lastIndexOf gives -1
            // and the whole string is used. A name that matches no case leaves the layout's own
            // backgrounds and checkbox drawables.
            curSkin = curSkin.substring(curSkin.lastIndexOf("/") + 1);
            switch (curSkin) {
                case "skin_red_release.skin":
                    clLogoView.setBackgroundResource(com.branevia.allskinpackage.R.mipmap.bg_login_top_red);
                    btnLogin.setBackgroundResource(com.branevia.allskinpackage.R.drawable.bg_login_btn_shape_red);
                    cbPrivacyAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_privacy_checkbox_red);
                    cbPswAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_psw_checkbox_red);
                    break;
                case "skin_orange_release.skin":
                    clLogoView.setBackgroundResource(com.branevia.allskinpackage.R.mipmap.bg_login_top_orange);
                    btnLogin.setBackgroundResource(com.branevia.allskinpackage.R.drawable.bg_login_btn_shape_orange);
                    cbPrivacyAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_privacy_checkbox_orange);
                    cbPswAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_psw_checkbox_orange);
                    break;
                case "skin_purple_release.skin":
                    clLogoView.setBackgroundResource(com.branevia.allskinpackage.R.mipmap.bg_login_top_purple);
                    btnLogin.setBackgroundResource(com.branevia.allskinpackage.R.drawable.bg_login_btn_shape_purple);
                    cbPrivacyAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_privacy_checkbox_purple);
                    cbPswAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_psw_checkbox_purple);
                    break;
                case "skin_blue_release.skin":
                    clLogoView.setBackgroundResource(com.branevia.allskinpackage.R.mipmap.bg_login_top_blue);
                    btnLogin.setBackgroundResource(com.branevia.allskinpackage.R.drawable.bg_login_btn_shape_blue);
                    cbPrivacyAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_privacy_checkbox_blue);
                    cbPswAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_psw_checkbox_blue);
                    break;
                case "skin_green_release.skin":
                    clLogoView.setBackgroundResource(com.branevia.allskinpackage.R.mipmap.bg_login_top_green);
                    btnLogin.setBackgroundResource(com.branevia.allskinpackage.R.drawable.bg_login_btn_shape_green);
                    cbPrivacyAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_privacy_checkbox_green);
                    cbPswAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_psw_checkbox_green);
                    break;
                case "cn_feng_skin_default":
                    clLogoView.setBackgroundResource(com.branevia.allskinpackage.R.mipmap.bg_login_top_default);
                    btnLogin.setBackgroundResource(com.branevia.allskinpackage.R.drawable.bg_login_btn_shape_default);
                    cbPrivacyAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_privacy_checkbox_default);
                    cbPswAgree.setButtonDrawable(com.branevia.allskinpackage.R.drawable.selector_login_psw_checkbox_default);
                    break;
            }
        }

        // Every part but the last ends with a space so the pieces read as one sentence. The span
        // offsets below are computed from these lengths.
        String policyTextFrist = getString(R.string.read_and_agree) + " ";
        String policyTextMiddle = getString(R.string.user_protocol) + " ";
        String policyTextEnd = getString(R.string.and) + " ";
        String policyTextFinal = getString(R.string.privacy_protocol);

        SpannableStringBuilder policyTextPrivacy = new SpannableStringBuilder();
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_blue_common));
        // Opens the agreement page with PolicyOrProtocol set to 2 for the user agreement; the
        // privacy span below passes 1. welcomeDialog uses the same values.
        ClickableSpan userPolicyPrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, PolicyAndProtocolActivity.class);
                intent.putExtra("PolicyOrProtocol", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_blue_common));
                ds.setUnderlineText(false);//Cancel underline
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, PolicyAndProtocolActivity.class);
                intent.putExtra("PolicyOrProtocol", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_blue_common));
                ds.setUnderlineText(false);//Cancel underline
                ds.clearShadowLayer();
            }
        };
        policyTextPrivacy.append(policyTextFrist);
        policyTextPrivacy.append(policyTextMiddle);
        // Both spans run from the end of the first phrase to the current end, which covers the
        // middle phrase and its trailing space. For a first phrase of 5 characters and a middle
        // one of 6, the range is 5 to 11.
        policyTextPrivacy.setSpan(blueSpan, policyTextFrist.length(), policyTextPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyTextPrivacy.setSpan(userPolicyPrivacySpan, policyTextFrist.length(), policyTextPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyTextPrivacy.append(policyTextEnd);
        // Records where the final phrase starts once the "and" part is in place. For example, with
        // parts of 5, 6 and 4 characters it starts at 15.
        int policyFinalBegin = policyTextPrivacy.length();
        policyTextPrivacy.append(policyTextFinal);
        // blueSpan is the same object already attached above, so this call moves it to the final
        // phrase rather than adding a second copy. The first link still draws blue through its own
        // updateDrawState.
        policyTextPrivacy.setSpan(blueSpan, policyFinalBegin, policyTextPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyTextPrivacy.setSpan(privacyPolicySpan, policyFinalBegin, policyTextPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick
        // handlers.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight removes the coloured background a tapped link would otherwise
        // flash.
        privacyTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));

        privacyTextView.setText(policyTextPrivacy);

        // When the app starts, clear the token value
        AppDataCache.getInstance().putString("Token", "");

        KeyboardUtil.hideKeyboard(this);

        // Display login information
        String saveAccount = AppDataCache.getInstance().getString("saveAccount");
        // The password is restored only together with a saved account.
        if (!StringUtil.isEmpty(saveAccount)) {
            etAccount.setText(saveAccount);
            // Set the cursor to the end
            etAccount.setSelection(etAccount.length());
            // When the isUpdatePasswordSuccess extra is present, the stored password is not filled
            // in, so the user types the new one.
            etPassword.setText(getIntent().hasExtra("isUpdatePasswordSuccess") ? "" :
                    AppDataCache.getInstance().getString("savePassword"));
        }
        // The last server IP is filled in whether or not an account was saved.
        etIpAddress.setText(AppDataCache.getInstance().getString("saveServiceIp"));

        // Enter listening
        EditTextImageUtil.getInstance().setITextWatcher(etAccount, etPassword, etIpAddress);
        // Set EditText delete icon effect
        EditTextImageUtil.getInstance().setDelImageView(ivAccountDel, null, null);
        // This watcher is added after the saved values are filled in, so restoring the account
        // does not wipe the restored password. Any later change to the account text, including the
        // delete icon, empties the password field.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etPassword.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Account: at most 100 characters, no emoji, user name filter
        etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100),
                KeyboardUtil.setEmojiFilter(mContext), KeyboardUtil.setUserNameNumberFilter(mContext)});
        // Password: at most 20 characters, no emoji
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20),
                KeyboardUtil.setEmojiFilter(mContext),});
        // Check cb_psw_agree
        if (AppDataCache.getInstance().getBoolean("savePasswordCheckbox"))
            cbPswAgree.setChecked(true);

        // A true isFirstEnter extra forces the consent box off, so the user must tick it before
        // attemptLogin accepts a login.
        if (getIntent().getBooleanExtra("isFirstEnter", false))
            cbPrivacyAgree.setChecked(false);
    }

    /**
     * Builds the consent text from dialog_welcome and turns its two 《…》 titles into links. The
     * string must contain two such pairs, since indexOf returns -1 for a missing bracket and
     * setSpan rejects a negative start.
     */
    private void welcomeDialog() {
        String str = getString(R.string.dialog_welcome);
        SpannableString spannableString = new SpannableString(str);
        int userFirst = str.indexOf("《");
        int userEnd = str.indexOf("》");
        // The second pair is searched for after the first closing bracket. For text laid out as
        // a《U》b《P》 the brackets sit at 1, 3, 6 and 8, giving link ranges 1 to 4 and 6 to 9. Each
        // range includes both brackets because its end is one past the closing bracket.
        int privateFirst = str.indexOf("《", userEnd);
        int privateEnd = str.indexOf("》", userEnd + 1);

        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.color_link_text_bg));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, PolicyAndProtocolActivity.class);
                intent.putExtra("PolicyOrProtocol", 2);
                startActivity(intent);
            }
        };

        ClickableSpan clickableSpanPrivate = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.color_link_text_bg));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, PolicyAndProtocolActivity.class);
                intent.putExtra("PolicyOrProtocol", 1);
                startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpanUser, userFirst, userEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPrivate, privateFirst, privateEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first callback stores isReadingPolicy. The second opens a reminder whose callbacks
        // either reopen this welcome dialog, starting the cycle again, or finish the activity.
        // Outside touches close neither dialog, so the user must choose.
        PrivacyDialog dialog = new PrivacyDialog(this, spannableString, getString(R.string.agree),
                getString(R.string.disagree), () -> AppDataCache.getInstance().putBoolean("isReadingPolicy", true),
                () -> {
                 PrivacyDialog privacyDialog = new PrivacyDialog(this,
                            getString(R.string.dialog_reminder),
                            getString(R.string.agree), getString(R.string.out_disagree),
                            this::welcomeDialog,
                            () -> finish());
                    privacyDialog.setCanceledOnTouchOutside(false);
                    privacyDialog.show();
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // Control monitoring
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sign in
            case R.id.btn_sign_in_button:
                // A login proceeds only when validation passes and a network is present. The
                // loading dialog stays up until onConnectionSuccessEvent or onLoginEvent closes
                // it. A running WebSocket service is stopped before connect starts it again.
                if (attemptLogin()) {
                    // Check whether the network is connected
                    if (NetWorkUtil.isNoNetwork(mContext)) {
                        return;
                    }
                    // Start dialog
                    showLoadingDialog(mContext, mContext.getString(R.string.loading_dialog_login));
                    if (AppUtil.isServiceRunning(this, AppUtil.SERVICE_NAME)) {
                        closeConnect();
                    }
                    connect();
                }
                break;
            // Delete account
            case R.id.iv_account_del:
                etAccount.setText("");
                etPassword.setText("");
                break;
            // Service select ip image
            case R.id.iv_ip_address_lists_select:
                // Opens or closes the saved-IP drop-down and rotates the arrow icon.
                changeIPOnOffImageEvent();
                break;
            case R.id.iv_password_del:
                etPassword.getText().clear();
                break;
        }
    }

    private void connect() {
        // Stores the ip:port host under hostIp before the service starts. The outcome arrives
        // later as a ConnectionStatusEvent.
        AppDataCache.getInstance().putString("hostIp", mHostIP); // Host address with the socket port appended
        WebSocketTool.Companion.startWebSocketService();
    }

    private void closeConnect() {
        // Sets the shared connection status to 1 before stopping the service;
        // onConnectionSuccessEvent puts it back to 0 after a successful connect. This runs both
        // before a reconnect and after a failed connection.
        MyWebSocketClient.Companion.setConnectionSuccessStatus(1);
        Log.i("jfioesjiofjseiofeiofe", "===11111==");

        WebSocketTool.Companion.closeWebSocketService();
    }

    private void login(boolean isConfirmLogin) {
        // Reads the device IP and MAC when the request is sent. The IP goes into the request, and
        // both stay in fields for saveLoginMsg to store. isConfirmLogin is false for a normal
        // attempt and true when the user confirms the 904 dialog. The reply comes back as a
        // LoginEvent.
        mLocalIP = NetWorkUtil.getLocalIpAddress(mContext);
        mLocalMac = NetWorkUtil.getLocalMacAddress(mContext);
        WebSocketRequest.getInstance().loginApp(mAccount, mPassword, isConfirmLogin, mLocalIP);
    }

    // Receive web socket event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionSuccessEvent(ConnectionStatusEvent mEvent) throws JSONException {
        closeLoadingDialog();
        // Status 0 means the connection is up, so the login request is sent and the shared status
        // reset to 0. Any other status is treated as a connection failure.
        if (mEvent.getMStatus() == 0) {
            login(false);
            MyWebSocketClient.Companion.setConnectionSuccessStatus(0);
        } else {
            //         Error in connecting to server
            if (!mIsStartService) {
                // Failures are handled here only until a login has succeeded; after that
                // mIsStartService is true and this branch is skipped.
                closeConnect();
                ToastUtil.show(mContext, R.string.login_failed_connect_to_server);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent mEvent) {
        // The loading dialog is closed for every outcome, including a null event.
        closeLoadingDialog();
        if (mEvent == null) {
            return;
        }
        // getMPara carries the JSON payload and getMResult the status code.
        String json = mEvent.getMPara();
        int result = mEvent.getMResult();
        LoginSuccessBean mLoginSuccessBean;
        // Codes 200, 604 and 607 all count as success and are parsed into a LoginSuccessBean. 900,
        // 601, 602, 603, 605, 606 and 902 each map to a message, and 904 asks for a forced login.
        // Any other code falls back to the user or password error toast.
        if (result == 200 || result == 604 || result == 607) {
            mLoginSuccessBean = WebSocketGsonUtil.getLoginJson(json);
            saveLoginMsg(mLoginSuccessBean);
        } else if (result == 900) {
            ToastUtil.showCompatiblePhone(mContext, getString(R.string.login_user_password_error));
        } else if (result == 601) {
            ToastUtil.showCompatiblePhone(mContext, getString(R.string.login_no_encrypt_dog));
        } else if (result == 602) {
            ToastUtil.showCompatiblePhone(mContext, getString(R.string.login_open_encrypt_dog_fail));
        } else if (result == 603) {
            ToastUtil.showCompatiblePhone(mContext, getString(R.string.login_user_unregistered));
        } else if (result == 605) {
            ToastUtil.showCompatiblePhone(mContext, getString(R.string.login_over_time));
        } else if (result == 606) {
            ToastUtil.showCompatiblePhone(mContext, getString(R.string.login_system_error));
        } else if (result == 902) {
            ToastUtil.showCompatiblePhone(mContext, getString(R.string.login_token_error));
        } else if (result == 904) {
            if (mCommonDialog == null) {
                // Pressing OK clears the stored token and resends the login with isConfirmLogin
                // true. It uses the account and password still held in the fields from the last
                // attemptLogin.
                mCommonDialog = new CommonDialog(mContext, false, new CommonDialog.OnOkClickListener() {
                    @Override
                    public void onClick() {
                        // Clear token
                        AppDataCache.getInstance().putString("Token", "");
                        login(true);
                    }
                });
            }
            // The title and text are set after show, on every 904 result.
            mCommonDialog.show();
            mCommonDialog.setTitles(R.string.common_reminder);
            mCommonDialog.setContentText(R.string.login_mandatory_login);
        } else {
            ToastUtil.show(mContext, getString(R.string.login_user_password_error));
        }
    }

    private void saveLoginMsg(LoginSuccessBean mLoginSuccessBean) {
        // A first login (getLoginFrist equal to 1) only opens ChangePasswordActivity. Nothing is
        // saved, no phone listener is registered and this activity stays open. Any other value
        // saves the session, starts MainActivity and finishes.
        if (mLoginSuccessBean.getLoginFrist() == 1) {
            startActivity(new Intent(mContext, ChangePasswordActivity.class));
        } else {
            // Adds the server IP to the saved IP history.
            AppDataCache.getInstance().saveDataToList(mServiceIp);

            AppDataCache.getInstance().putString("hostIp", mHostIP); // Host address with the socket port appended
            AppDataCache.getInstance().putString("saveServiceIp", mServiceIp); // Current login IP
            AppDataCache.getInstance().putString("saveAccount", mAccount); // Current login account

            // The password is kept only when the save-password box is ticked. Otherwise any stored
            // password is overwritten with an empty string.
            if (cbPswAgree.isChecked()) { // Check save password
                AppDataCache.getInstance().putBoolean("savePasswordCheckbox", true); // Save is checked
                AppDataCache.getInstance().putString("savePassword", mPassword);
            } else {
                AppDataCache.getInstance().putBoolean("savePasswordCheckbox", false); // Save is unchecked
                AppDataCache.getInstance().putString("savePassword", "");
            }
            // Store token, IP address, mac address, logicServerId, loginUserId
            AppDataCache.getInstance().putString("Token", mLoginSuccessBean.getToken());
            AppDataCache.getInstance().putString("localIP", mLocalIP);
            AppDataCache.getInstance().putString("localMac", mLocalMac); // Device MAC address
            AppDataCache.getInstance().putInt("logicServerID", mLoginSuccessBean.getLogicServerID());
            AppDataCache.getInstance().putInt("loginUserID", mLoginSuccessBean.getLoginUserID());
            // Records the account and password in the local user database.
            UserInfoGreenDaoUtil.getInstance().insertUserInfo(mAccount, mPassword);
            // Use TelephonyManager to register a listener for call state changes
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // The previous listener is stopped with LISTEN_NONE before the field is replaced, so
            // no earlier listener is left registered without a reference.
            if (sPhoneStateListener != null) {
                tm.listen(sPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            sPhoneStateListener = new MyPhoneStateListener();
            tm.listen(sPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

            startActivity(new Intent(mContext, MainActivity.class));
            // Set before finish so a late connection-failure event is ignored by this activity.
            mIsStartService = true;
            finish();
        }
    }

    // ip address is displayed and hidden through animation
    private void changeIPOnOffImageEvent() {
        ObjectAnimator animator;
        // mIsPopupShow picks the direction. Opening turns the arrow from 0 to 180 degrees; closing
        // turns it from 180 to 360, which looks the same as 0. Each turn takes 250 ms.
        if (mIsPopupShow) {
            animator = ObjectAnimator.ofFloat(ivLoginServiceListSelect, "rotation", 180f, 360f)
                    .setDuration(250);
            showServiceSelectIp(false);
        } else {
            animator = ObjectAnimator.ofFloat(ivLoginServiceListSelect, "rotation", 0f, 180f)
                    .setDuration(250);
            showServiceSelectIp(true);
        }
        animator.start();
    }

    // Show the saved history IPs in a drop-down list
    private void showServiceSelectIp(boolean clik) {
        // Reads the IP history under saveServiceIP. A missing or empty list only shows a toast and
        // opens nothing.
        ArrayList<String> list = AppDataCache.getInstance().getList("saveServiceIP");
        // If there are no IPs locally, a prompt toast is displayed
        if (list == null || list.size() == 0) {
            ToastUtil.show(mContext, R.string.login_ip_has_no_save);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // A new ListView is built on each call, with slight elevation, one-pixel padding, no
            // dividers and the frame drawable as background.
            final ListView listView = new ListView(mContext);
            listView.setElevation(9);
            listView.setPadding(1, 1, 1, 1);
            listView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.login_service_frame_shape));
            listView.setDividerHeight(0);
            listView.setLayoutParams(layoutParams);

            LoginPopuListAdapter loginPopuListAdapter = new LoginPopuListAdapter(mContext, list);
            listView.setAdapter(loginPopuListAdapter);
            // Delete callback from the adapter; the list is read fresh from the cache on each
            // call. If the history is already empty, the arrow turns back and the drop-down
            // closes; otherwise an empty IP field is filled with the first entry. The entry at
            // position is then removed from the cache's saveServiceIP field when that list is
            // non-empty.
            loginPopuListAdapter.setAdapterClickListener(new IAdapterClickListener() {
                //click event of deleting the view in loginAdapter
                @Override
                public void adapterClick(View view, int position) {
                    if (AppDataCache.getInstance().getList("saveServiceIP").size() == 0) {

                        ObjectAnimator.ofFloat(ivLoginServiceListSelect, "rotation", 180f, 360f)
                                .setDuration(250).start();
                        popupWindow.dismiss();
                    } else {
                        if (StringUtil.isEmpty(etIpAddress.getText().toString())) {
                            etIpAddress.setText(AppDataCache.getInstance().getList("saveServiceIP").get(0));
                            etIpAddress.setSelection(AppDataCache.getInstance().getList("saveServiceIP").get(0).length());
                        }
                    }
                    // Delete locally stored ip addresses
                    if (AppDataCache.getInstance().saveServiceIP.size() > 0) {
                        AppDataCache.getInstance().saveServiceIP.remove(position);
                    }
                }
            });
            if (clik) {
                if (popupWindow == null) {
                    // The popup is as wide as the IP input row's last measured width and appears 5
                    // px below the IP field. Being outside-touchable and focusable lets a tap
                    // elsewhere close it.
                    popupWindow = new PopupWindow(listView, rlIpAddressInput.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);

                    popupWindow.showAsDropDown(etIpAddress, 0, 5);
                    // Any dismissal, including an outside tap, clears the open flag and turns the
                    // arrow back.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mIsPopupShow = false;
                            ObjectAnimator.ofFloat(ivLoginServiceListSelect, "rotation", 180f, 360f)
                                    .setDuration(250).start();
                        }
                    });
                } else {
                    popupWindow.showAsDropDown(etIpAddress, 0, 5);
                }
                mIsPopupShow = true;
            } else {
                // Closing from code also sets the popup to null, so the next open creates a new
                // one.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                mIsPopupShow = false;
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Fills the IP field with the chosen entry, puts the cursor at its end, then
                    // dismisses the popup and sets it to null.
                    etIpAddress.setText(AppDataCache.getInstance().getList("saveServiceIP").get(i)); //Get existing loginIP
                    etIpAddress.setSelection(AppDataCache.getInstance().getList("saveServiceIP").get(i).length());//Set the cursor to the end
                    ObjectAnimator.ofFloat(ivLoginServiceListSelect, "rotation", 180f, 360f)
                            .setDuration(250).start();
                    mIsPopupShow = false;
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });
        }
    }

    // Login action
    private boolean attemptLogin() {
        // Consent is checked first, and the message shown here is a literal string rather than a
        // resource.
        if (!cbPrivacyAgree.isChecked()) {
            ToastUtil.show(mContext, "需先同意用户协议和隐私政策", Toast.LENGTH_SHORT);
            return false;
        }
        // The fields are assigned before the checks, so even a rejected attempt overwrites the
        // server, host, account and password values. mHostIP takes the form ip:port, using
        // ConfigUtil.PORT_DEFAULT as the port.
        mServiceIp = etIpAddress.getText().toString().trim();
        mHostIP = mServiceIp + ":" + ConfigUtil.PORT_DEFAULT; // Host address and port
        mAccount = etAccount.getText().toString().trim();
        mPassword = etPassword.getText().toString().trim();
        // IP address cannot be empty
        if (StringUtil.isEmpty(mServiceIp)) {
            ToastUtil.show(mContext, R.string.login_input_ip_is_empty, Toast.LENGTH_SHORT);
            return false;
        }
        // ipAndPortCheck sees the IP text alone, before the port is appended.
        if (!NetWorkUtil.ipAndPortCheck(mServiceIp)) {
            ToastUtil.show(mContext, R.string.login_input_ok_ip, Toast.LENGTH_SHORT);
            return false;
        }
        // Account cannot be empty
        if (StringUtil.isEmpty(mAccount)) {
            ToastUtil.show(mContext, R.string.login_input_account, Toast.LENGTH_SHORT);
            return false;
        }
        // Account cannot be shorter than 1 character
        if (mAccount.length() < 1) {
            ToastUtil.show(mContext, R.string.login_input_account_error, Toast.LENGTH_SHORT);
            return false;
        }
        // Password cannot be empty
        if (StringUtil.isEmpty(mPassword)) {
            ToastUtil.show(mContext, R.string.login_input_password, Toast.LENGTH_SHORT);
            return false;
        }
        // Password cannot be less than 6 digits
        if (mPassword.length() < 6) {
            // The length is taken after trimming, so " abc12 " becomes 5 characters and is
            // rejected, while "abc123" passes. A whitespace-only password already fails the empty
            // check above. The input filter caps the field at 20 characters.
            ToastUtil.show(mContext, R.string.login_input_password_error, Toast.LENGTH_SHORT);
            return false;
        }
        // true lets onClick go on to the network check and the connection.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When an exception occurs, the dialog box will still be in the foreground, so the dialog box needs to be cancelled
        if (mCommonDialog != null) {
            // Cancelling a dialog that is still showing stops its window from outliving the
            // destroyed activity.
            mCommonDialog.cancel();
            mCommonDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Show a dialog if the permission was denied
        if (requestCode == 101) {
            // Only request 101 and only its first result are checked. An empty result array, which
            // Android delivers when the request is interrupted, is treated like a grant and
            // nothing happens.
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }else{
                // A denied first permission opens PermissionGrantedDialog with argument 2.
                PermissionGrantedDialog dialog = new PermissionGrantedDialog(this, 2);
                dialog.show();
            }
        }
    }
}
