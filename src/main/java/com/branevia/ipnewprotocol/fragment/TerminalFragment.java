/*
 * Shows the terminal list as an expandable list of groups, filled from server replies that arrive
 * as EventBus events and are stored in the local database before display. initData registers for
 * events and asks for group info; the group reply is parsed, a catch-all group with ID 0 is put
 * last, both arrays are stored, and a refresh reply also requests the endpoint list. Terminal,
 * status and delete events update the stored terminals and call
 * TerminalControl.formatGroupingData; the FormatGroupDataEvent handler then receives per-group
 * child lists and sends them to the adapter, or through the status filter in choose mode. The list
 * fields and the choose-mode flag are written both from background subscriber threads and from the
 * UI thread.
 */
package com.branevia.ipnewprotocol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.MainActivity;
import com.branevia.ipnewprotocol.activity.SearchTerminalActivity;
import com.branevia.ipnewprotocol.activity.TerminalDetailActivity;
import com.branevia.ipnewprotocol.adapter.TerminalAdapter;
import com.branevia.ipnewprotocol.bean.dao.EndpointArrayBean;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.CommonControl;
import com.branevia.ipnewprotocol.channels.CommonTopBarControl;
import com.branevia.ipnewprotocol.channels.LeftDrawerControl;
import com.branevia.ipnewprotocol.channels.SkinControl;
import com.branevia.ipnewprotocol.channels.TerminalControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketGsonUtil;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent;
import com.branevia.ipnewprotocol.event.FormatGroupDataEvent;
import com.branevia.ipnewprotocol.event.GetStatusTerminalInformationEvent;
import com.branevia.ipnewprotocol.event.GetTerminalGroupEvent;
import com.branevia.ipnewprotocol.event.GetTerminalInformationEvent;
import com.branevia.ipnewprotocol.event.GetTerminalsDeleteEvent;
import com.branevia.ipnewprotocol.event.UpdatePartitionDataEvent;
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent;
import com.branevia.ipnewprotocol.event.UpdateUserHeadEvent;
import com.branevia.ipnewprotocol.greendaoUtil.EndpointArrayGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.GroupArrayGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil;
import com.branevia.ipnewprotocol.interfaces.IToChooseItemListener;
import com.branevia.ipnewprotocol.utils.BitmapUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.ExecutorServiceUtil;
import com.branevia.ipnewprotocol.utils.NetWorkUtil;
import com.branevia.ipnewprotocol.utils.SkinUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.kennyc.view.MultiStateView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ren.solid.skinloader.application.SkinBaseApplication;

/**
 * @ Describe fragment-终端
 */

public class TerminalFragment extends BaseFragment implements ExpandableListView.OnChildClickListener, IToChooseItemListener, View.OnClickListener {


    /**
     * Set in onViewCreated; background handlers use it to post work to the UI thread, and most
     * check it is non-null and not finishing first.
     */
    private Activity mActivity;
    private RoundedImageView common_top_bar_avatar_image;//用户头像
    private TextView common_top_bar_back_image;//返回
    private TextView topBarView01Title;//顶部栏标题
    private TextView common_top_bar_vew01_sure_text;//选择
    private EditText common_top_bar_view02_edit;//搜索栏

    private MultiStateView terminalMultiStateStyle;///网络状态
    private RefreshLayout smartRefreshLayout;//下拉刷新
    private ExpandableListView expandableListView;//分组列表
    private TerminalAdapter terminalAdapter;//列表适配器
    /**
     * Replaced by composeGroupData and by each filter result; setDataToAdapter only shows data
     * while its size equals the child list count.
     */
    private List<GroupArrayBean> groupArray;//分组数据
    /**
     * Raw endpoint list from the last group reply; it is passed to formatGroupingData with every
     * terminal update.
     */
    private List<EndpointArrayBean> endpointArray;//终端数据
    /**
     * One list per group, index-aligned with groupArray, so onChildClick can read
     * childList.get(groupPosition).get(childPosition) directly.
     */
    private List<List<TerminalBean>> childList = new ArrayList<>();//孩子数据
    /**
     * Source groups for the status filter, kept apart from groupArray because groupArray is
     * overwritten with each filtered result.
     */
    private List<GroupArrayBean> saveChooseGroupList;//选择保存的分组
    /**
     * Source child lists for the status filter; set on entering choose mode and again on every
     * FormatGroupDataEvent, so the filter always runs on the latest grouping.
     */
    private List<List<TerminalBean>> saveChooseChildList;//选择保存的孩子
    private boolean isToChoose = false;//是否处于选择模式
    /**
     * Current filter index, 0 to 4 as in the switch of getChooseTerminalData; 0 means all
     * terminals.
     */
    private int curChoosePosition;//当前选择条目位置

    /**
     * Copied from the group reply before composeGroupData reads it to decide whether to request
     * the endpoint list.
     */
    private boolean mIsRefresh = false;//是否刷新

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_terminal, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured before initView and initData, since both use it for context and resources.
        mActivity = getActivity();
        initView(view);
        initData();
    }

    /**
     * 初始化view
     */
    private void initView(View view) {

        common_top_bar_back_image = view.findViewById(R.id.common_top_bar_back_image);
        common_top_bar_avatar_image = view.findViewById(R.id.common_top_bar_avatar_image);
        topBarView01Title = view.findViewById(R.id.common_top_bar_view01_title_text);
        common_top_bar_vew01_sure_text = view.findViewById(R.id.common_top_bar_vew01_sure_text);
        common_top_bar_view02_edit = view.findViewById(R.id.common_top_bar_view02_edit);
        // Applies the current skin's background to the search field.
        SkinUtil.setSearchBackground(mActivity, common_top_bar_view02_edit);
        terminalMultiStateStyle = view.findViewById(R.id.terminalMultiStateStyle);
        smartRefreshLayout = view.findViewById(R.id.terminal_smartRefreshLayout);
        expandableListView = view.findViewById(R.id.terminal_expandableListView);
        // Child taps go to onChildClick, which opens the detail screen.
        expandableListView.setOnChildClickListener(this);//列表点击监听

        //设置监听
        common_top_bar_avatar_image.setOnClickListener(this);
        common_top_bar_vew01_sure_text.setOnClickListener(this);
        common_top_bar_view02_edit.setOnClickListener(this);
        // The shared top bar sends filter popup choices back to toChooseListener; onDestroyView
        // sets this back to null.
        CommonTopBarControl.getInstance().setIToChooseItemListener(this);
    }

    /**
     * 加载初始化数据
     */
    private void initData() {
        //注册事件
        EventBus.getDefault().register(this);
        // Sets the page title through the shared control, with 0 passed as the title selector.
        CommonControl.Companion.getInstance(mActivity).setCommonTitleText(0, topBarView01Title);
        UiUtil.setTextViewDrawable(mActivity, 0, common_top_bar_vew01_sure_text, R.mipmap.icon_shaixuan_n);
        common_top_bar_back_image.setVisibility(View.GONE);
        common_top_bar_avatar_image.setVisibility(View.VISIBLE);
        common_top_bar_vew01_sure_text.setVisibility(View.VISIBLE);

        // Clickable but not focusable, with no cursor, so a tap reaches onClick to open search or
        // the filter popup instead of bringing up the keyboard.
        common_top_bar_view02_edit.setClickable(true);
        common_top_bar_view02_edit.setFocusable(false);
        common_top_bar_view02_edit.setCursorVisible(false);
        // Closed by setDataToAdapter, by the connection status event or in onDestroyView,
        // whichever runs first.
        showLoadingDialog(mActivity, getString(R.string.common_wait_load));
        //请求数据
        WebSocketRequest.getInstance().getServerGroupInfo();

        // The stored terminal table is cleared only while this static flag is false; once it is
        // set here, later view creations keep the stored terminals.
        if (!MainActivity.isClearTerminal) {
            TerminalGreenDaoUtil.getInstance().delAllTerminal();
            MainActivity.isClearTerminal = true;
        }
        // Sets up pull-to-refresh after the first request has gone out; a pull sends the same
        // group request again.
        pullToRefreshListener();
        // Loads the current user's avatar into the top bar.
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, common_top_bar_avatar_image);

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.common_top_bar_avatar_image://用户头像
                LeftDrawerControl.getInstance(mActivity).setOnDrawerOpened();
                break;

            case R.id.common_top_bar_vew01_sure_text://选择

                // Passes the current state: true leaves choose mode and false enters it, so each
                // tap toggles.
                setToNormalState(isToChoose);
                break;

            case R.id.common_top_bar_view02_edit://搜索
                // In choose mode the search field acts as the filter selector, with the popup
                // anchored to it; otherwise it opens the search screen in single-select mode.
                if (isToChoose) {
                    CommonTopBarControl.getInstance().setToChoosePopupWindow(mActivity, common_top_bar_view02_edit, 0);
                } else {
                    startActivity(new Intent(mActivity, SearchTerminalActivity.class).putExtra("isSingleSelect", true));
                }
                break;
        }
    }

    /**
     * 下拉刷新
     */
    private void pullToRefreshListener() {
        //设置 Header 为 传统样式
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        // A footer is set even though load-more is turned off on the next line, so only the header
        // is ever shown.
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));

        smartRefreshLayout.setEnableLoadMore(false);

        // A pull sends the group request again; the reply comes back through
        // onGetTerminalGroupEvent, and the header is closed when the data reaches the adapter or
        // the filter finishes.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // With no network the handler ends the refresh and returns without sending a request.
                if (NetWorkUtil.isNoNetwork(SkinBaseApplication.context)) {
                    closeRefreshLayout();
                    return;
                }
                //请求数据
                WebSocketRequest.getInstance().getServerGroupInfo();
            }
        });
    }

    /**
     * 获取服务器分组结果事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onGetTerminalGroupEvent(GetTerminalGroupEvent event) {
        // Sticky, so a reply posted before this fragment registered is still delivered when it
        // registers; replies without the success code are ignored here.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            // Must be set before composeGroupData, which reads it.
            mIsRefresh = event.getMIsRefresh();

            String mTerminalGroupStr = event.getMTerminalGroupStr();
            try {
                JSONObject jsonObject = new JSONObject(mTerminalGroupStr);
                // With no GroupInfo key nothing changes; if either array key is missing, getString
                // throws before any field is assigned and the exception is only logged.
                if (jsonObject.has("GroupInfo")) {
                    JSONObject groupInfo = jsonObject.getJSONObject("GroupInfo");
                    //保存分组和终端数据
                    String groupArrayJsonStr = groupInfo.getString("GroupArray");
                    String endpointArrayJsonStr = groupInfo.getString("EndpointArray");
                    // This parsed list is the argument to composeGroupData, which then replaces
                    // the field with a new list built from it.
                    groupArray = WebSocketGsonUtil.getGroupArrayJson(groupArrayJsonStr);
                    endpointArray = WebSocketGsonUtil.getEndpointArrayJson(endpointArrayJsonStr);
                    //加入 未组
                    composeGroupData(groupArray, endpointArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 组合分组数据
     *
     * @param groupArray    分组
     * @param endpointArray 终端
     */
    private void composeGroupData(List<GroupArrayBean> groupArray, List<EndpointArrayBean> endpointArray) {

        // The parameter shadows the field, so below, plain groupArray is the parsed input and
        // this.groupArray is the list being built.
        this.groupArray = new ArrayList<>();
        // Catch-all group with ID 0 and a localized name, for terminals that belong to no server
        // group.
        GroupArrayBean groupArrayBean = new GroupArrayBean();
        groupArrayBean.setGroupID(0L);
        groupArrayBean.setGroupName(mActivity.getString(R.string.terminal_no_group));

        //如果分组数据为空，则组合未组数据
        if (groupArray == null || groupArray.size() == 0) {
            this.groupArray.add(groupArrayBean);
        } else {

            // Server groups with ID 0 are dropped so that exactly one ID-0 group exists, placed
            // last; for example IDs [5, 0, 7] become [5, 7, 0 catch-all].
            for (int i = 0; i < groupArray.size(); i++) {
                if (groupArray.get(i).getGroupID() != 0) {
                    this.groupArray.add(groupArray.get(i));
                }
            }
            //未组 数据放到最后
            this.groupArray.add(groupArrayBean);
        }


        //刷新时再请求终端数据
        if (mIsRefresh) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebSocketRequest.getInstance().getServerEndpointsInfo();
                }
            });
        }

        //保存分组数据
        GroupArrayGreenDaoUtil.getInstance().insertMultTerminalGroup(this.groupArray);
        //保存终端数据
        EndpointArrayGreenDaoUtil.getInstance().insertMultEndpointArray(endpointArray);

    }

    /**
     * 获取服务器终端数据
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGetTerminalInformationEvent(GetTerminalInformationEvent event) {
        // Non-sticky, so only replies posted while registered arrive; on success the received
        // terminals are stored, then grouping is rebuilt from the database.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {

            String mTerminalStr = event.getMTerminalStr();
            String formKeyObtainJsonStr = WebSocketGsonUtil.getFormKeyObtainJsonStr(mTerminalStr, "EndPointsArray");
            List<TerminalBean> mTerminalList = WebSocketGsonUtil.getTerminalJson(formKeyObtainJsonStr);
            //保存
            TerminalGreenDaoUtil.getInstance().insertMultTerminal(mTerminalList);

            // The database is queried again after the insert, so grouping uses every stored
            // terminal in sorted order, not only those in this reply.
            List<TerminalBean> onlineAllTerminalList = TerminalGreenDaoUtil.getInstance().onlineAllTerminalSortByQueryBuilder();
            TerminalControl.formatGroupingData(0, groupArray, endpointArray, onlineAllTerminalList);
            // Other screens get the terminal list from this reply through this event.
            EventBus.getDefault().post(new UpdatePartitionDataEvent(mTerminalList));

        } else {
            // On failure a toast is shown on the UI thread, only while the activity is still
            // alive.
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(mActivity, R.string.common_get_data_fail);
                    }
                });
            }
        }
    }

    /**
     * 获取服务器终端在线数据，以解决通知在离线信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onGetStatusTerminalInformationEvent(GetStatusTerminalInformationEvent event) {
        // Sticky status updates that insert or update each reported terminal by endpoint ID, then
        // rebuild grouping.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {

            String mTerminalStr = event.getMTerminalStr();
            String formKeyObtainJsonStr = WebSocketGsonUtil.getFormKeyObtainJsonStr(mTerminalStr, "EndPointsArray");
            List<TerminalBean> mTerminalList = WebSocketGsonUtil.getTerminalJson(formKeyObtainJsonStr);

            // A null or empty list skips the update loop but still rebuilds grouping and posts the
            // event with that list.
            if (mTerminalList != null && mTerminalList.size() > 0) {
                for (TerminalBean terminalBean : mTerminalList) {
                    // A non-empty result for the ID means the terminal is already stored, so it is
                    // updated; otherwise it is inserted.
                    List<TerminalBean> endpoint = TerminalGreenDaoUtil.getInstance().queryTerminalByQueryBuilder(terminalBean.getEndpointID());
                    if (endpoint != null && endpoint.size() > 0) {
                        TerminalGreenDaoUtil.getInstance().updateTerminal(terminalBean);
                    } else {
                        TerminalGreenDaoUtil.getInstance().insertTerminal(terminalBean);
                    }
                }
            }

            List<TerminalBean> onlineAllTerminalList = TerminalGreenDaoUtil.getInstance().onlineAllTerminalSortByQueryBuilder();
            TerminalControl.formatGroupingData(0, groupArray, endpointArray, onlineAllTerminalList);
            EventBus.getDefault().post(new UpdatePartitionDataEvent(mTerminalList));
        }
    }

    /**
     * 监听通知消息-终端删除事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGetTerminalsDeleteEvent(GetTerminalsDeleteEvent event) {
        // Removes terminals listed in a delete notification, then rebuilds grouping.
        if (event.getMResult() == ConfigUtil.REQUEST_SUCCESS_CODE) {
            String mDeleteInfoStrr = event.getMDeleteInfoStrr();
            try {
                JSONObject deletInfoJson = new JSONObject(mDeleteInfoStrr);
                String deleteEndpointIDArray = deletInfoJson.getString("EndpointIDArray");
                // Cuts the first and last characters of the array text; for example
                // [300010,300017] becomes 300010,300017, and [] becomes an empty string that is
                // skipped below.
                deleteEndpointIDArray = deleteEndpointIDArray.substring(1, deleteEndpointIDArray.length() - 1);
                // Handles a single quoted ID; for example ["300010"] becomes "300010" and then
                // 300010.
                if (deleteEndpointIDArray.startsWith("\"") && deleteEndpointIDArray.endsWith("\"")) {
                    deleteEndpointIDArray = deleteEndpointIDArray.substring(1, deleteEndpointIDArray.length() - 1);
                }
                //300010,300017
                if (deleteEndpointIDArray.length() > 0) {
                    String[] split = deleteEndpointIDArray.split(",");
                    // A string made only of commas splits to an empty array, which ends the
                    // handler.
                    if (split.length == 0) {
                        return;
                    }
                    //根据id删除终端
                    for (String endpointID : split) {
                        // Grouping is rebuilt after each deletion, so n IDs cause n rebuilds, the
                        // last one reflecting all deletions.
                        TerminalGreenDaoUtil.getInstance().deleteTerminalById(endpointID);
                        List<TerminalBean> onlineAllTerminalList = TerminalGreenDaoUtil.getInstance().onlineAllTerminalSortByQueryBuilder();
                        TerminalControl.formatGroupingData(0, groupArray, endpointArray, onlineAllTerminalList);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分拣子分组孩子数据
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFormatGroupDataEvent(FormatGroupDataEvent event) {
        // The child lists are index-aligned with the group list carried by the same event.
        List<List<TerminalBean>> mChildList = event.getMChildList();
        saveChooseChildList = mChildList;
        // In choose mode the current filter runs again on the new data; otherwise the data goes
        // straight to the adapter.
        if (isToChoose) {
            saveChooseGroupList = event.getMGroupArray();
            getChooseTerminalData(curChoosePosition);
        } else {
            this.childList = mChildList;
            setDataToAdapter(mChildList);
        }

    }

    /**
     * 设置数据到适配器中
     */
    private void setDataToAdapter(List<List<TerminalBean>> childList) {
        // Posts the update to the UI thread; if the activity is gone nothing runs, and the dialog
        // and header stay as they are.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //分组数与孩子数一致时才更新适配器
                    if (groupArray != null && groupArray.size() == childList.size()) {
                        if (terminalAdapter == null) {
                            // The adapter is created on the first matching data set and updated in
                            // place after that.
                            terminalAdapter = new TerminalAdapter(mActivity, true, groupArray, childList);
                            expandableListView.setAdapter(terminalAdapter);
                        } else {
                            terminalAdapter.setUpdateDataToAdapter(groupArray, childList);
                        }
                    }
                    closeLoadingDialog();
                    closeRefreshLayout();
                }
            });
        }
    }

    /**
     * 更新用户头像事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserHeadEvent event) {

        String mUserHeadStr = event.getMUserHeadStr();
        // Values starting with content are treated as content URIs; anything else is read as a
        // file path and decoded as a thumbnail sized to the avatar view.
        if (mUserHeadStr.startsWith("content")) {
            Uri mUserHeadUri = Uri.parse(mUserHeadStr);
            common_top_bar_avatar_image.setImageURI(mUserHeadUri);
            // The drawer avatar is updated in the same way, so both places show the same picture.
            LeftDrawerControl.getInstance(mActivity).setImageByUri(mUserHeadUri);
        } else {
            Bitmap bitmap = BitmapUtil.decodeThumbBitmapForFile(mUserHeadStr, common_top_bar_avatar_image);
            common_top_bar_avatar_image.setImageBitmap(bitmap);
            LeftDrawerControl.getInstance(mActivity).setBarViewAvatarImage(mUserHeadStr);
        }
    }

    /**
     * 皮肤更换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateSkinSuccessEvent event) {
        // After a skin change the rows redraw, and the filter icon, both avatars and the search
        // background are applied again with the new skin.
        if (terminalAdapter != null) {
            terminalAdapter.notifyDataSetChanged();
        }
        UiUtil.setTextViewDrawable(mActivity, 0, common_top_bar_vew01_sure_text, R.mipmap.icon_shaixuan_n);
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, common_top_bar_avatar_image);
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mActivity, LeftDrawerControl.getInstance(mActivity).getBarView_avatar_image());
        //设置顶部选择状态
        SkinUtil.setSearchBackground(mActivity, common_top_bar_view02_edit);
    }

    /**
     * 网络连接状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionSuccessEvent(ConnectionStatusEvent event) {
        closeLoadingDialog();
        // Status 0 shows the list; any other value shows the error view and ends a running
        // refresh; the loading dialog closes either way.
        if (event.getMStatus() == 0) {
            terminalMultiStateStyle.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            terminalMultiStateStyle.setViewState(MultiStateView.VIEW_STATE_ERROR);
            closeRefreshLayout();
        }
    }

    private void closeRefreshLayout() {
        // finishRefresh is called only while refreshing, so calls from the initial load or the
        // filter path have no effect on an idle header.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 孩子点击事件
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // An empty child list means no data has arrived yet, so the tap is ignored; true is
        // returned either way, consuming the click.
        if (!childList.isEmpty()) {
            // In choose mode childList holds the filtered lists, matching the rows the adapter
            // shows, so the same positions select the right terminal.
            TerminalBean terminalBean = childList.get(groupPosition).get(childPosition);
            Intent intent = new Intent(mActivity, TerminalDetailActivity.class);
            intent.putExtra("terminalBean", terminalBean);
            startActivity(intent);
        }
        return true;
    }

    /**
     * 选择数据回调
     */
    @Override
    public void toChooseListener(int index) {
        // Stored so that later FormatGroupDataEvent deliveries run the same filter again.
        curChoosePosition = index;
        getChooseTerminalData(index);
    }

    /**
     * 根据 index 获取终端筛选数据
     */
    private void getChooseTerminalData(int index) {

        // Runs on the shared filter executor, off the UI thread; the results are moved to the UI
        // thread at the end.
        ExecutorServiceUtil.getChooseTerminalExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                //查询出需要冻结/在线/离线/忙线的呼叫目标
                List<TerminalBean> chooseList = new ArrayList<>();
                List<List<TerminalBean>> curChildList = new ArrayList<>();
                // Reads the saved snapshots, which must be set and contain at least one child list
                // per group; one count slot per group.
                final List<GroupArrayBean> curGroupArray = saveChooseGroupList;
                List<List<TerminalBean>> srcChildList = saveChooseChildList;
                final int[] onlineNums = new int[curGroupArray.size()];

                // 0 is all, 1 online, 2 busy (type 2), 3 offline (type 0), 4 frozen; any other
                // index leaves chooseList empty, giving empty groups with count 0.
                switch (index) {
                    case 0://所有
                        chooseList = TerminalGreenDaoUtil.getInstance().onlineAllTerminalSortByQueryBuilder();
                        break;
                    case 1://在线
                        chooseList = TerminalGreenDaoUtil.getInstance().queryOnlineTerminal();
                        break;
                    case 2://忙线
                        chooseList = TerminalGreenDaoUtil.getInstance().queryTerminalTypeByQueryBuilder(2);
                        break;
                    case 3://离线
                        chooseList = TerminalGreenDaoUtil.getInstance().queryTerminalTypeByQueryBuilder(0);
                        break;
                    case 4://冻结
                        chooseList = TerminalGreenDaoUtil.getInstance().queryFrozenTerminal(true);
                        break;
                }

                //遍历分组孩子和筛选孩子数据
                for (int i = 0; i < curGroupArray.size(); i++) {
                    List<TerminalBean> parentTerminalList = new ArrayList<>();
                    List<TerminalBean> childTerminalList = srcChildList.get(i);
                    int addNum = 0;//增加数值
                    // Each child is compared with every chosen terminal by endpoint ID, so the
                    // work grows with children times chosen terminals, and matches keep the
                    // group's child order.
                    if (chooseList.size() > 0) {
                        for (TerminalBean childTerminal : childTerminalList) {
                            for (TerminalBean terminalBean : chooseList) {
                                if (terminalBean.getEndpointID() == childTerminal.getEndpointID()) {
                                    // curChoosePosition equals index at each call site here, since
                                    // every caller passes it or sets it first; index 2 counts busy
                                    // terminals and the others count online or offline ones.
                                    if (2 == curChoosePosition) {
                                        // Both helpers take the group's result list and the
                                        // running count and return the new count, stored per group
                                        // below.
                                        addNum = TerminalControl.setBusyNum(parentTerminalList, addNum, childTerminal);
                                    } else {
                                        addNum = TerminalControl.setOnlineOrOffLineNum(parentTerminalList, addNum, childTerminal);
                                    }
                                }
                            }
                        }
                    }
                    curChildList.add(parentTerminalList);
                    onlineNums[i] = addNum;
                }

                // Counts are written onto the group beans on the UI thread; these beans belong to
                // the saved group snapshot, so the snapshot's counts change as well.
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < onlineNums.length; i++) {
                                curGroupArray.get(i).setGroupOnlineNum(onlineNums[i]);
                            }
                            // The shown lists become the filtered ones; the adapter is updated
                            // only if it already exists.
                            groupArray = curGroupArray;
                            childList = curChildList;
                            if (terminalAdapter != null) {
                                terminalAdapter.setUpdateDataToAdapter(groupArray, childList);
                            }
                        }
                    });
                }
                // Runs on the executor thread whether or not the activity is still alive.
                closeRefreshLayout();
            }
        });
    }

    /**
     * 设置选择状态
     */
    public void setToNormalState(boolean isToNormal) {
        // Leaving choose mode restores the gray search style and hint; if a filter other than all
        // was active, the popup selection is reset and the unfiltered data is rebuilt. For
        // example, with filter 3 active a cancel tap sets curChoosePosition to 0 and runs
        // getChooseTerminalData(0).
        if (isToNormal) {
            this.isToChoose = false;
            common_top_bar_vew01_sure_text.setText("");
            UiUtil.setTextViewDrawable(mActivity, 0, common_top_bar_vew01_sure_text, R.mipmap.icon_shaixuan_n);
            UiUtil.setTextViewDrawable(mActivity, 0, common_top_bar_view02_edit, R.mipmap.icon_sousuo_n);
            common_top_bar_view02_edit.setBackground(SkinControl.getInstance().getRealDrawableId(mActivity, 1, R.drawable.bg_edit_search_input_gray));
            common_top_bar_view02_edit.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light_xxx));
            common_top_bar_view02_edit.setHintTextColor(ContextCompat.getColor(mActivity, R.color.gray_light_xxx));
            common_top_bar_view02_edit.setHint(R.string.common_search_hint);

            //加载所有数据
            if (curChoosePosition != 0) {
                CommonTopBarControl.getInstance().setSelectList(false);
                curChoosePosition = 0;
                getChooseTerminalData(0);
            }
        } else {
            // Entering choose mode turns the search field into the filter selector with a white
            // style and the all hint.
            this.isToChoose = true;
            common_top_bar_vew01_sure_text.setText(R.string.common_cancel);
            UiUtil.setTextViewDrawable(mActivity, 4, common_top_bar_vew01_sure_text, R.mipmap.icon_shaixuan_n);
            UiUtil.setTextViewDrawable(mActivity, 2, common_top_bar_view02_edit, R.mipmap.icon_xsj_h);
            common_top_bar_view02_edit.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_edit_search_input_white));
            common_top_bar_view02_edit.setTextColor(ContextCompat.getColor(mActivity, R.color.text_dark_conmon));
            common_top_bar_view02_edit.setHintTextColor(ContextCompat.getColor(mActivity, R.color.text_dark_conmon));
            common_top_bar_view02_edit.setHint(R.string.common_all);
            common_top_bar_view02_edit.setCursorVisible(false);
            // Snapshots the shown data as the filter source before any filtered result overwrites
            // groupArray and childList.
            this.saveChooseGroupList = this.groupArray;
            this.saveChooseChildList = this.childList;
        }
    }

    /**
     * Lets callers check whether choose mode is active.
     */
    public boolean getIsToChooseState() {
        return isToChoose;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment while in choose mode leaves it, so the list returns unfiltered when
        // it is shown again.
        if (hidden) {
            //隐藏时关闭选择
            if (isToChoose) {
                setToNormalState(isToChoose);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData, which runs once per view creation. EventBus rejects
        // a second register of the same subscriber. The filter executor is closed with the view it
        // updates. The shared filter popup lets go of this fragment, set as its listener in initView.
        EventBus.getDefault().unregister(this);
        CommonTopBarControl.getInstance().setIToChooseItemListener(null);
        ExecutorServiceUtil.closeChooseTerminalExecutorService();
        // Closes a dialog still open if no reply arrived before the view was destroyed.
        closeLoadingDialog();
    }

}
