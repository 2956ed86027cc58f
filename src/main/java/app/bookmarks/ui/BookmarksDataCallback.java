/*
 * Holds the view model so the data manager can reach it as its data listener.
 */
package app.bookmarks.ui;

public class BookmarksDataCallback implements BookmarksDataManager.DataListener {

    public final BookmarksViewModel viewModel;


    public BookmarksDataCallback(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
