/*
 * Collects the settings for a text playback task and saves them to preferences before moving on to
 * terminal selection. On start it loads the display-property list and, unless the "isTextShow"
 * extra is true, the voice-engine list, and preselects the first entry of each. Attribute and
 * voice are picked on CommonTextSelectActivity and come back through onActivityResult. Speed is
 * picked in a wheel popup and duration in a date picker. The choices live in the displayProp,
 * gender and whoShow fields until the next button calls putParameter and opens
 * TerminalSelectActivity.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity
import com.branevia.ipnewprotocol.bean.dao.DisplayPropsDao
import com.branevia.ipnewprotocol.bean.dao.EngineDao
import com.branevia.ipnewprotocol.channels.CommonControl
import com.branevia.ipnewprotocol.databinding.ActivityTextPlayConfigurationBinding
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskAttributeGreenDaoUtil
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil
import com.branevia.ipnewprotocol.utils.ButtonUtils
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.StringUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.widget.WheelViewPopupWindow
import org.jetbrains.anko.internals.AnkoInternals
import ren.solid.skinloader.util.PreferencesUtils
import java.io.Serializable

@Suppress("DEPRECATION")
class TextPlayConfigurationActivity : BaseActivity(), View.OnClickListener,
    WheelViewPopupWindow.IGetItemSelected {

    private lateinit var binding: ActivityTextPlayConfigurationBinding
    /**
     * Id of the chosen display property; 0 means none has been set, and putParameter then falls
     * back to the first list entry.
     */
    private var displayProp = 0
    /**
     * Index of the chosen voice engine, set from engineIndex on load or from the "id" extra
     * returned by the voice picker, and saved as the voice setting.
     */
    private var gender = 0
    private lateinit var mWheelViewPopupWindow: WheelViewPopupWindow
    /**
     * Id of the view that opened the wheel popup, so getItemSelected knows which field the picked
     * value belongs to.
     */
    private var whoShow = 0
    /**
     * Starts as an empty list and is replaced by the query result, which may be null; in text-show
     * mode it is never queried and stays empty.
     */
    private var mCurEngineInfoList: List<EngineDao>? = ArrayList()
    private var mDisplayPropsDaoList: List<DisplayPropsDao>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initData, since both write to its views.
        binding = ActivityTextPlayConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        ActivityCollectorUtil.getInstance().addActivity(this.javaClass.simpleName, this)
    }

    private fun initView() {
        mWheelViewPopupWindow = WheelViewPopupWindow(this)
        mWheelViewPopupWindow.setIGetItemSelected(this)
        binding.createMusicTaskTopBarInclude.commonTopBarView01TitleText.text =
            getString(R.string.music_create_task_hint2)
        binding.createMusicTaskTopBarInclude.commonTopBarBackImage.setOnClickListener(this)
        binding.tvVoice.setOnClickListener(this)
        binding.tvSpeedSpeech.setOnClickListener(this)
        binding.tvShowAttr.setOnClickListener(this)
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.setOnClickListener(this)
        binding.tvTimeOfDurationText.setOnClickListener(this)
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.visibility = View.VISIBLE
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.text =
            getString(R.string.next)
    }

    private fun initData() {
        // The first returned property becomes the default shown and stored, so an empty or null
        // result leaves displayProp at 0.
        mDisplayPropsDaoList = RemoteTaskAttributeGreenDaoUtil.getInstance().queryCurDisplayPropsInfo()
        if (mDisplayPropsDaoList != null) {
            if (mDisplayPropsDaoList!!.isNotEmpty()) {
                binding.tvDefaultAttr.text = mDisplayPropsDaoList!![0].name
                displayProp = mDisplayPropsDaoList!![0].id
            }
        }
        // In text-show mode the duration controls appear and the voice and cycle section is
        // hidden, so no engine list is loaded and no cycle-count watcher is attached.
        if (intent.getBooleanExtra("isTextShow", false)) {
            binding.tvTimeOfDurationText.visibility = View.VISIBLE
            binding.tvTime.visibility = View.VISIBLE
            binding.rlTextShowAndStudio.visibility = View.GONE
        } else {
            mCurEngineInfoList = RemoteTaskAttributeGreenDaoUtil.getInstance().queryCurEngineInfo()
            if (mCurEngineInfoList != null) {
                if (mCurEngineInfoList!!.isNotEmpty()) {
                    binding.createMusicTaskVoiceText.text = mCurEngineInfoList!![0].engineName
                    gender = mCurEngineInfoList!![0].engineIndex
                }
            }
            binding.createMusicTaskCycleCountText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Replacing text inside afterTextChanged fires the watcher again, so leading zeros
                // are stripped one at a time: "007" becomes "07" and then "7", while "0" alone
                // becomes empty.
                override fun afterTextChanged(editable: Editable?) {
                    val temp: String = editable.toString()
                    // 删除首位的0
                    if (temp.isNotEmpty() && temp.startsWith("0")) {
                        editable?.replace(0, 1, "")
                    }
                }
            })
        }
    }

    override fun onClick(view: View) {
        // Ignores a second tap that comes too soon, so the next button cannot save twice or open
        // two screens.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (view.id) {
            R.id.common_top_bar_back_image -> finish()
            R.id.common_top_bar_vew01_sure_text ->
                //判断是否输入了播放内容
                if (StringUtil.isEmpty(binding.etInputCaptionsContent.text.toString())) {
                    ToastUtil.show(this, R.string.write_play_content)
                } else {
                    // Preferences are written before the terminal screen starts, so that screen
                    // can read the current values; the shared CommonControl flag marks that the
                    // terminal choice is for this task.
                    putParameter()
                    CommonControl.getInstance(this).isCreateMusicSelectTerminal = true
                    AnkoInternals.internalStartActivity(this, TerminalSelectActivity::class.java, emptyArray())
                }
            R.id.tv_show_attr -> {
                val intentAttr = Intent(this, CommonTextSelectActivity::class.java)
                // The current attribute text is sent so the picker can mark it, and the 4 in
                // TASK_PLAY tells the picker which kind of list this is.
                intentAttr.putExtra("CHOOSE_TYPE", binding.tvDefaultAttr.text.toString())
                intentAttr.putExtra("TASK_PLAY", 4)
                // The cast needs a list that is Serializable; here it is either the initial
                // ArrayList or the query result.
                intentAttr.putExtra("displayPropsInfoList", mDisplayPropsDaoList as Serializable)
                startActivityForResult(intentAttr, ConfigUtil.SEARCH_ATTRIBUTE)
            }
            R.id.tv_speed_speech -> {
                whoShow = R.id.tv_speed_speech
                // The wheel opens on the current speed text as its selected item.
                mWheelViewPopupWindow.setSelectItem(binding.createMusicTaskSpeedText.text.toString())
                mWheelViewPopupWindow.showAtLocation(binding.linMain, Gravity.BOTTOM, 0, 0)
            }
            R.id.tv_time_of_duration_text -> this.let {
                // The picker opens on the current duration text, and its result is written back
                // into that text.
                CommonControl.getInstance(it)
                    .initCustomDatePicker(
                        binding.tvTime.text.toString(),
                        object : CommonControl.CustomDatePickerListener {
                            override fun onCustomDatePickerResult(timeResult: String) {
                                binding.tvTime.text = timeResult
                            }
                        })
            }

            R.id.tv_voice -> {
                val intent = Intent(this, CommonTextSelectActivity::class.java)
                intent.putExtra("CHOOSE_TYPE", binding.createMusicTaskVoiceText.text.toString())
                intent.putExtra("TASK_PLAY", 3)
                // The 3 in TASK_PLAY marks this as a voice pick, as against 4 for the attribute
                // list.
                intent.putExtra("engineDaoList", mCurEngineInfoList as Serializable)
                startActivityForResult(intent, ConfigUtil.SEARCH_VOICE)
            }
            else -> {
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned data is applied whatever the resultCode. The request code decides whether
        // the "GET_RESULT" name and "id" go to the attribute or to the voice.
        if (data != null) {
            val result = data.extras!!.getString("GET_RESULT")
            when (requestCode) {
                ConfigUtil.SEARCH_ATTRIBUTE -> {
                    binding.tvDefaultAttr.text = result
                    displayProp = data.extras!!.getInt("id")
                }
                ConfigUtil.SEARCH_VOICE -> {
                    binding.createMusicTaskVoiceText.text = result
                    gender = data.extras!!.getInt("id")
                }
                else -> {
                }
            }
        }
    }

    override fun getItemSelected(data: String) {
        if (whoShow == R.id.tv_speed_speech) {
            binding.createMusicTaskSpeedText.text = data
        }
    }

    private fun putParameter() {
        // Covers the case where the user never opened the attribute picker and the list arrived
        // after load, for example [id 5, ...] gives 5; an empty list keeps 0.
        if (displayProp == 0) {
            if (mDisplayPropsDaoList!!.isNotEmpty()) {
                displayProp = mDisplayPropsDaoList!![0].id
            }
        }
        PreferencesUtils.putInt(this, "display_prop", displayProp)
        PreferencesUtils.putInt(
            this,
            "stay_time",
            StringUtil.getTimeSecond(binding.tvTime.text.toString())
        )
        // These keys end with a space, so anything that reads them must use the exact same
        // strings.
        PreferencesUtils.putString(
            this,
            "tts_context ",
            binding.etInputCaptionsContent.text.toString()
        )
        PreferencesUtils.putInt(this, "tts_voice ", gender)
        // The speed text must parse as an integer, since toInt throws on anything else, including
        // blank text.
        PreferencesUtils.putInt(this, "tts_speed ", binding.createMusicTaskSpeedText.text.toString().toInt())
        // A blank or non-numeric cycle count saves 1: "" gives 1 and "12" gives 12.
        PreferencesUtils.putInt(this, "tts_times ", binding.createMusicTaskCycleCountText.text.toString().toIntOrNull() ?: 1)
    }
}
