package com.branevia.ipnewprotocol.widget.wheelView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.branevia.ipnewprotocol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It draws its items around a centred selection between two divider
 * lines, follows drags and flings, and always comes to rest on an item. XML attributes come from
 * R.styleable.MyLoopView (awv_*).
 */
public class MyWheelView extends View {

    public enum DividerType {
        /**
         * Divider lines as wide as the longest item (the default).
         */
        WRAP,
        /**
         * Divider lines across the whole width of the view.
         */
        ALL_FILL
    }

    private static final int SETTLE_DURATION = 200;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minimumFlingVelocity, maximumFlingVelocity;
    private VelocityTracker velocityTracker;

    private List<String> items = new ArrayList<>();
    private boolean isLoop;
    private int itemsVisibleCount;
    private float lineSpacingMultiplier;
    private int initialPosition;
    private DividerType dividerType = DividerType.WRAP;

    private float itemHeight;
    private float maxTextWidth;
    /**
     * Scroll distance from item 0 in pixels; item i is centred at i * itemHeight. In loop mode it
     * may leave 0..(n-1)*itemHeight and is taken modulo the item count.
     */
    private float totalScrollY;
    private float lastTouchY;
    private boolean isSettling;
    private float settleTarget;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyLoopView, defStyleAttr, 0);
        float textSize = a.getDimension(R.styleable.MyLoopView_awv_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        lineSpacingMultiplier = a.getFloat(R.styleable.MyLoopView_awv_lineSpace, 2.0f);
        centerPaint.setColor(a.getColor(R.styleable.MyLoopView_awv_centerTextColor, 0xFF313131));
        outerPaint.setColor(a.getColor(R.styleable.MyLoopView_awv_outerTextColor, 0xFFAFAFAF));
        dividerPaint.setColor(a.getColor(R.styleable.MyLoopView_awv_dividerTextColor, 0xFFD5D5D5));
        itemsVisibleCount = oddCount(a.getInt(R.styleable.MyLoopView_awv_itemsVisibleCount, 7));
        isLoop = a.getBoolean(R.styleable.MyLoopView_awv_isLoop, true);
        initialPosition = a.getInt(R.styleable.MyLoopView_awv_initialPosition, 0);
        centerPaint.setTextScaleX(a.getFloat(R.styleable.MyLoopView_awv_scaleX, 1.0f));
        a.recycle();

        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        centerPaint.setTextSize(textSize);
        outerPaint.setTextSize(textSize);
        measureText();
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        measureText();
        setCurrentItem(initialPosition);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        int current = getCurrentItem();
        this.isLoop = cyclic;
        setCurrentItem(current);
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * An even count is raised by one so that the selection sits in the middle.
     */
    public void setItemsVisibleCount(int count) {
        this.itemsVisibleCount = oddCount(count);
        requestLayout();
        invalidate();
    }

    /**
     * @param size in sp
     */
    public void setTextSize(float size) {
        int current = getCurrentItem();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        measureText();
        setCurrentItem(current);
        requestLayout();
    }

    /**
     * Colour of the selected item's text.
     */
    protected void setTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        isSettling = false;
        totalScrollY = clampIndex(index) * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        if (items.isEmpty() || itemHeight <= 0) {
            return 0;
        }
        return clampIndex(Math.round(totalScrollY / itemHeight));
    }

    /**
     * Called when a drag or fling has come to rest on an item.
     */
    protected void onItemSelected(int index) {
    }

    private static int oddCount(int count) {
        if (count < 1) {
            return 1;
        }
        return count % 2 == 0 ? count + 1 : count;
    }

    private int clampIndex(int index) {
        int n = items.size();
        if (n == 0) {
            return 0;
        }
        if (isLoop) {
            return ((index % n) + n) % n;
        }
        return Math.max(0, Math.min(n - 1, index));
    }

    private float maxScroll() {
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    private void measureText() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        itemHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;
        maxTextWidth = 0;
        for (String item : items) {
            maxTextWidth = Math.max(maxTextWidth, centerPaint.measureText(item));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (maxTextWidth + itemHeight) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (itemHeight * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (itemHeight > 0 && !items.isEmpty()) {
            Paint.FontMetrics fm = centerPaint.getFontMetrics();
            float baselineOffset = -(fm.ascent + fm.descent) / 2f;
            int base = (int) Math.floor(totalScrollY / itemHeight);
            float offset = totalScrollY - base * itemHeight;
            int half = itemsVisibleCount / 2 + 1;
            for (int k = -half; k <= half; k++) {
                int index = base + k;
                if (isLoop) {
                    index = clampIndex(index);
                } else if (index < 0 || index >= items.size()) {
                    continue;
                }
                float y = centerY + k * itemHeight - offset;
                Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
                canvas.drawText(items.get(index), centerX, y + baselineOffset, paint);
            }
        }
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float half = (maxTextWidth + itemHeight / 2f) / 2f;
            left = Math.max(0, centerX - half);
            right = Math.min(getWidth(), centerX + half);
        }
        canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                isSettling = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                totalScrollY += lastTouchY - y;
                lastTouchY = y;
                if (!isLoop) {
                    totalScrollY = Math.max(0, Math.min(maxScroll(), totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocityY) > minimumFlingVelocity) {
                    int minY = isLoop ? Integer.MIN_VALUE / 2 : 0;
                    int maxY = isLoop ? Integer.MAX_VALUE / 2 : (int) maxScroll();
                    scroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    /**
     * Scrolls to the nearest item.
     */
    private void settle() {
        int index = Math.round(totalScrollY / itemHeight);
        if (!isLoop) {
            index = clampIndex(index);
        }
        settleTarget = index * itemHeight;
        isSettling = true;
        scroller.startScroll(0, (int) totalScrollY, 0, (int) (settleTarget - totalScrollY), SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        totalScrollY = scroller.getCurrY();
        if (scroller.isFinished()) {
            if (isSettling) {
                isSettling = false;
                // Exact position, folded back into 0..n-1 in loop mode.
                int index = getCurrentItem();
                totalScrollY = index * itemHeight;
                onItemSelected(index);
            } else {
                settle();
            }
        }
        postInvalidateOnAnimation();
    }
}
