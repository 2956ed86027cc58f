/*
 * Retries the initial bookmarks load on click, but only when a network connection is present;
 * offline clicks do nothing.
 */
package app.bookmarks.ui;

import android.view.View;

import app.http.utils.NetworkUtils;

public class RetryClickListener implements View.OnClickListener {

    public final BookmarksViewModel viewModel;

    public RetryClickListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {

        if (NetworkUtils.isNetworkConnected()) {
            viewModel.dataManager.loadInitial();
        }
    }
}
