/*
 * Lets the user edit a piece of play content text handed in by the caller and passes the edited
 * text back. initView fills the editor from the "GET_RESULT" extra. The finish and cancel buttons
 * both close the page with result code 4, returning either the edited text or an empty string.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.databinding.ActivityPlayContentBinding
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil
import com.branevia.ipnewprotocol.utils.ButtonUtils

/**
 * 播放内容编辑
 */
class PlayContentActivity : BaseActivity(),View.OnClickListener {

    private lateinit var binding: ActivityPlayContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayContentBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        initView()
        ActivityCollectorUtil.getInstance().addActivity(this::class.java.simpleName, this)
    }

    private fun initView() {
        binding.tvFinish.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        // Both the extras bundle and the "GET_RESULT" string are required; launching without them
        // throws when they are dereferenced.
        val bundles = intent.extras!!
        val content = bundles.getString("GET_RESULT")
        binding.etContent.setText(content)
        // This puts the cursor after the existing text, so typing continues at the end.
        binding.etContent.setSelection(content!!.length)
    }

    override fun onClick(view: View) {
        // A tap that ButtonUtils reports as a fast repeat is ignored, so a quick double tap cannot
        // set the result twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (view.id) {
            R.id.tv_finish -> {
                val intent = Intent()
                val content = binding.etContent.text.toString()
                intent.putExtra("GET_RESULT", content)
                setResult(4, intent)
                finish()
            }
            R.id.tv_cancel -> {
                val intent = Intent()
                // Cancel uses the same result code as finish, so the caller can tell them apart
                // only by the empty text.
                intent.putExtra("GET_RESULT", "")
                setResult(4, intent)
                finish()
            }
        }
    }

}
