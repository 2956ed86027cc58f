/*
 * Drives paging of the combos list as the user scrolls. When the grid shows its final item, it
 * hides the scroll hint and, if the presenter's last response reports more pages and no load is
 * running, appends a single type-8 entry to the adapter and asks the presenter for the next page
 * at the cached current location.
 */
package app.combo.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.combo.CombosPresenter;
import app.location.LocationCacheManager;

import java.util.Objects;

public class CombosScrollListener extends RecyclerView.OnScrollListener {
    public final CombosActivity activity;

    public CombosScrollListener(CombosActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Despite its name this is the total item count, so the check below fires only when the
        // very last item is on screen: with 20 items it fires at position 19, not at 18.
        int visibleItemCount = gridLayoutManager.getItemCount();
        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

        CombosPresenter presenter = activity.presenter;

        if (presenter != null) {
            if (lastVisibleItemPosition == visibleItemCount - 1) {
                ((CombosActivity) presenter.view).showScrollHint(false);
                // getHasMore() must be exactly 1; a null response skips paging entirely.
                if((presenter.response != null) && (presenter.response.getHasMore() == 1)){
                    // Repeated onScrolled calls at the bottom stop here while a page is in flight,
                    // and the type-8 scan below keeps that entry from being added twice.
                    if(!presenter.isLoading){
                        boolean addedProgress = false;
                        CombosActivity activity = (CombosActivity) presenter.view;
                        Objects.requireNonNull(activity);
                        new CustomRecyclerViewData().setType(8);
                        for(CustomRecyclerViewData customRecyclerViewData: activity.adapter.getCurrentItems()) {
                            if(customRecyclerViewData.getType() == 8)
                                addedProgress = true;
                            customRecyclerViewData.getType();
                        }
                        if(!addedProgress) {
                            CustomRecyclerViewData progressData = new CustomRecyclerViewData();
                            progressData.setType(8);
                            activity.adapter.addItem(progressData);
                        }
                        presenter.loadCombos(presenter.getNextPage(), LocationCacheManager.Companion.getCurrentLocation());
                    }
                }
            }
        }
    }
}
