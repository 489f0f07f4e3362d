/*
 * Presents a single-choice list and returns the picked entry to the screen that started it for a
 * result. The extras set the mode: TASK_PLAY values 0 to 2 fill three fixed rows from string
 * resources, while 3 and 4 hide those rows and show a RecyclerView over a serialized list of
 * engines or display props. Fixed rows record the choice in taskType through setCheckType, and the
 * list records it in mPosition through the inner adapter. The finish button reads whichever of the
 * two the mode uses. The lists must be loaded in initData before the adapter is built, because the
 * adapter's constructor reads them.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity
import com.branevia.ipnewprotocol.bean.dao.DisplayPropsDao
import com.branevia.ipnewprotocol.bean.dao.EngineDao
import com.branevia.ipnewprotocol.channels.SkinControl
import com.branevia.ipnewprotocol.databinding.ActivityTextSelectBinding
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil

class CommonTextSelectActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityTextSelectBinding
    /**
     * Engines passed in mode 3; the adapter shows them and the finish button reads the one at
     * mPosition.
     */
    private var engineDaoList: List<EngineDao>? = null
    /**
     * Display props passed in mode 4; used the same way as engineDaoList.
     */
    private var queryCurDisplayPropsInfoList: List<DisplayPropsDao>? = null
    /**
     * Label of the checked fixed row, set only by setCheckBoxState; stays null if CHOOSE_TYPE
     * matched no row and no row was tapped, and is returned as null then.
     */
    private var taskType: String? = null
    /**
     * Mode taken from TASK_PLAY, 0 when absent; the activity and the adapter both switch on it.
     */
    private var task_play = 0
    /**
     * The CHOOSE_TYPE text, used in list modes to preselect the entry with that name.
     */
    private var taskTransfer: String? = null
    private var mAttributeAdapter: AttributeAdapter? = null
    private lateinit var context: Context
    /**
     * Index of the selected list entry, shared by the activity and the adapter; stays 0 when no
     * entry matches the name passed in.
     */
    private var mPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept so setCheckBoxState and the adapter can pass it to SkinControl.
        context = this@CommonTextSelectActivity
        initView()
        initData()
        // Registers the screen with the collector, keyed by its simple class name.
        ActivityCollectorUtil.getInstance().addActivity(
            this@CommonTextSelectActivity.javaClass.simpleName,
            this@CommonTextSelectActivity
        )
    }

    private fun initView() {
        binding.textSelectInclude.commonTopBarBackImage.setOnClickListener(this)
        binding.textSelectCommon01Text.setOnClickListener(this)
        binding.textSelectCommon02Text.setOnClickListener(this)
        binding.textSelectCommon03Text.setOnClickListener(this)
        binding.textSelectInclude.commonTopBarVew01SureText.setOnClickListener(this)
    }

    private fun initData() {
        val b = intent.extras
        if (b != null) {
            taskTransfer = b.getString("CHOOSE_TYPE")
            task_play = b.getInt("TASK_PLAY", 0)
        }
        binding.textSelectInclude.commonTopBarVew01SureText.visibility = View.VISIBLE
        binding.textSelectInclude.commonTopBarVew01SureText.text = getString(R.string.common_finish)
        // Modes 0 to 2 reuse the same three rows: mode 0 keeps only the first visible, and mode 2
        // loses the third because setContent gets 0 for it.
        when (task_play) {
            0 -> {
                binding.textSelectCommon02Rl.visibility = View.GONE
                binding.textSelectCommon03Rl.visibility = View.GONE
                setContent(R.string.music_create_task_hint1, R.string.music_remote_play, R.string.music_local_play, R.string.music_text_play)
            }
            1 -> setContent(R.string.music_create_task_hint2, R.string.cycle_play, R.string.shuffle_playback, R.string.list_play)
            2 -> setContent(R.string.music_create_task_hint2, R.string.male_voice, R.string.female_voice, 0)
            3 -> {
                @Suppress("DEPRECATION")
                engineDaoList = b!!.getSerializable("engineDaoList") as List<EngineDao>
                initAttributeView()
            }
            4 -> {
                @Suppress("DEPRECATION")
                queryCurDisplayPropsInfoList = b!!.getSerializable("displayPropsInfoList") as List<DisplayPropsDao>
                initAttributeView()
            }
        }
        // Requires a CHOOSE_TYPE extra; a text equal to none of the fixed labels, as in list
        // modes, leaves the checkboxes and taskType untouched.
        setCheckType(b?.getString("CHOOSE_TYPE")!!)
    }

    private fun initAttributeView() {
        binding.textSelectCommon02Rl.visibility = View.GONE
        binding.textSelectCommon01Rl.visibility = View.GONE
        binding.textSelectCommon03Rl.visibility = View.GONE
        binding.recyclerAttribute.visibility = View.VISIBLE
        binding.recyclerAttribute.layoutManager = LinearLayoutManager(this)
        // The adapter preselects by this text in its constructor, so the list for the mode must
        // already be set.
        mAttributeAdapter = AttributeAdapter(this, taskTransfer!!)
        binding.recyclerAttribute.adapter = mAttributeAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.common_top_bar_back_image -> finish()
            R.id.common_top_bar_vew01_sure_text -> {
                val intent = Intent()
                if (task_play == 3) {
                    // With an empty list nothing is put in the intent, so the caller gets result 4
                    // with no GET_RESULT or id.
                    if (mAttributeAdapter!!.itemCount > 0) {
                        intent.putExtra("GET_RESULT", engineDaoList!![mPosition].engineName)
                        intent.putExtra("id", engineDaoList!![mPosition].engineIndex)
                    }
                } else if (task_play == 4) {
                    if (mAttributeAdapter!!.itemCount > 0) {
                        intent.putExtra("GET_RESULT", queryCurDisplayPropsInfoList!![mPosition].name)
                        intent.putExtra("id", queryCurDisplayPropsInfoList!![mPosition].getID())
                    }
                } else {
                    intent.putExtra("GET_RESULT", taskType)
                }
                // Result code 4 is sent for every confirmed choice; the back arrow finishes
                // without setting a result.
                setResult(4, intent)
                finish()
            }
            // Each row passes its label for every fixed mode; setTaskPlay picks the one for
            // task_play, and 0 marks a row that has no option in that mode.
            R.id.text_select_common01_text -> setTaskPlay(R.string.music_remote_play, R.string.cycle_play, R.string.male_voice)
            R.id.text_select_common02_text -> setTaskPlay(R.string.music_local_play, R.string.shuffle_playback, R.string.female_voice)
            R.id.text_select_common03_text -> setTaskPlay(R.string.music_text_play, R.string.list_play, 0)
        }
    }

    /**
     * The first label equal to the text decides which row is checked. Example: in mode 1 with the
     * shuffle label, row 2 is checked and rows 3 and 1 are cleared.
     */
    private fun setCheckType(type: String) {
        when {
            type == getString(R.string.music_remote_play) -> setCheckBoxState(binding.textSelectCommon01Cb, binding.textSelectCommon02Cb, binding.textSelectCommon03Cb, R.string.music_remote_play)
            type == getString(R.string.music_local_play) -> setCheckBoxState(binding.textSelectCommon02Cb, binding.textSelectCommon03Cb, binding.textSelectCommon01Cb, R.string.music_local_play)
            type == getString(R.string.music_text_play) -> setCheckBoxState(binding.textSelectCommon03Cb, binding.textSelectCommon01Cb, binding.textSelectCommon02Cb, R.string.music_text_play)
            type == getString(R.string.cycle_play) -> setCheckBoxState(binding.textSelectCommon01Cb, binding.textSelectCommon02Cb, binding.textSelectCommon03Cb, R.string.cycle_play)
            type == getString(R.string.shuffle_playback) -> setCheckBoxState(binding.textSelectCommon02Cb, binding.textSelectCommon03Cb, binding.textSelectCommon01Cb, R.string.shuffle_playback)
            type == getString(R.string.list_play) -> setCheckBoxState(binding.textSelectCommon03Cb, binding.textSelectCommon01Cb, binding.textSelectCommon02Cb, R.string.list_play)
            type == getString(R.string.male_voice) -> setCheckBoxState(binding.textSelectCommon01Cb, binding.textSelectCommon02Cb, binding.textSelectCommon03Cb, R.string.male_voice)
            type == getString(R.string.female_voice) -> setCheckBoxState(binding.textSelectCommon02Cb, binding.textSelectCommon03Cb, binding.textSelectCommon01Cb, R.string.female_voice)
        }
    }

    /**
     * cb1 becomes the only checked box and gets the skin's choice icon, while the other two get a
     * plain background; taskType takes the label so the finish button returns it.
     */
    private fun setCheckBoxState(cb1: CheckBox, cb2: CheckBox, cb3: CheckBox, string: Int) {
        cb1.isChecked = true
        cb2.isChecked = false
        cb3.isChecked = false
        cb1.setButtonDrawable(SkinControl.getInstance().getRealDrawableId(context, 0, R.mipmap.icon_choice_n))
        @Suppress("DEPRECATION")
        cb2.setButtonDrawable(resources.getDrawable(R.drawable.bg_edit_search_input_white))
        @Suppress("DEPRECATION")
        cb3.setButtonDrawable(resources.getDrawable(R.drawable.bg_edit_search_input_white))
        taskType = getString(string)
    }

    /**
     * A text3 of 0 hides the third row, because mode 2 offers only two voices.
     */
    private fun setContent(title: Int, text1: Int, text2: Int, text3: Int) {
        binding.textSelectInclude.commonTopBarView01TitleText.setText(title)
        binding.textSelectCommon01Text.setText(text1)
        binding.textSelectCommon02Text.setText(text2)
        if (text3 == 0) {
            binding.textSelectCommon03Rl.visibility = View.GONE
        } else {
            binding.textSelectCommon03Text.setText(text3)
        }
    }

    /**
     * Example: in mode 1, tapping row 3 passes music_text_play, list_play and 0; mode 1 takes
     * list_play, and setCheckType then checks row 3.
     */
    private fun setTaskPlay(text1: Int, text2: Int, text3: Int) {
        when (task_play) {
            0 -> {
                val string = getString(text1)
                setCheckType(string)
            }
            1 -> {
                val string = getString(text2)
                setCheckType(string)
            }
            2 -> if (text3 != 0) {
                val string = getString(text3)
                setCheckType(string)
            }
            3 -> if (text3 != 0) {
                val string = getString(text3)
                setCheckType(string)
            }
        }
    }

    /**
     * Lists display props in mode 4 and engines in any other mode, marking the entry at mPosition
     * with the choice icon.
     */
    internal inner class AttributeAdapter(private val mContext: Context, text: String) : RecyclerView.Adapter<AttributeAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val item = LayoutInflater.from(mContext).inflate(R.layout.item_attribute, null)
            return ViewHolder(item)
        }

        // Preselects the entry whose name matches the given text
        private fun initPosition(text: String) {
            // If several entries share the name, the last one wins because the loop keeps
            // overwriting; with no match mPosition keeps its value.
            if (task_play == 4) {
                for (i in queryCurDisplayPropsInfoList!!.indices) {
                    if (queryCurDisplayPropsInfoList!![i].name == text) mPosition = i
                }
            } else {
                for (i in engineDaoList!!.indices) {
                    if (engineDaoList!![i].engineName == text) mPosition = i
                }
            }
        }

        init {
            initPosition(text)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (task_play == 4) holder.textSelectCommonText.text = queryCurDisplayPropsInfoList!![position].name else holder.textSelectCommonText.text = engineDaoList!![position].engineName
            // Every row that is not at mPosition gets the plain drawable, so a recycled view does
            // not keep an old mark.
            if (holder.adapterPosition == mPosition) {
                holder.textSelectCommonCb.setButtonDrawable(SkinControl.getInstance().getRealDrawableId(context, 0, R.mipmap.icon_choice_n))
            } else {
                @Suppress("DEPRECATION")
                holder.textSelectCommonCb.setButtonDrawable(resources.getDrawable(R.drawable.bg_edit_search_input_white))
            }
            // Tapping a row's text moves the selection and rebinds all rows, so the previously
            // chosen row loses its icon.
            holder.textSelectCommonText.setOnClickListener { view: View? ->
                mPosition = holder.adapterPosition
                this@AttributeAdapter.notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            // Must read the same list as onBindViewHolder: props in mode 4 and engines otherwise.
            return if (task_play == 4) queryCurDisplayPropsInfoList!!.size else engineDaoList!!.size
        }

        /**
         * Looks up the row's label and checkbox once for each inflated item.
         */
        internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textSelectCommonText = itemView.findViewById<TextView>(R.id.text_select_common_text)
            val textSelectCommonCb = itemView.findViewById<CheckBox>(R.id.text_select_common_cb)

        }
    }


}
