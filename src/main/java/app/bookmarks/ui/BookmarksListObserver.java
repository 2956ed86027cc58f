package app.bookmarks.ui;

/** Shows a search's results in the list once they land. */
public class BookmarksListObserver implements BookmarksDataManager.ListObserver {

    public final BookmarksViewModel viewModel;

    public BookmarksListObserver(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onListChanged() {
        if (viewModel.dataManager == null || !viewModel.isSearching) return;
        viewModel.setRefreshing(false);
        viewModel.adapter.setItems(viewModel.dataManager.getSearchResults());
    }
}
