// A small working replacement of contrarywind wheelview 4.x's WheelView API subset this project uses, written
// from this project's callers (the binding of dialog_wheel and widget.WheelViewPopupWindow): a vertical wheel
// that draws the adapter's items, centre item in a stronger colour between two divider lines; dragging or
// flinging scrolls it, and it settles on the nearest item, which getCurrentItem() then gives.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Draws the adapter's items flat in a view measured seven items tall, with the centre item in the
 * darker paint between two divider lines. It scrolls by a pixel offset on drag or fling, then
 * settles on the nearest item, which becomes currentItem. Unlike the library's wheel, it reads no
 * XML attributes from the AttributeSet, draws no curved 3D effect, has no label and gives no
 * item-selected callback.
 */
public class WheelView extends View {
    private static final float LINE_SPACING = 2.0f;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private boolean cyclic = true;
    private final int itemsVisible = 7;
    /** Scroll position in pixels: item i is centred when scrollPos == i * itemHeight(). */
    private float scrollPos;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setColor(0xFFA8A8A8);
        paintDivider.setColor(0xFFD5D5D5);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollPos = clamp(scrollPos + dy);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int h = (int) itemHeight();
                int max = cyclic ? Integer.MAX_VALUE / 2 : (count() - 1) * h;
                int min = cyclic ? -Integer.MAX_VALUE / 2 : 0;
                scroller.fling(0, (int) scrollPos, 0, (int) -vy, 0, 0, min, max);
                // end the fling exactly on an item
                scroller.setFinalY(Math.round(scroller.getFinalY() / itemHeight()) * h);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    private void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        this.currentItem = count() == 0 ? 0 : Math.max(0, Math.min(currentItem, count() - 1));
        scrollPos = this.currentItem * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * LINE_SPACING;
    }

    private float clamp(float pos) {
        return cyclic ? pos : Math.max(0, Math.min(pos, Math.max(0, count() - 1) * itemHeight()));
    }

    private int indexAt(int i) {
        int n = count();
        return ((i % n) + n) % n;
    }

    private void settle() {
        int nearest = Math.round(scrollPos / itemHeight());
        int target = (int) (nearest * itemHeight());
        if (Math.abs(target - scrollPos) >= 1) {
            scroller.startScroll(0, (int) scrollPos, 0, target - (int) scrollPos, 200);
            postInvalidateOnAnimation();
            return;
        }
        if (count() == 0) {
            return;
        }
        currentItem = cyclic ? indexAt(nearest) : Math.max(0, Math.min(nearest, count() - 1));
        scrollPos = currentItem * itemHeight();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintDivider);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintDivider);
        int first = (int) Math.floor(scrollPos / h) - itemsVisible / 2 - 1;
        for (int i = first; i <= first + itemsVisible + 2; i++) {
            if (!cyclic && (i < 0 || i >= n)) {
                continue;
            }
            float y = centerY + i * h - scrollPos;
            boolean center = Math.abs(y - centerY) < h / 2;
            Paint p = center ? paintCenter : paintOuter;
            float baseline = y - (p.descent() + p.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(indexAt(i))), x, baseline, p);
        }
    }
}
