/*
 * Observes Boolean LiveData values for a CrystalFragmentV2, with the constructor's mode choosing
 * which part of the UI a value drives. Modes 5 and 4 drive shimmer placeholders, 3 resets the
 * page, 2 animates the bottom-sheet height, 1 fades an alpha overlay, and 0 shows the order
 * switcher and tracks impressions. Every branch casts the held object to CrystalFragmentV2 and the
 * value to Boolean. All branches except mode 3 look views up through requireView, so they must run
 * while the fragment has a view. Any other mode throws a NullPointerException.
 */
package unnamed;

import com.library.zomato.ordering.R;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.library.zomato.ordering.crystalrevolution.data.HeaderData;
import com.library.zomato.ordering.crystalrevolution.data.SwitchOrderData;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.utils.CurrentStatusBar;

import app.crystal.page.view.CrystalPageController;
import app.crystal.page.view.CrystalPageView;
import app.crystal.ui.BottomSheetHeightAnimatorListener;
import app.crystal.ui.BottomSheetHeightUpdateListener;
import app.bridge.AppBridge;
import app.bridge.TrackingHandler;
import app.resources3.ResourceUtils;
import app.ui.json.holder.JsonHolder;
import app.ui.rv.AnimationUtils2;
import app.auth.social.ListUtils;

public final class CrystalStateObserver<T> implements Observer<T> {
    public final int mode;
    public final Object fragment;

    public CrystalStateObserver(int n, Object object) {
        this.mode = n;
        this.fragment = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 5: {
                Boolean visible = (Boolean) object;
                CrystalFragmentV2 fragment = (CrystalFragmentV2) this.fragment;
                // A null value is ignored and the shimmer is left as it is.
                if (visible != null) {
                    boolean show = visible;
                    View view = fragment.requireView().findViewById(R.id.shimmer_crystal_layout);
                    if (view != null) {
                        if (show) {
                            view.setVisibility(View.VISIBLE);
                            CrystalPageController pageController = fragment.getViewModel();
                            // While the bottom-sheet shimmer is shown, any running poll timer is
                            // cleared through the controller.
                            if (pageController != null && pageController.getIsTimerRunning()) {
                                CrystalPageController controller = fragment.getViewModel();
                                if (controller != null) {
                                    controller.clearPoll();
                                }
                            }
                            // The inner shimmer is searched for inside the outer layout, so it
                            // starts only if it is nested there.
                            ShimmerView layout = (ShimmerView) view.findViewById(R.id.shimmer_view_bottom_sheet);
                            if (layout != null) {
                                layout.startShimmer();
                            }
                        } else {
                            // Hiding the shimmer also sets the fragment's first-load flag to true.
                            fragment.setFirstLoad(true);
                            view.setVisibility(View.GONE);
                            ShimmerView layout = (ShimmerView) view.findViewById(R.id.shimmer_view_bottom_sheet);
                            if (layout != null) {
                                layout.stopShimmer();
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                Boolean visible = (Boolean) object;
                CrystalFragmentV2 fragment = (CrystalFragmentV2) this.fragment;
                if (visible != null) {
                    boolean show = visible;
                    ShimmerView view = (ShimmerView) fragment.requireView().findViewById(R.id.toolbar_shimmer_view);
                    if (view != null) {
                        if (show) {
                            view.setVisibility(View.VISIBLE);
                            // Searches inside the toolbar shimmer view, so this inner shimmer
                            // starts only if it is nested there.
                            ShimmerView layout = (ShimmerView) view.findViewById(R.id.shimmer_view_bottom_sheet);
                            if (layout != null) {
                                layout.startShimmer();
                            }
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                Window window = activity.getWindow();
                                if (window != null) {
                                    // Showing the toolbar shimmer also recolors the status bar,
                                    // switches to the light status bar style and hides the toolbar
                                    // while keeping its space (INVISIBLE).
                                    window.setStatusBarColor(ResourceUtils.getColor(R.color.status_bar_color));
                                }
                            }
                            fragment.setStatusBarStyle(CurrentStatusBar.LIGHT);
                            Toolbar toolbar = (Toolbar) fragment.requireView().findViewById(R.id.toolbar);
                            // The lookup result is used without a null check, so the layout must
                            // contain a toolbar.
                            toolbar.setVisibility(View.INVISIBLE);
                        } else {
                            // Hiding only removes and stops the shimmer; the toolbar and status
                            // bar are not restored here.
                            view.setVisibility(View.GONE);
                            ShimmerView layout = (ShimmerView) view.findViewById(R.id.shimmer_view_bottom_sheet);
                            if (layout != null) {
                                layout.stopShimmer();
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                Boolean reset = (Boolean) object;
                // Unboxing makes a null value throw; false does nothing.
                if (reset) {
                    CrystalPageController pageController = ((CrystalFragmentV2) this.fragment).getViewModel();
                    if (pageController != null) {
                        pageController.resetState();
                    }
                }
                return;
            }
            case 2: {
                Boolean expanded = (Boolean) object;
                CrystalFragmentV2 fragment = (CrystalFragmentV2) this.fragment;
                // Unboxed directly, so a null value throws a NullPointerException.
                boolean expand = expanded;
                BottomSheetBehavior<ViewGroup> bottomSheetBehavior = fragment.getBottomSheetBehavior();
                // The animation starts from the sheet's peek height, or from half the screen
                // height when there is no behavior.
                int startHeight;
                if (bottomSheetBehavior != null) {
                    startHeight = bottomSheetBehavior.getPeekHeight();
                } else {
                    // Example: a 2000 px screen gives a start of 1000 px.
                    startHeight = (int) (ViewUtils.getScreenHeight() * 0.5F);
                }
                Integer targetHeight;
                if (expand) {
                    // Expanding targets 70% of the screen, for example 1400 px on a 2000 px
                    // screen.
                    targetHeight = (int) (ViewUtils.getScreenHeight() * 0.7F);
                } else {
                    CrystalPageView pageView = fragment.getViewModel();
                    if (pageView != null) {
                        // Collapsing uses the page's snippet count as the target. Without a view
                        // model the target is null and no animator is built.
                        targetHeight = pageView.getSnippetCount();
                    } else {
                        targetHeight = null;
                    }
                }
                // The animation runs only if the bottom-sheet container exists in the view.
                if ((FrameLayout) fragment.requireView().findViewById(R.id.bottom_sheet_fragment_container) != null) {
                    ValueAnimator animator = null;
                    if (targetHeight != null) {
                        // Animates integers from startHeight to targetHeight over 1000 ms, and
                        // each listener receives the fragment, both heights and that duration.
                        animator = ValueAnimator.ofInt(startHeight, targetHeight.intValue());
                    }
                    if (animator != null) {
                        animator.setDuration(1000L);
                    }
                    if (animator != null) {
                        animator.addUpdateListener(new BottomSheetHeightUpdateListener(fragment, targetHeight, startHeight, 1000L));
                    }
                    if (animator != null) {
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    if (animator != null) {
                        animator.addListener(new BottomSheetHeightAnimatorListener(fragment, targetHeight, startHeight, 1000L));
                    }
                    if (animator != null) {
                        animator.start();
                    }
                }
                return;
            }
            case 1: {
                Boolean visible = (Boolean) object;
                CrystalFragmentV2 fragment = (CrystalFragmentV2) this.fragment;
                // Unboxed without a null check, so a null value throws.
                boolean show = visible;
                View view = fragment.requireView().findViewById(R.id.fragment_alpha_overlay);
                if (view != null) {
                    if (show) {
                        view.setVisibility(View.VISIBLE);
                        // Fades the overlay from alpha 0 to 0.75 with an accelerating curve,
                        // passing the fragment's short delay value.
                        fragment.createAlphaAnimator(view, 0.0f, 0.75f, fragment.getShortDelay(), new AccelerateInterpolator()).start();
                    } else {
                        // Hiding reuses the fragment's stored alpha animator and does nothing if
                        // none is stored. The view's visibility is not changed here.
                        ObjectAnimator alphaAnimator = fragment.getAlphaAnimator();
                        if (alphaAnimator != null) {
                            alphaAnimator.start();
                        }
                    }
                }
                return;
            }
            case 0: {
                Boolean visible = (Boolean) object;
                CrystalFragmentV2 fragment = (CrystalFragmentV2) this.fragment;
                if (visible != null) {
                    if (visible) {
                        CrystalPageController pageController = fragment.getViewModel();
                        if (pageController != null) {
                            BaseTrackingData trackingData = pageController.getHeaderData();
                            // An impression is tracked only when header data exists and does not
                            // disable impression tracking, and only if a bridge with a tracker is
                            // set.
                            if (trackingData != null && !trackingData.disableImpressionTracking()) {
                                AppBridge bridge = JsonHolder.helper;
                                if (bridge != null) {
                                    TrackingHandler trackingHandler = bridge.getTracker();
                                    if (trackingHandler != null) {
                                        // Stays null when the view model or its header data is
                                        // absent, and is passed to trackImpression as it is.
                                        SwitchOrderData switchOrderData = null;
                                        CrystalPageController controller = fragment.getViewModel();
                                        if (controller != null) {
                                            HeaderData headerData = controller.getHeaderData();
                                            if (headerData != null) {
                                                switchOrderData = headerData.getSwitchOrderData();
                                            }
                                        }
                                        // 14 marks the last three optional arguments as defaulted
                                        ListUtils.trackImpression(trackingHandler, switchOrderData);
                                    }
                                }
                            }
                        }
                        AnimationUtils2.Companion companion = AnimationUtils2.Companion;
                        LinearLayout switcher = (LinearLayout) fragment.requireView().findViewById(R.id.order_switcher_view);
                        // The switcher fades in with the short delay whether or not tracking
                        // happened; hiding fades it out with the long delay.
                        companion.fadeIn(switcher, fragment.getShortDelay()).start();
                    } else {
                        AnimationUtils2.Companion companion = AnimationUtils2.Companion;
                        LinearLayout switcher = (LinearLayout) fragment.requireView().findViewById(R.id.order_switcher_view);
                        companion.fadeOut(switcher, fragment.getLongDelay(), true).start();
                    }
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
