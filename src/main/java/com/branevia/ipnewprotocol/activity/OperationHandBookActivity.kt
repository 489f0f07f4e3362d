/*
 * Shows a screen titled with the operation handbook string, with a back control that finishes the
 * activity and a WebView loading a bundled HTML page from the app's assets.
 */
package com.branevia.ipnewprotocol.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.branevia.ipnewprotocol.R

class OperationHandBookActivity : BaseActivity() {
    private val OPERATION_HANDBOOK = "file:android_asset/operation_handbook.html"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the policy-and-protocol layout, so every view ID looked up in initView must exist
        // in that layout.
        setContentView(R.layout.activity_policy_and_protocol)
        initView()
    }

    fun initView() {
        val webView = findViewById<WebView>(R.id.webView)
        val title = findViewById<TextView>(R.id.common_top_bar_view01_title_text)
        title.setText(getString(R.string.operation_handbook))

        val backTv = findViewById<TextView>(R.id.common_top_bar_back_image)
        backTv.setOnClickListener {
            finish()
        }
        webView.loadUrl(OPERATION_HANDBOOK)
    }
}
