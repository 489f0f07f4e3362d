/*
 * Runs a text-to-speech broadcast screen: the user types text, or takes it from saved history,
 * saved phrases or camera OCR, and pushes it to the terminal ids passed in the Intent. History
 * rows are loaded from the database for the saved server ip and account, shown in a RecyclerView,
 * and a new row is appended after each confirmed keyboard send. A long press on a row opens a
 * popup with detail, push again, delete, multi-select, add-to-phrase and edit actions. Each push
 * goes through TTSConfigDialog before it is sent with WebSocketTool. The bottom input bar is moved
 * with setY between cached y positions that depend on keyboard and phrase-panel state, and
 * dispatchTouchEvent records the touch point used to place the popup.
 */
package com.branevia.ipnewprotocol.activity.tts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.util.ButtonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.BaseActivity;
import com.branevia.ipnewprotocol.adapter.broadcast.FastTTSPhraseAdapter;
import com.branevia.ipnewprotocol.adapter.broadcast.TextBroadCastAdapter;
import com.branevia.ipnewprotocol.bean.TTSBroadcastBean;
import com.branevia.ipnewprotocol.bean.TTSEngineBean;
import com.branevia.ipnewprotocol.bean.dao.TTSHistoryBean;
import com.branevia.ipnewprotocol.bean.dao.TTSPhraseBean;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketRequestParam;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool;
import com.branevia.ipnewprotocol.event.GetTTSEngineEvent;
import com.branevia.ipnewprotocol.event.TTSPushEvent;
import com.branevia.ipnewprotocol.greendaoUtil.TTSHistoreGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.TTSPhraseGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ConfigUtil;
import com.branevia.ipnewprotocol.utils.FileUtil;
import com.branevia.ipnewprotocol.utils.GsonUtil;
import com.branevia.ipnewprotocol.utils.KeyboardUtil;
import com.branevia.ipnewprotocol.utils.ScreenUtil;
import com.branevia.ipnewprotocol.utils.SoftKeyboardStateHelper;
import com.branevia.ipnewprotocol.utils.TimeUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.utils.TypeUtil;
import com.branevia.ipnewprotocol.utils.UiUtil;
import com.branevia.ipnewprotocol.widget.CommonDialog;
import com.branevia.ipnewprotocol.widget.TTSConfigDialog;
import com.branevia.ipnewprotocol.widget.TextBroadDetailDoalog;
import com.branevia.ipnewprotocol.widget.TextBroadRightClickDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ren.solid.library.utils.FileUtils;
import ren.solid.skinloader.load.SkinManager;

/**
 * Implements View.OnClickListener so that a single onClick switch handles every toolbar, keyboard,
 * add, phrase and delete button registered in initView.
 */
public class TTSBroadcastActivity extends BaseActivity implements View.OnClickListener{

    private Context mContext;
    private TextView toolbarBack;
    private TextView toolbarTitle;
    private TextView toolbarRightButton;
    /**
     * Mode values for setRightButton: 1 shows the OCR icon, and 2 shows the cancel text used while
     * multi-select is active. They are separate from the ConfigUtil.BAIDU_OCR request codes.
     */
    private static final int BAIDU_OCR = 1;
    private static final int CANCEL = 2;

    private TextBroadCastAdapter ttsHistoryAdapter;
    /**
     * The same list instance is handed to ttsHistoryAdapter through setNewData, so adding to or
     * removing from it changes what the adapter shows once it is notified.
     */
    private List<TTSHistoryBean> ttsHistoryLists;
    private List<TTSPhraseBean> ttsPhraseLists;
    private FastTTSPhraseAdapter fastTTSPhraseAdapter;

    private RecyclerView rlCenter;
    private RelativeLayout rlBottom;
    private ImageView ivKeyBoard;
    private ImageView ivAdd;
    private EditText etTextInput;
    private ConstraintLayout clPhraseLayout;
    private RecyclerView rvPhraseList;
    private TextView tvPhraseAdd;
    private TextView tvPhraseManage;
    private TextView tvDel;

    /**
     * Holds a fresh UUID that is created on every keyboard send, even when the broadcast bean
     * itself is reused.
     */
    private String ttsTaskId;
    /**
     * Taken unchanged from the "terminal_ids" and "terminal_names" extras, and null if the caller
     * did not put them. Every push built here targets these ids.
     */
    private String ttsTerminalIds;
    private String ttsTerminalNames;

    /**
     * Created together with currentHistoryBean whenever currentHistoryBean is null. After a
     * confirmed push currentHistoryBean is set back to null, so the next send starts with new
     * objects. If the dialog is closed without confirming, the same pair is reused and overwritten
     * on the next send.
     */
    private TTSBroadcastBean currentBroadcastBean;
    private TTSHistoryBean currentHistoryBean;
    private TTSConfigDialog ttsConfigDialog;
    private TextBroadDetailDoalog textBroadDetailDoalog;
    private TextBroadRightClickDialog textBroadRightClickDialog;
    /**
     * Null until onReceiveTTSEngineEvent parses a successful reply. Every use checks for null
     * first.
     */
    private TTSEngineBean ttsEngineBean;
    /**
     * Despite its name, this is the bottom edge of rlBottom in its first laid-out position (y plus
     * height), not the display height.
     */
    private int screenHeight = 0;

    /**
     * Raw screen coordinates of the most recent touch event, written in dispatchTouchEvent and
     * read by the long-press listener to place the popup.
     */
    private float mClickX;
    private float mClickY;

    /**
     * Cached bar y with the keyboard open. Zero means it has not been measured yet, which triggers
     * the one-shot layout listener in the focus handler.
     */
    private int rlBottomYWithKeyBoard;
    /**
     * Cached bar y taken after the phrase panel is shown, and restored while showRyc is true.
     */
    private int rlBottomYWithNoKeyBoard;
    private int rlBottomYWithNoKeyBoardAndRyc;
    /**
     * True while the phrase panel is open. It decides which y the focus-loss handler restores.
     */
    private boolean showRyc = false;
    /**
     * Created when multi-select mode is entered, and cleared on entry, on cancel and after a batch
     * delete.
     */
    private List<Long> selectedHistoryIds;
    private int mWindowHeight = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_broadcast);
        mContext = this;
        // initView has to run first because initData reads and wires the views it looks up.
        // initPopup creates the dialogs that the listeners added in initData use when they fire.
        initView();
        initData();
        initPopup();
    }

    private void initView() {
        toolbarBack = findViewById(R.id.common_top_bar_back_image);
        toolbarTitle = findViewById(R.id.common_top_bar_view01_title_text);
        toolbarRightButton = findViewById(R.id.common_top_bar_vew01_sure_text);
        rlCenter = findViewById(R.id.rl_center);
        rlBottom = findViewById(R.id.rl_bottom_layout);
        etTextInput = findViewById(R.id.et_text_input);
        ivKeyBoard = findViewById(R.id.iv_keyboard);
        ivAdd = findViewById(R.id.iv_add);
        clPhraseLayout = findViewById(R.id.cl_phrase);
        rvPhraseList = findViewById(R.id.rv_phrase_lists);
        tvPhraseAdd = findViewById(R.id.tv_phrase_add);
        tvPhraseManage = findViewById(R.id.tv_phrase_manage);
        tvDel = findViewById(R.id.tv_del_btn);
        toolbarBack.setOnClickListener(this);
        toolbarRightButton.setOnClickListener(this);
        ivKeyBoard.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvPhraseAdd.setOnClickListener(this);
        tvPhraseManage.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        // Posting defers the read until rlBottom has been laid out, so getY and getHeight are real
        // values. For example, y=1700 and height=120 give screenHeight=1820.
        rlBottom.post(()->{
            rlBottomYWithNoKeyBoardAndRyc =(int) rlBottom.getY();
            screenHeight = rlBottomYWithNoKeyBoardAndRyc + rlBottom.getHeight();
        });

    }


    private void initData() {
        ttsTerminalIds = getIntent().getStringExtra("terminal_ids");
        ttsTerminalNames = getIntent().getStringExtra("terminal_names");
        JSONObject jsonObject = new JSONObject();
        // Sends an empty JSON body under the command name "c2ls_get_tts_engine_info". The engine
        // list is only taken when onReceiveTTSEngineEvent gets a successful GetTTSEngineEvent.
        WebSocketTool.Companion.requestBody(jsonObject,"c2ls_get_tts_engine_info");
        toolbarTitle.setText(getResources().getString(R.string.text_broadcast));
        String language = AppDataCache.getInstance().getString("multi_language");
        // The cached language string is compared with equals, so it must be non-null here. Every
        // code other than the three listed shows the OCR button.
        if(!language.equals("ru") && !language.equals("ko") && !language.equals("fr")){//目前支持OCR识别的语种
            toolbarRightButton.setVisibility(View.VISIBLE);
            setRightButton(BAIDU_OCR);
        }
        if(ttsHistoryLists == null){
            ttsHistoryLists = new ArrayList<>();
        }
        // The query is filtered by the saved server ip and account, so each server and account
        // pair sees only its own history.
        ttsHistoryLists.addAll(TTSHistoreGreenDaoUtil.getInstance().queryTTSHistoryArrayByCond
                (AppDataCache.getInstance().getString("saveServiceIp"),AppDataCache.getInstance().getString("saveAccount")));
        if(ttsHistoryAdapter == null){
            ttsHistoryAdapter = new TextBroadCastAdapter(R.layout.item_textbroadcast_text);
            ttsHistoryAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    if(view.getId() == R.id.tv_textbroadcast_content){
                        int popupWidth = 0;
                        int popupHeight =0;
                        // If the popup fits below the touch point (touch y plus measured height is
                        // less than screen height), it opens at the touch point with the normal
                        // background. Otherwise it moves left by three quarters of its width and
                        // up by its height, and uses the flipped background. For example, with
                        // y=1500, height 400 and a screen of 1800, the total 1900 does not fit; a
                        // width of 322 gives 322/4*3=240 in integer math, so it opens at x-240 and
                        // y=1100.
                        if(TTSBroadcastActivity.this.mClickY + TTSBroadcastActivity.this.textBroadRightClickDialog.getContentView().getMeasuredHeight()< ScreenUtil.getScreenHeight(TTSBroadcastActivity.this)){
                            popupWidth = (int) TTSBroadcastActivity.this.mClickX;
                            popupHeight = (int) TTSBroadcastActivity.this.mClickY ;
                            TTSBroadcastActivity.this.textBroadRightClickDialog.setBackgroundDrawable(TTSBroadcastActivity.this.getDrawable(R.drawable.icon_edit_popconfirm));
                        }else {
                            popupWidth = (int) (TTSBroadcastActivity.this.mClickX - TTSBroadcastActivity.this.textBroadRightClickDialog.getContentView().getMeasuredWidth()/4*3);
                            popupHeight = (int)(TTSBroadcastActivity.this.mClickY ) - TTSBroadcastActivity.this.textBroadRightClickDialog.getContentView().getMeasuredHeight();
                            TTSBroadcastActivity.this.textBroadRightClickDialog.setBackgroundDrawable(TTSBroadcastActivity.this.getDrawable(R.drawable.icon_edit_popconfirm_180));
                        }
                        TTSBroadcastActivity.this.textBroadRightClickDialog.showAtLocation(view,Gravity.NO_GRAVITY,popupWidth,popupHeight);
                        // The listener is replaced on every long press so that its callbacks use
                        // the position of the row that was just pressed.
                        TTSBroadcastActivity.this.textBroadRightClickDialog.setListener(new TextBroadRightClickDialog.onTextBroadListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()){
                                    case R.id.tv_detail:
                                        //查看详情
                                        if(ttsConfigDialog != null && ttsConfigDialog.isShowing()){
                                        ttsConfigDialog.dismiss();
                                    }
                                        textBroadDetailDoalog.showAtLocation( TTSBroadcastActivity.this.getWindow().getDecorView(), Gravity.BOTTOM,0,0);
                                        // The detail view needs the terminal names, which are only
                                        // stored inside the serialized broadcast JSON, so the
                                        // stored JSON is parsed again here.
                                        TTSBroadcastBean tts = GsonUtil.gsonToBean(ttsHistoryLists.get(position).getTtsBeanjson(), TTSBroadcastBean.class);
                                        textBroadDetailDoalog.setdata(ttsHistoryLists.get(position).getDate(), ttsHistoryLists.get(position).getServerIp(),tts.getEndPointsNameList());
                                        break;
                                    case R.id.tv_push_again:
                                        //再次推送
                                        TTSBroadcastBean ttsBroadcastBean = GsonUtil.gsonToBean(ttsHistoryLists.get(position).getTtsBeanjson(), TTSBroadcastBean.class);
                                        ttsBroadcastBean.setTaskID(TypeUtil.createTTsTaskUUID());
                                        ttsBroadcastBean.setTTSSpeed(4);
                                        ttsBroadcastBean.setEndPointsList(ttsTerminalIds);
                                        ttsConfigDialog.setTtsBean(ttsBroadcastBean);
                                        // Clears every engine's selected flag before the list goes
                                        // to the dialog, so it opens with no engine marked from an
                                        // earlier use.
                                        if(ttsEngineBean != null && ttsEngineBean.getTTSEngineInfo() != null){
                                            for(TTSEngineBean.TTSEngineInfoBean infoBean:ttsEngineBean.getTTSEngineInfo()){
                                                infoBean.setSelected(false);
                                            }
                                        }
                                        ttsConfigDialog.setTtsEngineLists(ttsEngineBean != null ? ttsEngineBean.getTTSEngineInfo() : null);
                                        ttsConfigDialog.showAtLocation( TTSBroadcastActivity.this.getWindow().getDecorView(), Gravity.BOTTOM,0,0);
                                        ttsConfigDialog.setListener(new TTSConfigDialog.onDialogComfirmLitener() {
                                            @Override
                                            public void onClick(View v,TTSBroadcastBean bean) {
                                                switch (v.getId()){
                                                    case R.id.tv_tts_push:
                                                        //点击确认按钮后的操作
                                                        WebSocketTool.Companion.requestBody(WebSocketRequestParam.getTTSBroadcastParam(bean), "c2ls_server_tts_mp3_play");
                                                        if(ttsConfigDialog != null && ttsConfigDialog.isShowing()){
                                                            ttsConfigDialog.dismiss();
                                                        }
                                                        break;
                                                }
                                            }
                                        });
                                        break;
                                    case R.id.tv_del:
                                        //删除记录
                                        TTSHistoreGreenDaoUtil.getInstance().delHistoryData(ttsHistoryLists.get(position));
                                        ttsHistoryLists.remove(position);
                                        ttsHistoryAdapter.notifyDataSetChanged();
                                        break;
                                    case R.id.tv_multi_select:
                                        //多选、批量删除
                                        if(ttsHistoryAdapter != null){
                                            ttsHistoryAdapter.setMultiSelectMode(true);
                                        }
                                        // This list holds history record ids, not adapter
                                        // positions.
                                        if(selectedHistoryIds == null){
                                            selectedHistoryIds = new ArrayList<>();
                                        }
                                        // Clearing on entry keeps ids selected in an earlier
                                        // multi-select session from being deleted along with the
                                        // new ones.
                                        selectedHistoryIds.clear();
                                        tvDel.setVisibility(View.VISIBLE);
                                        setRightButton(CANCEL);
                                        break;
                                    case R.id.tv_add_to_phrase:
                                        //添加到常驻短语
                                        if(ttsHistoryLists.get(position).getTextContent().length() > 300){
                                            ToastUtil.show(TTSBroadcastActivity.this,R.string.over_phrase_length);
                                        }else {
                                            TTSPhraseBean ttsPhraseBean = new TTSPhraseBean();
                                            ttsPhraseBean.setServerIp(AppDataCache.getInstance().getString("saveServiceIp"));
                                            ttsPhraseBean.setUserAccount(AppDataCache.getInstance().getString("saveAccount"));
                                            // The phrase text is stored through setDate. The
                                            // phrase panel's click handler reads it back with
                                            // getDate to append it to the input.
                                            ttsPhraseBean.setDate(ttsHistoryLists.get(position).getTextContent());
                                            TTSPhraseGreenDaoUtil.getInstance().insertTTSPhraseArray(ttsPhraseBean);
                                            ToastUtil.show(mContext, R.string.add_phrase_success);
                                        }
                                        break;
                                    case R.id.tv_edit_text:
                                        //编辑预览
                                        etTextInput.setText(ttsHistoryLists.get(position).getTextContent());
                                        // Moves the cursor to the end of the loaded text so that
                                        // more typing continues after it.
                                        etTextInput.setSelection(etTextInput.getText().toString().length());
                                        break;
                                }
                            }
                        });
                    }
                    // Returns false, so the long press is reported as not consumed.
                    return false;

                }
            });
            ttsHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each checkbox change adds or removes that row's record id, so
                    // selectedHistoryIds follows the rows currently checked and the batch delete
                    // can match by id even after rows shift.
                    if(view.getId() == R.id.cb_checkbox){
                        if(((CheckBox)view).isChecked()){
                            selectedHistoryIds.add(ttsHistoryLists.get(position).getId());
                        }else {
                            selectedHistoryIds.remove(ttsHistoryLists.get(position).getId());
                        }
                    }
                }
            });
            // The adapter, its listeners and the layout manager are attached only once, inside the
            // null check.
            rlCenter.setAdapter(ttsHistoryAdapter);
            rlCenter.setLayoutManager(new LinearLayoutManager(mContext));
        }
        ttsHistoryAdapter.setNewData(ttsHistoryLists);
        // New records are appended at the end, so scrolling to the last index shows the newest
        // one.
        rlCenter.scrollToPosition(ttsHistoryLists.size()-1);

        // Limits the input to 3000 characters; LengthFilter cuts longer pasted text.
        etTextInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        etTextInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // On the first focus, a global layout listener waits for a layout pass and
                    // reads the visible frame. Later focus changes reuse the cached
                    // rlBottomYWithKeyBoard.
                    if(rlBottomYWithKeyBoard == 0){
                        //求出输入框的最大y值
                        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                            Rect r = new Rect();
                            //获取当前界面可视部分
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                            // r.bottom is the lowest visible pixel above the keyboard, so the bar
                            // is placed with its bottom edge there. For example, r.bottom=1100 and
                            // height 120 give y=980. The no-keyboard y is also recomputed from
                            // screenHeight, for example 1820-120=1700.
                            int rlBottomAndKeyBoardY = r.bottom;
                            int rlBottomHeight = rlBottom.getHeight();
                            rlBottomYWithKeyBoard = rlBottomAndKeyBoardY - rlBottomHeight;
                                rlBottomYWithNoKeyBoardAndRyc = screenHeight - rlBottomHeight;
                                rlBottom.setY(rlBottomYWithKeyBoard);
                                //移除观察者
                            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    }else {
                        rlBottom.setY(rlBottomYWithKeyBoard);
                    }
                }else {
                    //输入框失去焦点后、隐藏键盘
                    if(KeyboardUtil.isSoftShowing(TTSBroadcastActivity.this)){
                      KeyboardUtil.hideKeyboard(TTSBroadcastActivity.this,etTextInput);
                    }
                    // While the phrase panel is open, the bar goes back to the y captured above
                    // the panel. Otherwise the panel is hidden and the bar returns to screenHeight
                    // minus its height.
                    if(showRyc){
                        rlBottom.setY(rlBottomYWithNoKeyBoard);
                    }else {
                        //恢复原先的状态
                        int rlBottomHeight = rlBottom.getHeight();
                        int y =screenHeight- rlBottomHeight;
                        clPhraseLayout.setVisibility(View.GONE);
                        rlBottom.setY(y);
                    }

                }


            }
        });

        etTextInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Send action is handled, but true is returned for every action, so no
                // IME action reaches the default handling. The empty check matches only an exactly
                // empty string, so text made only of spaces is still sent.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    //判断是否就是“发送”按钮
                    if(etTextInput.getText().toString().equals("")){
                        ToastUtil.show(TTSBroadcastActivity.this, R.string.input_data_null);
                        return true;
                    }
                    if(KeyboardUtil.isSoftShowing(TTSBroadcastActivity.this)){
                        KeyboardUtil.hideKeyboard(TTSBroadcastActivity.this,etTextInput);
                    }
                    rlBottom.setY(rlBottomYWithNoKeyBoard);
                    if(currentHistoryBean == null){
                        currentHistoryBean = new TTSHistoryBean();
                        currentBroadcastBean = new TTSBroadcastBean();
                    }
                    // A new task id is generated for every send, even when the beans are reused
                    // after a cancelled dialog.
                    ttsTaskId = TypeUtil.createTTsTaskUUID();
                    currentBroadcastBean.setTaskID(ttsTaskId);
                    currentBroadcastBean.setTaskName(getString(R.string.text_broadcast));
                    // Priority 0 and speed 4 are fixed starting values that the dialog receives
                    // with the bean.
                    currentBroadcastBean.setTaskPriority(0);
                    currentBroadcastBean.setTextContent(etTextInput.getText().toString());
                    currentBroadcastBean.setTTSSpeed(4);
                    // The default engine is the first one the server reported. It is left unset
                    // if onReceiveTTSEngineEvent has not set ttsEngineBean before the user
                    // sends.
                    if(ttsEngineBean != null && ttsEngineBean.getTTSEngineInfo() != null && !ttsEngineBean.getTTSEngineInfo().isEmpty()){
                        currentBroadcastBean.setTTSEngineName(ttsEngineBean.getTTSEngineInfo().get(0).getEngineName());
                    }
                    currentBroadcastBean.setEndPointsList(ttsTerminalIds);
                    currentBroadcastBean.setEndPointsNameList(ttsTerminalNames);
                    currentBroadcastBean.setEndPointsAdditionalProp("");
                    // At this point the history bean only holds the text. Server ip, account, date
                    // and the serialized broadcast are filled in only when the push is confirmed.
                    currentHistoryBean.setTextContent(etTextInput.getText().toString());
                    ttsConfigDialog.setTtsBean(currentBroadcastBean);
                    ttsConfigDialog.showAtLocation( TTSBroadcastActivity.this.getWindow().getDecorView(), Gravity.BOTTOM,0,0);

                    if(ttsEngineBean != null && ttsEngineBean.getTTSEngineInfo() != null){
                        for(TTSEngineBean.TTSEngineInfoBean infoBean:ttsEngineBean.getTTSEngineInfo()){
                            infoBean.setSelected(false);
                        }
                    }
                    ttsConfigDialog.setTtsEngineLists(ttsEngineBean != null ? ttsEngineBean.getTTSEngineInfo() : null);
                    ttsConfigDialog.setListener(new TTSConfigDialog.onDialogComfirmLitener() {
                        @Override
                        public void onClick(View v,TTSBroadcastBean bean) {
                            switch (v.getId()){
                                case R.id.tv_tts_push:
                                    //点击确认按钮后的操作
                                    WebSocketTool.Companion.requestBody(WebSocketRequestParam.getTTSBroadcastParam(bean), "c2ls_server_tts_mp3_play");

                                    currentHistoryBean.setServerIp(AppDataCache.getInstance().getString("saveServiceIp"));
                                    currentHistoryBean.setUserAccount(AppDataCache.getInstance().getString("saveAccount"));
                                    currentHistoryBean.setDate(TimeUtil.getCurrentTime());
                                    currentHistoryBean.setTtsBeanjson(GsonUtil.gsonString(currentBroadcastBean));
                                    // The row is saved to the database before it is added to the
                                    // shared list and before currentHistoryBean is set to null,
                                    // which makes the next send build new beans.
                                    TTSHistoreGreenDaoUtil.getInstance().insertTTSHistoryArray(currentHistoryBean);
                                    ttsHistoryLists.add(currentHistoryBean);
                                    currentHistoryBean = null;
                                    ttsHistoryAdapter.notifyDataSetChanged();
                                    rlCenter.scrollToPosition(ttsHistoryLists.size()-1);
                                    // Clears the input only after a confirmed push, so cancelling
                                    // the dialog keeps the text for another try.
                                    etTextInput.setText("");
                                    if(ttsConfigDialog != null && ttsConfigDialog.isShowing()){
                                        ttsConfigDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    });
                }
                return true;
            }
        });
        // When the keyboard closes, for example with the back key, focus is cleared so the focus
        // listener's restore branch repositions the bar.
        new SoftKeyboardStateHelper(etTextInput).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                //键盘关闭后输入框也类似失去焦点、状态恢复原先
                etTextInput.clearFocus();
            }
        });
    }
    /**
     * Creates each dialog only once.
     */
    private void initPopup(){
        if(ttsConfigDialog == null){
            ttsConfigDialog = new TTSConfigDialog(this);
        }
        if(textBroadDetailDoalog == null){
            textBroadDetailDoalog = new TextBroadDetailDoalog(this);
        }
        if(textBroadRightClickDialog == null){
            textBroadRightClickDialog = new TextBroadRightClickDialog(this);
            // measure(0, 0) passes UNSPECIFIED specs for both dimensions, so the content view gets
            // its natural size. The long-press placement reads that size before the popup is first
            // shown.
            textBroadRightClickDialog.getContentView().measure(0, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();
        mClickX = x;
        mClickY = y;
        // On a press: if the keyboard is up and the touch is outside the bar, focus is cleared,
        // which starts the focus listener's restore. Otherwise, if the phrase panel is open and
        // the touch y is outside the range between rlBottom's top and the panel's bottom, the
        // panel is hidden and showRyc is reset.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
           if(KeyboardUtil.isSoftShowing(TTSBroadcastActivity.this)){
               if(!UiUtil.isTouchPointInView(rlBottom, x, y)){
                   etTextInput.clearFocus();
               }
           }else {
                //如果短语扩展展示状态
               if(clPhraseLayout.getVisibility() == View.VISIBLE){
                   if(!UiUtil.isTouchPointInView(rlBottom.getTop(), clPhraseLayout.getBottom(), y)){
                       clPhraseLayout.setVisibility(View.GONE);
                       showRyc = false;
                   }
               }
           }
        }
        setHide(false);
        // Always passes the event on to super, so views still receive touches after the checks
        // above.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that ButtonUtils reports as a fast repeat, so a double tap cannot launch
        // an activity or run a delete twice.
        if (ButtonUtils.isFastDoubleClick() ) {
            return;
        }
        switch (v.getId()){
            case R.id.common_top_bar_back_image:
                finish();
                break;
            case R.id.common_top_bar_vew01_sure_text:
               // The right toolbar button has two roles: in multi-select mode it cancels and
               // restores the OCR icon; otherwise it starts OCR.
               if(ttsHistoryAdapter != null && ttsHistoryAdapter.isMultiSelectMode()){
                   ttsHistoryAdapter.setMultiSelectMode(false);
                   tvDel.setVisibility(View.GONE);
                   setRightButton(BAIDU_OCR);
                   selectedHistoryIds.clear();
                   return;
               }
               // An inactive token shows the reminder dialog from checkTokenStatus and stops here.
               if(!checkTokenStatus()){
                   return;//token无效的时候，不执行接下来ocr的逻辑
               }
                //baidu ocr
                Intent intent = new Intent(TTSBroadcastActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                intent.putExtra("title",getString(R.string.text_ocr));
                startActivityForResult(intent, ConfigUtil.BAIDU_OCR.REQUEST_CODE_ACCURATE_BASIC);
                break;
            case R.id.iv_keyboard:
                //键盘弹出
                if(!KeyboardUtil.isSoftShowing(TTSBroadcastActivity.this)){
                    KeyboardUtil.showKeyboard(TTSBroadcastActivity.this,etTextInput);
                }
                break;
            case R.id.iv_add:
                //输入框失焦
                if(etTextInput.isFocusable()){
                    etTextInput.clearFocus();
                }
                //键盘收起
                if(KeyboardUtil.isSoftShowing(TTSBroadcastActivity.this)){
                    KeyboardUtil.hideKeyboard(TTSBroadcastActivity.this,etTextInput);
                }
                if(clPhraseLayout.getVisibility() == View.GONE){
                    clPhraseLayout.setVisibility(View.VISIBLE);
                    showRyc = true;
                    // Posting reads the bar's y after the layout with the panel visible. That
                    // value is restored later while showRyc is true.
                    rlBottom.post(()->{
                        rlBottomYWithNoKeyBoard =(int) rlBottom.getY();
                    });
                }
                // The phrase adapter is created on the first press only. Clicking a phrase appends
                // its text to the current input instead of replacing it.
                if(fastTTSPhraseAdapter == null){
                    if(ttsPhraseLists == null){
                        ttsPhraseLists = new ArrayList<>();
                    }
                    fastTTSPhraseAdapter = new FastTTSPhraseAdapter(R.layout.item_tts_fast_phrase);
                    rvPhraseList.setAdapter(fastTTSPhraseAdapter);
                    rvPhraseList.setLayoutManager(new LinearLayoutManager(TTSBroadcastActivity.this));
                    fastTTSPhraseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            etTextInput.setText(etTextInput.getText()+ttsPhraseLists.get(position).getDate());
                        }
                    });
                }
                // Phrases are reloaded from the database every time the panel is opened, so edits
                // made elsewhere show up.
                ttsPhraseLists.clear();
                ttsPhraseLists.addAll(TTSPhraseGreenDaoUtil.getInstance().queryTTSPhraseByIPAndIds
                        (AppDataCache.getInstance().getString("saveServiceIp"),AppDataCache.getInstance().getString("saveAccount")));
                fastTTSPhraseAdapter.setNewData(ttsPhraseLists);
                //常驻短语显示
                break;
            case R.id.tv_phrase_manage:
                //常驻短语管理
               Intent manage_phrase = new Intent(TTSBroadcastActivity.this, ManagePhraseActivity.class);
               startActivityForResult(manage_phrase, ConfigUtil.PHRASE_REQUEST_CODE);
                break;
            case R.id.tv_phrase_add:
                //添加常驻短语
               Intent add_phrase = new Intent(TTSBroadcastActivity.this, EditPhraseActvity.class);
               add_phrase.putExtra("phrase_extra","phrase_add");
               startActivityForResult(add_phrase, ConfigUtil.PHRASE_REQUEST_CODE);
                break;
            // Batch delete matches each selected id against every row. Objects.equals compares
            // boxed values, not references. After a removal, i-- makes the loop check the same
            // index again, because the following row has shifted into it: removing index 1 of
            // [a,b,c] moves c to index 1.
            case R.id.tv_del_btn:
                //删除选中的记录
                setRightButton(BAIDU_OCR);
                tvDel.setVisibility(View.GONE);
                ttsHistoryAdapter.setMultiSelectMode(false);
                for (Long index: selectedHistoryIds) {
                    for (int i=0; i<ttsHistoryLists.size();i++){
                        if(Objects.equals(index, ttsHistoryLists.get(i).getId())){
                            TTSHistoreGreenDaoUtil.getInstance().delHistoryData(ttsHistoryLists.get(i));
                            ttsHistoryLists.remove(i);
                            i--;
                        }
                    }
                }
                selectedHistoryIds.clear();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from phrase add or manage reloads the list only if the panel has been opened
        // before. Otherwise the next panel open loads it anyway.
        if(requestCode == ConfigUtil.PHRASE_REQUEST_CODE && resultCode == RESULT_OK){
            //刷新数据
            if(ttsPhraseLists != null){
                ttsPhraseLists.clear();
                ttsPhraseLists.addAll(TTSPhraseGreenDaoUtil.getInstance().queryTTSPhraseByIPAndIds
                        (AppDataCache.getInstance().getString("saveServiceIp"),AppDataCache.getInstance().getString("saveAccount")));
                if(fastTTSPhraseAdapter != null){
                    fastTTSPhraseAdapter.notifyDataSetChanged();
                }
            }
        }else if (requestCode == ConfigUtil.BAIDU_OCR.REQUEST_CODE_ACCURATE_BASIC && resultCode == Activity.RESULT_OK) {
            //通过CameraActivity调起文字识别进入OCR界面

            //OCRResultActivity点击确认返回
            startActivityForResult(new Intent(TTSBroadcastActivity.this,OCRResultActivity.class),ConfigUtil.BAIDU_OCR.REQUEST_CODE_OCR_RESULT);
        }else if(requestCode == ConfigUtil.BAIDU_OCR.REQUEST_CODE_OCR_RESULT && resultCode == Activity.RESULT_OK && data != null){
            String result = data.getStringExtra("ocr_result");
            if(result != null && !result.equals("")){
                 etTextInput.setText(result);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused, for example when the camera or phrase
        // screens open.
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 接收语音列表事件
     * @param getTTSEngineEvent
     */
   @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTTSEngineEvent(GetTTSEngineEvent getTTSEngineEvent){
        int result = getTTSEngineEvent.getMResult();
        // The engine bean is replaced only on the success code with a non-empty payload. Any other
        // reply keeps the previous value, which may still be null.
        if(result == ConfigUtil.REQUEST_SUCCESS_CODE && !getTTSEngineEvent.getMPara().equals("")){
            ttsEngineBean = GsonUtil.gsonToBean(getTTSEngineEvent.getMPara(),TTSEngineBean.class);
        }
    }

    /**
     * 接受tts推送后的回复事件
     * @param ttsPushEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTTSPushRebackEvent(TTSPushEvent ttsPushEvent){
        int result = ttsPushEvent.getResult();
        // Shows a toast only for a successful reply that carries a non-empty string.
        if(result == ConfigUtil.REQUEST_SUCCESS_CODE && !ttsPushEvent.getString().equals("")){
            ToastUtil.show(mContext,R.string.tts_push_reback);
        }
    }

    /**
     * 处理所有需要处理tokenstatus的地方
     */
    private boolean checkTokenStatus(){
        // When the cached "is_active" flag is false, this shows a reminder dialog with a warning
        // icon, a close image and no bottom buttons, then returns false so the caller stops.
        boolean tokenStatus = AppDataCache.getInstance().getBoolean("is_active");
        if(!tokenStatus){
            CommonDialog commonDialog = new CommonDialog(this,false, null);
            commonDialog.show();
            commonDialog.setTitles(R.string.reminder);
            Drawable drawable= AppCompatResources.getDrawable(this, R.mipmap.icon_warnning);
            if(drawable != null){
                commonDialog.setTitleLeftDrawable(drawable);
            }
            commonDialog.showCloseImage();
            commonDialog.setContentText(R.string.tts_inactive);
            commonDialog.hideBottomLayout();
            return false;
        }
        return true;
    }

    /**
     * 设置RightButton属性
     * @param type
     */
    public void setRightButton(int type){
        // BAIDU_OCR gives the icon bounds from its intrinsic size, which setCompoundDrawables
        // requires, and clears the text. CANCEL also forces the button visible, so it shows even
        // for languages where OCR is hidden.
        switch (type){
            case BAIDU_OCR:
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_ocr);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                toolbarRightButton.setCompoundDrawables(drawable, null, null, null);
                toolbarRightButton.setText("");
                break;
            case CANCEL:
                toolbarRightButton.setVisibility(View.VISIBLE);
                toolbarRightButton.setCompoundDrawables(null, null, null, null);
                toolbarRightButton.setText(getString(R.string.common_cancel));

                if(!SkinManager.getInstance().isExternalSkin()){
                    toolbarRightButton.setTextColor(getResources().getColor(R.color.white));
                }else {
                    // The blue-skin text color is used only when the current skin file name is
                    // found inside the literal skin name; any other external skin gets white.
                    if("skin_blue_release.skin".contains(FileUtils.getFileName(SkinManager.getInstance().getSkinPath()))){
                        toolbarRightButton.setTextColor(getResources().getColor(R.color.bg_text_broadcast_white));
                    }else {
                        toolbarRightButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
        }
    }


}
