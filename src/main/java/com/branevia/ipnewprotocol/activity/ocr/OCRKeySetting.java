/*
 * Activates the Baidu OCR SDK with an API key and secret key that the user types in. Any keys
 * saved earlier in AppDataCache are filled in on start. Pressing the activate control checks that
 * both fields are filled, then asks the SDK for an access token. On success, "is_active" is set to
 * true, both keys are stored and a success panel is shown. On failure, "is_active" is set to
 * false, the panel is hidden and both error labels are shown. Typing in a field hides that field's
 * error label again.
 */
package com.branevia.ipnewprotocol.activity.ocr;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.BaseActivity;
import com.branevia.ipnewprotocol.cache.AppDataCache;

/**
 * 扫描仪-OCR设置界面
 */
public class OCRKeySetting extends BaseActivity implements View.OnClickListener {
    private TextView tvBack;
    private TextView tvTitle;
    private EditText etAPiKeyInput;
    private EditText etSecretKeyInput;
    private TextView tvApiKeyError;
    private TextView tvSecretKeyError;
    private TextView tvActive;
    private LinearLayout llActiveSuccess;

    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_setting);
        mContext = this;
        initView();
        initData();
    }


    private void initView() {
        tvBack = findViewById(R.id.common_top_bar_back_image);
        tvTitle = findViewById(R.id.common_top_bar_view01_title_text);
        etAPiKeyInput = findViewById(R.id.et_api_key_input);
        etSecretKeyInput = findViewById(R.id.et_secret_key_input);
        tvApiKeyError = findViewById(R.id.tv_api_key_error);
        tvSecretKeyError = findViewById(R.id.tv_secret_key_error);
        tvActive = findViewById(R.id.tv_active);
        llActiveSuccess = findViewById(R.id.ll_active_success);
        tvBack.setOnClickListener(this);
        tvActive.setOnClickListener(this);


    }


    private void initData() {
        tvTitle.setText(getString(R.string.ocr_setting));
        // Prefills the inputs with the keys stored by an earlier successful activation.
        String apiKey = AppDataCache.getInstance().getString("api_key");
        String secretKey = AppDataCache.getInstance().getString("secret_key");
        etAPiKeyInput.setText(apiKey);
        etSecretKeyInput.setText(secretKey);
        // The watchers are added after the prefill above, so filling the fields does not run them.
        etAPiKeyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvApiKeyError != null && tvApiKeyError.getVisibility() == View.VISIBLE) {
                    // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                    // jump while typing.
                    tvApiKeyError.setVisibility(View.INVISIBLE);
                }
            }
        });
        etSecretKeyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvSecretKeyError != null && tvSecretKeyError.getVisibility() == View.VISIBLE) {
                    tvSecretKeyError.setVisibility(View.INVISIBLE);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_bar_back_image:
                finish();
                break;

            case R.id.tv_active:
                // The API key is checked first and the method returns on the first empty field, so
                // only one error shows per press. Only an exact empty string fails; whitespace
                // passes.
                if (etAPiKeyInput.getText().toString().equals("")) {
                    tvApiKeyError.setVisibility(View.VISIBLE);
                    return;
                }
                if (etSecretKeyInput.getText().toString().equals("")) {
                    tvSecretKeyError.setVisibility(View.VISIBLE);
                    return;
                }

                final String apiKey = etAPiKeyInput.getText().toString();
                final String secretKey = etSecretKeyInput.getText().toString();
                // The SDK reports through the listener below; nothing is saved until one of its
                // callbacks runs.
                OCR.getInstance(OCRKeySetting.this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                    @Override
                    public void onResult(AccessToken result) {
                        result.getAccessToken();
                        // Cache writes and view updates are posted to the UI thread, so they run
                        // on the main thread whichever thread the SDK calls back on.
                        runOnUiThread(()->{
                            AppDataCache.getInstance().putBoolean("is_active", true);
                            // The keys saved are the ones read when the button was pressed, so
                            // the stored keys match the ones that were checked.
                            AppDataCache.getInstance().putString("api_key", apiKey);
                            AppDataCache.getInstance().putString("secret_key", secretKey);
                            llActiveSuccess.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void onError(OCRError error) {
                        error.printStackTrace();
                        runOnUiThread(()-> {
                            // Failure clears the active flag and flags both fields, since the
                            // error is not tied to one key; the stored keys are left as they were.
                            AppDataCache.getInstance().putBoolean("is_active", false);
                            llActiveSuccess.setVisibility(View.GONE);
                            tvApiKeyError.setVisibility(View.VISIBLE);
                            tvSecretKeyError.setVisibility(View.VISIBLE);
                        });
                    }
                }, getApplicationContext(), etAPiKeyInput.getText().toString(), etSecretKeyInput.getText().toString());
                break;
        }
    }
}
