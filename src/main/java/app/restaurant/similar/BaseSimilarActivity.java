/*
 * Base activity for the similar-restaurants screen. createViewModel reads the current restaurant
 * id from the intent extras and builds a presenter around the subclass's callback. It returns a
 * fragment wired to an ActivityListener, which lets the fragment and its handlers reach back to
 * this activity.
 */
package app.restaurant.similar;

import android.os.Bundle;

import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import app.ui.base.BaseActivity;

public abstract class BaseSimilarActivity extends BaseActivity {

    static final String SOURCE_PAGE_SIMILAR_RESTAURANT_PAGE = "similar_restaurant_page";

    public abstract SimilarRestaurantsPresenter.PresenterCallback getPresenterCallback();

    public abstract String getTriggerIdentifier();

    public abstract String getSourcePage();

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        // Stays -1 unless the intent has extras and the subclass reports the similar-restaurant
        // source page, so every other case gives the presenter -1.
        int resId = -1;

        if (getIntent() != null && getIntent().getExtras() != null && getSourcePage().equals(SOURCE_PAGE_SIMILAR_RESTAURANT_PAGE)) {
            resId = getIntent().getExtras().getInt("current_res_id_bundle_key", -1);
        }
        SimilarRestaurantsPresenter.PresenterCallback presenterCallback = getPresenterCallback();
        SimilarRestaurantsPresenter presenter = new SimilarRestaurantsPresenter(presenterCallback, resId);
        return new SimilarRestaurantsFragment(presenter, new ActivityListener(this));
    }

    protected static class ActivityListener implements SimilarRestaurantsFragment.FragmentListener {

        /**
         * Handlers cast the fragment's listener to this type to reach the activity for tracking,
         * navigation and network checks.
         */
        final BaseSimilarActivity activity;

        ActivityListener(BaseSimilarActivity activity) {
            this.activity = activity;
        }
    }
}
