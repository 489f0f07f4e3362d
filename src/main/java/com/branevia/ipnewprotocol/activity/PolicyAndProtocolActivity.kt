/*
 * Shows one of two bundled HTML documents, the privacy policy or the user agreement, in a WebView
 * with a matching top-bar title. The caller picks the document with the integer extra
 * PolicyOrProtocol. The multi_language value in AppDataCache chooses between the English and
 * Chinese asset: only the exact value "en" gives English. onCreate sets the layout before
 * initView, because initView looks up those views.
 */
package com.branevia.ipnewprotocol.activity

import android.os.Bundle
import android.widget.TextView
import android.webkit.WebView

import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.cache.AppDataCache

/**
 * 隐私协议和用户协议界面
 */
class PolicyAndProtocolActivity : BaseActivity() {
    /**
     * Asset URLs for the Chinese and English versions of each document; initView passes one of
     * them to WebView.loadUrl.
     */
    private val PRIVACY_POLICY = "file:android_asset/privacyPolicy.html"
    private val PRIVACY_POLICY_EN = "file:android_asset/privacyPolicy_en.html"
    private val USER_PROTOCOL = "file:android_asset/userProtocol.html"
    private val USER_PROTOCOL_EN = "file:android_asset/userProtocol_en.html"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy_and_protocol)
        initView()
        initData()
    }

    fun initView() {
        val textView = findViewById<TextView>(R.id.common_top_bar_view01_title_text)//标题
        val webView = findViewById<WebView>(R.id.webView)
        findViewById<TextView>(R.id.common_top_bar_back_image).setOnClickListener{
            finish()
        }
        val language = AppDataCache.getInstance().getString("multi_language")
        // Bundle.getInt returns 0 when the key is absent, so this is null only when the intent has
        // no extras at all; a 0 falls to the else branch and leaves both the title and the WebView
        // empty.
        val policyOrProtocolType: Int? = intent.extras?.getInt("PolicyOrProtocol")
        if (policyOrProtocolType != null) {
            //根据传入的数值，去判断隐私政策和用户协议
            when (policyOrProtocolType) {
                1 -> {
                    //1表示隐私政策
                    if (language == "en"){
                        //英文
                        textView.text = "Privacy Policy"//标题设置英文
                        webView.loadUrl(PRIVACY_POLICY_EN)//显示英文版本
                    }else{
                        textView.text = "隐私政策"//标题设置中文
                        webView.loadUrl(PRIVACY_POLICY)
                    }

                }
                2 -> {
                    //2表示用户协议
                    if (language == "en"){
                        textView.text = "User Agreement"
                        webView.loadUrl(USER_PROTOCOL_EN)
                    }else{
                        textView.text = "用户协议"
                        webView.loadUrl(USER_PROTOCOL)
                    }

                }
                else -> {
                    //未知
                }
            }
        }
    }

    fun initData() {

    }
}
