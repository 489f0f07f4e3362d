/*
 * Keeps one TextView tab per adapter page in a single horizontal LinearLayout, built by
 * setViewPager. The inner PageListener turns the pager's events into state: onPageScrolled sets
 * currentPosition and currentPositionOffset, and onPageSelected sets selectedPosition. onDraw
 * reads that state to place the indicator, underline and dividers, and scrollToChild uses it to
 * keep the current tab in view. Setters for tab text styling call updateTabStyles, while setters
 * for drawn-only parts just invalidate.
 */
package com.branevia.ipnewprotocol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;

/**
 * Scrollable row of text tabs for a ViewPager, one per page title, with an indicator under the
 * current tab that follows the paging, an underline and dividers. The selected tab's text has its
 * own colour. XML attributes come from R.styleable.PagerSlidingTabStrip (psts*).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * This container is the scroll view's only child, and all tabs are its children in page order.
     */
    private final LinearLayout tabsContainer;
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * This is the adapter count at the last rebuild. onDraw and scrollToChild use it to bound
     * their child lookups.
     */
    private int tabCount;
    /**
     * The page at the left edge of the current swipe, and the fraction from 0 to 1 by which the
     * view has moved toward the next page.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * This is kept apart from currentPosition because a swipe changes currentPosition before any
     * page is selected. The highlighted text colour follows selection only.
     */
    private int selectedPosition = 0;
    /**
     * The last x passed to scrollTo, so that repeated events with the same target do not scroll
     * again.
     */
    private int lastScrollX = 0;

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private boolean shouldExpand = false;
    private boolean textAllCaps = true;
    /**
     * Distance in pixels kept to the left of the current tab when the strip scrolls to it.
     */
    private int scrollOffset;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int dividerWidth;
    private int tabTextSize;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF666666;
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.BOLD;
    private int tabBackgroundResId = 0;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport stretches the container to at least the strip's width, which gives
        // shouldExpand weights a width to share.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default. The indicator, underline and dividers are all drawn
        // there, so drawing is switched on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // Defaults are converted from dp to pixels first, and XML attributes then override them.
        // At density 2, for example, the 52dp scroll offset becomes 104px.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
        underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
        underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
        dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
        tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPadding);
        tabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, tabBackgroundResId);
        shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
        textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);
        a.recycle();

        rectPaint.setStyle(Paint.Style.FILL);
        // The divider stroke width is fixed here and is not read again.
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    /**
     * Builds one tab per page of the pager's adapter, titled by getPageTitle, and follows its
     * paging from now on. The adapter must be set first.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing the listener before adding it means calling setViewPager again with the same
        // pager does not deliver each event twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Receives the pager's page events after the strip has handled them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A null adapter fails here, which is why the adapter must be set before setViewPager.
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTextTab(i, title == null ? "" : title.toString());
        }
        // Both positions start at the pager's current item, so the right tab is highlighted even
        // before any page event arrives.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStyles();
        // The scroll is posted because the new tabs have no layout yet, and getLeft would still be
        // 0.
        post(() -> scrollToChild(currentPosition, 0));
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        // A click only moves the pager. The restyle then happens when the pager reports
        // onPageSelected.
        tab.setOnClickListener(v -> pager.setCurrentItem(position));
        tabsContainer.addView(tab, position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // With shouldExpand, width 0 and weight 1 split the container width equally among the
            // tabs. Otherwise each tab is as wide as its text plus padding.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setBackgroundResource(tabBackgroundResId);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // The unit is PX because tabTextSize is already in pixels, converted from sp in the
            // constructor or passed in by setTextSize.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            tab.setTypeface(tabTypeface, tabTypefaceStyle);
            tab.setAllCaps(textAllCaps);
            tab.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        // Positions past the last built tab are ignored, since no child exists there.
        if (tabCount == 0 || position >= tabCount) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The exact start, page 0 with offset 0, scrolls to the left edge without subtracting
        // scrollOffset. For a later position, say left 300, offset 60 and scrollOffset 104, the
        // target is 300 + 60 - 104 = 256.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();

        // 当前页下方的指示条，滑动时向下一页插值
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // The indicator blends toward the next tab. With offset 0.25, a current tab at 0–100 and a
        // next tab at 100–260, it spans 25 to 140. The last tab has no next tab, so no blending
        // happens there.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        rectPaint.setColor(underlineColor);
        // The underline spans the whole container width, not just the visible part.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        dividerPaint.setColor(dividerColor);
        // A divider follows each tab except the last, inset by dividerPadding at the top and
        // bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // This guards against a pager reporting more pages than tabs built at the last
            // rebuild.
            if (position < tabCount) {
                // The fraction is turned into pixels of the current tab's width, so the strip
                // scrolls along with the swipe.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the swipe settles, the strip snaps to the settled page with no leftover offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Every tab is restyled, so the old selection returns to tabTextColor and the new one
            // takes selectedTabTextColor.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * Before setViewPager, tabCount is 0 and the restyle does nothing. The stored value is applied
     * when the tabs are built.
     */
    public void setAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        updateTabStyles();
    }

    /**
     * A null typeface gives the default family in the given style.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    /**
     * @param resId background drawable of each tab; 0 for none
     */
    public void setTabBackground(int resId) {
        this.tabBackgroundResId = resId;
        updateTabStyles();
    }

    /**
     * Text colour of the tabs that are not selected.
     */
    public void setTextColorResource(Context context, int resId) {
        // The colour is resolved once, at call time, from the given context.
        this.tabTextColor = ContextCompat.getColor(context, resId);
        updateTabStyles();
    }

    public void setSelectedTextColorResource(Context context, int resId) {
        this.selectedTabTextColor = ContextCompat.getColor(context, resId);
        updateTabStyles();
    }

    /**
     * The indicator is only drawn, not part of any tab view, so a redraw is enough to apply the
     * change.
     */
    public void setIndicatorColorResource(Context context, int resId) {
        this.indicatorColor = ContextCompat.getColor(context, resId);
        invalidate();
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    /**
     * True spreads the tabs evenly over the whole width.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    /**
     * @param indicatorLineHeightPx in pixels
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        // The new height takes effect on the next draw and is measured up from the strip's bottom
        // edge.
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public int getTextSize() {
        return tabTextSize;
    }

    /**
     * @param textSizePx in pixels
     */
    public void setTextSize(int textSizePx) {
        // Unlike the constructor's 12sp default, this value is not scaled.
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }
}
