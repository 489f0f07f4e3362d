/*
 * Drives a filter drop-down that opens under a search EditText, and loads the avatar image shown
 * in the top bar and drawer. setToChoosePopupWindow fills the shared label and flag lists, marks
 * the label that matches the field's hint, and shows a full-width popup while dimming the activity
 * window to 0.7 alpha. Tapping an item writes its label into the hint, moves the selection flag
 * and reports the position to the listener. Dismissing restores opacity and drops the popup,
 * activity and field references. The two avatar methods read user records from the local database
 * and fall back to default images.
 */
package com.branevia.ipnewprotocol.channels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.ToChoosePopuListAdapter;
import com.branevia.ipnewprotocol.bean.dao.UserInfoBean;
import com.branevia.ipnewprotocol.greendaoUtil.UserInfoGreenDaoUtil;
import com.branevia.ipnewprotocol.interfaces.IToChooseItemListener;
import com.branevia.ipnewprotocol.utils.BitmapUtil;
import com.branevia.ipnewprotocol.utils.ScreenUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用topBar的事件监听
 */
public class CommonTopBarControl {

    /**
     * Window attributes fetched when the popup is shown; the item click, dismiss and touch
     * handlers all write alpha 1 back through this same object to undo the dimming.
     */
    private WindowManager.LayoutParams params;
    private PopupWindow popupWindow;
    private Activity context;
    private EditText mEditText;
    /**
     * Labels and flags are index-aligned: selectList.get(i) is the checked state of search.get(i).
     * Both are cleared and rebuilt together on each open, so their sizes always match.
     */
    private ArrayList<String> search = new ArrayList<>();
    private List<Boolean> selectList = new ArrayList<>();
    /**
     * Receives the tapped position; it must be set through setIToChooseItemListener before any
     * item can be tapped.
     */
    private IToChooseItemListener listener;


    private static CommonTopBarControl broadcastControl;

    /**
     * Lazily creates one shared instance, so every caller shares the popup, the lists and the
     * listener.
     */
    public static CommonTopBarControl getInstance() {
        if (broadcastControl == null) {
            synchronized (CommonTopBarControl.class) {
                broadcastControl = new CommonTopBarControl();
            }
        }
        return broadcastControl;
    }

    /**
     * 打开搜索框筛选框
     */
    @SuppressLint("InflateParams")
    public void setToChoosePopupWindow(Activity activity, EditText mEditText, int type) {
        // Kept on the instance because the click and dismiss handlers reach the field through
        // CommonTopBarControl.this; the dismiss handler later sets it to null.
        this.mEditText = mEditText;
        this.context = activity;
        // The field shows icon_xsj_n at drawable position 2 while the list is open; the click and
        // dismiss handlers switch it to icon_xsj_h.
        UiUtil.setTextViewDrawable(activity, 2, mEditText, R.mipmap.icon_xsj_n);

        final Window window = activity.getWindow();
        Resources resources = activity.getResources();

        @SuppressLint("InflateParams") final View popupView = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_search_popuwindow_list, null);
        ListView lv_popupWindow = popupView.findViewById(R.id.lv_popupWindow);

        // For type 0 the five labels are all, online, busy, offline and frozen. Any other type
        // gives four task labels: all tasks, music play, sound card acquisition and terminal
        // acquisition.
        search.clear();
        //type为0时按终端状态筛选, 否则按任务类型筛选
        search.add(resources.getString(type == 0 ? R.string.common_all : R.string.time_task_all_tasks));
        search.add(resources.getString(type == 0 ? R.string.terminal_on_online : R.string.time_task_music_play));
        search.add(resources.getString(type == 0 ? R.string.terminal_busy : R.string.time_task_sound_card_acquisition));
        search.add(resources.getString(type == 0 ? R.string.terminal_off_online: R.string.time_task_terminal_acquisition));

        if (type == 0) {
            search.add(resources.getString(R.string.frozen));
        }

        //与当前提示文字相同的项标记为选中
        String status = mEditText.getHint().toString();
        selectList.clear();
        for (int i = 0; i < search.size(); i++) {
            if (search.get(i).equals(status)) {
                selectList.add(true);
            } else {
                selectList.add(false);
            }
        }

        ToChoosePopuListAdapter popuListAdapter = new ToChoosePopuListAdapter(context, search, selectList);
        lv_popupWindow.setAdapter(popuListAdapter);
        lv_popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UiUtil.setTextViewDrawable(context, 2, CommonTopBarControl.this.mEditText, R.mipmap.icon_xsj_h);
                // The chosen label becomes the hint, so the next open marks the same row as
                // checked.
                CommonTopBarControl.this.mEditText.setHint(search.get(position));

                // All flags are cleared before the tapped one is set, which keeps at most one row
                // checked.
                for (int i = 0; i < selectList.size(); i++) {
                    selectList.set(i, false);
                }
                selectList.set(position, true);
                // The listener gets the index, not the label; for example, tapping busy with type
                // 0 reports 2.
                listener.toChooseListener(position);

                // Opacity is restored before dismissing; the dismiss handler repeats this, so
                // either path leaves the window undimmed.
                params.alpha = 1f;
                window.setAttributes(params);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The popup is built when none is kept and let go when it closes (below), so this shared
        // instance holds no closed screen. It spans the full screen width, wraps its content in
        // height, and is focusable so a tap outside dismisses it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow.setContentView(popupView);
        }
        //popupWindow的关闭事件，此方法包括点击事件与点击其他不包括该view的区域关闭popuwindow时被调用。
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                window.setAttributes(params);
                UiUtil.setTextViewDrawable(context, 2, CommonTopBarControl.this.mEditText, R.mipmap.icon_xsj_h);
                popupWindow = null;
                context = null;
                CommonTopBarControl.this.mEditText = null;
            }
        });
        // The popup is anchored below the field, offset 5 pixels down.
        popupWindow.showAsDropDown(mEditText, 0, 5);

        //设置弹窗的背景不透明度
        params = window.getAttributes();
        params.alpha = 0.7f;
        window.setAttributes(params);

        // A touch that reaches the popup root dismisses it and restores opacity. Returning false
        // leaves the event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                params.alpha = 1f;
                window.setAttributes(params);
                return false;
            }
        });
    }

    /**
     * Flag 0 is always set true and the rest take the given value. With false, only the first
     * "all" row stays checked; with true, every row is checked. If no popup has been opened yet,
     * the list is empty and nothing changes.
     */
    public void setSelectList(boolean update) {
        for (int i = 0; i < selectList.size(); i++) {
            //第一项始终选中, 其余项按传入值设置
            if (i == 0) {
                selectList.set(i, true);
            } else {
                selectList.set(i, update);
            }
        }
    }

    public void setIToChooseItemListener(IToChooseItemListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the current user's record. An address beginning with "content" is loaded as a URI. Any
     * other address is treated as a file path and decoded as a thumbnail sized to the view. A
     * missing record, an empty address or a missing file shows icon_logo.
     */
    public void setCurUserHeadInfo(Context activity,RoundedImageView barView_avatar_image) {
        UserInfoBean data = UserInfoGreenDaoUtil.getInstance().queryCurUserInfo();
        //判断当前是否有缓存到数据库啊,有就设置为数据库的头像,未找到就使用默认的头像
        if (data != null && !StringUtil.isEmpty(data.getUserHeadAddress())) {
            if(data.getUserHeadAddress().startsWith("content")){
                Uri uriForFile = Uri.parse(data.getUserHeadAddress());
                barView_avatar_image.setImageURI(uriForFile);
            }else {
                File file = new File(data.getUserHeadAddress());
                if (file.exists()) {
                    Bitmap btp = BitmapUtil.decodeThumbBitmapForFile(data.getUserHeadAddress(), barView_avatar_image);
                    barView_avatar_image.setImageBitmap(btp);
                } else {
                    barView_avatar_image.setImageDrawable(activity.getDrawable(R.mipmap.icon_logo));
                }
            }
        } else {
            barView_avatar_image.setImageDrawable(activity.getDrawable(R.mipmap.icon_logo));
        }
    }

    /**
     * Scans every stored user for an entry whose account equals userAccount and whose head file
     * exists. The loop does not stop at the first match, so the last matching record with an
     * existing file decides the image.
     */
    public void setInputTextChangeUserHead(Context context,RoundedImageView mIvHead, String userAccount) {
        List<UserInfoBean> data = UserInfoGreenDaoUtil.getInstance().queryAllUserInfo();
        // This stays true unless a matching record's file was found and drawn; in that case the
        // skin-aware default_img is not applied.
        boolean unKnowHead = true;
        if (data != null) {
            for (UserInfoBean userInfo : data) {
                //string消除空指针
                if (userInfo.getUserAccount() != null && userInfo.getUserHeadAddress() != null) {
                    if (userInfo.getUserAccount().equals(userAccount)) {
                        //判断选中账号是否存在头像
                        File file = new File(userInfo.getUserHeadAddress());
                        if (file.exists()) {
                            Bitmap btp = BitmapUtil.decodeThumbBitmapForFile(userInfo.getUserHeadAddress(), mIvHead);
                            mIvHead.setImageBitmap(btp);
                            unKnowHead = false;
                        }
                    }
                }
            }
        }
        //数据库中没有自动填写的账号,
        if (unKnowHead) {
            mIvHead.setImageDrawable(SkinControl.getInstance().getRealDrawableId(context,0, R.mipmap.default_img));
        }
    }

}
