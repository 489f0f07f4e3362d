/*
 * Shows a delete icon beside each of three login fields only while that field holds text, using
 * one shared listener object. setITextWatcher must run before setDelImageView, which returns
 * without effect while the fields are unset; setDelImageView then sets each icon's starting
 * visibility. Because the same TextWatcher is registered on all three fields and the Editable
 * doesn't identify its source, onFocusChange records the active field in whoHasFocus and
 * afterTextChanged uses that to pick the icon.
 */
package com.branevia.ipnewprotocol.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 描述：[EditText图片点击状态改变]
 */

public class EditTextImageUtil implements View.OnFocusChangeListener, TextWatcher {
    private EditText editTextIp, editTextUser, editTextPwd;
    private ImageView login_ip_del, login_user_del, login_password_del;
    /**
     * Created lazily on the first getInstance call and then shared; it keeps the last fields and
     * icons passed in, so a later setITextWatcher call replaces them.
     */
    private static EditTextImageUtil editTextImageUtil = null;

    public static EditTextImageUtil getInstance() {
        if (editTextImageUtil == null) {
            editTextImageUtil = new EditTextImageUtil();
        }
        return editTextImageUtil;
    }

    // 判断哪个EditText获取焦点：0 无，1 IP，2 用户名，3 密码
    private int whoHasFocus = 0;

    public void setITextWatcher(EditText editTextIp, EditText editTextUser, EditText editTextPwd) {
        if (editTextIp == null || editTextUser == null || editTextPwd == null) return;
        this.editTextIp = editTextIp;
        this.editTextUser = editTextUser;
        this.editTextPwd = editTextPwd;
        editTextIp.addTextChangedListener(this);  // 回调监听者edittext
        editTextIp.setOnFocusChangeListener(this); // 设置焦点监听者edittext
        editTextUser.addTextChangedListener(this);  // 回调监听者edittext
        editTextUser.setOnFocusChangeListener(this); // 设置焦点监听者edittext
        editTextPwd.addTextChangedListener(this);  // 回调监听者edittext
        editTextPwd.setOnFocusChangeListener(this); // 设置焦点监听者edittext
    }

    /**
     * The starting state uses trimmed text, but afterTextChanged uses the raw length. For example,
     * a field holding only two spaces starts with its icon hidden, and the icon appears after the
     * next edit.
     */
    public void setDelImageView(ImageView login_ip_del, ImageView login_user_del, ImageView login_password_del) {
        if (login_ip_del == null || login_user_del == null || login_password_del == null) return;
        if (editTextIp == null || editTextUser == null || editTextPwd == null) return;
        this.login_ip_del = login_ip_del;
        this.login_user_del = login_user_del;
        this.login_password_del = login_password_del;
        String ip = editTextIp.getText().toString().trim();
        String user = editTextUser.getText().toString().trim();
        String pwd = editTextPwd.getText().toString().trim();
        login_ip_del.setVisibility(ip.length() == 0 ? View.GONE : View.VISIBLE);
        login_user_del.setVisibility(user.length() == 0 ? View.GONE : View.VISIBLE);
        login_password_del.setVisibility(pwd.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 获取EditText的焦点，设置上下文哪个editor获取到焦点
        if (editTextIp == null || editTextUser == null || editTextPwd == null) return;
        // hasFocus is not checked, so losing focus also records that field; the next focus gain
        // overwrites the value.
        if (v.getId() == editTextIp.getId()) {
            whoHasFocus = 1;
        } else if (v.getId() == editTextUser.getId()) {
            whoHasFocus = 2;
        } else if (v.getId() == editTextPwd.getId()) {
            whoHasFocus = 3;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (login_ip_del == null) return;
        if (login_user_del == null) return;
        if (login_password_del == null) return;
        // A whoHasFocus of 0, meaning no focus event has happened yet, matches no case, so text
        // changed before any field is focused leaves every icon unchanged.
        switch (whoHasFocus) {
            case 1: // IP输入框有输入则设置ImageViewIp可见
                login_ip_del.setVisibility(s.length() <= 0 ? View.GONE : View.VISIBLE);
                break;
            case 2:// 用户名输入框有输入则设置ImageViewUser可见
                login_user_del.setVisibility(s.length() <= 0 ? View.GONE : View.VISIBLE);
                break;
            case 3:// 密码输入框有输入则设置ImageViewPass可见
                login_password_del.setVisibility(s.length() <= 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * EditText涉及相关图片隐藏
     */
    private void setOnFocusVisibility() {
        login_ip_del.setVisibility(View.GONE);
        login_user_del.setVisibility(View.GONE);
        login_user_del.setVisibility(View.GONE);
    }

}
