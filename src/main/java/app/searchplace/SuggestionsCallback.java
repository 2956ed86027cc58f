/*
 * Applies a place-search response to the results list. Suggestions from every country in the
 * response are gathered into one list, and the loading flags are cleared. When any suggestion
 * exists, the adapter is refilled with a header followed by one row per location. A response with
 * no countries counts as a failure, which only clears the search-loading flag.
 */
package app.searchplace;

import com.library.zomato.ordering.location.model.CountryModel;
import com.library.zomato.ordering.location.model.ZomatoLocation;

import app.http.Callback;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.search.place.item.LocationItem;
import app.search.place.item.SearchPlaceAdapter;
import app.location.search2.LocationSearchPresenter;
import app.commons.ui.base.rv.header.HeaderItemRVData2;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsCallback implements Callback<LocationSearchPresenter.SearchResponse> {

    private final LocationPresenter presenter;

    public SuggestionsCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable error) {
        LocationPresenter.LocationPresenterListener listener = presenter.listener;
        if (listener != null) {
            ((SearchPlaceViewModel.ViewModelListener) listener).viewModel.setSearchLoading(false);
        }
    }

    @Override
    public void onSuccess(LocationSearchPresenter.SearchResponse searchResponse) {
        if (ListUtils.isNullOrEmpty(searchResponse.getCountryModels())) {
            // An empty response is routed through onFailure, so both paths clear search loading
            // the same way.
            onFailure(new Throwable("Empty response"));
            return;
        }

        ArrayList<ZomatoLocation> locations = new ArrayList<>();
        List<CountryModel> countries = searchResponse.getCountryModels();
        for (int i = 0; i < countries.size(); i++) {
            CountryModel countryModel = countries.get(i);
            ArrayList<ZomatoLocation> locationSuggestions = countryModel.getLocationSuggestions();
            // Countries with a null suggestion list are skipped instead of failing the response.
            if (locationSuggestions != null) {
                locations.addAll(locationSuggestions);
            }
        }

        LocationPresenter.LocationPresenterListener listener = presenter.listener;
        if (listener != null) {
            SearchPlaceViewModel searchPlaceViewModel = ((SearchPlaceViewModel.ViewModelListener) listener).viewModel;
            searchPlaceViewModel.setSearchLoading(false);
            searchPlaceViewModel.setListLoading(false);
            searchPlaceViewModel.setGpsLoading(false);
            SearchPlaceAdapter adapter = searchPlaceViewModel.resultsAdapter;
            // When no country has suggestions, the flags are still cleared but the earlier rows
            // stay in the list.
            if (!ListUtils.isNullOrEmpty(locations)) {
                adapter.clearData();
                HeaderItemRVData2 header = new HeaderItemRVData2(ResourceUtils.getString(2131820825));
                adapter.items.add(header);
                for (ZomatoLocation location : locations) {
                    adapter.items.add(new LocationItem(location));
                }
                // The whole list is redrawn because it was cleared and rebuilt, not changed in one
                // place.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
