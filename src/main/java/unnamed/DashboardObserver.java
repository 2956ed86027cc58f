/*
 * Reacts to Boolean LiveData values for an EditionDashboardFragment. The variant fixed at
 * construction chooses which part of the dashboard the value drives. Variant 0 updates the
 * switcher state, variants 1 and 2 show or hide loading shimmers, variant 3 enables or disables
 * pull-to-refresh, and variant 4 shows the month container over the selected row of the list. Each
 * variant reads the fragment's views when the value arrives and skips any view that is null, so a
 * value that comes before a view exists has no effect on that view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.RecyclerView;

import app.edition.overlay.EditionOverlayUtils;
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardTransactionShimmerView;
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment;
import com.zomato.library.edition.dashboard.views.EditionDashboardShimmer;

public final class DashboardObserver<T> implements Observer<T> {
    /** Selects which of the dashboard observers this instance acts as. */
    public final int variant;
    /**
     * The EditionDashboardFragment whose views and view model are updated; it is cast on every
     * use.
     */
    public final Object target;

    public DashboardObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(T obj) {
        int i = this.variant;
        // Used only by variant 0. It starts true and becomes false when the observed value is
        // true.
        boolean z = true;
        if (i != 0) {
            if (i == 1) {
                Boolean bool2 = (Boolean) obj;
                // A null value is ignored and leaves both loaders as they are.
                if (bool2 != null) {
                    EditionDashboardFragment editionDashboardFragment = (EditionDashboardFragment) this.target;
                    boolean booleanValue = bool2.booleanValue();
                    EditionDashboardShimmer editionDashboardShimmer = editionDashboardFragment.shimmer;
                    if (editionDashboardShimmer != null) {
                        // True makes the snippet loader visible and turns its shimmer on. False
                        // only makes it INVISIBLE, so it keeps its layout space, and toggleShimmer
                        // is not called.
                        if (booleanValue) {
                            editionDashboardShimmer.snippetLoader.setVisibility(View.VISIBLE);
                            editionDashboardShimmer.snippetLoader.toggleShimmer(booleanValue);
                        } else {
                            editionDashboardShimmer.snippetLoader.setVisibility(View.INVISIBLE);
                        }
                    }
                    EditionDashboardShimmer editionDashboardShimmer2 = editionDashboardFragment.shimmer;
                    if (editionDashboardShimmer2 != null) {
                        // The info box loader follows the same rules as the snippet loader above.
                        if (booleanValue) {
                            editionDashboardShimmer2.infoBoxLoader.setVisibility(View.VISIBLE);
                            editionDashboardShimmer2.infoBoxLoader.toggleShimmer(booleanValue);
                        } else {
                            editionDashboardShimmer2.infoBoxLoader.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else if (i == 2) {
                Boolean bool3 = (Boolean) obj;
                if (bool3 != null) {
                    EditionDashboardFragment editionDashboardFragment2 = (EditionDashboardFragment) this.target;
                    boolean booleanValue2 = bool3.booleanValue();
                    EditionDashboardShimmer editionDashboardShimmer3 = editionDashboardFragment2.shimmer;
                    if (editionDashboardShimmer3 != null) {
                        // True makes the transaction shimmer visible and starts its animation.
                        // Unlike the two loaders, false sets it to GONE, so it gives up its layout
                        // space.
                        if (booleanValue2) {
                            editionDashboardShimmer3.transactionShimmer.setVisibility(View.VISIBLE);
                            EditionDashboardTransactionShimmerView editionDashboardTransactionShimmerView = editionDashboardShimmer3.transactionShimmer;
                            if (booleanValue2) {
                                editionDashboardTransactionShimmerView.shimmerView.startShimmer();
                            } else {
                                editionDashboardTransactionShimmerView.shimmerView.stopShimmer();
                            }
                        } else {
                            editionDashboardShimmer3.transactionShimmer.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (i == 3) {
                Boolean bool4 = (Boolean) obj;
                if (bool4 != null) {
                    EditionDashboardFragment editionDashboardFragment3 = (EditionDashboardFragment) this.target;
                    boolean booleanValue3 = bool4.booleanValue();
                    androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout2 = editionDashboardFragment3.swipeRefreshLayout;
                    if (swipeRefreshLayout2 != null) {
                        // True enables pull-to-refresh and false disables it. A null value or a
                        // missing layout changes nothing.
                        swipeRefreshLayout2.setEnabled(booleanValue3);
                    }
                }
            } else if (i == 4) {
                Boolean bool5 = (Boolean) obj;
                EditionDashboardFragment editionDashboardFragment4 = (EditionDashboardFragment) this.target;
                boolean isVisible = false;
                // Unlike variants 1 to 3, a null value is not ignored here: it counts as false and
                // hides the month container.
                if (bool5 != null) {
                    isVisible = bool5.booleanValue();
                }
                int i3 = EditionDashboardFragment.sizeSmall;
                if (kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(isVisible), Boolean.TRUE)) {
                    FrameLayout frameLayout = editionDashboardFragment4.monthContainer;
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    RecyclerView recyclerView = editionDashboardFragment4.recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            Integer num = editionDashboardFragment4.getViewModel().getSelectedSwitchPosition();
                            if (num != null) {
                                // The selected switch position is used as a position in the list.
                                // If that row is not laid out, findViewByPosition returns null,
                                // and the container is shown but neither moved nor resized.
                                View view = layoutManager.findViewByPosition(num.intValue());
                                if (view != null) {
                                    FrameLayout frameLayout2 = editionDashboardFragment4.monthContainer;
                                    if (frameLayout2 != null) {
                                        // Lines up the container's top with the selected row's
                                        // top. For example, a row whose top is 240 px puts the
                                        // container at y = 240.
                                        frameLayout2.setY((float) view.getTop());
                                    }
                                    FrameLayout frameLayout3 = editionDashboardFragment4.monthContainer;
                                    if (frameLayout3 != null) {
                                        ViewGroup.LayoutParams layoutParams = frameLayout3.getLayoutParams();
                                        if (layoutParams != null) {
                                            EditionOverlayUtils.Companion companion = EditionOverlayUtils.Companion;
                                            androidx.fragment.app.FragmentActivity activity = editionDashboardFragment4.getActivity();
                                            if (activity != null) {
                                                // The height comes from getNavigationAwareHeight for
                                                // the host activity, and it stays unchanged when the
                                                // fragment has no activity. Passing the params back
                                                // through setLayoutParams is what makes the view lay
                                                // out again with the new height.
                                                layoutParams.height = companion.getNavigationAwareHeight(activity);
                                                FrameLayout frameLayout4 = editionDashboardFragment4.monthContainer;
                                                if (frameLayout4 != null) {
                                                    frameLayout4.setLayoutParams(layoutParams);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    FrameLayout frameLayout5 = editionDashboardFragment4.monthContainer;
                    if (frameLayout5 != null) {
                        // False or null hides the container with GONE, so it takes no space.
                        frameLayout5.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any variant outside 0 to 4 throws a NullPointerException.
                throw null;
            }
        } else {
            Boolean bool6 = (Boolean) obj;
            // Both arguments always match: true gives updateSwitcherState(false, false) and false
            // gives updateSwitcherState(true, true).
            if (bool6.booleanValue()) {
                z = false;
            }
            ((EditionDashboardFragment) this.target).updateSwitcherState(z, z);
        }
    }
}
