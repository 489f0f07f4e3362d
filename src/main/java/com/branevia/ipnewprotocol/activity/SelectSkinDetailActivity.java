/*
 * Shows a preview of one of six built-in skins chosen by the "position" extra and lets the user
 * apply it. onCreate binds the views and resolves the skin directory. initData then fills the
 * name, button colour, description and three thumbnails from parallel arrays indexed by that
 * position. The apply button warns that the skin is already in use, restores the default theme, or
 * loads a skin file through SkinManager; success posts UpdateSkinSuccessEvent, returns RESULT_OK
 * and closes. Thumbnail taps toggle a full-screen ViewPager of the same skin's images, with the
 * mode tracked by isEnlarge.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.event.UpdateSkinSuccessEvent;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.BitmapUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import ren.solid.library.utils.FileUtils;
import ren.solid.skinloader.listener.ILoaderListener;
import ren.solid.skinloader.load.SkinManager;

/**
 * Description: 主题预览界面
 */
public class SelectSkinDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Top bar container; hidden while the enlarged pager is shown and made visible again when it
     * closes.
     */
    private RelativeLayout llCommonTopBarAll;
    private TextView tvCommonTopBarView01TitleText;

    /**
     * Block holding the left image, name, description and apply button; hidden together with the
     * top bar and bottom strip in enlarged mode.
     */
    private ConstraintLayout llSkinDetailTopView;

    private ImageView ivSkinDetailLeftImage;

    /**
     * Taken by child index 0, 1 and 2 from ll_skin_detail_images, so that layout must keep at
     * least three ImageView children in that order or the casts in initView fail.
     */
    private ImageView ivPreviewImage01;
    private ImageView ivPreviewImage02;
    private ImageView ivPreviewImage03;

    private TextView tvSkinDetailNameText;
    private TextView tvSkinDetailContextText;
    /**
     * Apply button whose text doubles as state: onClick compares it with common_in_of_use to
     * decide whether the shown skin is already active.
     */
    private TextView tvSkinDetailPlayText;

    /**
     * Bottom strip with the thumbnails, swapped for vpSkinDetail while enlarged mode is on.
     */
    private HorizontalScrollView hsvBottomView;

    /**
     * Full-screen pager; it receives a fresh adapter each time enlarged mode opens.
     */
    private ViewPager vpSkinDetail;

    private Context mContext;

    // 左侧主题演示图集合
    private int[] imageLefts = new int[]{
            R.mipmap.skin_default_small,
            R.mipmap.skin_blue_small,
            R.mipmap.skin_green_small,
            R.mipmap.skin_red_small,
            R.mipmap.skin_orange_small,
            R.mipmap.skin_purple_small,
    };
    // 所有主题描述
    private int[] skin_describe = new int[]{
            R.string.skin_default_describe,
            R.string.skin_blue_describe,
            R.string.skin_green_describe,
            R.string.skin_red_describe,
            R.string.skin_orange_describe,
            R.string.skin_purple_describe,
    };
    // 主题演示1预览图
    private int[] previewImageOnes = new int[]{
            R.mipmap.skin_default_01,
            R.mipmap.skin_default_02,
            R.mipmap.skin_default_03,
    };
    // 主题演示2预览图
    private int[] previewImageTwos = new int[]{
            R.mipmap.skin_blue_01,
            R.mipmap.skin_blue_02,
            R.mipmap.skin_blue_03,
    };
    // 主题演示3预览图
    private int[] previewImageThrees = new int[]{
            R.mipmap.skin_green_01,
            R.mipmap.skin_green_02,
            R.mipmap.skin_green_03,
    };

    // 主题演示4预览图
    private int[] previewImageFours = new int[]{
            R.mipmap.skin_red_01,
            R.mipmap.skin_red_02,
            R.mipmap.skin_red_03,
    };

    // 主题演示5预览图
    private int[] previewImageFives = new int[]{
            R.mipmap.skin_orange_01,
            R.mipmap.skin_orange_02,
            R.mipmap.skin_orange_03,
    };

    // 主题演示6预览图
    private int[] previewImageSixes = new int[]{
            R.mipmap.skin_purple_01,
            R.mipmap.skin_purple_02,
            R.mipmap.skin_purple_03,
    };

    /**
     * True while the normal layout is shown, so the next thumbnail tap opens the pager;
     * changeSkinEnlarge flips it on every call, and a tap on a pager page flips it back.
     */
    private boolean isEnlarge = true;

    /**
     * Skin directory, assigned in onCreate before any click can reach sureChangeSkin; being
     * static, it is shared by every instance of this activity.
     */
    private static String SKIN_DIR;

    // 默认呈现的图片宽高
    private static final int ZOOM_WIDTH = 300;
    /**
     * Target width and height passed to the sampled decode of each thumbnail; the enlarged pager
     * uses setImageResource and does not apply these limits.
     */
    private static final int ZOOM_HEIGHT = 534;
    // 下标对应的主题
    private static final int SKIN_INDEX00 = 0;
    /**
     * Values 0 to 5 follow the order of imageLefts, skin_describe and the six preview arrays, and
     * the position extra sent by the caller; reordering one array without the others mismatches
     * name, text and images.
     */
    private static final int SKIN_INDEX01 = 1;
    private static final int SKIN_INDEX02 = 2;
    private static final int SKIN_INDEX03 = 3;
    private static final int SKIN_INDEX04 = 4;
    private static final int SKIN_INDEX05 = 5;

    /**
     * Skin index read from the intent, kept so onClick and changeSkinEnlarge act on the same skin
     * that initData displayed. A value outside 0 to 5 matches no case anywhere, so the preview
     * stays unfilled and the apply button does nothing.
     */
    private int curSkinPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_skin_detail);
        // Registers this activity with the collector under its simple class name.
        ActivityCollectorUtil.getInstance().addActivity(this.getClass().getSimpleName(), this);

        mContext = SelectSkinDetailActivity.this;

        initView();

        // Resolved after the views are bound; only sureChangeSkin reads it, and that runs on a
        // click after onCreate has returned.
        SKIN_DIR = FileUtils.getSkinDirPath(mContext);

        initData();
    }

    private void initView() {

        llCommonTopBarAll = findViewById(R.id.common_top_bar_all_rl);
        findViewById(R.id.common_top_bar_back_image).setOnClickListener(this);
        tvCommonTopBarView01TitleText = findViewById(R.id.common_top_bar_view01_title_text);

        llSkinDetailTopView = findViewById(R.id.skin_detail_ll_top_view);
        ivSkinDetailLeftImage = findViewById(R.id.skin_detail_left_image);
        tvSkinDetailNameText = findViewById(R.id.skin_detail_name_text);
        tvSkinDetailContextText = findViewById(R.id.skin_detail_context_text);
        tvSkinDetailPlayText = findViewById(R.id.skin_detail_play_text);

        vpSkinDetail = findViewById(R.id.skin_detail_viewPager);

        hsvBottomView = findViewById(R.id.hsv_bottom_view);

        LinearLayout llSkinDetailImage = findViewById(R.id.ll_skin_detail_images);
        ivPreviewImage01 = (ImageView) llSkinDetailImage.getChildAt(0);
        ivPreviewImage02 = (ImageView) llSkinDetailImage.getChildAt(1);
        ivPreviewImage03 = (ImageView) llSkinDetailImage.getChildAt(2);

        tvSkinDetailPlayText.setOnClickListener(this);
        ivPreviewImage01.setOnClickListener(this);
        ivPreviewImage02.setOnClickListener(this);
        ivPreviewImage03.setOnClickListener(this);
    }

    private void initData() {
        tvCommonTopBarView01TitleText.setText(R.string.common_personality_change);
        tvSkinDetailPlayText.setText(R.string.common_application);

        Intent mIntent = getIntent();
        // When the caller marks this skin as current, the button shows the in-use text, which
        // later blocks applying it again.
        boolean isCurPlaySkin = mIntent.getBooleanExtra("isCurPlaySkin", false);
        if (isCurPlaySkin) {
            tvSkinDetailPlayText.setText(R.string.common_in_of_use);
        }
        // Defaults to 0, the default skin, when the extra is missing. Example: position 2 selects
        // skin_sea_green, the green button shape, imageLefts[2], skin_describe[2] and
        // previewImageThrees.
        int position = mIntent.getIntExtra("position", 0);
        curSkinPosition = position;
        switch (position) {
            case SKIN_INDEX00:
                tvSkinDetailNameText.setText(R.string.skin_default);
                tvSkinDetailPlayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_dark_deep));
                skinPreViewChange(imageLefts[SKIN_INDEX00], skin_describe[SKIN_INDEX00], previewImageOnes);
                break;
            case SKIN_INDEX01:
                tvSkinDetailNameText.setText(R.string.skin_sea_blue);
                tvSkinDetailPlayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_blue_deep));
                skinPreViewChange(imageLefts[SKIN_INDEX01], skin_describe[SKIN_INDEX01], previewImageTwos);
                break;
            case SKIN_INDEX02:
                tvSkinDetailNameText.setText(R.string.skin_sea_green);
                tvSkinDetailPlayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_green_deep));
                skinPreViewChange(imageLefts[SKIN_INDEX02], skin_describe[SKIN_INDEX02], previewImageThrees);
                break;
            case SKIN_INDEX03:
                tvSkinDetailNameText.setText(R.string.skin_red);
                tvSkinDetailPlayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_red_deep));
                skinPreViewChange(imageLefts[SKIN_INDEX03], skin_describe[SKIN_INDEX03], previewImageFours);
                break;
            case SKIN_INDEX04:
                tvSkinDetailNameText.setText(R.string.skin_orange);
                tvSkinDetailPlayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_orange_deep));
                skinPreViewChange(imageLefts[SKIN_INDEX04], skin_describe[SKIN_INDEX04], previewImageFives);
                break;
            case SKIN_INDEX05:
                tvSkinDetailNameText.setText(R.string.skin_violet);
                tvSkinDetailPlayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_purple_deep));
                skinPreViewChange(imageLefts[SKIN_INDEX05], skin_describe[SKIN_INDEX05], previewImageSixes);
                break;
        }
    }

    /**
     * 皮肤变换
     */
    private void skinPreViewChange(int skinLeft, int skinContext, int[] skinImage) {

        // The left image and the description come from the same index as the name, so these arrays
        // must stay aligned.
        ivSkinDetailLeftImage.setImageResource(skinLeft);
        tvSkinDetailContextText.setText(skinContext);

        // Reads indices 0, 1 and 2 of skinImage, so every preview array needs at least three
        // entries; each bitmap goes through BitmapUtil with the 300 by 534 target before it is set
        // on its thumbnail.
        Bitmap skinImages01 = BitmapUtil.decodeSampledBitmapFromResource(mContext.getResources(), skinImage[0], ZOOM_WIDTH, ZOOM_HEIGHT);
        Bitmap skinImages02 = BitmapUtil.decodeSampledBitmapFromResource(mContext.getResources(), skinImage[1], ZOOM_WIDTH, ZOOM_HEIGHT);
        Bitmap skinImages03 = BitmapUtil.decodeSampledBitmapFromResource(mContext.getResources(), skinImage[2], ZOOM_WIDTH, ZOOM_HEIGHT);
        ivPreviewImage01.setImageBitmap(skinImages01);
        ivPreviewImage02.setImageBitmap(skinImages02);
        ivPreviewImage03.setImageBitmap(skinImages03);
    }

    @Override
    public void onClick(View v) {

        // Back closes the screen, the apply button acts on curSkinPosition, and the three preview
        // ids open or close the enlarged pager at page 0, 1 or 2.
        switch (v.getId()) {

            case R.id.common_top_bar_back_image:
                finish();
                break;

            // 点击切换主题
            case R.id.skin_detail_play_text:
                switch (curSkinPosition) {
                    case SKIN_INDEX00:
                        // The default skin has no file to load, so restoreDefaultTheme switches
                        // back directly; it then produces the same event, result and toast as a
                        // loaded skin.
                        if (tvSkinDetailPlayText.getText().equals(getResources().getString(R.string.common_in_of_use))) {
                            ToastUtil.show(mContext, getResources().getString(R.string.skin_in_of_use_show));
                        } else {
                            SkinManager.getInstance().restoreDefaultTheme();
                            EventBus.getDefault().post(new UpdateSkinSuccessEvent());
                            // setResult runs before finish so the caller receives RESULT_OK.
                            setResult(RESULT_OK);
                            ToastUtil.show(mContext, R.string.skin_change_success_show);
                            finish();
                        }
                        break;
                    case SKIN_INDEX01:
                        // Skins 1 to 5 share one rule: the in-use text shows a toast, and any
                        // other text hands the bundled file name to sureChangeSkin.
                        if (tvSkinDetailPlayText.getText().equals(getResources().getString(R.string.common_in_of_use))) {
                            ToastUtil.show(mContext, getResources().getString(R.string.skin_in_of_use_show));
                        } else
                            sureChangeSkin("skin_blue_release.skin");
                        break;
                    case SKIN_INDEX02:
                        if (tvSkinDetailPlayText.getText().equals(getResources().getString(R.string.common_in_of_use))) {
                            ToastUtil.show(mContext, getResources().getString(R.string.skin_in_of_use_show));
                        } else
                            sureChangeSkin("skin_green_release.skin");
                        break;
                    case SKIN_INDEX03:
                        if (tvSkinDetailPlayText.getText().equals(getResources().getString(R.string.common_in_of_use))) {
                            ToastUtil.show(mContext, getResources().getString(R.string.skin_in_of_use_show));
                        } else
                            sureChangeSkin("skin_red_release.skin");
                        break;
                    case SKIN_INDEX04:
                        if (tvSkinDetailPlayText.getText().equals(getResources().getString(R.string.common_in_of_use))) {
                            ToastUtil.show(mContext, getResources().getString(R.string.skin_in_of_use_show));
                        } else
                            sureChangeSkin("skin_orange_release.skin");
                        break;
                    case SKIN_INDEX05:
                        if (tvSkinDetailPlayText.getText().equals(getResources().getString(R.string.common_in_of_use))) {
                            ToastUtil.show(mContext, getResources().getString(R.string.skin_in_of_use_show));
                        } else
                            sureChangeSkin("skin_purple_release.skin");
                        break;
                }
                break;

            // 切换大图浏览
            case R.id.skin_perView_image01:
                changeSkinEnlarge(0);
                break;
            case R.id.skin_perView_image02:
                changeSkinEnlarge(1);
                break;
            case R.id.skin_perView_image03:
                changeSkinEnlarge(2);
                break;
        }

    }

    private void sureChangeSkin(String skinFileName) {
        // Example: for skin_blue_release.skin the target is SKIN_DIR, then the separator, then
        // that name.
        String skinPkgPath = SKIN_DIR + File.separator + skinFileName;
        // Called with the file name and target path before the existence check, so the check below
        // sees the result of this call.
        FileUtils.moveRawToDir(mContext, skinFileName, skinPkgPath);
        File file = new File(skinPkgPath);
        // If no file exists at the path nothing else happens: no toast, no result, and the
        // activity stays open.
        if (file.exists()) {
            SkinManager.getInstance().load(file.getAbsolutePath(), new ILoaderListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    // Posts the skin event so other screens can refresh, sets RESULT_OK and then
                    // finishes; onStart and onFailed are empty, so an unsuccessful load leaves
                    // this screen unchanged.
                    EventBus.getDefault().post(new UpdateSkinSuccessEvent());
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.show(mContext, R.string.skin_change_success_show);
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    /**
     * 切换主题大图浏览模式
     */
    private void changeSkinEnlarge(int imagePosition) {

        // Entering enlarged mode hides the top bar, info block and thumbnail strip so that only
        // the pager is shown.
        if (isEnlarge) {
            llCommonTopBarAll.setVisibility(View.GONE);
            llSkinDetailTopView.setVisibility(View.GONE);
            hsvBottomView.setVisibility(View.GONE);
            vpSkinDetail.setVisibility(View.VISIBLE);

            // Picks the same preview array that skinPreViewChange used, so page N of the pager
            // matches thumbnail N.
            switch (curSkinPosition) {
                case SKIN_INDEX00:
                    showViewPagerImages(imagePosition, previewImageOnes);
                    break;
                case SKIN_INDEX01:
                    showViewPagerImages(imagePosition, previewImageTwos);
                    break;
                case SKIN_INDEX02:
                    showViewPagerImages(imagePosition, previewImageThrees);
                    break;
                case SKIN_INDEX03:
                    showViewPagerImages(imagePosition, previewImageFours);
                    break;
                case SKIN_INDEX04:
                    showViewPagerImages(imagePosition, previewImageFives);
                    break;
                case SKIN_INDEX05:
                    showViewPagerImages(imagePosition, previewImageSixes);
                    break;
            }

            isEnlarge = false;
        } else {
            // Leaving enlarged mode ignores imagePosition: it only restores the three hidden views
            // and hides the pager, whose adapter stays until the next enlarge replaces it.
            llCommonTopBarAll.setVisibility(View.VISIBLE);
            llSkinDetailTopView.setVisibility(View.VISIBLE);
            hsvBottomView.setVisibility(View.VISIBLE);
            vpSkinDetail.setVisibility(View.GONE);

            isEnlarge = true;
        }
    }

    /**
     * 显示ViewPager页面
     */
    private void showViewPagerImages(int imagePosition, int[] previewImages) {

        // Builds one new ImageView per entry at full resource size and wraps them in a fresh
        // adapter each time; setCurrentItem then jumps to the tapped image, so imagePosition 1
        // opens the second picture.
        int viewLength = previewImages.length;
        ImageView[] imageViews = new ImageView[viewLength];
        for (int i = 0; i < viewLength; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(previewImages[i]);
            imageViews[i] = imageView;
        }
        MySkinDetailViewPagerAdapter adapter = new MySkinDetailViewPagerAdapter(imageViews);
        vpSkinDetail.setAdapter(adapter);
        vpSkinDetail.setCurrentItem(imagePosition);
    }

    /**
     * 预览图［大图］适配器
     */
    private class MySkinDetailViewPagerAdapter extends PagerAdapter {

        /**
         * Pages are created up front; the adapter adds and removes these same instances and never
         * inflates new ones.
         */
        private ImageView[] imageViews;

        private MySkinDetailViewPagerAdapter(ImageView[] imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so object identity is the match test.
            return view == object;
        }

        @Override
        public int getCount() {
            //返回数量
            return imageViews.length;
        }

        //销毁当前的container
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view stored at that position, mirroring the addView in instantiateItem.
            container.removeView(imageViews[position]);
        }

        //创建要显示的container
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // ViewPager 按布局参数排列页面，子视图下标与页码无关
            container.addView(imageViews[position]);
            // A tap on a full-size page calls changeSkinEnlarge while isEnlarge is false, so it
            // closes the pager and restores the normal layout; the position argument is not used
            // on that path.
            imageViews[position].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSkinEnlarge(position);
                }
            });
            return imageViews[position];
        }
    }
}
