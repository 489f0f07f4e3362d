/*
 * Edits one text value for a program list, either its name or its priority, and returns it to the
 * caller. The caller sends CHOOSE_TYPE, which is both the title and the mode, and TASK_DATA as the
 * starting text; the mode is chosen by comparing the title with string resources. On Finish the
 * input is stripped of spaces, checked (no duplicate among stored task names, or priority within
 * 10..99) and returned as GET_RESULT with result code 4. The activity stays registered as the
 * TaskPriorityGreenDaoUtil listener until onDestroy, so the priority hint can refresh.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager

import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskInfoGreenDao
import com.branevia.ipnewprotocol.bean.dao.TaskPriorityBean
import com.branevia.ipnewprotocol.databinding.ActivityTextEditSelectBinding
import com.branevia.ipnewprotocol.greendaoUtil.RemoteTaskInfoGreenDaoUtil
import com.branevia.ipnewprotocol.greendaoUtil.TaskPriorityGreenDaoUtil
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil
import com.branevia.ipnewprotocol.utils.ButtonUtils
import com.branevia.ipnewprotocol.utils.KeyboardUtil
import com.branevia.ipnewprotocol.utils.StringUtil
import com.branevia.ipnewprotocol.utils.ToastUtil

/**
 * 通用文本编辑界面，用于设置节目列表名称和优先级
 */
class CommonTextSelectEditActivity : BaseActivity(), View.OnClickListener,
    TaskPriorityGreenDaoUtil.TaskPriorityInfoListener {
    private lateinit var binding: ActivityTextEditSelectBinding
    /**
     * Holds CHOOSE_TYPE; it is shown as the title, selects the mode and is appended to the
     * empty-input toast.
     */
    private var name: String? = null
    private var taskType = 0
    private lateinit var context: Context//上下文

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextEditSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        initView()
        initData()
        // Registers this activity with ActivityCollectorUtil under its simple class name.
        ActivityCollectorUtil.getInstance().addActivity(this.javaClass.simpleName, this)
    }

    override fun onDestroy() {
        // Drops the listener registered in initView before the activity goes away.
        TaskPriorityGreenDaoUtil.getInstance().setTaskPriorityInfoListener(null)
        super.onDestroy()
    }

    private fun initView() {
        binding.layoutTitle.commonTopBarBackImage.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.layoutTitle.commonTopBarVew01SureText.setOnClickListener(this)
        TaskPriorityGreenDaoUtil.getInstance().setTaskPriorityInfoListener(this)
    }

    private fun initData() {
        KeyboardUtil.showKeyboard(this)

        // The !! throws if the activity is started without extras.
        name = intent.extras!!.getString("CHOOSE_TYPE")//获取跳转界面名称
        taskType = intent.getIntExtra("TASK_TYPE", 0) //任务类型
        val getData = intent.extras!!.getString("TASK_DATA")//获取传回来的内容
        showEditViewInputWindow()
        binding.layoutTitle.commonTopBarView01TitleText.text = name //设置标题
        binding.textEditSelectCommonEdit.setText(getData) //编辑框内容
        // These are the default filters for any mode; each branch below replaces the whole array,
        // so priority mode loses the emoji filter while name mode keeps it alongside the length
        // limit.
        binding.textEditSelectCommonEdit.filters =
            arrayOf(KeyboardUtil.setEmojiFilter(context))//限制表情的输入

        // The mode is picked by matching the title text against localized strings, so the caller
        // must pass exactly these resources.
        if (name == getString(R.string.music_task_name)){
            //节目列表名称
            binding.textEditSelectCommonEdit.filters =
                arrayOf(KeyboardUtil.setEmojiFilter(context), InputFilter.LengthFilter(100))//最大长度100
            binding.textEditSelectCommonHintText.visibility = View.VISIBLE//显示提示
            binding.textEditSelectCommonHintText.text = getString(R.string.task_length_limit)//提示内容
        }else if (name == getString(R.string.music_task_priority)){
            //节目列表优先级
            binding.textEditSelectCommonHintText.visibility = View.VISIBLE
            binding.textEditSelectCommonEdit.inputType = InputType.TYPE_CLASS_NUMBER//数字限制
            // Two digits allow 0 to 99; the 10 to 99 range is only enforced when Finish is
            // pressed.
            binding.textEditSelectCommonEdit.filters = arrayOf(InputFilter.LengthFilter(2))//最大长度2
            getCurTaskPriorityValue()
        }

        // Puts the cursor after the initial text, or at 0 when TASK_DATA is null or empty.
        binding.textEditSelectCommonEdit.setSelection(//设置光标位置
            if (StringUtil.isEmpty(getData)) 0 else getData!!.length
        )
        binding.layoutTitle.commonTopBarVew01SureText.visibility = View.VISIBLE
        binding.layoutTitle.commonTopBarVew01SureText.text = getString(R.string.common_finish)
    }

    override fun onClick(v: View) {
        // Ignores taps that ButtonUtils treats as a fast double click.
        if (ButtonUtils.isFastDoubleClick()) return

        when(v.id) {
            R.id.common_top_bar_back_image -> {
                //返回
                KeyboardUtil.hideKeyboard(this)
                finish()
            }

            R.id.common_top_bar_vew01_sure_text -> {
                //完成
                val inputName = binding.textEditSelectCommonEdit.text.toString()
                    .replace(" ".toRegex(), "")
                when {
                    // Spaces are removed before checking, so "  " counts as empty and " a b " is
                    // validated and returned as "ab".
                    inputName.isEmpty() -> {
                        //输入为空，弹框提示
                        ToastUtil.show(this, getString(R.string.input) + name!!)
                    }

                    else -> {
                        // Name mode rejects a name already used by a stored task;
                        // judgeSameSongName shows its own toast.
                        if (name == getString(R.string.music_task_name)){
                            //节目列表名称
                            val hasSameName = judgeSameSongName(inputName)//是否包含同名
                            if (hasSameName){
                                //包含同名，返回
                                return
                            }
                        }else if (name == getString(R.string.music_task_priority)){
                            //节目列表优先级
                            if (inputName.toInt()<10 || inputName.toInt()>99){
                                //优先级范围需要是10-99
                                ToastUtil.show(context,R.string.level_error_hint)
                                // Reached for values outside 10..99: for example "5" gives 5 and
                                // is rejected, while "10" passes; the screen stays open.
                                return
                            }
                        }

                        KeyboardUtil.hideKeyboard(this)
                        val resultIntent = Intent()
                        resultIntent.putExtra("GET_RESULT", inputName)//传回编辑框内容
                        // The caller reads GET_RESULT when the result code is 4.
                        setResult(4, resultIntent)
                        finish()
                    }
                }
            }
            R.id.iv_delete -> {
                //清除文字内容
                binding.textEditSelectCommonEdit.setText("")
            }
            else -> {}
        }
    }

    /**
     * 判断该任务标题在数据库中是否已经存在
     *
     * @param name 任务标题
     * @return 已存在返回true
     */
    fun judgeSameSongName(name: String): Boolean {
        //查询已有数据
        val mTaskList: List<RemoteTaskInfoGreenDao> =
            RemoteTaskInfoGreenDaoUtil.getInstance().queryAllRemoteTask()
        // Scans every stored task and compares names exactly, stopping at the first match.
        for (info in mTaskList) {
            if (info.getTaskName() == name) {
                //表示数据库中已经含有该节目名称
                ToastUtil.show(context, R.string.music_has_same_song_name)
                return true
            }
        }
        return false
    }

    override fun taskPriorityInfoListener() {
        // The callback may come from another thread, so the hint is refreshed on the UI thread.
        runOnUiThread{
            getCurTaskPriorityValue()
        }
    }

   private fun getCurTaskPriorityValue(){
        val taskPriorityInfoBean: TaskPriorityBean? = TaskPriorityGreenDaoUtil.getInstance().queryTerminalByQueryBuilder(10)
        // If the query returns no bean, the hint text is left unchanged.
        if (taskPriorityInfoBean != null){
            val taskPriority = taskPriorityInfoBean.taskPriority
            // For example, a stored priority of 20 gives the level_hint string followed by (20).
            val priorityValue = getString(R.string.level_hint)+"("+taskPriority+")"
            binding.textEditSelectCommonHintText.text = priorityValue
        }
    }

    /**
     * 显示输入框
     *
     */
    private fun showEditViewInputWindow() {
        binding.textEditSelectCommonEdit.isFocusable = true//可编辑
        binding.textEditSelectCommonEdit.isFocusableInTouchMode = true//表示在触屏模式下，控件才可获取焦点
        binding.textEditSelectCommonEdit.requestFocus()//请求获取焦点
        // Keeps the soft keyboard shown, along with the KeyboardUtil.showKeyboard call in
        // initData.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
