/*
 * Declares paging hooks: whether more can load, loading more, and selecting a tab by position.
 */
package app.user.profile.edit;

public interface PaginationCallback {
    boolean canLoadMore();

    void loadMore();

    void selectTab(int position);
}
