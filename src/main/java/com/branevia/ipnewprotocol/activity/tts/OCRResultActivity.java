/*
 * Runs text recognition on the file at FileUtil.getSaveFile's path and shows the recognized lines,
 * which the user can copy or hand back to the calling activity. onCreate inflates the layout,
 * initView finds the toolbar and copy views and routes their clicks to onClick, and initData shows
 * a loading dialog before calling RecognizeService. The callback parses the returned JSON into an
 * OCRResultBean, joins the words entries and fills the result view; the dialog closes whether
 * parsing succeeds or fails. The finish button returns the displayed text as the "ocr_result"
 * extra with RESULT_OK.
 */
package com.branevia.ipnewprotocol.activity.tts;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.BaseActivity;
import com.branevia.ipnewprotocol.bean.OCRResultBean;
import com.branevia.ipnewprotocol.utils.FileUtil;
import com.branevia.ipnewprotocol.utils.GsonUtil;
import com.branevia.ipnewprotocol.utils.RecognizeService;
import com.branevia.ipnewprotocol.utils.ToastUtil;

public class OCRResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before initData runs, because initData passes it to showLoadingDialog.
     */
    private Context mContext;
    //以下为顶部
    private TextView toolbarBack;//后退
    private TextView toolbarTitle;//title
    private TextView toolbarRightButton;//右边按钮
    private ImageView ivCopy;
    private TextView tvOCRResultContent;
    /**
     * Built only inside the recognition callback and reset to null at its end, so it holds no text
     * between callbacks.
     */
    private StringBuilder textResult;
    private OCRResultBean bean;

    /**
     * 页面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_result);
        mContext = OCRResultActivity.this;
        // Must run before initData, which writes to toolbar views that initView looks up.
        initView();
        initData();
    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        toolbarBack = findViewById(R.id.common_top_bar_back_image);
        toolbarTitle = findViewById(R.id.common_top_bar_view01_title_text);
        toolbarRightButton = findViewById(R.id.common_top_bar_vew01_sure_text);
        ivCopy = findViewById(R.id.iv_copy);
        tvOCRResultContent = findViewById(R.id.tv_ocr_result_content);
        // All three views share onClick, which dispatches on the view id.
        ivCopy.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        toolbarRightButton.setOnClickListener(this);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        toolbarTitle.setText(R.string.text_ocr);
        toolbarRightButton.setVisibility(View.VISIBLE);
        toolbarRightButton.setText(R.string.common_finish);
        toolbarRightButton.setTextColor(getColor(R.color.white));
        // Closed at the end of onResult on both the success and the failure path.
        showLoadingDialog(mContext, getString(R.string.common_wait_load));
        RecognizeService.recognizeGeneralBasic(OCRResultActivity.this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(), new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                Log.e("OCRResultActivity", "onResult: " + result);
                // Any exception thrown while parsing or looping lands in the catch, which shows
                // the ocr_qps_limit message and leaves the result view with its previous text.
                try {
                    bean = GsonUtil.gsonToBean(result, OCRResultBean.class);
                    textResult = new StringBuilder();
                    for (OCRResultBean.WordsResultBean wordsResultBean : bean.getWords_result()) {
                        // Every entry gets a trailing newline, so entries "A" and "B" give
                        // "A\nB\n".
                        textResult.append(wordsResultBean.getWords() + "\n");
                    }
                    tvOCRResultContent.setText(textResult.toString());
                } catch (Exception e) {
                    ToastUtil.show(OCRResultActivity.this, R.string.ocr_qps_limit);
                    e.printStackTrace();
                }
                textResult = null;
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_copy:
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", tvOCRResultContent.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.show(OCRResultActivity.this, R.string.copy_success);
                break;
            case R.id.common_top_bar_vew01_sure_text:
                Intent intent = new Intent();
                // Sends whatever text the view currently shows, which is empty if recognition
                // never filled it.
                intent.putExtra("ocr_result", tvOCRResultContent.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.common_top_bar_back_image:
                // Finishes without calling setResult, so the caller receives the default
                // RESULT_CANCELED.
                finish();
                break;
        }
    }


}
