/*
 * Reacts to events from the shared data manager by copying its header, search-bar and empty-state
 * data into the host activity's views and the view model's bound flags. It also resets loading
 * indicators on retry and when a search is submitted. Each handler first settles the loading flags
 * through the static BookmarksViewModel helpers. It then either shows the empty state or pushes
 * the manager's bookmarks into the adapter through refreshList.
 */
package app.bookmarks.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.locale.IconFontBinding;
import app.spans.HighlightSpan;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.lib.ui.mvvm.data.presenter.BasePresenter;
import com.application.zomato.user.bookmarks.BookmarkEmptyStateConfig;
import com.application.zomato.user.bookmarks.BookmarksButtonData;
import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;

public class BookmarksViewCallbacks implements BasePresenter.BookingSummaryListener {
    public final BookmarksViewModel viewModel;

    public BookmarksViewCallbacks(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDataChanged() {
        // A data change ends both the loading-more footer and the refresh indicator before any
        // view is updated.
        BookmarksViewModel.updateLoadingState(viewModel, false, false);
        if (viewModel.dataManager.title != null) {
            BookmarksViewModel.BookmarksHost host = viewModel.host;
            BookmarksButtonData bookmarksButtonData = viewModel.dataManager.headerButton;
            TextData title = viewModel.dataManager.title;
            // The host must be a BaseCartItemViewHolder, otherwise this cast throws. A title with
            // null text leaves the view's previous text in place.
            TextView titleView = (ZTextView) ((BaseCartItemViewHolder) host).activity.findViewById(R.id.title);
            if (title.getText() != null) {
                titleView.setText(title.getText());
            }
            ZIconFontTextView  rightIcon = (ZIconFontTextView) ((BaseCartItemViewHolder) host).activity.findViewById(R.id.right_icon);
            // With header button data, the right icon is shown, bound and made clickable. Without
            // it, the listener is removed and the icon hidden, so no stale click handler survives
            // a refresh.
            if (bookmarksButtonData!=null) {
                rightIcon.setVisibility(View.VISIBLE);
                IconData iconData = bookmarksButtonData.getIconData();
                IconFontBinding.Companion.bindIcon(rightIcon,iconData);
                rightIcon.setOnClickListener(new BookmarkIconClickListener(((BaseCartItemViewHolder) host),bookmarksButtonData));
            }else{
                rightIcon.setOnClickListener(null);
                rightIcon.setVisibility(View.GONE);
            }
        }
        if (viewModel.dataManager.searchbar != null) {
            viewModel.isSearchBarVisible = true;
            // The hint is replaced only when both the hint and its text are non-null; otherwise
            // searchHint keeps its earlier value, which starts as the default resource string.
            if (viewModel.dataManager.searchbar.getHint() !=null && viewModel.dataManager.searchbar.getHint().getText() !=null)
                viewModel.searchHint = viewModel.dataManager.searchbar.getHint().getText();
            viewModel.notifyPropertyChanged(543);
        } else {
            viewModel.isSearchBarVisible = false;
        }
        viewModel.notifyPropertyChanged(620);
        // A total count of exactly zero selects the empty state. Any other count hides it and
        // reloads the adapter from the manager's bookmarks.
        if (viewModel.dataManager.totalCount == 0) {
            viewModel.setEmptyVisible(true);
            //set the texts and call to action
            BookmarksViewModel.BookmarksHost host = viewModel.host;
            BookmarkEmptyStateConfig emptyData = viewModel.dataManager.emptyStateConfig;
            BaseCartItemViewHolder bookmarksHost = (BaseCartItemViewHolder) host;
            // A null empty-state config leaves the empty-state views as they were, while the empty
            // flag above is still set.
            if (emptyData != null) {
                // The call-to-action button is bound and wired only when its data and text are
                // both present. The two titles below are set whether or not the button is shown.
                if (emptyData.getButtonData() != null && emptyData.getButtonData().getText() != null) {
                    View buttonView = bookmarksHost.activity.findViewById(2131363384);
                    ZIconFontTextView buttonIcon = (ZIconFontTextView) buttonView.findViewById(R.id.icon);
                    IconData buttonIconData = emptyData.getButtonData().getIconData();
                    IconFontBinding.Companion.bindIcon(buttonIcon, buttonIconData);
                    String text = emptyData.getButtonData().getText();
                    TextView buttonText = (ZTextView) bookmarksHost.activity.findViewById(R.id.button_text);
                    if (text == null || text.isEmpty()) {
                        text = ResourceUtils.getString(2131820690);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    builder.setSpan(new HighlightSpan(ResourceUtils.getColor(R.color.sushi_black), text), 0, builder.length() - 1, 17);
                    buttonText.setText(builder, TextView.BufferType.SPANNABLE);
                    // The click listener receives the whole empty-state config, not only the
                    // button data.
                    buttonView.setOnClickListener(new EmptyStateClickListener(bookmarksHost, emptyData));
                }
                // Title and subtitle go to separate views through the host's setTextData.
                bookmarksHost.setTextData((ZTextView) bookmarksHost.activity.findViewById(R.id.title1), emptyData.getTitle());
                bookmarksHost.setTextData((ZTextView) bookmarksHost.activity.findViewById(R.id.title2), emptyData.getSubtitle());
            }
        } else {
            viewModel.setEmptyVisible(false);
            BookmarksViewModel.refreshList(viewModel);
        }
    }

    @Override
    public void onRetry() {
        // Retrying empties the list first, so old rows are not shown under the loading-more state
        // set next.
        viewModel.adapter.clearItems();
        BookmarksViewModel.updateLoadingState(viewModel, true, false);
        viewModel.isRefreshing = false;
        // isRefreshing is assigned directly here, so this notification is what tells the bound
        // views it changed.
        viewModel.notifyPropertyChanged(588);
    }

    @Override
    public void onSearchSubmitted(String queryString) {
        // Submitting a search hides any empty state and sets load state 1.
        viewModel.setEmptyVisible(false);
        viewModel.setLoadState(1);
        // With no bookmark items the refresh indicator is turned on; otherwise the adapter is
        // refilled through refreshList, which leaves it unchanged if getBookmarks returns nothing.
        if (ListUtils.isNullOrEmpty(viewModel.dataManager.bookmarkItems)) {
            BookmarksViewModel.updateLoadingState(viewModel, false, true);
        } else {
            BookmarksViewModel.refreshList(viewModel);
        }
    }
}
