/*
 * Abstract data-binding base for a layout with one RecyclerView, exposed as a final field, and a
 * bindable FeedListFragmentViewModel assigned through the abstract setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;

public abstract class FeedListFragmentBinding extends ViewDataBinding {

    public static final int PAGE_DEFAULT = 0;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public FeedListFragmentViewModel mViewModel;

    /**
     * The RecyclerView comes from the subclass's mapped views and is stored as given.
     */
    public FeedListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable FeedListFragmentViewModel viewModel);
}
