/*
 * Fragment that hosts the terminal tabs, their ViewPager, and a top-bar avatar that opens the left
 * drawer. Once the view exists, it finds the widgets and registers with EventBus. CommonControl
 * then wires the tabs to the pager, with this fragment as page listener, and the current user's
 * head image is loaded. Skin and avatar events repaint both the top-bar image and the drawer's
 * avatar. EventBus registration is undone in onDestroyView.
 */
package com.branevia.ipnewprotocol.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.channels.CommonTopBarControl;
import com.branevia.ipnewprotocol.channels.LeftDrawerControl;
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent;
import com.branevia.ipnewprotocol.event.UpdateUserHeadEvent;
import com.branevia.ipnewprotocol.utils.BitmapUtil;
import com.branevia.ipnewprotocol.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastFragment extends BaseFragment implements CommonControl.OnPageSelectedListener, View.OnClickListener {
    private PagerSlidingTabStrip broadcast_tabs;
    private RoundedImageView common_top_bar_avatar_image;
    private ViewPager broadcast_viewPager;
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broadcast, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later call uses mActivity, so the event handlers rely on the view having been
        // created first.
        mActivity = getActivity();
        initView(view);
        // initData uses the views that initView finds, so the order of these two calls must stay.
        initData();
    }

    private void initView(View view) {
        broadcast_tabs = view.findViewById(R.id.broadcast_tabs);
        common_top_bar_avatar_image = view.findViewById(R.id.common_top_bar_avatar_image);
        broadcast_viewPager = view.findViewById(R.id.broadcast_viewPager);
    }

    private void initData() {
        // Paired with the unregister in onDestroyView, so events are delivered only while this
        // view exists.
        EventBus.getDefault().register(this);
        CommonControl.Companion.getInstance(mActivity).initTerminalTabs(broadcast_tabs, false, 3, broadcast_viewPager, this);
        common_top_bar_avatar_image.setOnClickListener(this);
        common_top_bar_avatar_image.setVisibility(View.VISIBLE);
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, common_top_bar_avatar_image);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateSkinSuccessEvent event) {
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, common_top_bar_avatar_image);
        // The drawer's avatar is reloaded as well, keeping it identical to the top-bar image after
        // a skin change.
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, LeftDrawerControl.getInstance(mActivity).getBarView_avatar_image());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_top_bar_avatar_image)
            LeftDrawerControl.getInstance(mActivity).setOnDrawerOpened();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserHeadEvent event) {
        // startsWith is called on this string, so the event must carry a non-null head string.
        String mUserHeadStr = event.getMUserHeadStr();
        // A string starting with "content" is set as a URI. Anything else is treated as a file
        // path and decoded into a thumbnail for the image view, while the drawer receives the raw
        // path.
        if (mUserHeadStr.startsWith("content")) {
            Uri uri = Uri.parse(mUserHeadStr);
            common_top_bar_avatar_image.setImageURI(uri);
            LeftDrawerControl.getInstance(mActivity).setImageByUri(uri);
        } else {
            Bitmap bitmap = BitmapUtil.decodeThumbBitmapForFile(mUserHeadStr, common_top_bar_avatar_image);
            common_top_bar_avatar_image.setImageBitmap(bitmap);
            LeftDrawerControl.getInstance(mActivity).setBarViewAvatarImage(mUserHeadStr);
        }
    }

}
