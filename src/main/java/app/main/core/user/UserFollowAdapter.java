/*
 * Shows a follow list, with one user snippet per data row and a spinner row after them while
 * loading is set. Binding a row also wires up its two taps. The follow button updates the row's
 * own data and sends the change through Disposer. A tap on the row opens that user's profile.
 */
package app.main.core.user;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.user.UserListRecyclerViewData;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;

import app.resources3.ResourceUtils;
import app.upload.store.Disposer;
import payments.zomato.ui.android.sexyadapter.SexyAdapter;

/**
 * The rows of a follow list: each user's name, follower count and follow button (a tap sends the
 * follow or unfollow), a tap on the row opening the user's profile; while the next page loads, a
 * progress row at the end.
 */
public class UserFollowAdapter extends SexyAdapter {
    /**
     * This view type belongs to the progress row; getItemViewType gives it to every position at or
     * past the end of items.
     */
    public static final int TYPE_LOADER = -100;

    /** Hears taps on the list's rows. */
    public interface Listener {
    }

    public final Listener listener;
    public boolean loading;

    public UserFollowAdapter(Listener listener) {
        this.listener = listener;
    }

    /** Shows (true) or takes away the progress row at the end. */
    public void setLoading(boolean loading) {
        // Repeating the current state is ignored. Otherwise a second insert or remove would be
        // announced, and the adapter would no longer match getItemCount. Example: with 20 items,
        // true announces position 20 and the count becomes 21; false removes position 20.
        if (this.loading == loading) return;
        this.loading = loading;
        if (loading) notifyItemInserted(items.size());
        else notifyItemRemoved(items.size());
    }

    @Override
    public int getItemCount() {
        // The extra position exists only while loading, and it is always the last position.
        return super.getItemCount() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data rows is the progress row.
        return position >= items.size() ? TYPE_LOADER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADER) {
            // The spinner row has nothing to bind, so a bare holder is enough.
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) { };
        }
        NitroUserSnippet row = new NitroUserSnippet(parent.getContext());
        // Full width and wrap height make every row span the list, whatever the parent.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The progress row and any item that is not a user row are left unbound.
        if (position >= items.size() || !(items.get(position) instanceof UserListRecyclerViewData)) return;
        UserListRecyclerViewData user = (UserListRecyclerViewData) items.get(position);
        UserSnippetData data = new UserSnippetData();
        data.setUserName(user.userName);
        data.setUserFollowersReviewsString(ResourceUtils.formatString(R.string.user_follow_row_followers, user.followersCount));
        // A followStatus of 1 shows the button in its following state.
        data.setUserFollowingBack(user.followStatus == 1);
        NitroUserSnippet row = (NitroUserSnippet) holder.itemView;
        row.setUserSnippetData(data);
        row.setFollowButtonClickInterface(following -> {
            // The row's data is changed in place, so a later rebind shows the new state without
            // asking again.
            user.followStatus = following ? 1 : 0;
            user.isFollowing = following;
            Disposer.updateFollow(user.userId, following ? 1 : 0);
        });
        // "USERID" is the same key FollowRequest reads, so the profile opens for this row's user.
        row.setSnippetClickListener(view -> view.getContext().startActivity(
                new Intent(view.getContext(), UserProfileActivity.class).putExtra("USERID", user.userId)));
    }
}
