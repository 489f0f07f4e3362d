/*
 * Holds static helpers that put skinned icons and backgrounds on views, show a terminal's type,
 * state and current task, and handle rotate animation, title margins and touch hit tests. Skinned
 * images come from SkinControl. getSkinDrawable passes 0 for mipmap resources and 1 for drawable
 * resources, and the seek bar and button helpers pass 1. Terminal helpers turn the server's
 * numeric codes into string, color and icon resources. The class keeps no state between calls.
 */
package com.branevia.ipnewprotocol.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.channels.SkinControl;

/**
 * 描述：[界面通用设置：图标、皮肤、终端/任务状态显示]
 * <p>
 * Kotlin callers may pass a null context (a fragment's activity); methods that need one then do
 * nothing.
 */
public class UiUtil {
    /**
     * 可以选择分区的终端类型：八分区终端
     */
    private static final int EIGHT_ZONE_ENDPOINT_TYPE = 10;
    /**
     * PartitionDialog 的对话框类型：八分区 / 常规输出
     */
    private static final int PARTITION_EIGHT_ZONE = 1;
    /**
     * getSetTerminalType returns this for every endpoint type other than 10.
     */
    private static final int PARTITION_GENERAL_OUTPUT = 2;
    /**
     * 任务类型(从1开始)：远程播放、文本播放，显示在音乐区域
     */
    private static final int TASK_TYPE_REMOTE_PLAYBACK = 10;
    /**
     * Both are compared with the 1-based taskType in setCurTaskTypeName to choose the music area
     * over the broadcast area.
     */
    private static final int TASK_TYPE_TEXT_PLAYBACK = 11;

    /**
     * 给 TextView 设置一个复合图标（替换原有图标），大小为图片本身大小。图标随皮肤变化。
     *
     * @param position 0 左，1 上，2 右，3 下，其他值（如 4）清除图标
     * @param resId    mipmap 或 drawable 图片，也可以是颜色（不可见的占位）
     */
    public static void setTextViewDrawable(Context context, int position, TextView textView, int resId) {
        // A null context or view makes the call a no-op instead of failing.
        if (context == null || textView == null) return;
        // Any position outside 0..3 clears all four sides. For example, 4 lands here.
        if (position < 0 || position > 3) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        // The resource type decides whether SkinControl or plain ContextCompat supplies the image.
        Drawable drawable = getSkinDrawable(context, resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds. A color has an intrinsic size of
            // -1, so the max with 0 gives it 0×0 bounds, which keeps it as an invisible
            // placeholder.
            drawable.setBounds(0, 0, Math.max(drawable.getIntrinsicWidth(), 0), Math.max(drawable.getIntrinsicHeight(), 0));
        }
        // The other three slots stay null, so icons on the other sides are removed rather than
        // kept.
        Drawable[] drawables = new Drawable[4];
        drawables[position] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * 音量滚动条使用当前皮肤的进度条和滑块
     */
    public static void setSeekBarDrawable(Context context, SeekBar seekBar) {
        if (context == null || seekBar == null) return;
        // The 1 is the same argument getSkinDrawable passes for drawable resources.
        seekBar.setProgressDrawable(SkinControl.getInstance().getRealDrawableId(context, 1, R.drawable.progress_holo_light));
        seekBar.setThumb(SkinControl.getInstance().getRealDrawableId(context, 1, R.drawable.thumb_image));
    }

    /**
     * 开始广播按钮使用当前皮肤的背景
     */
    public static void setButtonDrawable(Context context, Button button) {
        if (context == null || button == null) return;
        button.setBackground(SkinControl.getInstance().getRealDrawableId(context, 1, R.drawable.button_shape_blue));
    }

    /**
     * 停止广播波纹帧动画。The tree starts no broadcast-wave animation, so there is nothing to stop.
     */
    public static void stopBroadcastDrawable() {
    }

    /**
     * 显示终端类型名称。Only type 10 (eight-zone terminal) is known from the code; the other
     * numbers follow the order of the terminal type strings and are an assumption.
     */
    public static void setCurEndpointTypeName(int endpointType, TextView textView) {
        if (textView == null) return;
        int resId;
        // Codes 0, 1 and anything above 13 fall to the default general terminal name.
        switch (endpointType) {
            case 2:
                resId = R.string.terminal_intercom_terminal;
                break;
            case 3:
                resId = R.string.terminal_coding_terminal;
                break;
            case 4:
                resId = R.string.terminal_server_terminal;
                break;
            case 5:
                resId = R.string.terminal_mobile_terminal;
                break;
            case 6:
                resId = R.string.terminal_virtual_terminal;
                break;
            case 7:
                resId = R.string.terminal_lighting_terminal;
                break;
            case 8:
                resId = R.string.terminal_clock_terminal;
                break;
            case 9:
                resId = R.string.terminal_conversion_terminal;
                break;
            case EIGHT_ZONE_ENDPOINT_TYPE:
                resId = R.string.terminal_partition_terminal;
                break;
            case 11:
                resId = R.string.terminal_backup_terminal;
                break;
            case 12:
                resId = R.string.terminal_time_task_backup_terminal;
                break;
            case 13:
                resId = R.string.terminal_speaker;
                break;
            default:
                resId = R.string.terminal_general_terminal;
                break;
        }
        textView.setText(resId);
    }

    /**
     * 显示终端当前任务：状态为 0 或没有任务时显示“无任务”并隐藏两个区域；否则显示任务类型名称，
     * 远程播放/文本播放显示音乐区域，其他任务显示广播区域
     *
     * @param status   0 空闲/离线，其他为有任务
     * @param taskType 任务类型，从 1 开始，对应 ConfigUtil.TASK_TYPES
     */
    public static void setCurTaskTypeName(Context context, int status, String taskId, int taskType, TextView stateTv,
                                          RelativeLayout broadcastingRl, RelativeLayout musicRl) {
        // The range check guards the TASK_TYPES[taskType - 1] index below. Status 0, an empty task
        // id, or a type of 0 or one past the array length shows "no task" instead of throwing.
        if (status == 0 || StringUtil.isEmpty(taskId) || taskType < 1 || taskType > ConfigUtil.TASK_TYPES.length) {
            stateTv.setText(R.string.terminal_state_no_task);
            broadcastingRl.setVisibility(View.GONE);
            musicRl.setVisibility(View.GONE);
            return;
        }
        stateTv.setText(ConfigUtil.TASK_TYPES[taskType - 1]);
        // For example, taskType 10 shows the music area and hides the broadcast area, while
        // taskType 3 does the opposite.
        boolean isMusic = taskType == TASK_TYPE_REMOTE_PLAYBACK || taskType == TASK_TYPE_TEXT_PLAYBACK;
        broadcastingRl.setVisibility(isMusic ? View.GONE : View.VISIBLE);
        musicRl.setVisibility(isMusic ? View.VISIBLE : View.GONE);
    }

    /**
     * 终端类型是否可以选择分区
     */
    public static boolean getIsCanSetTerminalType(int endpointType) {
        return endpointType == EIGHT_ZONE_ENDPOINT_TYPE;
    }

    /**
     * 终端类型对应的分区对话框类型
     */
    public static int getSetTerminalType(int endpointType) {
        return endpointType == EIGHT_ZONE_ENDPOINT_TYPE ? PARTITION_EIGHT_ZONE : PARTITION_GENERAL_OUTPUT;
    }

    /**
     * 终端名称颜色：在线为正常颜色，离线或冻结为灰色
     *
     * @param status      0 离线，1 在线，2 忙
     * @param disableFlag 1 冻结
     */
    public static void setTerminalState(Context context, TextView nameTv, int status, int disableFlag) {
        if (context == null || nameTv == null) return;
        // Busy (2) counts as available. A frozen terminal turns grey even when it is online.
        boolean isAvailable = status != 0 && disableFlag != 1;
        nameTv.setTextColor(ContextCompat.getColor(context, isAvailable ? R.color.text_dark_conmon : R.color.gray_light));
    }

    /**
     * 终端图标：冻结、离线、在线
     */
    public static void setTerminalIcon(Context context, ImageView imageView, int status, int disableFlag) {
        if (imageView == null) return;
        // Frozen is checked first, so a frozen terminal shows the frozen icon whatever its status.
        if (disableFlag == 1) {
            imageView.setImageResource(R.mipmap.frozen);
        } else if (status == 0) {
            imageView.setImageResource(R.mipmap.img_zd_n);
        } else {
            imageView.setImageResource(R.mipmap.icon_zaixian_n);
        }
    }

    /**
     * 开始旋转动画（已在旋转时不重新开始）
     */
    public static void startRotateAnim(Context context, View view) {
        if (context == null || view == null) return;
        Animation current = view.getAnimation();
        // A rotation that is still running is left alone, so repeated calls do not jump it back to
        // its first frame. An animation that has ended is started again.
        if (current != null && current.hasStarted() && !current.hasEnded()) return;
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.img_animation_ab));
    }

    public static void stopRotateAnim(View view) {
        if (view == null) return;
        // After clearAnimation the view has no animation, so the next startRotateAnim starts a new
        // one.
        view.clearAnimation();
    }

    /**
     * 按任务类型设置图标："mp3" 远程播放，"text" 文本播放，其他类型
     */
    public static void getSongTaskIcon(ImageView imageView, String taskType) {
        if (imageView == null) return;
        // Calling equals on the literal makes a null taskType fall through to the last icon.
        if ("mp3".equals(taskType)) {
            imageView.setImageResource(R.mipmap.img_yuanc_n);
        } else if ("text".equals(taskType)) {
            imageView.setImageResource(R.mipmap.img_bendi_n);
        } else {
            imageView.setImageResource(R.mipmap.img_fm_n);
        }
    }

    /**
     * 标题适配较长的翻译：左右各留出给定的空间(dp)给顶部栏的按钮（标题之外的边距），标题单行，过长时省略
     */
    public static void setMultilingualCompatibility(TextView textView, int leftDp, int rightDp) {
        if (textView == null) return;
        // The cast assumes the parent gives margin layout params. Other params throw
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        // applyDimension followed by an int cast truncates, unlike ScreenUtil.dipToPx, which
        // rounds. For example, 10 dp at density 2.625 gives 26.
        params.leftMargin = dpToPx(textView.getContext(), leftDp);
        params.rightMargin = dpToPx(textView.getContext(), rightDp);
        // Setting the params again makes the view lay out with the new margins.
        textView.setLayoutParams(params);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 触摸点（屏幕坐标）是否在 View 内
     */
    public static boolean isTouchPointInView(View view, float rawX, float rawY) {
        if (view == null) return false;
        int[] location = new int[2];
        // Screen coordinates match the raw touch position. The edges count as inside.
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return rawX >= left && rawX <= left + view.getWidth() && rawY >= top && rawY <= top + view.getHeight();
    }

    /**
     * 触摸点的纵坐标是否在 [top, bottom] 之间
     */
    public static boolean isTouchPointInView(int top, int bottom, float rawY) {
        // Both ends are inclusive.
        return rawY >= top && rawY <= bottom;
    }

    /**
     * 列表项四周间距
     */
    public static RecyclerView.ItemDecoration setRecyclerViewItemDecoration(int space) {
        // A new decoration is built on every call.
        return new RecycleViewSpacesUtil(space);
    }

    /**
     * getResourceTypeName throws for an unknown id. The catch leaves a type that matches neither
     * branch, so ContextCompat.getDrawable is tried instead.
     */
    private static Drawable getSkinDrawable(Context context, int resId) {
        String type;
        try {
            type = context.getResources().getResourceTypeName(resId);
        } catch (Exception e) {
            type = "";
        }
        if ("mipmap".equals(type)) {
            return SkinControl.getInstance().getRealDrawableId(context, 0, resId);
        } else if ("drawable".equals(type)) {
            return SkinControl.getInstance().getRealDrawableId(context, 1, resId);
        }
        // Other types, such as colors, are loaded without a skin.
        return ContextCompat.getDrawable(context, resId);
    }

    private static int dpToPx(Context context, int dp) {
        // The result is truncated, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
