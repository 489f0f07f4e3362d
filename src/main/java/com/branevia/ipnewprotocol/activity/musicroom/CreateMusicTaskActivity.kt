/*
 * Lets the user create a music task, or edit one when the screen is opened with a "TaskName"
 * extra. onCreate wires the listeners in initView, then initData fills the name, play type,
 * priority and volume views from defaults or from intent extras. Type, name and priority are
 * picked in other screens started for a result, and onActivityResult writes the returned text back
 * into the views. On finish, edit mode returns the view texts with result code 8. Create mode
 * saves them to preferences and opens the configuration screen that matches the play type text.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.databinding.ActivityCreateMusicTaskBinding
import com.branevia.ipnewprotocol.greendaoUtil.TaskPriorityGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.TaskPriorityGreenDaoUtil.TaskPriorityInfoListener
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil
import com.branevia.ipnewprotocol.utils.ButtonUtils
import com.branevia.ipnewprotocol.utils.ConfigUtil
import com.branevia.ipnewprotocol.utils.SeekBarUtil
import com.branevia.ipnewprotocol.utils.SeekBarUtil.ISeekBarListener
import com.branevia.ipnewprotocol.utils.StringUtil
import com.branevia.ipnewprotocol.utils.ToastUtil
import com.branevia.ipnewprotocol.utils.UiUtil
import ren.solid.skinloader.util.PreferencesUtils

class CreateMusicTaskActivity : BaseActivity(), View.OnClickListener,
    ISeekBarListener, TaskPriorityInfoListener {

    private lateinit var binding: ActivityCreateMusicTaskBinding
    private lateinit var context: Context
    /**
     * True only when a "TaskName" extra arrived. It makes finish return a result instead of
     * opening the next screen, and it blocks changing the task type.
     */
    private var isEdit = false
    /**
     * Read from "TaskType" in edit mode. initData handles only 1 and 4, and only 4 adds the
     * text-show extras to the returned intent.
     */
    private var taskType: Int = 1
    private var stringExtra: String? = null
    /**
     * True means text only, false means text plus broadcast. It is passed to the edit result, to
     * preferences and to the text play screen.
     */
    private var mIsTextShow = false


    /**
     * Queries the priority record with argument 10 and falls back to 0 when the query returns
     * null.
     */
    private fun getTaskPriorityValue(): Int {
        val queryTerminalByQueryBuilder =
            TaskPriorityGreenDaoUtil.getInstance().queryTerminalByQueryBuilder(10)
        return queryTerminalByQueryBuilder?.taskPriority ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateMusicTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        initView()
        initData()
        // Registers this activity with the collector under its simple class name.
        ActivityCollectorUtil.getInstance().addActivity(javaClass.simpleName, this)
    }

    private fun initData() {
        // A null extra means create mode. Every later branch and taskPriorityInfoListener test
        // this field.
        stringExtra = intent.getStringExtra("TaskName")
        UiUtil.setSeekBarDrawable(context, binding.seekBar)
        if (stringExtra == null){
            setTitle(R.string.music_create_task_hint1,R.string.next)
            // In create mode the priority text starts at 70, but taskPriorityInfoListener may
            // replace it with the stored value.
            binding.tvLevel.text = "70"
            binding.seekBar.progress = 45
            binding.tvVolume.text = "45"
            isEdit = false
            // The listener is attached only in create mode. In edit mode mIsTextShow keeps the
            // value taken from "enable_play".
            binding.rgTextShow.setOnCheckedChangeListener { _, which ->
                when (which) {
                    //广播选项
                    R.id.rb_text_and_broadcast_show -> {
                        mIsTextShow = false
                    }
                    //文字选项
                    R.id.rb_text_show -> {
                        mIsTextShow = true
                    }
                }
            }
        }else{
            // Defaults to 1 when the extra is missing. Any value other than 1 or 4 leaves the play
            // text and the "playType" preference untouched.
            taskType = intent.getIntExtra("TaskType", 1)
            val priority = intent.getIntExtra("Priority", 0)
            val volume = intent.getIntExtra("Volume", 0)
            binding.tvTaskName.text = stringExtra
            when (taskType) {
                1 -> {
                    binding.tvPlay.text = getString(R.string.music_remote_play)
                    PreferencesUtils.putInt(context, "playType",0)
                }
                4 -> {
                    // 1, which is also the default, selects text plus broadcast, so mIsTextShow is
                    // false. Any other value selects text only.
                    val enable_play = intent.getIntExtra("enable_play",1)
                    if (enable_play == 1){
                        mIsTextShow =false
                        binding.rbTextAndBroadcastShow.isChecked = true
                    }else{
                        mIsTextShow = true
                        binding.rbTextShow.isChecked = true
                    }
                    // Text tasks have no priority or volume, so both rows are hidden.
                    binding.clLevel.visibility = View.GONE
                    binding.llVolume.visibility = View.GONE
                    binding.tvPlay.text = getString(R.string.music_text_play)
                    PreferencesUtils.putInt(context, "playType",1)
                } 
            }
            //默认优先级
            binding.tvLevel.text = priority.toString()
            //默认音量
            binding.seekBar.progress = volume
            binding.tvVolume.text = volume.toString()
            setTitle( R.string.editing_task,R.string.common_finish)
            isEdit = true
        }
    }

    private fun initView() {
        // All clickable views share one onClick, which dispatches on the view id.
        binding.createMusicTaskTopBarInclude.commonTopBarBackImage.setOnClickListener(this)
        binding.createMusicTaskTopBarInclude.commonTopBarView01TitleText.setOnClickListener(this)
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.setOnClickListener(this)
        binding.clType.setOnClickListener(this)
        binding.clTaskName.setOnClickListener(this)
        binding.clLevel.setOnClickListener(this)
        SeekBarUtil.getInstance().setIOnSeekBarChangeListener(binding.seekBar,this)
        //设置优先级查询监听
        TaskPriorityGreenDaoUtil.getInstance().setTaskPriorityInfoListener(this)
    }

    override fun onDestroy() {
        // Clearing the listener stops the shared DAO util from calling back into this activity
        // after it is destroyed.
        TaskPriorityGreenDaoUtil.getInstance().setTaskPriorityInfoListener(null)
        super.onDestroy()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.common_top_bar_back_image -> {
                finish()
            }
            //完成
            R.id.common_top_bar_vew01_sure_text->{
                // An empty name blocks finishing in both create and edit mode.
                if(binding.tvTaskName.text.toString().isEmpty()){
                    ToastUtil.show(this,getString(R.string.input_task_name))
                    return
                }
                if (isEdit){
                    val intent = Intent()
                    intent.putExtra("TaskName", binding.tvTaskName.text.toString())
                    // Priority and volume go back as strings taken from the views, although they
                    // arrived as int extras.
                    intent.putExtra("Priority",binding.tvLevel.text.toString())
                    intent.putExtra("Volume",binding.tvVolume.text.toString())
                    if (taskType == 4){
                        intent.putExtra("TaskType",taskType)
                        intent.putExtra("enable_play",mIsTextShow)
                    }
                    setResult(8,intent)
                    finish()
                }else{
                    // Stores the current view texts in preferences before the next screen opens.
                    putParameter()
                    // The target screen is chosen by comparing the shown type text with localized
                    // strings. A blank or unmatched text opens nothing.
                    val play = binding.tvPlay.text.toString()
                    //远程点播
                    if (play == getString(R.string.music_remote_play)) {
                        PreferencesUtils.putInt(this, "playType",0)
                        val intent = Intent(context, WebPlayConfigurationActivity::class.java)
                        startActivity(intent)
                    }
                    //本地播放
                    else if (play == getString(R.string.music_local_play)) {
                        val intent = Intent(context, LocalPlayConfigurationActivity::class.java)
                        startActivity(intent)
                    }
                    //文字播放
                    else if (play == getString(R.string.music_text_play)) {
                        PreferencesUtils.putInt(this, "playType",1)
                        val intent = Intent(context, TextPlayConfigurationActivity::class.java)
                        intent.putExtra("isTextShow",mIsTextShow)
                        startActivity(intent)
                    }
                }
            }
            //任务类型
            R.id.cl_type->{
                // Repeated taps on the same view within 1000 ms are ignored.
                if (ButtonUtils.isFastDoubleClick(v.id, 1000L)) return
                if (!isEdit) {
                    val intent = Intent(context, CommonTextSelectActivity::class.java)
                    intent.putExtra("CHOOSE_TYPE", binding.tvPlay.text.toString())//类型
                    intent.putExtra("TASK_PLAY", 0)//播放方式
                    startActivityForResult(intent, ConfigUtil.TASK_TYPE_CHOSE)
                } else {
                    ToastUtil.show(this, R.string.cannot_modify_task_type)
                }
            }
            //任务名称
            R.id.cl_task_name->{
                if (ButtonUtils.isFastDoubleClick(v.id, 1000L)) return
                val intent = Intent(context, CommonTextSelectEditActivity::class.java)
                intent.putExtra("CHOOSE_TYPE", getString(R.string.music_task_name))//标题
                intent.putExtra("TASK_DATA", binding.tvTaskName.text.toString())//内容
                startActivityForResult(intent, ConfigUtil.TASK_NAME)
            }
            //任务优先级
            R.id.cl_level->{
                if (ButtonUtils.isFastDoubleClick(v.id, 1000L)) return
                val intent = Intent(context, CommonTextSelectEditActivity::class.java)
                intent.putExtra("CHOOSE_TYPE", getString(R.string.music_task_priority))//标题
                intent.putExtra("TASK_DATA", binding.tvLevel.text.toString())//内容
                // The priority editor also receives the task type, which stays 1 in create mode.
                intent.putExtra("TASK_TYPE", taskType)
                startActivityForResult(intent, ConfigUtil.TASK_LEVEL)
            }

        }
    }

    /**
     * Keeps the volume text in step with the bar, because putParameter and the edit result read
     * the text, not the progress.
     */
    override fun onISeekBarResult(seekBar: SeekBar, progressChanged: Int) {
        seekBar.progress = progressChanged
        binding.tvVolume.text = "$progressChanged"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result leaves every field unchanged. A missing "GET_RESULT" becomes "", which
        // also blanks the task name or the priority.
        if (data != null){
            // A returned "Remote" string is used as is, while a missing key or missing extras give
            // "".
            val resultDataStr = data.extras?.getString("GET_RESULT") ?: ""
            when(requestCode){
                ConfigUtil.TASK_TYPE_CHOSE -> {
                    binding.tvPlay.text = resultDataStr
                    // A blank type result clears the play text and returns before any visibility
                    // or preference change.
                    if (StringUtil.isEmpty(resultDataStr)) return
                    if (resultDataStr == getString(R.string.music_text_play)) {
                        PreferencesUtils.putInt(this,"playType",1)
                        binding.rgTextShow.visibility = View.VISIBLE
                        binding.clLevel.visibility = View.GONE
                        binding.llVolume.visibility = View.GONE
                    } else if (resultDataStr == getString(R.string.music_remote_play))  {
                        PreferencesUtils.putInt(this,"playType",0)
                        binding.rgTextShow.visibility = View.GONE
                        binding.clLevel.visibility = View.VISIBLE
                        binding.llVolume.visibility = View.VISIBLE
                    }
                }
                ConfigUtil.TASK_NAME ->{
                    binding.tvTaskName.text = resultDataStr
                }
                ConfigUtil.TASK_LEVEL ->{
                    binding.tvLevel.text = resultDataStr
                }
            }
        }
    }
    /**
     * The DAO util may call this off the main thread. The query runs on the calling thread, and
     * only the view update is posted to the UI thread.
     */
    override fun taskPriorityInfoListener() {
        val taskPriorityValue = getTaskPriorityValue()
        runOnUiThread{
            // Edit mode keeps the priority passed in the intent.
            if (stringExtra == null){
                binding.tvLevel.text = taskPriorityValue.toString()
            }
        }
    }
    /**
     * These are the same key names the edit result uses, but here every value, including the type
     * text, is stored as a string except "enable_play".
     */
    private fun putParameter() {
        PreferencesUtils.putBoolean(this,"enable_play",mIsTextShow)
        PreferencesUtils.putString(this,"TaskName", binding.tvTaskName.text.toString())
        PreferencesUtils.putString(this,"TaskType", binding.tvPlay.text.toString())
        PreferencesUtils.putString(this,"Priority",binding.tvLevel.text.toString())
        PreferencesUtils.putString(this,"Volume",binding.tvVolume.text.toString())
    }
    /**
     * Also makes the finish button visible and sets its text: next for create, finish for edit.
     */
    private fun setTitle(titleRes:Int,sureTextRes:Int){
        binding.createMusicTaskTopBarInclude.commonTopBarView01TitleText.setText(titleRes)
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.visibility = View.VISIBLE
        binding.createMusicTaskTopBarInclude.commonTopBarVew01SureText.setText(sureTextRes)
    }
}
