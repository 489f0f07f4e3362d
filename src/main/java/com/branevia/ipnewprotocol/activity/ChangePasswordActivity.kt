/*
 * Lets the user type a new password twice and submits it over the websocket request channel. Both
 * fields get the same emoji, password-type and 100-character filters. Text watchers copy each
 * field into newPassword and againPassword, and enable the finish button only while both are
 * non-empty. Focus listeners validate as the user leaves a field, sharing a single error line and
 * message view. The finish button runs the stricter PasswordLevel.HIGH and match checks before
 * sending the MD5 of the new password, and the outcome is handled later by the ModifyPasswordEvent
 * subscriber.
 */
package com.branevia.ipnewprotocol.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.cache.AppDataCache
import com.branevia.ipnewprotocol.channels.websocket.Md5Tool
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest
import com.branevia.ipnewprotocol.event.ModifyPasswordEvent
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.EditTextFilterUtil
import com.branevia.ipnewprotocol.utils.PasswordLevel
import com.branevia.ipnewprotocol.utils.StringUtils
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.utils.passwordCheck
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ChangePasswordActivity : BaseActivity() {
    private lateinit var mInputPassword: EditText
    private lateinit var mInputAgainPwd: EditText
    private lateinit var tvPasswordCancel: TextView
    private lateinit var tvPasswordFinish: TextView
    private lateinit var tvErrorPassword: TextView
    private lateinit var tvNewErrorPassword: TextView
    private lateinit var ivNewPwd: ImageView
    private lateinit var ivAgainPwd: ImageView
    private lateinit var rootView: ConstraintLayout
    private lateinit var viErrorLine: View
    private var newPassword: String = ""
    private var againPassword: String = ""
    private var isShowNewPwd = false
    private var isShowAgainPwd = false
    /**
     * Stays true until the new-password field loses focus for the first time; only after that can
     * refocusing with a valid password hide the error views.
     */
    private var isFirstInput: Boolean = true// 第一次输入密码
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        mInputPassword = findViewById<EditText>(R.id.et_input_password)
        mInputAgainPwd = findViewById<EditText>(R.id.et_input_again_pwd)
        tvPasswordCancel = findViewById<TextView>(R.id.tv_password_cancel)
        tvPasswordFinish = findViewById<TextView>(R.id.tv_password_finish)
        tvErrorPassword = findViewById<TextView>(R.id.tv_error_password)
        tvNewErrorPassword = findViewById<TextView>(R.id.tv_new_error_password)
        ivNewPwd = findViewById<ImageView>(R.id.iv_new_pwd)
        ivAgainPwd = findViewById<ImageView>(R.id.iv_again_pwd)
        rootView = findViewById<ConstraintLayout>(R.id.root_view)
        viErrorLine = findViewById<View>(R.id.vi_error_line)

        // 输入过滤器
        val inputFilters = arrayOf(
            EditTextFilterUtil.inputFilterEmoji(),
            EditTextFilterUtil.inputPasswordType(),
            InputFilter.LengthFilter(100)
        )
        // Both fields share one filter array, so input rules are identical: emoji blocked,
        // password-type filtering, then a hard cap of 100 characters.
        mInputPassword.filters = inputFilters
        mInputAgainPwd.filters = inputFilters
        tvPasswordCancel.setOnClickListener {
            finish()
        }
        // 新密码眼睛
        ivNewPwd.setOnClickListener {
            isShowNewPwd = !isShowNewPwd
            // The caret position is saved before inputType is replaced and restored below, so
            // toggling visibility keeps the cursor where the user left it.
            val pos: Int = mInputPassword.selectionEnd
            if (isShowNewPwd) {
                ivNewPwd.isSelected = isShowNewPwd
                mInputPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD // 显示密码
            } else {
                ivNewPwd.isSelected = !isShowNewPwd
                mInputPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD // 隐藏密码
            }
            mInputPassword.setSelection(pos)
        }

        // 确认密码眼睛
        ivAgainPwd.setOnClickListener {
            isShowAgainPwd = !isShowAgainPwd
            val pos: Int = mInputAgainPwd.selectionEnd
            if (isShowAgainPwd) {
                ivAgainPwd.isSelected = isShowAgainPwd
                mInputAgainPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD // 显示密码
            } else {
                ivAgainPwd.isSelected = !isShowAgainPwd
                mInputAgainPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD // 隐藏密码
            }
            mInputAgainPwd.setSelection(pos)
        }
        mInputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Mirroring the text into fields lets the focus listeners and finish handler
                // compare values without rereading the views; e.g. new "abc" with confirm "" keeps
                // the finish button disabled.
                newPassword = s.toString()
                ivNewPwd.visibility = if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
                // 是否可以下一步
                tvPasswordFinish.isEnabled = newPassword.isNotEmpty() && againPassword.isNotEmpty()
            }
        })

        mInputAgainPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                againPassword = s.toString()
                ivAgainPwd.visibility = if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
                // 是否可以下一步
                tvPasswordFinish.isEnabled = newPassword.isNotEmpty() && againPassword.isNotEmpty()
            }
        })

        // 新密码输入框监听
        mInputPassword.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                newPassword = mInputPassword.text.toString()
                // Losing focus is the validation point: StringUtils.checkNewPassword decides
                // whether the shared error line and the not-legitimate message are shown.
                if (!hasFocus) {
                    if (!StringUtils.checkNewPassword(newPassword)) {
                        viErrorLine.visibility = View.VISIBLE
                        tvErrorPassword.visibility = View.VISIBLE
                        tvErrorPassword.text =
                            getString(R.string.login_pwd_not_legitimate)
                    } else {
                        viErrorLine.visibility = View.GONE
                        tvErrorPassword.visibility = View.GONE
                    }
                    // Marks that the first validation pass has happened, which enables the
                    // error-clearing branch on later refocus.
                    if (isFirstInput) {
                        isFirstInput = false
                    }
                } else {
                    // On refocus the error is hidden only if the password already passes, so an
                    // invalid password keeps its message visible while it is being edited.
                    if (!isFirstInput && StringUtils.checkNewPassword(newPassword)) {
                        viErrorLine.visibility = (View.GONE)
                        tvErrorPassword.visibility = View.GONE
                    }
                }
            }
        // 再次输入密码框输入监听
        mInputAgainPwd.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    againPassword = mInputAgainPwd.text.toString()
                    // Because the error views are shared, a matching confirmation also hides a
                    // message set by the new-password check, but only when the error line is
                    // currently visible.
                    if (againPassword == newPassword) {
                        if (viErrorLine.visibility == View.VISIBLE) {
                            viErrorLine.visibility = View.GONE
                            tvErrorPassword.visibility = View.GONE
                        }
                    } else {
                        // A mismatch overwrites whatever message was shown with the not-same text.
                        viErrorLine.visibility = View.VISIBLE
                        tvErrorPassword.text = getString(R.string.login_pwd_not_same)
                        tvErrorPassword.visibility = View.VISIBLE
                    }
                }
            }

        // Tapping the background clears focus from both fields, which triggers their focus
        // listeners and so runs the blur validations above.
        rootView.setOnClickListener {
            // 点击空白处清除焦点
            mInputPassword.clearFocus()
            mInputAgainPwd.clearFocus()
        }

        tvPasswordFinish.setOnClickListener {
            // The submit path checks again at PasswordLevel.HIGH regardless of earlier focus
            // results; the rule check runs first, so a weak and mismatched password shows only the
            // rule message.
            if (!passwordCheck(newPassword, PasswordLevel.HIGH)) {
                tvErrorPassword.text = getString(R.string.login_pwd_not_rule)
                tvErrorPassword.visibility = View.VISIBLE
                viErrorLine.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (newPassword != againPassword) {
                tvErrorPassword.text = getString(R.string.login_pwd_not_same)
                tvErrorPassword.visibility = View.VISIBLE
                viErrorLine.visibility = View.VISIBLE
                return@setOnClickListener
            }
            val jsonObject = JSONObject()
            // Only the MD5 digest of the new password is placed under the "NewPassword" key.
            jsonObject.put("NewPassword", Md5Tool.getMD5(newPassword))
            // No result is read here; success or failure is handled in onModifyPasswordEvent.
            WebSocketRequest.getInstance().updateUserAccountOrPassword(false, jsonObject)
        }
    }

    /**
     * Runs on the main thread because it touches views and finishes the activity; any mResult
     * other than ConfigUtil.REQUEST_SUCCESS_CODE shows a failure toast and leaves the screen open
     * for another attempt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyPasswordEvent(modifyPasswordEvent: ModifyPasswordEvent) {
        closeLoadingDialog()
        if (modifyPasswordEvent.mResult == ConfigUtil.REQUEST_SUCCESS_CODE) {
            ToastUtil.show(this, R.string.set_user_pwd_update_success)
            // After a successful change the cached savePassword and saveAccount entries are set to
            // empty strings before returning RESULT_OK to the caller.
            AppDataCache.getInstance().putString("savePassword", "")
            AppDataCache.getInstance().putString("saveAccount", "")
            setResult(RESULT_OK)
            finish()
        } else {
            ToastUtil.show(this, R.string.set_user_pwd_update_fail)
        }
    }
}
