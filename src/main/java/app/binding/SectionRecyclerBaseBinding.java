package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.list.viewmodel.ListViewModel;

/**
 * The base of a section list's binding (SectionRecyclerBinding): its list view and view model.
 */
public abstract class SectionRecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ListViewModel mViewModel;

    public SectionRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ListViewModel viewModel);
}
