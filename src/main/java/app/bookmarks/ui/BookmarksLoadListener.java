/*
 * When a load completes, hides the filter and removes rows of item type 2 from the adapter. If a
 * search is active and no search load is in flight, it also sets load state 1 and shows
 * refreshing.
 */
package app.bookmarks.ui;

public class BookmarksLoadListener implements BookmarksDataManager.LoadCallback {

    public final BookmarksViewModel viewModel;

    public BookmarksLoadListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLoadComplete() {
        viewModel.setFilterVisible(false);
        viewModel.adapter.removeItemType(2);
        if (viewModel.isSearching && !viewModel.dataManager.searchLoading) {
            viewModel.setLoadState(1);
            viewModel.setRefreshing(true);
        }
    }
}
