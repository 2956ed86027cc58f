package app.client.core.list.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view model of a section's list (SectionRecyclerBinding): whether the list is empty (the
 * binding then shows the empty state instead), and how its list view is set up, which each list
 * says for itself.
 */
public abstract class ListViewModel extends BaseObservable {
    public boolean empty;

    public abstract void setUpRecyclerView(RecyclerView recyclerView);
}
