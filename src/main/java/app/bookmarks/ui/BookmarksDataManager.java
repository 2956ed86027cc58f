package app.bookmarks.ui;

import androidx.annotation.NonNull;

import app.lib.ui.mvvm.data.presenter.BasePresenter;
import com.application.zomato.bookmarks.data.Searchbar;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.application.zomato.user.bookmarks.BookmarkEmptyStateConfig;
import com.application.zomato.user.bookmarks.BookmarksButtonData;
import com.application.zomato.user.bookmarks.WishListItemV2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's bookmarked restaurants, fetched a page at a time, and searches among them. One
 * instance is shared by the bookmarks screens (static {@link #instance}); it tells the screen of
 * each change through its listeners.
 */
public class BookmarksDataManager {

    public static BookmarksDataManager instance;

    public BasePresenter.BookingSummaryListener stateListener;
    public LoadCallback loadCallback;
    public DataListener dataListener;
    public List<ListObserver> observers;
    public String filterId;
    public Call<BookmarksResponse> call;

    public TextData title;
    public BookmarksButtonData headerButton;
    public Searchbar searchbar;
    public BookmarkEmptyStateConfig emptyStateConfig;
    public int totalCount = -1;
    public boolean hasMore;
    public ArrayList<WishListItemV2> bookmarkItems = new ArrayList<>();
    public ArrayList<WishListItemV2> searchItems = new ArrayList<>();

    public boolean isLoadingNextPage;
    public int scrollPosition;
    public int loadType;
    public boolean searchLoading;
    public String searchQuery;
    /** The search's matches not loaded yet (the answer's total less those shown). */
    public int searchResultCount;

    public BookmarksDataManager(BasePresenter.BookingSummaryListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    /** Loads the first page again, dropping what was loaded. */
    public void loadInitial() {
        loadType = 0;
        isLoadingNextPage = false;
        if (stateListener != null) stateListener.onRetry();
        fetch(0);
    }

    public void loadNextPage() {
        fetch(bookmarkItems.size());
    }

    private void fetch(final int offset) {
        call = RetrofitHelper.createService(BookmarksApi.class).getBookmarks(filterId, offset);
        call.enqueue(new Callback<BookmarksResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookmarksResponse> c, @NonNull Response<BookmarksResponse> response) {
                BookmarksResponse body = response.body();
                if (!response.isSuccessful() || body == null) {
                    onFailure(c, new IllegalStateException("bookmarks: " + response.code()));
                    return;
                }
                if (offset == 0) bookmarkItems.clear();
                if (body.title != null) title = body.title;
                headerButton = body.headerButton;
                searchbar = body.searchbar;
                emptyStateConfig = body.emptyState;
                totalCount = body.totalCount;
                hasMore = body.hasMore;
                if (body.bookmarks != null) bookmarkItems.addAll(body.bookmarks);
                isLoadingNextPage = false;
                if (stateListener != null) stateListener.onDataChanged();
                if (loadCallback != null) loadCallback.onLoadComplete();
            }

            @Override
            public void onFailure(@NonNull Call<BookmarksResponse> c, @NonNull Throwable t) {
                isLoadingNextPage = false;
                if (loadCallback != null) loadCallback.onLoadComplete();
            }
        });
    }

    /**
     * Searches the bookmarks for [query] from [offset]; [more] adds the next page to the results
     * found so far.
     */
    public void search(final String query, int offset, final boolean more) {
        searchLoading = true;
        searchQuery = query;
        if (!more && stateListener != null) stateListener.onSearchSubmitted(query);
        RetrofitHelper.createService(BookmarksApi.class).search(query, filterId, more ? searchItems.size() : offset).enqueue(new Callback<BookmarksResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookmarksResponse> c, @NonNull Response<BookmarksResponse> response) {
                // A search cleared (or replaced) meanwhile drops this answer.
                if (!query.equals(searchQuery)) return;
                searchLoading = false;
                BookmarksResponse body = response.body();
                if (!more) {
                    searchItems.clear();
                    searchResultCount = 0;
                }
                if (body != null) {
                    if (body.bookmarks != null) searchItems.addAll(body.bookmarks);
                    searchResultCount = body.totalCount - searchItems.size();
                }
                notifyObservers();
                if (loadCallback != null) loadCallback.onLoadComplete();
            }

            @Override
            public void onFailure(@NonNull Call<BookmarksResponse> c, @NonNull Throwable t) {
                if (!query.equals(searchQuery)) return;
                searchLoading = false;
                if (loadCallback != null) loadCallback.onLoadComplete();
            }
        });
    }

    public void resetSearch() {
        searchQuery = null;
        searchLoading = false;
        searchResultCount = 0;
        searchItems.clear();
    }

    public ArrayList<CustomUserBeenThereData> getBookmarks() {
        return rows(bookmarkItems);
    }

    public ArrayList<CustomUserBeenThereData> getSearchResults() {
        return rows(searchItems);
    }

    private static ArrayList<CustomUserBeenThereData> rows(List<WishListItemV2> items) {
        ArrayList<CustomUserBeenThereData> rows = new ArrayList<>();
        for (WishListItemV2 item : items) {
            if (item != null) rows.add(new CustomUserBeenThereData(1, item));
        }
        return rows;
    }

    private void notifyObservers() {
        if (observers == null) return;
        for (ListObserver observer : new ArrayList<>(observers)) observer.onListChanged();
    }

    /** Told after any load of the bookmarks or of a search. */
    public interface LoadCallback {
        void onLoadComplete();
    }

    public interface DataListener {
    }

    /** Told when the search results change. */
    public interface ListObserver {
        void onListChanged();
    }

    /** The bookmarks page's answer: its header, search bar, empty state and one page of saved restaurants. */
    public static class BookmarksResponse {
        @Expose @SerializedName("title") public TextData title;
        @Expose @SerializedName("header_button") public BookmarksButtonData headerButton;
        @Expose @SerializedName("searchbar") public Searchbar searchbar;
        @Expose @SerializedName("empty_state") public BookmarkEmptyStateConfig emptyState;
        @Expose @SerializedName("total_count") public int totalCount;
        @Expose @SerializedName("has_more") public boolean hasMore;
        @Expose @SerializedName("bookmarks") public List<WishListItemV2> bookmarks;
    }

    public interface BookmarksApi {
        @GET("user/bookmarks")
        Call<BookmarksResponse> getBookmarks(@Query("filter_id") String filterId, @Query("offset") int offset);

        @GET("user/bookmarks/search")
        Call<BookmarksResponse> search(@Query("q") String query, @Query("filter_id") String filterId, @Query("offset") int offset);
    }
}
