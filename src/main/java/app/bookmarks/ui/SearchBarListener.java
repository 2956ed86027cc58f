/*
 * Turns search bar events into search state on the view model. A non-blank query starts a fresh
 * search from offset 0 when online, and clearing the query drops search state and shows the stored
 * bookmarks or the empty state. The mic, clear and cancel callbacks have empty bodies.
 */
package app.bookmarks.ui;

import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

import app.http.utils.NetworkUtils;
import app.resources3.ListUtils;

import java.util.ArrayList;

public class SearchBarListener implements VSearchBar.OnSearchTextChangeListener {

    public final BookmarksViewModel viewModel;

    public SearchBarListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onMicClicked() {

    }

    @Override
    public void onClearClicked() {

    }

    @Override
    public void onQueryCleared(String previous) {
        viewModel.setFilterVisible(false);
        viewModel.setRefreshing(false);
        // Search state is dropped before the manager is reset, so the list falls back to plain
        // bookmarks.
        viewModel.isSearching = false;
        viewModel.dataManager.resetSearch();
        ArrayList<CustomUserBeenThereData> items = viewModel.dataManager.getBookmarks();
        if (ListUtils.isNullOrEmpty(items)) {
            viewModel.setEmptyVisible(true);
        } else {
            viewModel.adapter.setItems(items);
        }
    }

    @Override
    public void onSearchCancelled() {

    }

    @Override
    public void onSearchQuery(String query) {
        // Surrounding spaces are trimmed, so a blank query, or any query while offline, leaves the
        // current list and search state untouched.
        query = query.trim();
        if (query.length() > 0) {
            if (NetworkUtils.isNetworkConnected()) {
                viewModel.isSearching = true;
                if (viewModel.adapter.getItemCount() > 0) {
                    viewModel.adapter.clearItems();
                }
                viewModel.setRefreshing(false);
                viewModel.dataManager.resetSearch();
                viewModel.dataManager.search(query, 0, false);
            }
        }
    }
}
