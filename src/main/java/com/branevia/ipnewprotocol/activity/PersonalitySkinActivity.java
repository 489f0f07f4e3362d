/*
 * Shows the available skins in a two-column grid and opens a detail screen for the tapped one. The
 * adapter gets two parallel arrays, preview images and name strings, and routes taps back to
 * adapterClick. adapterClick starts SelectSkinDetailActivity for a result, passing the position
 * and whether that skin is the current one. When that screen returns RESULT_OK, the adapter
 * reloads its selected theme and redraws.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.SelectSkinAdapter;
import com.branevia.ipnewprotocol.interfaces.IAdapterClickListener;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.RecycleViewSpacesUtil;

/**
 * 个性化设置界面
 */
public class PersonalitySkinActivity extends BaseActivity implements View.OnClickListener, IAdapterClickListener {
    private Context mContext;

    private TextView tvCommonTopBarView01TitleText;

    private SelectSkinAdapter mAdapter;

    /**
     * Request code for the detail screen; onActivityResult acts only on this code.
     */
    private static final int SKIN_CHANGE_CODE = 1;

    /**
     * Index i in images and in strSkins describes the same skin, so both arrays must keep the same
     * order and length, six entries each.
     */
    private int[] images = new int[]{R.mipmap.skin_default,R.mipmap.skin_blue, R.mipmap.skin_green, R.mipmap.skin_red, R.mipmap.skin_orange, R.mipmap.skin_purple};
    private int[] strSkins = new int[]{R.string.skin_default, R.string.skin_sea_blue, R.string.skin_sea_green, R.string.skin_red, R.string.skin_orange, R.string.skin_violet};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personality_skin);

        mContext = this;

        //获取实例,将当前实例添加到Activity的管理者中
        ActivityCollectorUtil.getInstance().addActivity(getClass().getSimpleName(), this);

        initView();
        initData();
    }

    private void initView() {
        View common_top_bar_back_image = findViewById(R.id.common_top_bar_back_image);
        common_top_bar_back_image.setOnClickListener(this);

        tvCommonTopBarView01TitleText = findViewById(R.id.common_top_bar_view01_title_text);
    }

    private void initData(){
        tvCommonTopBarView01TitleText.setText(R.string.common_personality_change);

        RecyclerView recyclerView = findViewById(R.id.skin_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewSpacesUtil(20));
        mAdapter = new SelectSkinAdapter(mContext, images,strSkins);
        recyclerView.setAdapter(mAdapter);
        // The activity is the click listener, so taps arrive at adapterClick with the item
        // position.
        mAdapter.setIAdapterClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_top_bar_back_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SKIN_CHANGE_CODE) {
            //切换皮肤
            mAdapter.initSelectTheme();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void adapterClick(View view, int position) {
        Intent intent = new Intent(mContext,SelectSkinDetailActivity.class);
        intent.putExtra("position",position);
        // Tells the detail screen whether this position is the skin in use, read from the
        // adapter's per-position map.
        intent.putExtra("isCurPlaySkin",mAdapter.booleanHashMap.get(position));
        startActivityForResult(intent,SKIN_CHANGE_CODE);
    }
}
