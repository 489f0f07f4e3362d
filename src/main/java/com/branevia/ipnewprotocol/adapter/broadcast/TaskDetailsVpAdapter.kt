/*
 * Supplies a pager with the given fragments and two fixed tab titles taken from string resources.
 * The page count comes from the titles, so the fragment list needs at least two entries.
 */
package com.branevia.ipnewprotocol.adapter.broadcast

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.branevia.ipnewprotocol.R

/**
 * 描述: 菜谱任务详情的适配器
 */
class TaskDetailsVpAdapter(
    fm: FragmentManager,
    context: Context,
    fragments: MutableList<Fragment>
) : FragmentPagerAdapter(fm) {

    private val titles: List<String> = arrayListOf(
        context.getString(R.string.music_select_play_content),
        context.getString(R.string.music_execution_area)
    )
    private val fragmentList: MutableList<Fragment> = fragments

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * The count follows titles.size, not fragmentList.size.
     */
    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Fragment标题
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
