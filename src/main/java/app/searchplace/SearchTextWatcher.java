/*
 * Reacts to each edit of the search box. An empty box resets the results to a lone header and
 * clears GPS and list loading. Any other text starts a place search through the presenter's
 * repository unless gpsLoading is set, and SuggestionsCallback then fills the list.
 */
package app.searchplace;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.library.zomato.ordering.location.search.SearchType;

import app.resources3.ResourceUtils;
import app.search.place.item.SearchPlaceAdapter;
import app.commons.ui.base.rv.header.HeaderItemRVData2;

public class SearchTextWatcher implements TextWatcher {

    private final SearchPlaceViewModel viewModel;

    public SearchTextWatcher(SearchPlaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // unused
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // unused
    }

    @Override
    public void afterTextChanged(Editable text) {
        String query = text.toString();
        // An empty query also ends the GPS-loading state, by setting the field directly and
        // raising its property id.
        if (TextUtils.isEmpty(query)) {
            SearchPlaceAdapter adapter = viewModel.resultsAdapter;
            adapter.clearData();
            HeaderItemRVData2 header = new HeaderItemRVData2(ResourceUtils.getString(2131820825));
            adapter.items.add(header);
            adapter.notifyItemInserted(0);
            viewModel.gpsLoading = false;
            viewModel.notifyPropertyChanged(340);
            viewModel.setListLoading(false);
        } else if (!viewModel.gpsLoading) {
            LocationPresenter presenter = viewModel.model;
            LocationPresenter.LocationPresenterListener listener = presenter.listener;
            if (listener != null) {
                ((SearchPlaceViewModel.ViewModelListener) listener).viewModel.setSearchLoading(true);
            }
            presenter.repository.searchLocations(query, null, null, SearchType.GOOGLE_PLACE, Boolean.FALSE, new SuggestionsCallback(presenter));
        }
    }
}
