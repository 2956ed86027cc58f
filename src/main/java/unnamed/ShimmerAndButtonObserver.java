/*
 * Observes Boolean values for an OrderForSomeOneFragment. Mode 0 enables or disables the button
 * container and restyles it. Mode 1 shows and starts the loading shimmer, or hides and stops it.
 * Any other mode throws NullPointerException.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.resources3.ResourceUtils;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment;
import com.zomato.ui.lib.molecules.ShimmerView;

/**
 * Lambda class for Observer
 */
public final class ShimmerAndButtonObserver<T> implements Observer {
    public final Object target;
    public final int mode;

    public ShimmerAndButtonObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onChanged(final Object newValue) {
        switch (mode) {
            case 0:
                final Boolean it = (Boolean)newValue;
                final OrderForSomeOneFragment orderForSomeOneFragment = (OrderForSomeOneFragment)target;
                // Unboxing means a null value throws here, and the container lookup is not
                // null-checked, so the button must exist when this fires.
                final boolean enabled = it.booleanValue();
                FrameLayout buttonContainer = (FrameLayout)orderForSomeOneFragment._$_findCachedViewById(R.id.buttonContainer);
                buttonContainer.setEnabled(enabled);
                // Enabled gives a scale state-list animator and a red background; disabled removes
                // the animator and uses grey, so a disabled button shows no press feedback.
                if (enabled) {
                    buttonContainer.setStateListAnimator(AnimatorInflater.loadStateListAnimator(buttonContainer.getContext(), com.zomato.ui.lib.R.animator.scale_animator));
                    buttonContainer.setBackgroundColor(ResourceUtils.getColor2(R.color.sushi_red_500));
                } else {
                    buttonContainer.setStateListAnimator(null);
                    buttonContainer.setBackgroundColor(ResourceUtils.getColor2(R.color.sushi_grey_400));
                }
                break;
            case 1:
                final Boolean it2 = (Boolean)newValue;
                final OrderForSomeOneFragment shimmerFragment = (OrderForSomeOneFragment)target;
                // Unlike mode 0, a null value or a missing shimmer view is ignored.
                if (it2 != null) {
                    final boolean showShimmer = it2.booleanValue();
                    ShimmerView shimmerView = (ShimmerView)shimmerFragment._$_findCachedViewById(R.id.shimmerView);
                    if (shimmerView != null) {
                        if (showShimmer) {
                            // The view is shown when the shimmer starts and gone when it stops,
                            // pairing visibility with the animation.
                            shimmerView.setVisibility(View.VISIBLE);
                            shimmerView.startShimmer();
                        } else {
                            shimmerView.setVisibility(View.GONE);
                            shimmerView.stopShimmer();
                        }
                    }
                }
                break;
            default:
                throw null;
        }
    }
}
