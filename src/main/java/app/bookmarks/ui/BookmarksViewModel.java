/*
 * Backs the bookmarks list screen. It owns the adapter and a shared data manager, exposes loading,
 * empty, footer, filter and search-bar flags to data binding through numbered property
 * notifications, and pages in more data as the list scrolls. The constructor wires helper callback
 * objects into the data manager, and these later call back into this view model's setters and its
 * static refreshList and updateLoadingState helpers. Item clicks from the adapter arrive here and
 * open actions in the host activity. onDestroy tears the shared manager down, so the view model
 * cannot be used afterwards.
 */
package app.bookmarks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.client.bookmarks.list.adapter.BookmarksAdapter;
import app.upload.store.Disposer;
import app.http.utils.NetworkUtils;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData;
import navigation.actions.StringUtils;

import java.util.ArrayList;

public class BookmarksViewModel extends RecyclerViewViewModel implements BookmarksAdapter.BookmarksItemCallbacks {

    public boolean isLoadingMore = false;
    public boolean isRefreshing = false;
    public boolean isFooterVisible = false;
    public boolean isSearching = false;
    /**
     * Starts at 2; the code elsewhere sets 0 when offline at construction, 1 during search and
     * load completion, and 2 when the list turns out empty.
     */
    public int loadState = 2;
    public boolean isEmptyVisible = false;
    public boolean isSearchBarVisible = false;
    /**
     * Default hint shown until the data manager's search bar config supplies a non-null hint text.
     */
    public String searchHint = ResourceUtils.getString(2131820814);
    public boolean isFilterVisible = false;

    public BookmarksAdapter adapter;
    /**
     * Points to the process-wide BookmarksDataManager.instance, so several view models created
     * before onDestroy share one manager.
     */
    public BookmarksDataManager dataManager;
    public BookmarksHost host;


    @Override public RecyclerView.Adapter createAdapter() {

        // Returns the adapter built in the constructor; it is null if this is called before
        // construction finishes.
        return adapter;
    }

    @Override public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override public RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount;

                // Negative positions are clamped because this value is passed on as the scroll
                // position and the search argument below.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // a negative value is treated as zero
                if (firstVisibleItem<0) firstVisibleItem=0;
                totalItemCount = layoutManager.getItemCount();


                // Without a network connection, no next page or search page is requested, however
                // far the list is scrolled.
                if(!NetworkUtils.isNetworkConnected()) {
                    return;
                }

                // Paging starts within three rows of the end. For example, with 20 items and the
                // last visible position 17, 17 + 3 >= 20 triggers it, while position 16 does not.
                // While searching, this branch is skipped in favour of search paging.
                if (!isLoadingMore && layoutManager.findLastVisibleItemPosition()+3 >= totalItemCount && dataManager.hasMore && !isSearching) {
                    dataManager.isLoadingNextPage = true;
                    dataManager.scrollPosition = firstVisibleItem;
                    dataManager.setLoadType(1);
                    dataManager.loadNextPage();
                } else if (!isLoadingMore && layoutManager.findLastVisibleItemPosition()+3 >= totalItemCount && isSearching && firstVisibleItem<dataManager.searchResultCount && !dataManager.searchLoading
                        ) {
                    // Search paging runs only while the first visible row is below
                    // searchResultCount and no search load is running. The clamped first visible
                    // position is passed as the second argument.
                    dataManager.search(dataManager.searchQuery,firstVisibleItem,true);
                    // A loader row is added only when the last row is not of type 2, so repeated
                    // scroll events add at most one.
                    if (adapter.getItemCount()>0 && adapter.items.get(adapter.getItemCount()-1).getType() != 2 && isSearching) {
                        adapter.addLoader();
                    }
                }

            }

        };
    }

    /**
     * Creates a new bookmarks view model that loads in bookmarks for a user
     * @param host the screen showing the bookmarks
     */
    public BookmarksViewModel(BookmarksHost host, String filterId) {
        // Creates the manager only when no instance exists. Only the first view model to do so
        // supplies its view callbacks, load callback and filter id; later ones reuse the manager
        // as it is.
        this.host = host;
        BookmarksViewCallbacks viewCallbacks = new BookmarksViewCallbacks(this);
        BookmarksDataManager.LoadCallback callback = new BookmarksLoadListener(this);
        if (BookmarksDataManager.instance == null) {
            BookmarksDataManager temp = new BookmarksDataManager(viewCallbacks);
            BookmarksDataManager.instance = temp;
            temp.loadCallback = callback;
            temp.filterId = filterId;
        }
        dataManager = BookmarksDataManager.instance;
        BookmarksListObserver listObserver = new BookmarksListObserver(this);
        // The observer list is created lazily, and every new view model appends its own observer
        // to it; onDestroy clears the whole list.
        if (dataManager.observers == null) {
            dataManager.observers = new ArrayList<>(1);
        }
        dataManager.observers.add(listObserver);
        // Unlike the load callback, the data listener is replaced by every new view model.
        dataManager.dataListener = new BookmarksDataCallback(this);
        adapter = new BookmarksAdapter(new BookmarksAdapterListener(this));
        // Routes adapter item callbacks such as action and restaurant clicks to this view model.
        adapter.listener = this;
        // Offline construction skips the initial load and instead shows refreshing with load state
        // 0.
        if (NetworkUtils.isNetworkConnected()) {
            dataManager.loadInitial();
               } else {
            isRefreshing = true;
            setLoadState(0);
            notifyPropertyChanged(588);
        }


    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyPropertyChanged(383);
    }

    /**
     * The footer shows only while loading more without a next-page load flagged on the manager.
     * For example, true with isLoadingNextPage false shows it, and true with isLoadingNextPage
     * true hides it.
     */
    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
        setFooterVisible(loadingMore && !dataManager.isLoadingNextPage);
    }

    /**
     * Two bound properties change with the empty flag, so both are notified.
     */
    public void setEmptyVisible(boolean emptyVisible) {
        isEmptyVisible = emptyVisible;
        notifyPropertyChanged(381);
        notifyPropertyChanged(545);

    }

    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
        notifyPropertyChanged(588);
    }

    public void setFooterVisible(boolean footerVisible) {
        isFooterVisible = footerVisible;
        notifyPropertyChanged(589);
    }


    public void setFilterVisible(boolean filterVisible) {
        isFilterVisible = filterVisible;
        notifyPropertyChanged(605);
    }

    /**
     * Non-empty bookmarks replace the adapter's items. If there are none, the empty state and load
     * state 2 are set only when not loading more and the manager's bookmarkItems is also null or
     * empty; otherwise nothing changes.
     */
    public static void refreshList(BookmarksViewModel viewModel) {
        ArrayList<CustomUserBeenThereData> items = viewModel.dataManager.getBookmarks();
        if (!ListUtils.isNullOrEmpty(items)) {
            viewModel.adapter.setItems(items);
        }
        else if ((!viewModel.isLoadingMore) && ListUtils.isNullOrEmpty(viewModel.dataManager.bookmarkItems)) {
            viewModel.setLoadState(2);
            viewModel.setEmptyVisible(true);
        }
    }

    /**
     * Sets loading-more before refreshing; each setter notifies its own property.
     */
    public static void updateLoadingState(BookmarksViewModel viewModel, boolean isLoadingMore, boolean isRefreshing) {
        viewModel.setLoadingMore(isLoadingMore);
        viewModel.setRefreshing(isRefreshing);
    }

    /**
     * Requires the host to be a BaseCartItemViewHolder. Opens the restaurant screen in the dining
     * flow with the id both as an argument and inside the bundle.
     */
    public final void openRestaurant(int resId) {
        BaseCartItemViewHolder bookmarksHost = (BaseCartItemViewHolder) this.host;
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", resId);
        NitroBookmarksActivity activity = bookmarksHost.activity;
        Intent intent = ResMenuCartActivity.Companion.newIntent(activity, bundle, resId, ResMenuInitModel.Flow.DINING, null);
        intent.putExtra("Init", bundle);
        // Source and trigger_page are written into the bundle after it has been attached under
        // "Init".
        bundle.putString("Source", "BookMarks");
        bundle.putString("trigger_page", "bookmark_page");
        bookmarksHost.activity.startActivity(intent);
    }



    /**
     * Carries no methods; the code reaches the activity by casting a host to
     * BaseCartItemViewHolder.
     */
    public interface BookmarksHost {
    }

    @Override
    public void onResume() {
        // While searching, non-empty search results take priority over bookmarks. If both lists
        // are empty, the adapter keeps its current rows.
        if (isSearching && !ListUtils.isNullOrEmpty(dataManager.getSearchResults())) {
            adapter.setItems(dataManager.getSearchResults());
        } else if (!ListUtils.isNullOrEmpty(dataManager.getBookmarks())) {
            adapter.setItems(dataManager.getBookmarks());
        }
    }

    @Override
    public void onDestroy() {
        dataManager.stateListener = null;
        dataManager.loadCallback = null;
        dataManager.observers.clear();
        if (dataManager.call != null && dataManager.call.isExecuted()) {
            dataManager.call.cancel();
        }
        dataManager.resetSearch();
        Disposer.release(dataManager);
        BookmarksDataManager.instance = null;
        dataManager = null;
        host = null;
    }

    @Override
    public void onActionItem1Clicked(ActionItemData actionItem) {
        // A null action is ignored; otherwise it is handed to the host activity's action handler.
        if (actionItem != null) {
            StringUtils.handleActionItem(((BaseCartItemViewHolder) host).activity,actionItem,null);
        }
    }

    @Override
    public void onActionItem2Clicked(ActionItemData actionItem) {

        if (actionItem != null) {
            StringUtils.handleActionItem(((BaseCartItemViewHolder) host).activity,actionItem,null);
        }
    }

    @Override
    public void onRestaurantClick(ZResCardBaseData resCardBaseData, ActionItemData buttonClickData, ActionItemData clickAction) {
        // Only the click action is used; the card data and button click data are ignored.
        if (clickAction != null) {
            StringUtils.handleActionItem(((BaseCartItemViewHolder) host).activity,clickAction,null);
        }

    }

}
