/*
 * Retry handler for the fragment's no-content view: a tap asks the fragment's presenter to fetch
 * the restaurants again.
 */
package app.restaurant.similar;

import android.view.View;

import userlogin.events.ClickListener;

public class RetryClickListener implements ClickListener {

    private final SimilarRestaurantsFragment fragment;

    public RetryClickListener(SimilarRestaurantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.load();
    }
}
