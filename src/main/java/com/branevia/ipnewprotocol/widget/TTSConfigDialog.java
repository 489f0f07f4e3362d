/*
 * A bottom popup that collects text-to-speech playback settings into a TTSBroadcastBean: an
 * engine, a speed from 1 to 9, a volume from 0 to 100 and a repeat count. It then hands the bean
 * to an onDialogComfirmLitener. The constructor inflates one content view that holds three panels:
 * the main settings panel, the engine picker and the speed wheel. Clicks swap these panels by
 * visibility. setTtsBean must be called before setTtsEngineLists and before any sure or push
 * click, because those steps write into the bean. Each showAtLocation resets the volume and repeat
 * fields and restores the hints from the bean.
 */
package com.branevia.ipnewprotocol.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.broadcast.TTSEngineAdapter;
import com.branevia.ipnewprotocol.bean.TTSBroadcastBean;
import com.branevia.ipnewprotocol.bean.TTSEngineBean;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.branevia.ipnewprotocol.widget.wheelView.MyWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放文字信息
 */
public class TTSConfigDialog extends PopupWindow implements View.OnClickListener {

    private ConstraintLayout clPlaySetting;
    private TextView tvCancel, tvSpeedHint, tvSpeedSure, tvLanguageHint, tvLanguageSure;
    private ImageView tvSpeedBack, tvLanguageBack;
    private EditText etVolumeInput, etTimesInput;
    private ImageView ivVolumeAdd, ivVolumeSub, ivTimesAdd, ivTimesSub;
    private ConstraintLayout clPlayLanguage, clPlaySpeed, clSelectSpeed, clSelectLanguage;
    private RecyclerView rvSelectLanguage;
    private TextView tvTTSPush;
    /**
     * Labels for the speed wheel; wheel index i stands for speed i + 1.
     */
    private List<String> mOptionsItems;
    private MyWheelView mwvLoopView;
    private Context mContext;
    private onDialogComfirmLitener listener;
    /**
     * Supplied by the caller and filled in place; tv_cancel sets it to null, so getTtsBean returns
     * null after a cancel until setTtsBean is called again.
     */
    private TTSBroadcastBean ttsBean;
    /**
     * Shared with ttsEngineAdapter; the selected flags on its items decide which engine
     * tv_language_sure applies.
     */
    private List<TTSEngineBean.TTSEngineInfoBean> ttsEngineLists;
    private TTSEngineAdapter ttsEngineAdapter;

    public TTSBroadcastBean getTtsBean() {
        return ttsBean;
    }

    public void setTtsBean(TTSBroadcastBean ttsBean) {
        this.ttsBean = ttsBean;
    }

    /**
     * Preselects the first engine and writes its name into ttsBean and the hint; it clears no
     * other item's flag. A null or empty list leaves the bean and hint unchanged.
     */
    public void setTtsEngineLists(List<TTSEngineBean.TTSEngineInfoBean> ttsEngineLists) {
        this.ttsEngineLists = ttsEngineLists;
        if (ttsEngineLists != null && ttsEngineLists.size() > 0) {
            ttsEngineLists.get(0).setSelected(true);
            ttsBean.setTTSEngineName(ttsEngineLists.get(0).getEngineName());
            if (tvLanguageHint != null)
                tvLanguageHint.setText(ttsEngineLists.get(0).getEngineName());
        }
    }

    /**
     * intPopup must run first, because initLoopView uses mwvLoopView, which intPopup looks up.
     */
    public TTSConfigDialog(Context context) {
        mContext = context;
        intPopup();
        initLoopView();
    }

    public void setListener(onDialogComfirmLitener listener) {
        this.listener = listener;
    }

    private void initLoopView() {
        mwvLoopView.setCyclic(false);
        //设置分割线的类型
        mwvLoopView.setDividerType(MyWheelView.DividerType.ALL_FILL);
        // Nine visible rows match the nine speeds, so the whole range shows at once.
        mwvLoopView.setItemsVisibleCount(9);
        mOptionsItems = new ArrayList<>();
        mOptionsItems.add("1(最慢)");
        mOptionsItems.add("2");
        mOptionsItems.add("3");
        mOptionsItems.add("4");
        mOptionsItems.add("5(正常)");
        mOptionsItems.add("6");
        mOptionsItems.add("7");
        mOptionsItems.add("8");
        mOptionsItems.add("9(最快)");
        mwvLoopView.setItems(mOptionsItems);
        mwvLoopView.setTextSize(20);
        // Index 4 is the fifth label, so confirming without scrolling gives speed 5.
        mwvLoopView.setCurrentItem(4);
    }

    private void intPopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_dialog_textbroadcast_operation, null);
        setContentView(view);
        clPlaySetting = view.findViewById(R.id.cl_play_setting);
        clSelectSpeed = view.findViewById(R.id.cl_select_speed);
        clSelectLanguage = view.findViewById(R.id.cl_select_language);
        tvCancel = view.findViewById(R.id.tv_cancel);
        ivVolumeAdd = view.findViewById(R.id.iv_volume_add);
        ivVolumeSub = view.findViewById(R.id.iv_volume_sub);
        ivTimesAdd = view.findViewById(R.id.iv_times_add);
        ivTimesSub = view.findViewById(R.id.iv_times_sub);
        etVolumeInput = view.findViewById(R.id.et_volume_input);
        etTimesInput = view.findViewById(R.id.et_times_input);
        clPlayLanguage = view.findViewById(R.id.cl_play_language);
        clPlaySpeed = view.findViewById(R.id.cl_play_speed);
        tvLanguageHint = view.findViewById(R.id.tv_language_hint);
        tvSpeedHint = view.findViewById(R.id.tv_speed_hint);
        tvSpeedBack = view.findViewById(R.id.tv_speed_back);
        tvSpeedSure = view.findViewById(R.id.tv_speed_sure);
        mwvLoopView = view.findViewById(R.id.mwv_loop_view);
        tvLanguageBack = view.findViewById(R.id.tv_language_back);
        tvLanguageSure = view.findViewById(R.id.tv_language_sure);
        rvSelectLanguage = view.findViewById(R.id.rv_select_language);
        tvTTSPush = view.findViewById(R.id.tv_tts_push);
        //初始化引擎
        if (ttsEngineLists != null && ttsEngineLists.size() > 0) {
            tvLanguageHint.setText(ttsEngineLists.get(0).getEngineName());
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the two EditText fields can take keyboard input inside the popup.
        setFocusable(true);
        //限制输入长度
        InputFilter[] volumefilters = {new InputFilter.LengthFilter(3)};
        etVolumeInput.setFilters(volumefilters);
        InputFilter[] timesfilters = {new InputFilter.LengthFilter(5)};
        etTimesInput.setFilters(timesfilters);
        etVolumeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps a typed volume above 100, e.g. 250 becomes "100". That setText fires this
                // watcher again with "100", which passes the check and stops the loop. An empty
                // field is skipped, so the user can clear it.
                if (s.toString() != null && !s.toString().equals("")) {
                    if (Integer.parseInt(s.toString()) > 100) {
                        etVolumeInput.setText("100");
                    }
                }
            }
        });
        tvCancel.setOnClickListener(this);
        ivVolumeAdd.setOnClickListener(this);
        ivVolumeSub.setOnClickListener(this);
        ivTimesAdd.setOnClickListener(this);
        ivTimesSub.setOnClickListener(this);
        clPlayLanguage.setOnClickListener(this);
        clPlaySpeed.setOnClickListener(this);
        tvSpeedBack.setOnClickListener(this);
        tvSpeedSure.setOnClickListener(this);
        tvLanguageBack.setOnClickListener(this);
        tvLanguageSure.setOnClickListener(this);
        tvTTSPush.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_play_language:
                clSelectLanguage.setVisibility(View.VISIBLE);
                clPlaySetting.setVisibility(View.GONE);
                // The adapter is created on the first open and reused; setNewData hands it the
                // current list on every open.
                if (ttsEngineAdapter == null) {
                    ttsEngineAdapter = new TTSEngineAdapter(R.layout.item_tts_engine_select);
                    rvSelectLanguage.setAdapter(ttsEngineAdapter);
                    rvSelectLanguage.setLayoutManager(new LinearLayoutManager(mContext));
                    ttsEngineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Clears every flag and then sets the clicked one, so a click leaves
                            // exactly one engine selected. Nothing reaches ttsBean until
                            // tv_language_sure.
                            for (TTSEngineBean.TTSEngineInfoBean engine : ttsEngineLists) {
                                engine.setSelected(false);
                            }
                            ttsEngineLists.get(position).setSelected(true);
                            ttsEngineAdapter.notifyDataSetChanged();
                        }
                    });
                }
                ttsEngineAdapter.setNewData(ttsEngineLists);
                break;
            case R.id.cl_play_speed:
                clSelectSpeed.setVisibility(View.VISIBLE);
                clPlaySetting.setVisibility(View.GONE);
                break;
            case R.id.iv_volume_add:
                // An empty field becomes "1"; otherwise the value rises by one up to 100, e.g. 45
                // becomes 46, and 100 stays 100.
                if (etVolumeInput.getText().toString() == null || etVolumeInput.getText().toString().equals("")) {
                    etVolumeInput.setText("1");
                } else {
                    if (Integer.parseInt(etVolumeInput.getText().toString()) < 100) {
                        etVolumeInput.setText(Integer.parseInt(etVolumeInput.getText().toString()) + 1 + "");
                    }
                }
                break;
            case R.id.iv_volume_sub:
                // An empty field becomes "0"; otherwise the value falls by one and stops at 0.
                if (etVolumeInput.getText().toString() == null || etVolumeInput.getText().toString().equals("")) {
                    etVolumeInput.setText("0");
                } else {
                    if (Integer.parseInt(etVolumeInput.getText().toString()) > 0) {
                        etVolumeInput.setText(Integer.parseInt(etVolumeInput.getText().toString()) - 1 + "");
                    }
                }
                break;
            // Repeat count has a lower bound of 0 and stops at 99999, the most the five-digit
            // input filter holds.
            case R.id.iv_times_add:
                // An empty field becomes "1"; otherwise the value counts up until 99999.
                if (etTimesInput.getText().toString() == null || etTimesInput.getText().toString().equals("")) {
                    etTimesInput.setText("1");
                } else {
                    if (Integer.parseInt(etTimesInput.getText().toString()) < 99999) {
                        etTimesInput.setText(Integer.parseInt(etTimesInput.getText().toString()) + 1 + "");
                    }
                }
                break;
            case R.id.iv_times_sub:
                // An empty field becomes "0"; otherwise the value counts down to 0.
                if (etTimesInput.getText().toString() == null || etTimesInput.getText().toString().equals("")) {
                    etTimesInput.setText("0");
                } else {
                    if (Integer.parseInt(etTimesInput.getText().toString()) > 0) {
                        etTimesInput.setText(Integer.parseInt(etTimesInput.getText().toString()) - 1 + "");
                    }
                }
                break;
            case R.id.tv_cancel:
                // Dropping the bean means the caller must supply a new one before the sure or push
                // buttons are used again.
                ttsBean = null;
                dismiss();
                break;
            case R.id.tv_language_back:
                clSelectLanguage.setVisibility(View.GONE);
                clPlaySetting.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_language_sure:
                clSelectLanguage.setVisibility(View.GONE);
                clPlaySetting.setVisibility(View.VISIBLE);
                // Only selection flags decide the engine; if none is selected, or the server sent
                // no engines, the hint and ttsBean keep their previous engine.
                if (ttsEngineLists != null) {
                    // If more than one item is flagged, the last flagged item in the list is the
                    // one that is applied.
                    for (TTSEngineBean.TTSEngineInfoBean engine : ttsEngineLists) {
                        if (engine.isSelected()) {
                            tvLanguageHint.setText(engine.getEngineName());
                            ttsBean.setTTSEngineName(engine.getEngineName());
                        }
                    }
                }
                break;
            case R.id.tv_speed_back:
                clSelectSpeed.setVisibility(View.GONE);
                clPlaySetting.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_speed_sure:
                clSelectSpeed.setVisibility(View.GONE);
                clPlaySetting.setVisibility(View.VISIBLE);
                // Maps wheel index 0–8 to speed 1–9, e.g. index 6 gives speed 7.
                ttsBean.setTTSSpeed(mwvLoopView.getCurrentItem() + 1);
                tvSpeedHint.setText(mOptionsItems.get(mwvLoopView.getCurrentItem()));
                break;
            case R.id.tv_tts_push:
                // Checks run in a fixed order: engine, then speed, then the two fields. A speed of
                // 0 means none was chosen, since valid speeds start at 1.
                if (ttsBean.getTTSEngineName() == null || ttsBean.getTTSEngineName().equals("")) {
                    ToastUtil.show(mContext, R.string.select_tts_engine);
                } else if (ttsBean.getTTSSpeed() == 0) {
                    ToastUtil.show(mContext, R.string.select_tts_speed);
                } else {
                    // Both fields are parsed as ints here, so each must hold digits at this point;
                    // an empty field leaves the push undone.
                    if (etVolumeInput.getText().toString().equals("") || etTimesInput.getText().toString().equals("")) {
                        break;
                    }
                    ttsBean.setVolume(Integer.parseInt(etVolumeInput.getText().toString()));
                    ttsBean.setRepeatTime(Integer.parseInt(etTimesInput.getText().toString()));
                    if (listener != null) {
                        // The listener receives the same bean instance this dialog holds; the
                        // popup stays open after the push.
                        listener.onClick(view, ttsBean);
                    }
                }
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (etVolumeInput != null) {
            etVolumeInput.setText("45");
        }
        if (etTimesInput != null) {
            etTimesInput.setText("1");
        }
        // Writes the bean's engine name over whatever the hint showed, including text set by
        // setTtsEngineLists; a null name shows as empty text.
        if (tvLanguageHint != null && ttsBean != null) {
            tvLanguageHint.setText(ttsBean.getTTSEngineName());
        }
        if (tvSpeedHint != null && ttsBean != null && ttsBean.getTTSSpeed() > 0) {
            // Reverses the speed-to-index mapping, e.g. speed 7 shows label index 6 and scrolls
            // the wheel there.
            tvSpeedHint.setText(mOptionsItems.get(ttsBean.getTTSSpeed() - 1));
            mwvLoopView.setCurrentItem(ttsBean.getTTSSpeed() - 1);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface onDialogComfirmLitener {
        void onClick(View view, TTSBroadcastBean ttsBean);
    }

}
