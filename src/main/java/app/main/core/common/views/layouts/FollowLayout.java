package app.main.core.common.views.layouts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;

/**
 * The views of a follow list page (follow_view): the list, its content frame and the empty state
 * over it, which shows while the page is in its loading or empty state.
 */
public class FollowLayout {
    public final View root;
    public final RecyclerView recyclerView;
    public final NoContentView emptyView;
    public final View contentLayout;
    public boolean loading;

    public FollowLayout(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.follow_empty_view);
        this.contentLayout = root.findViewById(R.id.follow_content);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        emptyView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
