package app.binding;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

import app.searchplace.SearchPlaceViewModel;

/**
 * Binds the place search screen (search_empty_state) to its SearchPlaceViewModel: the field's hint
 * and text watcher, the map frame's touch listener, the confirm button, the suggestion list and
 * the spinner (shown while a search, a device fix or the list is loading). Every change the view
 * model notifies rebinds.
 */
public class SearchEmptyStateBindingImpl extends SearchEmptyStateBinding {

    private final RecyclerView resultsList;
    private TextWatcher boundWatcher;
    private boolean dirty;

    public SearchEmptyStateBindingImpl(View root) {
        super(null, root, 1,
                root.findViewById(R.id.frame_layout),
                root.findViewById(R.id.empty_view),
                null, null, null,
                root.findViewById(R.id.progress_view),
                root.findViewById(R.id.search_edit_text),
                root.findViewById(R.id.retry_button));
        setRootTag(root);
        resultsList = root.findViewById(R.id.results_list);
        resultsList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SearchPlaceViewModel viewModel) {
        // Observation slot 0: the view model's notifications rebind this layout.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        SearchPlaceViewModel model = viewModel;
        if (model == null) {
            return;
        }
        if (model.searchHint != null) {
            searchEditText.setHint(model.searchHint);
        }
        // A text watcher is added once: adding it again would search twice per keystroke.
        if (model.textWatcher != null && model.textWatcher != boundWatcher) {
            searchEditText.setTextWatcher(model.textWatcher);
            boundWatcher = model.textWatcher;
        }
        frameLayout.setOnTouchListener(model.touchListener);
        retryButton.setOnClickListener(model.clickListener);
        if (resultsList.getAdapter() != model.resultsAdapter) {
            resultsList.setAdapter(model.resultsAdapter);
        }
        boolean loading = model.searchLoading || model.gpsLoading || model.listLoading;
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
