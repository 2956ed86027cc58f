package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

/**
 * The base of the restaurant shimmer's binding (ShimmerLayoutBinding): it takes the layout's five
 * guidelines and twelve shimmer lines in the order that binding hands them. No code in the tree
 * reads them from it.
 */
public abstract class ShimmerBindingBase extends ViewDataBinding {
    public ShimmerBindingBase(Object bindingComponent, View root, int localFieldCount,
                              Guideline guideline70, Guideline guidelineExtremeLeft, Guideline guidelineExtremeRight,
                              Guideline guidelineLeft, Guideline guidelineRight,
                              ShimmerChildView footerLine2Item1, ShimmerChildView footerLine2Item2,
                              ShimmerChildView footerLine2Item3, ShimmerChildView footerLine2Item4,
                              ShimmerChildView line1Item1, ShimmerChildView line1Item2, ShimmerChildView line2,
                              ShimmerChildView line3, ShimmerChildView line4, ShimmerChildView line5,
                              ShimmerChildView line9, ShimmerChildView otherLine) {
        super(bindingComponent, root, localFieldCount);
    }
}
