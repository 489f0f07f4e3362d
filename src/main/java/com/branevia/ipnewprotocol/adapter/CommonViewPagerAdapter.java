/*
 * Supplies tab titles and fragments to a ViewPager, with fragmentType choosing both the title set
 * and the fragments. The constructor reads the titles from resources: a single terminal title when
 * oneTabTitle is set, otherwise a set picked by fragmentType 1, 2 or 3. getCount follows the
 * length of that title array, and getItem asks the CommonControl instance for the first or second
 * fragment of the same fragmentType.
 */
package com.branevia.ipnewprotocol.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.channels.CommonControl;

/**
 * 通用的fragment的ViewPager适配器
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private Context context;
    /**
     * Used twice: to pick titles in the constructor and to pick fragments from CommonControl in
     * getItem.
     */
    private int fragmentType;

    public CommonViewPagerAdapter(Context context, boolean oneTabTitle, FragmentManager fm, int fragmentType) {
        super(fm);
        this.context = context;
        this.fragmentType = fragmentType;
        Resources rs = context.getResources();
        // oneTabTitle overrides fragmentType for the titles only; getItem still uses fragmentType
        // to choose the fragment.
        if (oneTabTitle) {
            titles = new String[]{rs.getString(R.string.terminal_terminal)};//-----终端
        } else {
            /** 终端列表里使用的**/
            if (fragmentType == 1) {
                titles = new String[]{rs.getString(R.string.terminal_terminal),//-----终端
                        rs.getString(R.string.terminal_group)};//------终端组
            }
            /** 音乐列表里使用的**/
            else if (fragmentType == 2) {
                titles = new String[]{rs.getString(R.string.music_select_play_content),
                        rs.getString(R.string.music_execution_area)};
            }
            else if (fragmentType == 3) {
                titles = new String[]{rs.getString(R.string.fragment_broadcast)};
            }
        }
    }

    @Override
    public int getCount() {
        // Page count equals title count, e.g. fragmentType 1 without oneTabTitle gives two pages.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 map to fragments; any other position falls through to null.
        switch (position) {
            case 0:
                return CommonControl.Companion.getInstance(context).getViewPagerFirstFragment(fragmentType);
            case 1:
                return CommonControl.Companion.getInstance(context).getViewPagerSecondFragment(fragmentType);
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
