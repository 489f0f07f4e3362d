/*
 * Shows a splash logo picked from a cached theme value, then after one second either opens the
 * login screen or reveals a four-page guide. The stored "isFirstEnter" flag decides the route.
 * When it is already true, LoginActivity starts and this activity finishes. Otherwise the guide is
 * shown and the flag is set, so the next launch skips it. The guide pages are inflated once into
 * imagesIdList, which the adapter serves as is, while a page listener keeps the dot indicator and
 * the open/skip buttons matched to the current page. The timer field is shared by the scheduled
 * task and onDestroy, and either one may cancel it.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.SkinControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StartUpActivity extends BaseActivity implements View.OnClickListener {

    private ConstraintLayout clStartUp;
    private ImageView ivLogo;
    private RelativeLayout rlAllViewWelcome;
    private ViewPager vpStartUp;
    private LinearLayout llDots;
    private Button btnOpen;
    private Button btnSkip;
    private ImageView ivDotOne;
    private ImageView ivDotTwo;
    private ImageView ivDotThree;
    private ImageView ivDotFour;
    // 倒计时
    private Timer timer;
    private Context mContext;

    /**
     * Holds the inflated guide pages in page order; the adapter receives this same list reference,
     * so it must be filled before the adapter is set.
     */
    private List<View> imagesIdList = new ArrayList<>();
    /**
     * The image, title and text arrays are parallel, indexed by page; createGuideViews loops over
     * this array's length and indexes the other two, so all three must stay the same length.
     */
    private final int[] guideImagesId = new int[]{R.drawable.boot_page01, R.drawable.boot_page02, R.drawable.boot_page03, R.drawable.boot_page04};

    private final int[] guideNamesId = new int[]{R.string.common_anytime_play, R.string.common_call_in_time, R.string.common_audio_product, R.string.common_task_manage};

    private final int[] guideContentsId = new int[]{R.string.common_anytime_play_content, R.string.common_call_in_time_content, R.string.common_audio_product_content, R.string.common_task_manage_content};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        initView();
        // Must be assigned before initData, which passes mContext to SkinControl, the login Intent
        // and the layout inflater; initView does not use it.
        mContext = this;
        initData();
    }

    private void initView() {
        clStartUp = findViewById(R.id.startUp_cl);
        ivLogo = findViewById(R.id.logo_iv);
        rlAllViewWelcome = findViewById(R.id.allView_welcome);
        vpStartUp = findViewById(R.id.startup_viewPager);
        llDots = findViewById(R.id.layout_dots);
        btnOpen = findViewById(R.id.btn_open);
        btnSkip = findViewById(R.id.skip_btn);
        ivDotOne = findViewById(R.id.dot_01);
        ivDotTwo = findViewById(R.id.dot_02);
        ivDotThree = findViewById(R.id.dot_03);
        ivDotFour = findViewById(R.id.dot_04);
        btnOpen.setOnClickListener(this);
        btnSkip.setOnClickListener(this);
    }

    private void initData() {
        //动态修改图片
        int serviceTheme = AppDataCache.getInstance().getInt("service_theme");
        // Each value 0 to 5 selects its own logo; any other value leaves the logo defined by the
        // layout.
        switch (serviceTheme) {
            case 0:
                ivLogo.setImageDrawable(SkinControl.getInstance().getRealDrawableId(mContext, 0, R.mipmap.icon_logo));
                break;
            case 1:
                ivLogo.setImageDrawable(SkinControl.getInstance().getRealDrawableId(mContext, 0, R.mipmap.icon_start_crx));
                break;
            case 2:
                ivLogo.setImageDrawable(SkinControl.getInstance().getRealDrawableId(mContext, 0, R.mipmap.icon_start_sl));
                break;
            case 3:
                ivLogo.setImageDrawable(SkinControl.getInstance().getRealDrawableId(mContext, 0, R.mipmap.icon_start_3a));
                break;
            case 4:
                ivLogo.setImageDrawable(SkinControl.getInstance().getRealDrawableId(mContext, 0, R.mipmap.icon_start_ls));
                break;
            case 5:
                ivLogo.setImageDrawable(SkinControl.getInstance().getRealDrawableId(mContext, 0, R.mipmap.icon_start_itc));
                break;
        }
        // One-shot task that fires once after 1000 ms on the Timer's own thread, so all view
        // changes are posted to the UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clStartUp.setVisibility(View.GONE);
                        // A true flag means the guide has already been seen, so the splash goes
                        // straight to login and this activity finishes.
                        boolean isFirstEnter = AppDataCache.getInstance().getBoolean("isFirstEnter");
                        if (isFirstEnter) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        } else {
                            rlAllViewWelcome.setVisibility(View.VISIBLE);
                            // Stored right after the guide is first revealed, so every later
                            // launch takes the login branch above.
                            AppDataCache.getInstance().putBoolean("isFirstEnter", true);
                        }
                    }
                });
                // Runs on the timer thread after the UI work is posted; cancelling ends the
                // timer's thread, and the local copy avoids dereferencing the field if onDestroy
                // has just set it to null.
                Timer currentTimer = timer;
                if (currentTimer != null) {
                    currentTimer.cancel();
                }
                timer = null;
            }
        }, 1000);

        // The pages and adapter are built while the splash is still showing, so the pager is ready
        // when the guide becomes visible.
        createGuideViews();
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(imagesIdList);
        //给ViewPager设置适配器
        vpStartUp.setAdapter(myViewPagerAdapter);

        // Marks page 0 by hand, because the listener added next only reacts to later page changes.
        changSelectDot(ivDotOne);
        vpStartUp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    changSelectDot(ivDotOne);
                    llDots.setVisibility(View.VISIBLE);
                    btnOpen.setVisibility(View.GONE);
                    btnSkip.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    changSelectDot(ivDotTwo);
                    llDots.setVisibility(View.VISIBLE);
                    btnOpen.setVisibility(View.GONE);
                    btnSkip.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    changSelectDot(ivDotThree);
                    llDots.setVisibility(View.VISIBLE);
                    btnOpen.setVisibility(View.GONE);
                    btnSkip.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    // On the last page the dots and skip button are hidden and the open button is
                    // shown, so ivDotFour is never marked by this listener.
                    llDots.setVisibility(View.GONE);
                    btnOpen.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 根据对象列表创建要滑动的View对象
     */
    public void createGuideViews() {
        for (int i = 0; i < guideImagesId.length; i++) {
            // Each pass inflates a new page with no parent, because the ViewPager adds the view
            // itself in instantiateItem.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_startup_viewpager_item,null );
            TextView tvName = inflate.findViewById(R.id.guide_name_tv);
            TextView tvContent = inflate.findViewById(R.id.guide_content_tv);
            inflate.setBackground(ContextCompat.getDrawable(mContext, guideImagesId[i]));
            tvName.setText(guideNamesId[i]);
            tvContent.setText(guideContentsId[i]);
            // Inserting at index i into the initially empty list is the same as appending, which
            // keeps page order equal to array order.
            imagesIdList.add(i, inflate);
        }
    }

    /**
     * Resets all four dots to the unselected image and then marks only the given dot, so exactly
     * one dot looks selected.
     */
    private void changSelectDot(ImageView ivDot) {
        ivDotOne.setImageResource(R.mipmap.weixuan_startup_itc);
        ivDotTwo.setImageResource(R.mipmap.weixuan_startup_itc);
        ivDotThree.setImageResource(R.mipmap.weixuan_startup_itc);
        ivDotFour.setImageResource(R.mipmap.weixuan_startup_itc);
        ivDot.setImageResource(R.mipmap.weixuan_startup);
    }

    /**
     * Serves the prebuilt views rather than creating new ones: instantiateItem adds the stored
     * view and returns it as the page key, so isViewFromObject can compare by identity.
     */
    private class MyViewPagerAdapter extends PagerAdapter {

        private List<View> imagesId;

        MyViewPagerAdapter(List<View> imagesId) {
            this.imagesId = imagesId;
        }

        @Override
        public int getCount() {
            return imagesId.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imagesId.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imagesId.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    public void onClick(View v) {

        // Both buttons take the same path, starting LoginActivity with an "isFirstEnter" extra of
        // true and finishing so back does not return to the guide.
        switch (v.getId()) {
            case R.id.btn_open:
            case R.id.skip_btn:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isFirstEnter", true);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here drops the one-second task if the activity is destroyed before it fires,
        // so it cannot start LoginActivity afterwards.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
