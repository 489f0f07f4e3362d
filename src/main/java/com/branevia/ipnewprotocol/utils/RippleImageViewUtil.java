/*
 * Plays a looping ripple on an ImageView: each wave scales the view to twice its size around its
 * centre while fading it to 0.1 alpha, and three waves are started one spacing apart.
 * startWaveAnimation builds fresh animation sets and starts the first wave at once. From a worker
 * thread it then posts delayed messages, and the handler turns these into the second and third
 * waves. stopWaveAnimation sets the shared stop flag, drops pending messages, clears and cancels
 * every animation and closes the wave executor. One shared instance holds this state, so a stop
 * acts on whichever view was last started.
 */
package com.branevia.ipnewprotocol.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * @ClassName RippleImageViewUtil
 * @Description 水波纹动画
 */
public class RippleImageViewUtil {

    private static RippleImageViewUtil imageViewUtil;
    private static final int SIZE = 3;
    private static final int MSG_WAVE2_ANIMATION = 1;
    private static final int MSG_WAVE3_ANIMATION = 2;
    /**
     * Default gap in milliseconds between waves; each wave also lasts SIZE times this gap, so 700
     * gives a 2100 ms wave.
     */
    private static final int SHOW_SPACING_TIME = 700;
    /**
     * 两波之间的间隔时间
     */
    private int show_spacing_time = SHOW_SPACING_TIME;
    /**
     * One set per wave, indexed 0 to 2: set 0 starts at once, and the handler starts sets 1 and 2.
     */
    private AnimationSet[] mAnimationSet = new AnimationSet[SIZE];
    private ImageView[] imgs = new ImageView[SIZE];
    /**
     * 停止播放水波纹标识
     */
    private boolean isStopWave;

    public static RippleImageViewUtil getIntance() {
        if (imageViewUtil == null) {
            imageViewUtil = new RippleImageViewUtil();
        }
        return imageViewUtil;
    }

    private void initRippleView(ImageView rippleImageView) {
        for (int i = 0; i < SIZE; i++) {
            // Every slot holds the same view, refilled on each start.
            imgs[i] = rippleImageView;
        }
        for (int i = 0; i < imgs.length; i++) {
            mAnimationSet[i] = initAnimationSet();
        }
    }

    /**
     * 动画集合，包含放大缩小、透明度渐变动画
     *
     * @return AnimationSet
     */
    private AnimationSet initAnimationSet() {
        AnimationSet animationSet = new AnimationSet(true);
        // Pivots at the view's centre (0.5 relative to itself), so the view grows evenly outward
        // from 1x to 2x.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置持续时长
        scaleAnimation.setDuration((long) show_spacing_time * SIZE);
        //设置是否重复--infinite为重复执行
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        //设置持续时长
        alphaAnimation.setDuration((long) show_spacing_time * SIZE);
        //设置是否重复--infinite为重复执行
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this instance; messages posted from the executor thread are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Checks the flag so that a message delivered after stopWaveAnimation starts no wave.
            if (isStopWave) {
                return;
            }
            switch (msg.what) {
                case MSG_WAVE2_ANIMATION:
                    imgs[1].startAnimation(mAnimationSet[1]);
                    break;
                case MSG_WAVE3_ANIMATION:
                    imgs[1].startAnimation(mAnimationSet[2]);
                    break;
            }
        }
    };

    public void startWaveAnimation(ImageView rippleImageView) {
        isStopWave = false;
        // Rebuilds the sets on every start, so a value passed to setShow_spacing_time takes effect
        // from the next start.
        initRippleView(rippleImageView);
        imgs[0].startAnimation(mAnimationSet[0]);
        ExecutorServiceUtil.getSelectWaveExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                Log.e("==开始水波纹动画==", "开始水波纹动画2222");
                // With the default 700 ms, wave two starts 700 ms and wave three 1400 ms after the
                // first.
                mHandler.sendEmptyMessageDelayed(MSG_WAVE2_ANIMATION, show_spacing_time);
                mHandler.sendEmptyMessageDelayed(MSG_WAVE3_ANIMATION, 2L * show_spacing_time);
            }
        });
    }

    public void stopWaveAnimation() {
        Log.e("==停止水波纹动画==", "停止水波纹动画");
        isStopWave = true;
        mHandler.removeMessages(MSG_WAVE2_ANIMATION);
        mHandler.removeMessages(MSG_WAVE3_ANIMATION);
        for (ImageView imageView : imgs) {
            if (imageView != null) {
                imageView.clearAnimation();
            }
        }
        for (AnimationSet animationSet : mAnimationSet) {
            if (animationSet != null) {
                animationSet.cancel();
            }
        }
        // Runs after the animations are cleared; startWaveAnimation fetches the executor through
        // getSelectWaveExecutorService each time.
        ExecutorServiceUtil.closeWaveExecutorService();
    }

    public int getShow_spacing_time() {
        return show_spacing_time;
    }

    /**
     * Changes only waves built and scheduled by a later startWaveAnimation call.
     */
    public void setShow_spacing_time(int show_spacing_time) {
        this.show_spacing_time = show_spacing_time;
    }
}
