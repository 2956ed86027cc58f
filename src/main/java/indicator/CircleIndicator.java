/*
 * Row of small indicator views, one per page, where the current position gets the selected
 * drawable and the others the unselected one. Every constructor calls initAttributes, which reads
 * the BaseCircleIndicator XML attributes and falls back to 10dp sizes and default drawables. It
 * also inflates the shared animators. updateIndicators may first compute a shrunken width when
 * autoResize is on, then calls addIndicator once per position. addIndicator appends a view with
 * margins along the orientation and starts an animator on it. updateIndicators only appends views;
 * it removes none.
 */
package indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;

public class CircleIndicator extends LinearLayout {

    /**
     * Sizes are in pixels; -1 means unset until initAttributes replaces any negative value with
     * the 10dp default.
     */
    public int indicatorMargin = -1;

    public int indicatorWidth = -1;
    public int indicatorHeight = -1;

    /**
     * When autoResize is true, visibleCount holds the per-indicator width chosen in
     * updateIndicators, and addIndicator uses it in place of indicatorWidth.
     */
    public boolean autoResize = false;
    public int visibleCount = -1;

    /**
     * Each animator is inflated once in initAttributes. addIndicator retargets the same instance
     * to each new view, so only the latest view of a kind is its target.
     */
    public Animator unselectedAnimator;
    public Animator selectedAnimator;
    public Animator reverseAnimator;
    public Animator defaultAnimator;

    /**
     * Drawable resource ids for the current position and for all the others.
     */
    public int selectedDrawable;
    public int unselectedDrawable;

    public int lastIndex = -1;

    public CircleIndicator(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @SuppressWarnings("unused")
    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @SuppressWarnings("unused")
    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Screen width minus this view's start and end margins. The casts require the layout params to
     * already be MarginLayoutParams, which means the view must have been given params by its
     * parent.
     */
    private int getScreenWidth() {
        int width = ViewUtils.getScreenWidth()
                     - ((ViewGroup.MarginLayoutParams) this.getLayoutParams()).getMarginStart()
                     - ((ViewGroup.MarginLayoutParams) this.getLayoutParams()).getMarginEnd();
        return width;
    }

    /**
     * Ends and cancels a still-running animator before reusing it, since one Animator serves every
     * indicator of its kind. It then adds a view whose width is visibleCount or indicatorWidth and
     * whose height is indicatorHeight. The margin goes on both sides along the orientation, and
     * the animator starts on the new view.
     */
    public void addIndicator(int orientation, int backgroundDrawable, Animator animator) {
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View Indicator = new View(getContext());
        Indicator.setBackgroundResource(backgroundDrawable);
        addView(Indicator, autoResize ? visibleCount : indicatorWidth, indicatorHeight);
        // addView with a width and height wraps them in params generated by this LinearLayout, so
        // the cast holds.
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) Indicator.getLayoutParams();
        if (orientation == LinearLayout.HORIZONTAL) {
            lp.leftMargin = indicatorMargin;
            lp.rightMargin = indicatorMargin;
        } else {
            lp.topMargin = indicatorMargin;
            lp.bottomMargin = indicatorMargin;
        }
        Indicator.setLayoutParams(lp);

        animator.setTarget(Indicator);
        animator.start();
    }

    public void updateIndicators(int childCount, int currentPosition) {
        int orientation = getOrientation();
        if (autoResize) {
            // Example: screen 1080, margins 0, indicatorMargin 10 and indicatorWidth 30 give
            // screenWidth 1090. Each indicator needs 30 + 2*10 = 50, so maxIndicates is 1090 / 50
            // = 21.
            int screenWidth = getScreenWidth() + indicatorMargin;
            int maxIndicates = screenWidth / (indicatorWidth + (indicatorMargin * 2));
            // Continuing with indicatorHeight 10 and 30 children: 30 >= 21, so minWidth = max(10,
            // 1090/30 - 20 = 16) = 16. The guard also keeps childCount above zero before it is
            // used as a divisor.
            if(maxIndicates > 0 && childCount >= maxIndicates){
                // shrink indicators so that all of them fit the available width
                int minWidth = Math.max(indicatorHeight > indicatorWidth ? 10 : indicatorHeight, screenWidth / childCount - (indicatorMargin * 2));
                visibleCount = minWidth;
            }else {
                // all indicators fit with the configured width
                visibleCount = indicatorWidth;
            }
        }

        // A currentPosition outside 0..childCount-1 leaves every indicator unselected.
        for (int i = 0; i < childCount; i++) {
            if (currentPosition == i) {
                addIndicator(orientation, selectedDrawable, selectedAnimator);
            } else {
                addIndicator(orientation, unselectedDrawable, unselectedAnimator);
            }
        }
    }

    /**
     * Declared final, so the call from the constructors cannot reach a subclass override. It reads
     * the attributes first and then normalises them. Negative sizes become 10dp, a zero selected
     * drawable becomes red_radius, any orientation other than VERTICAL becomes HORIZONTAL, and a
     * negative gravity becomes CENTER.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        int orientation;
        int gravity;
        int animatorResId = R.animator.scale_with_alpha;
        int animatorReverseResId = 0;
        int selectedDrawableInt = R.drawable.red_radius;
        int unselectedDrawableInt = 0;

        // Without attrs the sizes stay -1 here and pick up the 10dp default below.
        if (attrs == null) {
            orientation = HORIZONTAL;
            gravity = Gravity.CENTER;
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
            indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
            indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
            indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);

            animatorResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator, R.animator.scale_with_alpha);
            animatorReverseResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
            selectedDrawableInt = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, R.drawable.red_radius);
            // The unselected drawable defaults to the selected one when the attribute is not set.
            unselectedDrawableInt = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, selectedDrawableInt);

            orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
            gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);
            autoResize = typedArray.getBoolean(R.styleable.BaseCircleIndicator_ci_resize, false);

            // Every attribute is read before recycle, because the TypedArray must not be used
            // after it.
            typedArray.recycle();
        }

        // 10dp converted to pixels and rounded; for example, at density 3.0 it is (int)(30 + 0.5)
        // = 30 px.
        final int defaultIndicatorWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()) + 0.5f);

        indicatorWidth = indicatorWidth < 0 ? defaultIndicatorWidth : indicatorWidth;
        indicatorHeight = indicatorHeight < 0 ? defaultIndicatorWidth : indicatorHeight;
        indicatorMargin = indicatorMargin < 0 ? defaultIndicatorWidth : indicatorMargin;

        defaultAnimator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
        selectedAnimator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
        // Zero duration makes the selected look apply at once instead of animating.
        selectedAnimator.setDuration(0);

        // Without a reverse animator resource, the forward animator is replayed backwards through
        // ReverseInterpolator.
        if (animatorReverseResId == 0) {
            reverseAnimator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            reverseAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            reverseAnimator = AnimatorInflater.loadAnimator(getContext(), animatorReverseResId);
        }

        if (animatorReverseResId == 0) {
            unselectedAnimator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            unselectedAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(getContext(), animatorReverseResId);
        }
        // The unselected animator is also set to zero duration, so non-current indicators snap to
        // their end state.
        unselectedAnimator.setDuration(0);

        selectedDrawable = selectedDrawableInt == 0 ? R.drawable.red_radius : selectedDrawableInt;
        // When attrs is null, unselectedDrawableInt is still 0, so unselected indicators reuse the
        // selected drawable.
        unselectedDrawable = unselectedDrawableInt != 0 ? unselectedDrawableInt : selectedDrawableInt;

        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
    }

    /**
     * Maps 0 to 1, 0.25 to 0.75 and 1 to 0, which plays an animator backwards; abs only changes
     * inputs above 1.
     */
    public class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }
}
