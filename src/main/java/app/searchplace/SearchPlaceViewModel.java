/*
 * Connects the place search screen's bindings, listeners and location presenter. The constructor
 * builds the results adapter and a LocationPresenter whose ViewModelListener holds both this view
 * model and the activity listener. The search-place handlers reach the screen through those two
 * references. onStart restores the position from the launch bundle and, when one was passed, hands
 * it straight to the activity.
 */
package app.searchplace;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.zomato.commons.ZLatLng;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import app.location.search.api.LocationSearchApiImpl;
import app.search.place.item.SearchPlaceAdapter;
import app.ui.pageheader.PageHeaderViewModel;
import app.resources3.ResourceUtils;

/**
 * Binds the place search screen. The presenter in model holds the position state, and the bindable
 * fields are filled in onStart.
 */
public class SearchPlaceViewModel extends ViewModel {

    /**
     * Each bindable field has its own notifyPropertyChanged id, which the setters and onStart
     * raise after assigning the field.
     */
    public PageHeaderViewModel headerItem;

    public String searchHint;

    public SearchPlaceAdapter resultsAdapter;

    public TextWatcher textWatcher;

    public View.OnTouchListener touchListener;

    public View.OnClickListener clickListener;

    public LocationPresenter model;

    public SearchPlaceListener listener;

    /**
     * Loading flags shown by the bindings. SearchTextWatcher also writes gpsLoading directly and
     * raises the same id that setGpsLoading uses.
     */
    public boolean searchLoading;
    public boolean gpsLoading;
    public boolean listLoading;

    public SearchPlaceViewModel(Bundle bundle, SearchPlaceListener listener) {
        this.listener = listener;
        resultsAdapter = new SearchPlaceAdapter(new SearchPlaceAdapter.SearchPlaceCallback() {
        });
        notifyPropertyChanged(537);
        // The presenter is built last and gets the activity listener wrapped together with this
        // view model, so presenter-side callbacks can reach both.
        model = new LocationPresenter(bundle, new ViewModelListener(this, listener), new LocationSearchApiImpl());
    }

    public void setSearchLoading(boolean searchLoading) {
        this.searchLoading = searchLoading;
        notifyPropertyChanged(621);
    }

    public void setListLoading(boolean listLoading) {
        this.listLoading = listLoading;
        notifyPropertyChanged(204);
    }

    public final void setGpsLoading(boolean gpsLoading) {
        this.gpsLoading = gpsLoading;
        notifyPropertyChanged(340);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
        LocationPresenter locationPresenter = model;
        // Without a launch bundle onStart stops here, so the header, hint, text watcher, touch
        // listener and click listener stay unset.
        if (locationPresenter.bundle == null) {
            return;
        }

        // Either value may be absent. A missing latlng leaves lastLatLng null and skips the
        // restore at the end.
        locationPresenter.lastLatLng = (ZLatLng) locationPresenter.bundle.getParcelable("latlng");
        locationPresenter.lastAddress = locationPresenter.bundle.getString("address");

        LocationPresenter.LocationPresenterListener listener = locationPresenter.listener;
        if (listener == null) {
            return;
        }

        // The presenter's listener was built by the constructor around this instance, so this is
        // the same view model.
        SearchPlaceViewModel searchPlaceViewModel = ((SearchPlaceViewModel.ViewModelListener) listener).viewModel;
        PageHeaderItem pageHeaderItem = new PageHeaderItem();

        pageHeaderItem.setPageTitle(ResourceUtils.getString(2131820818));

        searchPlaceViewModel.headerItem = new PageHeaderViewModel(pageHeaderItem);
        searchPlaceViewModel.notifyPropertyChanged(414);

        searchPlaceViewModel.searchHint = ResourceUtils.getString(2131820812);
        searchPlaceViewModel.notifyPropertyChanged(542);

        searchPlaceViewModel.textWatcher = new SearchTextWatcher(searchPlaceViewModel);
        searchPlaceViewModel.notifyPropertyChanged(546);

        searchPlaceViewModel.touchListener = new MapTouchListener(searchPlaceViewModel);
        searchPlaceViewModel.notifyPropertyChanged(538);

        searchPlaceViewModel.clickListener = new ConfirmClickListener(searchPlaceViewModel);
        searchPlaceViewModel.notifyPropertyChanged(75);

        // A launch position goes to the activity with the launch address, after clearing the
        // results and marking GPS loading, the same steps as a live location fix.
        if (searchPlaceViewModel.model.lastLatLng != null) {
            if (searchPlaceViewModel.listener != null) {
                searchPlaceViewModel.resultsAdapter.clearData();
                searchPlaceViewModel.setListLoading(false);
                searchPlaceViewModel.setGpsLoading(true);
                SearchPlaceViewModel.SearchPlaceListener searchPlaceListener = searchPlaceViewModel.listener;
                LocationPresenter locationPresenter2 = searchPlaceViewModel.model;
                ((SearchPlaceActivity.SearchPlaceActivityListener) searchPlaceListener).onLocationSelected(locationPresenter2.lastLatLng, locationPresenter2.lastAddress);
            }
        }
    }

    public interface SearchPlaceListener {

    }

    /**
     * Pairs the view model with the activity listener for presenter-side callbacks; its own load
     * callbacks do nothing.
     */
    static class ViewModelListener implements LocationPresenter.LocationPresenterListener {

        final SearchPlaceViewModel viewModel;
        final SearchPlaceListener searchListener;

        ViewModelListener(SearchPlaceViewModel viewModel, SearchPlaceListener searchListener) {
            this.viewModel = viewModel;
            this.searchListener = searchListener;
        }

        @Override
        public void onDataLoaded() {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onError(String message) {
        }
    }
}
