/*
 * Shows a bottom-anchored partition selector for a terminal and hands the chosen bit code to a
 * callback. partitionDialogHelper sets the static type and callback. showPartitionDialog then
 * closes any earlier dialog and builds a new one, whose initData reads that type to lay out either
 * an eight-partition grid or a four-terminal plus five-computer grid. formatServicePartitionCode
 * pre-checks items from the terminal's saved code. Grid taps and the select-all boxes keep the
 * adapter check maps and select-all state in step. Confirm passes a flag and send code to the
 * callback, which stores it locally or sends it over the WebSocket.
 */
package com.branevia.ipnewprotocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.PartitionElectricalAdapter;
import com.branevia.ipnewprotocol.adapter.PartitionPowerAdapter;
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean;
import com.branevia.ipnewprotocol.bean.dao.EndPointAdditionalPropBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.channels.SkinControl;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequest;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequestParam;
import com.branevia.ipnewprotocol.greendaoUtil.PartitionGreenDaoUtil;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener2;
import com.branevia.ipnewprotocol.utils.ScreenUtil;
import com.branevia.ipnewprotocol.utils.SkinUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both adapter click interfaces: adapterClick serves the upper grid and adapterClick2
 * the computer-control grid.
 */
public class PartitionDialog extends Dialog implements View.OnClickListener, IAdapterClickListener,IAdapterClickListener2 {

    private Context mContext;

    private RelativeLayout partition_power_all_view_rl, partition_electrical_all_view_rl,
            partition_power_cb_rl,partition_electrical_cb_rl;
    private CheckBox partition_power_cb, partition_electrical_cb;
    private TextView partition_title_text, partition_electrical_title_text;
    private GridView partition_power_gridView, partition_electrical_gridView;

    private List<String> partitionPowerList, partitionElectricalList;

    /**
     * Sent as the enable flag on confirm whenever the dialog is not the eight-partition type.
     */
    private static final int ALARM_CUT_CHANNEL_TYPE = 8;//报警主机电源强切通道
    /**
     * Dialog type that shows the eight-partition grid; the same value is the enable flag sent on
     * confirm and the flag tested by formatServicePartitionCode and the helper callback.
     */
    public static final int EIGHTZONE_TYPE = 1;
    /**
     * Dialog type that shows the strong-cut terminal grid together with the computer-control grid.
     */
    private static final int GENERAL_OUTPUT_TYPE = 2;//常规输出
    private static final int LIGHTMODE_TYPE = 4;
    private static final int POWER_MANAGE_TYPE = 16;
    /**
     * Values for the helper's dialogType argument; only PARTITION_TYPE02 changes behaviour, adding
     * a remote broadcast task update after a local save.
     */
    public static final int PARTITION_TYPE01 = 1;
    public static final int PARTITION_TYPE02 = 2;

    /**
     * Static, so the adapters built by the latest initData stay reachable from static helpers such
     * as getHasSelectPartition after the dialog closes; each new dialog of a matching type
     * replaces them.
     */
    private static PartitionPowerAdapter powerAdapter;
    private static PartitionElectricalAdapter electricalAdapter;

    /**
     * Set by showPartitionDialog and not cleared on close; the confirm handler calls it after the
     * dialog has already been closed.
     */
    private static PartitionDialogResultCallback mResultCallback;
    /**
     * Task handed to updateRemoteBroadcastTask when a PARTITION_TYPE02 result is saved locally;
     * set through setRemoteID.
     */
    private static RemoteTaskInfoBean mRemoteTaskInfoBean;

    /**
     * Read by initData during construction, so it has to be set before a new PartitionDialog is
     * created; a value other than the two dialog types builds no new adapters.
     */
    private static int mDialogType;

    /**
     * Reset to false on each show and set from the confirm result: true when the send code is
     * non-zero.
     */
    public static boolean isHasSelectPartition = false;

    /**
     * Current dialog, or null after closePartitionDialog; onClick compares against it so a stale
     * instance does not close a newer one.
     */
    public static PartitionDialog partitionDialog;
    public static boolean isShowPartitionDialog;

    /**
     * Creates the dialog only when none exists, laying it out with whatever mDialogType holds at
     * that moment.
     */
    public static synchronized PartitionDialog getInstance(Context context) {
        if (partitionDialog == null) {
            synchronized (PartitionDialog.class) {
                if (partitionDialog == null) {
                    partitionDialog = new PartitionDialog(context);
                }
            }
        }
        return partitionDialog;
    }

    private PartitionDialog(Context context) {
        super(context, R.style.Alert_Dialog_Style);
        this.mContext = context;
        init(context);
    }

    /**
     * Runs from the constructor, so the layout reflects mDialogType as it was when this instance
     * was built.
     */
    private void init(Context mContext) {
        setCanceledOnTouchOutside(false);
        View contentView = View.inflate(mContext, R.layout.widget_dialog_partition, null);
        setContentView(contentView);
        initView();
        initData();
    }

    private void initView() {
        //菜单外布局
        partition_power_all_view_rl = this.findViewById(R.id.partition_power_all_view_rl);
        partition_electrical_all_view_rl = this.findViewById(R.id.partition_electrical_all_view_rl);
        //报警主机强切通道、电脑控制按钮、单选框
        partition_electrical_title_text = this.findViewById(R.id.partition_electrical_title_text);
        partition_electrical_cb_rl = this.findViewById(R.id.partition_electrical_cb_rl);
        partition_electrical_cb = this.findViewById(R.id.partition_electrical_cb);
        partition_electrical_gridView = this.findViewById(R.id.partition_electrical_gridView);
        //全选、分区、单选框
        partition_title_text = this.findViewById(R.id.partition_title_text);
        partition_power_cb_rl = this.findViewById(R.id.partition_power_cb_rl);
        partition_power_cb = this.findViewById(R.id.partition_power_cb);
        partition_power_gridView = this.findViewById(R.id.partition_power_gridView);
        //控制按钮
        findViewById(R.id.partition_power_cancel).setOnClickListener(this);
        findViewById(R.id.partition_power_sure).setOnClickListener(this);
        partition_power_cb.setOnClickListener(this);
        partition_electrical_cb.setOnClickListener(this);
    }

    /**
     * Places the window at the bottom at full screen width, then fills the grids for the current
     * mDialogType.
     */
    private void initData() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.alpha = 1f;
            lp.width = ScreenUtil.getScreenWidth(mContext);
            dialogWindow.setAttributes(lp);
        }

        partition_power_gridView.setNumColumns(4);
        partition_electrical_gridView.setNumColumns(4);
        Resources resources = mContext.getResources();

        // Height of the upper section is half the screen for eight partitions and three fifths
        // otherwise; a 1920-pixel screen gives 960, or 1920/5*3 = 1152 with the division done
        // first.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) partition_power_all_view_rl.getLayoutParams();
        if (mDialogType == EIGHTZONE_TYPE) {
            lp.height = ScreenUtil.getScreenHeight(mContext) / 2;
            partition_title_text.setText(R.string.terminal_power_control_partition);
            partition_electrical_all_view_rl.setVisibility(View.GONE);
            partitionPowerList = new ArrayList<>();
            // Positions 0 to 7 carry labels (1) to (8); formatServicePartitionCode maps bit k of
            // the saved code to position k.
            for (int i = 1; i <= 8; i++) {
                String partition = resources.getString(R.string.terminal_partition) + "(" + i + ")";
                partitionPowerList.add(partition);
            }
            powerAdapter = new PartitionPowerAdapter(mContext, partitionPowerList);
            partition_power_gridView.setAdapter(powerAdapter);
            powerAdapter.setIAdapterClickListener(this);
        } else if (mDialogType == GENERAL_OUTPUT_TYPE) {
            lp.height = ScreenUtil.getScreenHeight(mContext) / 5 * 3;
            partition_electrical_title_text.setText(R.string.terminal_computer_control);
            partition_title_text.setText(R.string.terminal_alarm_strong_cut);
            partition_electrical_all_view_rl.setVisibility(View.VISIBLE);
            partitionPowerList = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                String partition = resources.getString(R.string.terminal_terminal) + "(" + i + ")";
                partitionPowerList.add(partition);
            }
            powerAdapter = new PartitionPowerAdapter(mContext, partitionPowerList);
            partition_power_gridView.setAdapter(powerAdapter);
            powerAdapter.setIAdapterClickListener(this);

            partitionElectricalList = new ArrayList<>();
            for (int i = 1; i <= 5; i++) {
                String partition = resources.getString(R.string.terminal_computer) + "(" + i + ")";
                partitionElectricalList.add(partition);
            }
            electricalAdapter = new PartitionElectricalAdapter(mContext, partitionElectricalList);
            partition_electrical_gridView.setAdapter(electricalAdapter);
            electricalAdapter.setIAdapterClickListener(this);
        }
        // Applied for either type; for any other type the height stays as the layout set it.
        partition_power_all_view_rl.setLayoutParams(lp);
    }

    /**
     * Shows the dialog typed from the terminal's endpoint type and, on confirm, stores the code on
     * the terminal. Terminals without a task ID get the flag and code saved to the local database,
     * plus a remote broadcast task update for PARTITION_TYPE02. Terminals with a task send the
     * code over the WebSocket only when the flag is the eight-partition one.
     */
    public static void partitionDialogHelper(Context context, TerminalBean terminalBean, int dialogType) {
        showPartitionDialog(context, UiUtil.getSetTerminalType(terminalBean.getEndpointType()), new PartitionDialogResultCallback() {
            @Override
            public void partitionResultCallback(int enableFlag, int eightZone) {
                // A zero send code means nothing was selected.
                if (eightZone == 0) {
                    isHasSelectPartition = false;
                } else {
                    isHasSelectPartition = true;
                }
                terminalBean.setEightZone(eightZone);

                Log.e("hua","terminalBean: "+terminalBean.getTaskID());
                // An empty task ID decides between saving locally and pushing straight to the
                // endpoint.
                if (StringUtil.isEmpty(terminalBean.getTaskID())) {
                    EndPointAdditionalPropBean endPointAdditionalPropBean = new EndPointAdditionalPropBean();
                    endPointAdditionalPropBean.setTerminalID(terminalBean.getEndpointID());
                    endPointAdditionalPropBean.setEnableFlag(enableFlag);
                    endPointAdditionalPropBean.setPartitionResultCode(eightZone);
                    PartitionGreenDaoUtil.getInstance().insertPartitionInfo(endPointAdditionalPropBean);
                    if (dialogType == PARTITION_TYPE02) {
                        WebSocketRequest.getInstance().updateRemoteBroadcastTask(context, mRemoteTaskInfoBean);
                    }
                } else {
                    if (enableFlag == EIGHTZONE_TYPE) {
                        Log.e("hua","有任务的状态: "+ enableFlag);
                        //有任务的端点在这里设置分区
                        WebSocketRequest.getInstance().setEndpointEightZone(terminalBean.getEndpointID(), eightZone);
                    }
                }
            }
        });
        // Runs after show, when partitionDialog refers to the new instance, and pre-checks its
        // grid from the terminal's current flag and code.
        partitionDialog.formatServicePartitionCode(terminalBean.getEnableFlag(), terminalBean.getEightZone());
    }

    /**
     * Closes the previous dialog first, so the null check that follows always builds a fresh
     * instance laid out with the type and callback just set.
     */
    private static void showPartitionDialog(Context context, int dialogType, PartitionDialogResultCallback resultCallback) {
        isHasSelectPartition = false;
        mDialogType = dialogType;
        mResultCallback = resultCallback;
        closePartitionDialog();
        if (partitionDialog == null) {
            partitionDialog = new PartitionDialog(context);
        }
        partitionDialog.show();
        isShowPartitionDialog = true;
    }

    /**
     * Clearing the shared reference makes the next show or getInstance build a new dialog.
     */
    public static void closePartitionDialog() {
        isShowPartitionDialog = false;
        if (partitionDialog != null) {
            partitionDialog.dismiss();
            partitionDialog = null;
        }
    }

    //获取按钮ID
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Cancel closes without calling the callback.
            case R.id.partition_power_cancel://取消
                this.dismiss();
                // Clears the static reference only when it still points at this instance, so a
                // stale dialog cannot close a newer one.
                if (partitionDialog == this) closePartitionDialog();
                break;
            // Closes first, then reports: flag 1 with the eight-partition adapter's code, or flag
            // 8 with the computer-control adapter's code; a missing adapter reports 0.
            case R.id.partition_power_sure://发送
                this.dismiss();
                if (partitionDialog == this) closePartitionDialog();
                try {
                    int enableNum;
                    if (mDialogType == EIGHTZONE_TYPE) {
                        enableNum = EIGHTZONE_TYPE;
                    } else {
                        enableNum = ALARM_CUT_CHANNEL_TYPE;
                    }
                    int sendCode;
                    if (mDialogType == EIGHTZONE_TYPE){
                        if (powerAdapter != null) {
                            sendCode = powerAdapter.getSelectSendCode();
                        }else {
                            sendCode = 0;
                        }
                    }else {
                        if (electricalAdapter != null) {
                            sendCode = electricalAdapter.getSelectSendCode();
                        }else {
                            sendCode = 0;
                        }
                    }
                    // A JSONException from the callback is caught and printed; the dialog is
                    // already closed by then.
                    mResultCallback.partitionResultCallback(enableNum, sendCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.partition_power_cb://全选
                // The CheckBox has toggled before this listener runs, so isChecked is the new
                // state; it drives the background, text colour, every adapter item and the check
                // icon.
                boolean isChecked = partition_power_cb.isChecked();
                partition_power_cb_rl.setBackground(SkinControl.getInstance().getRealDrawableId(mContext, 1, isChecked ? R.drawable.button_shape_partition_corner_blue : R.drawable.button_shape_partition_corner_gray));
                partition_power_cb.setTextColor(SkinControl.getInstance().getRealColorId(mContext, isChecked ? R.color.text_blue_common : R.color.gray_light_xxx));
                powerAdapter.setAllSelect(isChecked);

                if (isChecked){
                    // Checked uses the skin-tinted selected icon; unchecked sets the plain
                    // unselected icon.
                    Drawable drawable = mContext.getDrawable(R.drawable.ico_choice_h);
                    SkinUtil.setCheckboxTintColor(partition_power_cb,drawable);
                }else {
                    Drawable drawable = mContext.getDrawable(R.drawable.ico_choice_n);
                    partition_power_cb.setButtonDrawable(drawable);
                }
                break;
            case R.id.partition_electrical_cb://电脑控制全选
                // Same select-all handling for the computer-control grid, without changing the
                // check icon.
                boolean electricalCheck = partition_electrical_cb.isChecked();
                partition_electrical_cb_rl.setBackground(SkinControl.getInstance().getRealDrawableId(mContext, 1, electricalCheck ? R.drawable.button_shape_partition_corner_blue : R.drawable.button_shape_partition_corner_gray));
                partition_electrical_cb.setTextColor(SkinControl.getInstance().getRealColorId(mContext, electricalCheck ? R.color.text_blue_common : R.color.gray_light_xxx));
                electricalAdapter.setAllSelect(electricalCheck);
                break;
            default:
                break;
        }
    }

    @Override
    public void adapterClick(View view, int position) {
        // Acts only once the check map has entries: flips the tapped position, redraws that cell,
        // then checks select-all exactly when every item is selected, e.g. 8 of 8.
        if (powerAdapter.ItemPowerIsCheck != null && powerAdapter.ItemPowerIsCheck.size() > 0) {
            boolean tag = powerAdapter.ItemPowerIsCheck.get(position);
            if (tag) {
                powerAdapter.ItemPowerIsCheck.put(position, false);
            } else {
                powerAdapter.ItemPowerIsCheck.put(position, true);
            }
            powerAdapter.updateItem(partition_power_gridView, view, position);
            if (partitionPowerList != null) {
                if (partitionPowerList.size() == powerAdapter.getItemSelectNum()) {
                    updateCheckBoxSelect(mContext, partition_power_cb, partition_power_cb_rl,true);
                } else {
                    updateCheckBoxSelect(mContext, partition_power_cb, partition_power_cb_rl,false);
                }
            }
        }
    }

    @Override
    public void adapterClick2(View view, int position) {
        // Same toggle and select-all sync for the computer-control grid; with five items,
        // select-all turns on at the fifth selection.
        if (electricalAdapter.ItemElectricalIsCheck != null && electricalAdapter.ItemElectricalIsCheck.size() > 0) {
            boolean tag = electricalAdapter.ItemElectricalIsCheck.get(position);
            if (tag) {
                electricalAdapter.ItemElectricalIsCheck.put(position, false);
            } else {
                electricalAdapter.ItemElectricalIsCheck.put(position, true);
            }
            electricalAdapter.updateItem(partition_electrical_gridView, view, position);
            if (partitionElectricalList != null) {
                if (partitionElectricalList.size() == electricalAdapter.getItemSelectNum()) {
                    updateCheckBoxSelect(mContext, partition_electrical_cb, partition_electrical_cb_rl,true);
                } else {
                    updateCheckBoxSelect(mContext, partition_electrical_cb, partition_electrical_cb_rl,false);
                }
            }
        }
    }

    /**
     * Returns early when the box already shows the requested state; otherwise sets it and restyles
     * background and text colour from the skin, leaving the check icon as it is.
     */
    public void updateCheckBoxSelect(Context context,CheckBox checkBox,RelativeLayout relativeLayout,boolean is) {
        if (is){
            if (checkBox.isChecked()) return;
        }else {
            if (!checkBox.isChecked()) return;
        }
        checkBox.setChecked(is);
        relativeLayout.setBackground(SkinControl.getInstance().getRealDrawableId(context, 1, is ? R.drawable.button_shape_partition_corner_blue : R.drawable.button_shape_partition_corner_gray));
        checkBox.setTextColor(SkinControl.getInstance().getRealColorId(context, is ? R.color.text_blue_common : R.color.gray_light_xxx));
    }

    /**
     * Decodes a saved code into the eight upper-grid checks, with bit k (least significant first)
     * setting position k. A code of 0 returns without changes. Only the eight lowest bits count,
     * because once index passes 7 every later digit is skipped.
     */
    public void formatServicePartitionCode(int enableFlag, int eightZone) {

        if (eightZone == 0) {
            return;
        }

        //转换数值为二进制字符串
        String Partition = Integer.toBinaryString(eightZone);
        // Splitting on the empty string gives one digit per element, and the reversal puts the
        // lowest bit first: 6 gives "110", then [0,1,1], so positions 1 and 2 are checked and the
        // rest unchecked.
        String[] split = Partition.split("");
        List<String> asList = Arrays.asList(split);
        Collections.reverse(asList);
        int index = 0;
        boolean[] code = new boolean[8];
        for (String p : asList) {
            // An empty element from the split is skipped without advancing index.
            if (p.equals("")) {
                continue;
            }
            if (p.equals("1")) {
                if (index > 7) {
                    continue;
                }
                code[index] = true;
            } else if (p.equals("0")){
                if (index > 7) {
                    continue;
                }
                code[index] = false;
            }else {
                continue;
            }
            index ++;
        }

        // Stays true only if all eight bits are set, e.g. 255, and then select-all is checked; any
        // other code leaves the select-all box as it was.
        boolean isTrue = enableFlag == EIGHTZONE_TYPE && powerAdapter != null;

        // Only for the eight-partition flag with an adapter present: overwrites positions 0 to 7,
        // replacing earlier checks, and refreshes the grid.
        if (enableFlag == EIGHTZONE_TYPE && powerAdapter != null){
            for (int k = 0; k < 8; k++) {
                if (!code[k] && isTrue){
                    isTrue = false;
                }
                powerAdapter.ItemPowerIsCheck.put(k, code[k]);
            }
            powerAdapter.notifyDataSetChanged();
        }
        if (isTrue){
            updateCheckBoxSelect(mContext, partition_power_cb, partition_power_cb_rl,true);
        }
    }


    /**
     * 根据本地保存的分区信息生成请求参数
     */
    public static JSONObject getEndPointsAdditionalPropParam(){
        // Builds a request from every locally saved partition record; any exception yields null.
        List<EndPointAdditionalPropBean> endPointAdditionalPropBeans = PartitionGreenDaoUtil.getInstance().queryAllEndPointAdditionalPropInfo();
        try {
            return WebSocketRequestParam.endPointsAdditionalPropParam(endPointAdditionalPropBeans);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the task that a later PARTITION_TYPE02 confirm passes to updateRemoteBroadcastTask.
     */
    public static void setRemoteID(RemoteTaskInfoBean infoBean){
        mRemoteTaskInfoBean = infoBean;
    }

    /**
     * Returns the latest upper-grid adapter, which outlives the dialog, or null if no dialog has
     * built one.
     */
    public static PartitionPowerAdapter getHasSelectPartition(){
        if (powerAdapter != null){
            return powerAdapter;
        }
        return null;
    }

    /**
     * Removes the locally saved partition records that getEndPointsAdditionalPropParam reads.
     */
    public static void deleteEndPointAdditionalPropInfo(){
        PartitionGreenDaoUtil.getInstance().deleteEndPointAdditionalPropInfo();
    }

    /**
     * Receives the enable flag and selected code; it may throw JSONException, which onClick
     * catches.
     */
    public interface PartitionDialogResultCallback {
        void partitionResultCallback(int enableFlag, int partitionResultCode) throws JSONException;
    }

    /**
     * True from show until closePartitionDialog runs.
     */
    public static boolean getIsIsShowPartitionDialog(){
        return isShowPartitionDialog;
    }

}
