/*
 * Opens the tapped similar restaurant's menu page. It reaches the hosting activity through the
 * fragment's listener and logs a tap event when the activity came from the similar-restaurant
 * page. It then packs the restaurant into a Bundle and starts the menu activity with it.
 */
package app.restaurant.similar;

import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.main.core.tracking.restaurant.ResPageTracking;
import app.main.core.user.bookmarks.adapter.BookmarksAdapter;

public class SimilarItemClickListener implements BookmarksAdapter.ItemClickCallback {

    private final SimilarRestaurantsFragment fragment;

    public SimilarItemClickListener(SimilarRestaurantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(RestaurantCompact resData, int position) {
        // A tap does nothing without a listener. The cast below assumes the listener is the
        // ActivityListener created in BaseSimilarActivity.createViewModel, so any other
        // FragmentListener would throw ClassCastException.
        if (fragment.listener != null) {
            BaseSimilarActivity.ActivityListener activityListener = (BaseSimilarActivity.ActivityListener) fragment.listener;
            if (activityListener.activity.getIntent() != null && activityListener.activity.getIntent().getExtras() != null
                    && activityListener.activity.getSourcePage().equals(BaseSimilarActivity.SOURCE_PAGE_SIMILAR_RESTAURANT_PAGE)) {
                // The logged values are the current restaurant id from the extras (0 when absent),
                // the tapped restaurant's id and its list position.
                ResPageTracking.ResTrackingHelper.trackEvent(ResPageTracking.MenuAnalytics, "res_page_similar_restaurant_tapped", String.valueOf(activityListener.activity.getIntent().getExtras().getInt("current_res_id_bundle_key", 0)), String.valueOf(resData.getId()), String.valueOf(position), "", BaseSimilarActivity.SOURCE_PAGE_SIMILAR_RESTAURANT_PAGE, null, 64);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("res_id", resData.getId());
            bundle.putSerializable("Restaurant", resData.getStrippedDownRestaurantObject());
            // Source is the simple name of the nested ActivityListener class, not of the activity
            // itself.
            bundle.putString("Source", BaseSimilarActivity.ActivityListener.class.getSimpleName());
            bundle.putString("trigger_identifier", activityListener.activity.getTriggerIdentifier());
            bundle.putString("event_type", "button_tap");
            bundle.putString("trigger_page", activityListener.activity.getSourcePage());
            BaseSimilarActivity similarRestaurantsActivity = activityListener.activity;
            int id = resData.getId();
            // The same bundle goes to the intent factory with the dining flow and is attached
            // again as the Init extra.
            Intent intent = ResMenuCartActivity.intentFactory.createIntent(similarRestaurantsActivity, bundle, id, ResMenuInitModel.Flow.DINING, null);
            intent.putExtra("Init", bundle);
            similarRestaurantsActivity.startActivity(intent);
        }
    }
}
