/*
 * Draws one dot per ViewPager page in a horizontal row and marks the current page by swapping in a
 * coloured oval and scaling it up. setupWithViewPager reads the adapter's page count and rebuilds
 * the dots through setPageCount and createDot. It then attaches a PageChangeListener that sends
 * each selected position through selectPage into setSelectedIndex. The dots list and selectedIndex
 * are shared state: createDot appends to the list and setSelectedIndex indexes it, so the list
 * must be rebuilt before a selection is made.
 */
package com.library.zomato.ordering.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.library.zomato.ordering.R;

import app.resources3.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator view for ViewPager
 * Use {@link #setupWithViewPager(ViewPager)} method to set it up.
 */

public class ViewPagerIndicator extends LinearLayoutCompat {

  public static final int DEFAULT_INDEX = 0;
  /**
   * Holds the inner ImageView of each dot in creation order, so a list position equals a page
   * index only while dots are built in sequence after a clear.
   */
  public final List<ImageView> dots = new ArrayList<>();
  public int selectedIndex;
  /**
   * Sizes are in pixels; the styled attributes read in the constructor also default to 10.
   */
  public int pageCount, itemSize = 10, delimiterSize = 10;
  public GradientDrawable dotDrawable;

  public ViewPagerIndicator(Context context) {
    this(context, null);
  }

  public ViewPagerIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setOrientation(HORIZONTAL);

    // The array is recycled in finally, so it is released even if a read throws.
    TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, 0, 0);
    int itemColor;
    try {
      itemSize = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemSize, 10);
      delimiterSize = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_delimiterSize, 10);

      itemColor = a.getColor(R.styleable.ViewPagerIndicator_itemColor,
          ResourceUtils.getColor2(R.color.color_red));
    } finally {
      a.recycle();
    }

    // Layout-editor preview only: five dots, with the second enlarged by 1.6, e.g. a 10 px dot
    // becomes 16 px and fills its 16 px container.
    if (isInEditMode()) {
      for (int i = 0; i < 5; i++) {
        FrameLayout dotView = createDot(i);
        addView(dotView);

        if (i == 1) {
          View dot = dotView.getChildAt(0);

          ViewGroup.LayoutParams layoutParams = dot.getLayoutParams();
          layoutParams.height = (int) (layoutParams.height * 1.6f);
          layoutParams.width = (int) (layoutParams.width * 1.6f);
          dot.setLayoutParams(layoutParams);
        }
      }
    }

    // Built after the preview block, so preview dots keep the grey image; one instance is reused
    // for whichever dot is selected.
    dotDrawable = new GradientDrawable();
    dotDrawable.setShape(GradientDrawable.OVAL);
    dotDrawable.setColor(itemColor);
  }

  public static void selectPage(ViewPagerIndicator indicator, int pageIndex) {
    indicator.setSelectedIndex(pageIndex);
  }

  /**
   * Clearing dots together with removeAllViews keeps list indexes aligned with the child views.
   */
  private void setPageCount(int pageCount) {
    this.pageCount = pageCount;
    this.selectedIndex = DEFAULT_INDEX;

    removeAllViews();
    dots.clear();
    for (int i = 0; i < pageCount; i++) {
      addView(createDot(i));
    }

    // With zero pages the range check in setSelectedIndex fails, so nothing is highlighted and the
    // empty list is never indexed.
    setSelectedIndex(selectedIndex);
  }

  private void setSelectedIndex(int which) {
    // Out-of-range values are ignored, e.g. with 3 pages, 3 or -1 leaves the selection unchanged.
    // Right after setPageCount, previous and next are both dot 0, and the later settings leave it
    // selected.
    if (which >= 0 && which <= pageCount - 1) {
      ImageView previous = dots.get(selectedIndex);
      previous.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
      previous.setImageResource(R.drawable.grey_circle);

      ImageView next = dots.get(which);
      next.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).start();
      next.setImageDrawable(dotDrawable);

      selectedIndex = which;
    }
  }

  public final FrameLayout createDot(int index) {
    FrameLayout container = new FrameLayout(getContext());
    ImageView dot = new ImageView(getContext());

    // For itemSize 10 the dot is 10x10 inside a 16x16 container, so a selected dot scaled by 1.2
    // to 12 px still fits.
    FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(itemSize, itemSize);
    dotParams.gravity = Gravity.CENTER;
    dot.setLayoutParams(dotParams);
    dot.setImageResource(R.drawable.grey_circle);
    dot.setScaleType(ImageView.ScaleType.FIT_CENTER);
    container.addView(dot);

    // This append is how setPageCount fills the dots list.
    dots.add(dot);

    LinearLayout.LayoutParams layoutParams =
        new LayoutParams((int) (itemSize * 1.6f), (int) (itemSize * 1.6f));
    // The left margin spaces dots apart without adding space before the first one.
    if (index > 0) {
      layoutParams.setMargins(delimiterSize, 0, 0, 0);
    }
    container.setLayoutParams(layoutParams);

    return container;
  }

  /**
   * Setups indicator with ViewPager
   */
  public void setupWithViewPager(ViewPager viewPager) {
    // Needs an adapter already set on the pager; its count is read only here.
    setPageCount(viewPager.getAdapter().getCount());
    viewPager.addOnPageChangeListener(new PageChangeListener());
  }

  public class PageChangeListener implements ViewPager.OnPageChangeListener {

    PageChangeListener() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      selectPage(ViewPagerIndicator.this, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  }
}
