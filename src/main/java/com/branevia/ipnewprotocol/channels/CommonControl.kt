/*
 * Keeps one shared controller that drives the home screen's four bottom tabs and the pager screens
 * used for picking terminals, songs and broadcast rooms. The caller first hands over the fragment
 * manager and the four tab views through initMainTabTextView. setTabSelection then greys every
 * tab, highlights the chosen one and shows its fragment in the home container, creating it on
 * first use and hiding the others. saveMainFragmentInstanceState and
 * restoreMainFragmentInstanceState write and read the same bundle keys, so the four fragments and
 * the selected index survive recreation. All resource lookups go through the Context last passed
 * to getInstance.
 */
package com.branevia.ipnewprotocol.channels

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.adapter.CommonViewPagerAdapter
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent
import com.branevia.ipnewprotocol.fragment.BroadcastFragment
import com.branevia.ipnewprotocol.fragment.BroadcastRoomFragment
import com.branevia.ipnewprotocol.fragment.BroadcastStudioFragment
import com.branevia.ipnewprotocol.fragment.MediaLibraryFragment
import com.branevia.ipnewprotocol.fragment.TerminalFragment
import com.branevia.ipnewprotocol.fragment.TerminalGroupFragment
import com.branevia.ipnewprotocol.fragment.TerminalSelectFragment
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomFragment
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomSongFragment
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomTerminalFragment
import com.branevia.ipnewprotocol.utils.SkinUtil
import com.branevia.ipnewprotocol.utils.UiUtil
import com.branevia.ipnewprotocol.widget.CustomDatePicker
import com.branevia.ipnewprotocol.widget.PagerSlidingTabStrip
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus

/**
 * Holds mutable UI state shared by every caller of getInstance, so flags, listeners and cached
 * fragments set by one screen are seen by the next.
 */
class CommonControl {
    /**
     * Null until initMainTabTextView runs; the save, selection and show paths dereference it with
     * !!, so they fail if called before it.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Cached from mContext on first use by setCommonTitleText or setTabsValue; a later change of
     * Context does not refresh it.
     */
    private var resources: Resources? = null
    private var terminalTab: TextView? = null
    private var musicRoomTab: TextView? = null
    private var broadcastTab: TextView? = null
    private var timeTaskTab: TextView? = null
    /**
     * Every main fragment added to the home container or restored from a bundle; addOrShowFragment
     * walks it to hide all but the shown one.
     */
    private val fragmentList = ArrayList<Fragment>()
    /**
     * 0 terminal, 1 music room, 2 broadcast, 3 media library; saved into the bundle and restored
     * through setTabSelection.
     */
    var curMainFragmentIndex = 0

    var terminalFragment: TerminalFragment? = null
    var musicRoomFragment: MusicRoomFragment? = null
    private var broadcastFragment: BroadcastFragment? = null
    private var mediaLibraryFragment: MediaLibraryFragment? = null

    private var terminalSelectFragment: TerminalSelectFragment? = null
    private var terminalGroupFragment: TerminalGroupFragment? = null
    private var musicRoomSongFragment: MusicRoomSongFragment? = null
    private var musicRoomTerminalFragment: MusicRoomTerminalFragment? = null
    private var broadcastRoomFragment: BroadcastRoomFragment? = null
    private var broadcastStudioFragment: BroadcastStudioFragment? = null
    /**
     * Color resource id of the indicator last applied by setTabsValue, readable outside but
     * written only there.
     */
    var curIndicatorColorId: Int = 0
        private set
    private var onPageSelectedListener: OnPageSelectedListener? = null

    //广播录音室是否需要进入选择终端fragment
    var isIntoBroadcastRoomSelectTerminal = false

    //新建点播任务里面添加终端
    var isCreateMusicSelectTerminal = false

    //点播任务里面添加终端
    var isMusicTaskAddTerminal = false

    //日期选择器的回调
    private lateinit var datePickerListener: CustomDatePickerListener

    /**
     * Receives the pager position each time a pager wired by initTerminalTabs selects a page.
     */
    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    fun initMainTabTextView(
        fragmentManager: FragmentManager, terminalTab: TextView,
        musicRoomTab: TextView, broadcastTab: TextView, timeTaskTab: TextView
    ) {
        this.fragmentManager = fragmentManager
        this.terminalTab = terminalTab
        this.musicRoomTab = musicRoomTab
        this.broadcastTab = broadcastTab
        this.timeTaskTab = timeTaskTab
    }

    //保存fragment的状态
    fun saveMainFragmentInstanceState(outState: Bundle) {
        // Restore reads this back with getInt, which yields 0 when the key is absent, so the
        // terminal tab is the fallback.
        outState.putInt("curMainFragmentIndex", curMainFragmentIndex)
        // Only fragments created so far are stored, and each key here must match the one read in
        // restoreMainFragmentInstanceState.
        if (terminalFragment != null) {
            fragmentManager!!.putFragment(outState, "Terminal_Fragment_Page", terminalFragment!!)
        }
        if (musicRoomFragment != null) {
            fragmentManager!!.putFragment(
                outState,
                "MusicRoom_Fragment_Page",
                musicRoomFragment!!
            )
        }
        if (broadcastFragment != null) {
            fragmentManager!!.putFragment(
                outState,
                "Broadcast_Fragment_Page",
                broadcastFragment!!
            )
        }
        if (mediaLibraryFragment != null) {
            // The media library fragment goes under the time-task key with a lowercase "page";
            // restore uses the identical string.
            fragmentManager!!.putFragment(
                outState,
                "TimeTask_Fragment_page",
                mediaLibraryFragment!!
            )
        }

    }

    //恢复fragment的状态
    fun restoreMainFragmentInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            var fragment = fragmentManager?.getFragment(savedInstanceState,"Terminal_Fragment_Page")
            if (fragment!=null) {
                // Each restored fragment is kept both in its field and in fragmentList, so
                // addOrShowFragment sees it as already added and only hides or shows it.
                terminalFragment = fragment as TerminalFragment?
                addFragmentList(terminalFragment)
            }

            fragment = fragmentManager?.getFragment(savedInstanceState,"MusicRoom_Fragment_Page")
            if (fragment != null) {
                musicRoomFragment = fragment as MusicRoomFragment?
                addFragmentList(musicRoomFragment)
            }

            fragment = fragmentManager?.getFragment(savedInstanceState,"Broadcast_Fragment_Page")
            if (fragment != null) {
                broadcastFragment = fragment as BroadcastFragment?
                addFragmentList(broadcastFragment)
            }

            fragment = fragmentManager?.getFragment(savedInstanceState,"TimeTask_Fragment_page")
            if (fragment != null) {
                mediaLibraryFragment = fragment as MediaLibraryFragment?
                addFragmentList(mediaLibraryFragment)
            }

            // Runs after the fields are filled, so the selection finds the restored instances
            // instead of creating new ones.
            setTabSelection(savedInstanceState.getInt("curMainFragmentIndex"))

            // Skin subscribers receive UpdateSkinSuccessEvent one second after the restore, posted
            // from this worker thread rather than the main thread.
            thread {
                try {
                    //延时刷新
                    Thread.sleep(1000)
                    EventBus.getDefault().post(UpdateSkinSuccessEvent())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     */
    fun setTabSelection(index: Int) {
        // 每次选中之前先清除掉上次的选中状态
        curMainFragmentIndex = index
        // Order matters: all four tabs go grey first, then only the selected one gets its
        // highlighted icon and blue text.
        clearSelection()
        // An index outside 0..3 leaves every tab grey and shows no fragment, yet
        // curMainFragmentIndex still takes that value.
        when (index) {
            0 -> {
                UiUtil.setTextViewDrawable(mContext, 1, terminalTab, R.mipmap.ico_zd_h)
                // The highlight color is resolved through SkinControl.getRealColorId, unlike the
                // grey read directly in clearSelection.
                terminalTab!!.setTextColor(
                    SkinControl.getInstance()
                        .getRealColorId(mContext, R.color.button_frame_blue)
                )
                if (terminalFragment == null) {
                    terminalFragment = TerminalFragment()
                }
                addOrShowFragment(terminalFragment!!)
            }

            1 -> {
                UiUtil.setTextViewDrawable(mContext, 1, musicRoomTab, R.mipmap.ico_bys_h)
                musicRoomTab!!.setTextColor(
                    SkinControl.getInstance()
                        .getRealColorId(mContext, R.color.button_frame_blue)
                )
                if (musicRoomFragment == null) {
                    musicRoomFragment = MusicRoomFragment()
                }
                addOrShowFragment(musicRoomFragment!!)
            }

            2 -> {
                UiUtil.setTextViewDrawable(mContext, 1, broadcastTab, R.mipmap.ico_gb_h)
                broadcastTab!!.setTextColor(
                    SkinControl.getInstance()
                        .getRealColorId(mContext, R.color.button_frame_blue)
                )
                if (broadcastFragment == null) {
                    broadcastFragment = BroadcastFragment()
                }
                addOrShowFragment(broadcastFragment!!)
            }

            3 -> {
                // The media library tab gets its highlighted look from SkinUtil instead of a fixed
                // mipmap like the other three tabs.
                SkinUtil.setMediaLibraryTab(mContext, timeTaskTab)
                timeTaskTab!!.setTextColor(
                    SkinControl.getInstance()
                        .getRealColorId(mContext, R.color.button_frame_blue)
                )
                if (mediaLibraryFragment == null) {
                    mediaLibraryFragment = MediaLibraryFragment()
                }
                addOrShowFragment(mediaLibraryFragment!!)
            }
        }
    }

    /**
     * Null-tolerant append, called only while restoring saved fragments.
     */
    private fun addFragmentList(fragment: Fragment?) {
        if (fragment != null) {
            fragmentList.add(fragment)
        }
    }

    /**
     * add或者show fragment
     */
    private fun addOrShowFragment(fragment: Fragment) {
        // A fragment not yet in the manager is added to home_content and recorded in fragmentList;
        // fragments already added, restored ones included, skip this.
        if (!fragment.isAdded) {
            // commitNowAllowingStateLoss runs the transaction synchronously and does not throw if
            // state was already saved, so the add is done before the hide and show steps.
            fragmentManager!!.beginTransaction()
                .add(R.id.home_content, fragment)
                .commitNowAllowingStateLoss()
            fragmentList.add(fragment)
        }
        // Hides every other tracked fragment, one transaction each, then shows the target;
        // selecting index 1 after 0 hides the terminal fragment and shows the music room one.
        for (item in fragmentList) {
            if (item != fragment) {
                fragmentManager!!.beginTransaction().hide(item).commitNowAllowingStateLoss()
            }
        }
        fragmentManager!!.beginTransaction().show(fragment).commitNowAllowingStateLoss()
    }

    /**
     * 清除掉所有选中状态。
     */
    private fun clearSelection() {
        UiUtil.setTextViewDrawable(mContext, 1, terminalTab, R.mipmap.ico_zd_n)
        terminalTab!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray_light_xx))
        UiUtil.setTextViewDrawable(mContext, 1, musicRoomTab, R.mipmap.ico_bys_n)
        musicRoomTab!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray_light_xx))
        UiUtil.setTextViewDrawable(mContext, 1, broadcastTab, R.mipmap.ico_gb_n)
        broadcastTab!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray_light_xx))
        // The time-task tab is greyed by hand: the drawable needs bounds from its minimum size,
        // since setCompoundDrawables draws a drawable only within bounds already set.
        val clockDrawable = mContext!!.resources.getDrawable(R.mipmap.gray_dsrw_h)
        clockDrawable.setBounds(0, 0, clockDrawable.minimumWidth, clockDrawable.minimumHeight)
        timeTaskTab!!.setCompoundDrawables(null, clockDrawable, null, null)
        timeTaskTab!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray_light_xx))
    }

    /**
     * 将所有的Fragment都隐藏
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        // Only queues hide operations on the given transaction; committing it is left to the
        // caller.
        if (terminalFragment != null) {
            transaction.hide(terminalFragment!!)
        }
        if (musicRoomFragment != null) {
            transaction.hide(musicRoomFragment!!)
        }
        if (broadcastFragment != null) {
            transaction.hide(broadcastFragment!!)
        }
        if (mediaLibraryFragment != null) {
            transaction.hide(mediaLibraryFragment!!)
        }
    }

    /**
     * Drops the four main references so the next setTabSelection creates fresh instances;
     * fragmentList and the fragment manager are not touched.
     */
    fun fragmentSetNull() {
        terminalFragment = null
        musicRoomFragment = null
        broadcastFragment = null
        mediaLibraryFragment = null
    }

    /**
     * Clearing these two makes the next type-1 pager requests build new TerminalSelectFragment and
     * TerminalGroupFragment instances.
     */
    fun terminalSelectFragmentSetNull() {
        terminalSelectFragment = null
        terminalGroupFragment = null
    }

    fun setCommonTitleText(index: Int, textView: TextView) {
        if (resources == null) {
            resources = mContext!!.resources
        }
        // Titles follow the same 0..3 order as setTabSelection; any other index leaves the text as
        // it was.
        when (index) {
            0 -> textView.text = resources!!.getString(R.string.terminal_terminal)
            1 -> textView.text = resources!!.getString(R.string.terminal_studio)
            2 -> textView.text = resources!!.getString(R.string.terminal_broadcast)
            3 -> textView.text = resources!!.getString(R.string.terminal_timed_task)
        }
    }

    fun initTerminalTabs(
        terminal_select_tabs: PagerSlidingTabStrip,
        isSingle: Boolean,
        fragmentType: Int,
        terminal_select_viewPager: ViewPager,
        listener: OnPageSelectedListener
    ) {
        this.onPageSelectedListener = listener
        // Only a single-page pager of type 1 sets this flag; every other call resets it to false.
        isIntoBroadcastRoomSelectTerminal = isSingle && (fragmentType == 1)
        // The adapter takes the support fragment manager from mContext, so the Context last given
        // to getInstance must be a FragmentActivity or this cast throws.
        val adapter = CommonViewPagerAdapter(
            mContext!!, isSingle,
            (mContext as FragmentActivity).supportFragmentManager,
            fragmentType
        )
        // In single mode the tab strip is hidden, leaving just the pager.
        terminal_select_tabs.visibility = if (isSingle) View.GONE else View.VISIBLE
        terminal_select_tabs.setAllCaps(false)
        terminal_select_viewPager.adapter = adapter
        terminal_select_tabs.setViewPager(terminal_select_viewPager)
        // Only page selection is forwarded, to the shared listener field, so the latest
        // initTerminalTabs call decides who receives positions; scroll callbacks do nothing.
        terminal_select_tabs.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (onPageSelectedListener != null) {
                    onPageSelectedListener!!.onPageSelected(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Types 1 and 2 use black for the selected title and all other types white; the grey text
        // and blue indicator are the same in both.
        if (fragmentType == 1 || fragmentType == 2) {
            setTabsValue(
                terminal_select_tabs, R.color.gray_light_xx,
                R.color.button_frame_blue, R.color.common_black
            )
        } else {
            setTabsValue(
                terminal_select_tabs, R.color.gray_light_xx,
                R.color.button_frame_blue, R.color.white
            )
        }
    }

    private fun setTabsValue(
        terminal_select_tabs: PagerSlidingTabStrip, textColorId: Int,
        indicatorColorId: Int, selectedTextColorId: Int
    ) {
        // Recorded so callers can read which indicator color the tabs last got.
        curIndicatorColorId = indicatorColorId
        if (resources == null) {
            resources = mContext!!.resources
        }
        // dm supplies the density for the conversions below: 0dp gives a zero-height indicator at
        // any density, and 19sp becomes 38 pixels at a scaled density of 2.0, with toInt
        // truncating fractions.
        val dm = resources!!.displayMetrics
        terminal_select_tabs.shouldExpand = false
        // 设置Tab的分割线是透明的
        terminal_select_tabs.dividerColor = 0
        // 设置Tab Indicator的高度
        terminal_select_tabs.indicatorHeight =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, dm).toInt()
        // 设置Tab标题文字的大小
        terminal_select_tabs.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19f, dm).toInt()
        terminal_select_tabs.setTypeface(null, Typeface.NORMAL)
        terminal_select_tabs.setTextColorResource(mContext, textColorId)
        // 设置Tab Indicator的颜色
        terminal_select_tabs.setIndicatorColorResource(mContext, indicatorColorId)
        terminal_select_tabs
            .setSelectedTextColorResource(mContext, selectedTextColorId)

        terminal_select_tabs.setTabBackground(0)
    }

    fun getViewPagerFirstFragment(fragmentType: Int): Fragment? {
        // The clear runs for every type, so type 1 always returns a new TerminalSelectFragment and
        // a following getViewPagerSecondFragment(1) a new TerminalGroupFragment; types 2 and 3
        // reuse cached instances.
        terminalSelectFragmentSetNull()
        when (fragmentType) {
            1 -> {
                if (terminalSelectFragment == null) {
                    terminalSelectFragment = TerminalSelectFragment()
                }
                return terminalSelectFragment!!
            }

            2 -> {
                if (musicRoomSongFragment == null) {
                    musicRoomSongFragment = MusicRoomSongFragment()
                }
                return musicRoomSongFragment!!
            }

            3 -> {
                if (broadcastRoomFragment == null) {
                    broadcastRoomFragment = BroadcastRoomFragment()
                }
                return broadcastRoomFragment!!
            }

            else -> return null
        }
    }

    fun getViewPagerSecondFragment(fragmentType: Int): Fragment? {
        // Second pager page for the same types; each instance is created once and reused, except
        // the type-1 one, which getViewPagerFirstFragment clears.
        when (fragmentType) {
            1 -> {
                if (terminalGroupFragment == null) {
                    terminalGroupFragment = TerminalGroupFragment()
                }
                return terminalGroupFragment!!
            }

            2 -> {
                if (musicRoomTerminalFragment == null) {
                    musicRoomTerminalFragment = MusicRoomTerminalFragment()
                }
                return musicRoomTerminalFragment!!
            }

            3 -> {
                if (broadcastStudioFragment == null) {
                    broadcastStudioFragment = BroadcastStudioFragment()
                }
                return broadcastStudioFragment!!
            }

            else -> return null
        }
    }

    /**
     * Receives the picked time string from the picker opened by initCustomDatePicker.
     */
    interface CustomDatePickerListener {
        fun onCustomDatePickerResult(timeResult: String)
    }

    /**
     * 初始化相关变量
     */
    fun initCustomDatePicker(time: String, datePickerListener: CustomDatePickerListener) {
        // The listener is also kept in the lateinit field, but the picker callback calls the
        // parameter directly.
        this.datePickerListener = datePickerListener
        // The pick range is 00:00:00 to 23:59:59, and each result is passed straight to the
        // listener.
        val customDatePicker = CustomDatePicker(mContext,
            "请选择时间",
            { time -> datePickerListener.onCustomDatePickerResult(time) },
            "00:00:00", "23:59:59"
        )// 初始化时间格式

        // Set up for hour, minute and second with no date and with looping wheels, then opened at
        // the given time.
        customDatePicker.showSpecificTime(true) //是否显示时分秒

        customDatePicker.showDate(false)

        customDatePicker.setIsLoop(true) //是否循环滚动

        customDatePicker.show(time)
    }

    /**
     * Applies the same style as types other than 1 and 2, with white selected text.
     */
    fun updateTabStyle(terminal_select_tabs: PagerSlidingTabStrip) {
        setTabsValue(
            terminal_select_tabs, R.color.gray_light_xx,
            R.color.button_frame_blue, R.color.white
        )
    }

    companion object {

        /**
         * Replaced on every getInstance call, so resource lookups and the FragmentActivity cast
         * use whichever caller came last.
         */
        private var mContext: Context? = null
        private var controlUtil: CommonControl? = null

        /**
         * The instance is created once and then shared; later calls only update the Context.
         */
        fun getInstance(context: Context): CommonControl {
            mContext = context
            if (controlUtil == null) {
                synchronized(CommonControl::class.java) {
                    controlUtil = CommonControl()
                }
            }
            return controlUtil!!
        }
    }
}
