/*
 * Shows the about screen, whose three rows open the operation handbook, the user agreement or the
 * privacy policy; the last two open PolicyAndProtocolActivity and differ only in the
 * PolicyOrProtocol extra.
 */
package com.branevia.ipnewprotocol.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.branevia.ipnewprotocol.R

/**
 * 关于界面
 * 包括用户协议、隐私政策和操作手册入口
 */
class UseExplainActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_use_explain)
        findViewById<TextView>(R.id.common_top_bar_view01_title_text).text = "关于"
        findViewById<ConstraintLayout>(R.id.cl_operation_book).setOnClickListener{
            //跳转到操作手册界面
            startActivity(Intent(this, OperationHandBookActivity::class.java))
        }
        findViewById<ConstraintLayout>(R.id.cl_user_protocol).setOnClickListener{
            //跳转到用户协议界面
            val intent = Intent(this, PolicyAndProtocolActivity::class.java)

            // 2 selects the user-agreement branch in PolicyAndProtocolActivity.initView.
            intent.putExtra("PolicyOrProtocol", 2)
            startActivity(intent)
        }
        findViewById<ConstraintLayout>(R.id.cl_privacy_policy).setOnClickListener{
            //跳转到隐私政策界面
            val intent = Intent(this, PolicyAndProtocolActivity::class.java)

            // 1 selects the privacy-policy branch there; any other value would leave that screen
            // blank.
            intent.putExtra("PolicyOrProtocol", 1)
            startActivity(intent)
        }
    }
}
