/*
 * Abstract binding base for a shimmer placeholder layout made of Guideline, ShimmerChildView and
 * ConstraintLayout views. It declares no variables, observed fields or update logic of its own, so
 * every binding step is left to ViewDataBinding and any subclass.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

public abstract class ShimmerBinding extends ViewDataBinding {
    
    /**
     * Passes just the binding component, root view and local field count to ViewDataBinding. None
     * of the guideline, container or shimmer view arguments is stored in a field here, so this
     * class gives no access to them.
     */
    public ShimmerBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Guideline bottomGuideline, final Guideline bottomLeftGuideline, final Guideline bottomMiddleGuideline, final Guideline bottomRightGuideline, final Guideline bottomTopGuideline, final ShimmerChildView shimmerViewFour, final ShimmerChildView shimmerViewFourLeft, final ShimmerChildView shimmerViewFourMiddle, final ShimmerChildView shimmerViewFourRight, final ShimmerChildView shimmerViewOne, final ShimmerChildView shimmerViewOneLeft, final ShimmerChildView shimmerViewOneMiddle, final ShimmerChildView shimmerViewOneRight, final ShimmerChildView shimmerViewThree, final ShimmerChildView shimmerViewThreeLeft, final ShimmerChildView shimmerViewThreeMiddle, final ShimmerChildView shimmerViewThreeRight, final ShimmerChildView shimmerViewTwo, final ShimmerChildView shimmerViewTwoLeft, final ShimmerChildView shimmerViewTwoMiddle, final ShimmerChildView shimmerViewTwoRight, final ShimmerChildView shimmerViewFive, final ShimmerChildView shimmerViewFiveLeft, final ShimmerChildView shimmerViewFiveMiddle, final ShimmerChildView shimmerViewFiveRight, final ConstraintLayout shimmerContainer, final ConstraintLayout halfShimmerContainer, final ShimmerChildView bottomGuidelineto0, final ShimmerChildView bottomTopGuidelineToRight, final Guideline halfBottomGuideline, final Guideline halfLeftGuideline, final Guideline halfMiddleGuideline, final Guideline halfRightGuideline, final ShimmerChildView halfShimmerViewFour, final ShimmerChildView halfShimmerViewFourLeft, final ShimmerChildView halfShimmerViewFourMiddle, final ShimmerChildView halfShimmerViewFourRight, final ShimmerChildView halfShimmerViewOne, final ShimmerChildView halfShimmerViewOneLeft, final ShimmerChildView halfShimmerViewOneMiddle, final ShimmerChildView halfShimmerViewOneRight, final ShimmerChildView halfShimmerViewThree, final ShimmerChildView halfShimmerViewThreeLeft) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
