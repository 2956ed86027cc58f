package app.main.core.user;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.user.UserListRecyclerViewData;

import app.resources3.ResourceUtils;
import payments.zomato.ui.android.sexyadapter.SexyAdapter;

/**
 * The rows of a follow list: each user's name and follower count, and while the next page loads, a
 * progress row at the end.
 */
public class UserFollowAdapter extends SexyAdapter {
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
        if (this.loading == loading) return;
        this.loading = loading;
        if (loading) notifyItemInserted(items.size());
        else notifyItemRemoved(items.size());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= items.size() ? TYPE_LOADER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADER) {
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) { };
        }
        return new RecyclerView.ViewHolder(inflateView(R.layout.item_user_follow, parent)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= items.size() || !(items.get(position) instanceof UserListRecyclerViewData)) return;
        UserListRecyclerViewData user = (UserListRecyclerViewData) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.user_follow_name)).setText(user.userName);
        ((TextView) holder.itemView.findViewById(R.id.user_follow_count)).setText(
                ResourceUtils.formatString(R.string.user_follow_row_followers, user.followersCount));
    }
}
