package app.user.profile.edit;

import com.zomato.zdatakit.userModals.Follow;

import app.main.core.user.UserFollowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A follow list's pages: the users of the last page, how far the list has been read (offset) and
 * how many users it has in all; it tells its presenter when a page lands, when the list is empty
 * and when a page fails.
 */
public abstract class UserFollowRepository {
    public static final int PAGE_SIZE = 20;

    public UserFollowPresenter presenter;
    public List<Follow> users = new ArrayList<>();
    public int offset;
    public int totalCount;
    public retrofit2.Call<?> apiCall;
    public Object callback;

    /** Asks for the page that starts at [offset]. */
    public abstract void loadData(int offset);

    public boolean canLoadMore() {
        return offset < totalCount;
    }

    public void loadMore() {
        loadData(offset);
    }
}
