/*
 * An activity for a single merchant post. It reuses MerchantPostPage's layout setup, permission
 * handling and gallery code, but its presenter is a SinglePostPresenter. It is started either
 * through createIntent, with a restaurant id, post id and post type, or from the list page, with
 * the post and restaurant objects. Through the View methods, the presenter opens the call sheet,
 * the menu cart, links and the gallery, and turns on a toolbar share button. Most of these also
 * send an analytics event with source "event_details_page", and back press closes an open call
 * sheet first.
 */
package com.application.zomato.newRestaurant.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.data.Restaurant;
import com.application.zomato.newRestaurant.bottomsheet.EventCallFragment;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import app.analytics.AnalyticsEventData;
import app.locale.FragmentUtils;
import app.restaurant.events.ErrorCallback;
import core.app.main.restaurant.tracking.ImageViewerHelper;
import core.app.main.restaurant.viewmodels.MerchantPostPresenter;
import core.app.main.restaurant.viewmodels.SinglePostPresenter;
import app.resources3.ResourceUtils;
import app.ui.base.SearchTabsCallback;
import core.kit.ui.android.links.LinkHandler;
import app.lib.ui.android.utils.call.CallHelper;

public class SinglePostPage extends MerchantPostPage implements SinglePostPresenter.View, SearchTabsCallback, ErrorCallback {
    /**
     * i goes under res_id, str under post_id and str2 under post_type. z decides whether the
     * restaurant snippet is shown.
     */
    public static Intent createIntent(Context context, int i, String str, String str2, boolean z) {
        Intent intent = new Intent(context, SinglePostPage.class);
        intent.putExtra("res_id", i);
        intent.putExtra("post_id", str);
        intent.putExtra("post_type", str2);
        intent.putExtra("show_res_snippet", z);
        return intent;
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        // Both createViewModel and createPresenter are overridden, so either route gives a
        // SinglePostPresenter.
        return new SinglePostPresenter(getIntent().getExtras(), this);
    }

    @Override
    public void onEmptyState() {
    }

    @Override
    public void refreshItemDecorations() {
        // post delays the redraw until the view's pending work on the UI thread is done, and the
        // list then measures the spacing between items again.
        this.binding.getRoot().findViewById(R.id.post_container).post(new Runnable() {
            @Override
            public void run() {
                ((RecyclerView) SinglePostPage.this.binding.getRoot().findViewById(R.id.post_container)).invalidateItemDecorations();
            }
        });
    }

    @Override
    public void showCallFragment(RestaurantCompact restaurantCompact) {
        AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
        builder.eventName = "restauarant_called";
        builder.source = "event_details_page";
        builder.send();
        Bundle bundle = new Bundle();
        // The call sheet is shown under its class name as the tag, which is how handleBackPress
        // finds it again.
        bundle.putSerializable("RESTAURANT", new Restaurant(restaurantCompact));
        EventCallFragment eventCallFragment = new EventCallFragment();
        eventCallFragment.setArguments(bundle);
        eventCallFragment.show(getSupportFragmentManager(), EventCallFragment.class.getName());
    }

    @Override
    public void openMenuCart(RestaurantCompact restaurantCompact) {
        Bundle bundle = new Bundle();
        // The bundle goes into newIntent with the restaurant id and the DINING flow, and it is
        // also added again under the "Init" extra.
        bundle.putInt("res_id", restaurantCompact.getId());
        bundle.putSerializable("Restaurant", restaurantCompact.getStrippedDownRestaurantObject());
        Intent intent = ResMenuCartActivity.Companion.newIntent(this, bundle, restaurantCompact.getId(), ResMenuInitModel.Flow.DINING, null);
        intent.putExtra("Init", bundle);
        startActivity(intent);
    }

    @Override
    public void updateToolbar(boolean z) {
        // When z is true, the toolbar gets a share button. It shares the presenter's share
        // message, or an empty string when there is no post data, and it does nothing if the
        // presenter holds no view.
        if (z) {
            setupToolbar((Toolbar) this.binding.getRoot().findViewById(R.id.toolbar), "", ResourceUtils.getString(R.string.share), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SinglePostPresenter singlePostPresenter = (SinglePostPresenter) SinglePostPage.this.presenter;
                    SinglePostPresenter.View view2 = (SinglePostPresenter.View) singlePostPresenter.view;
                    if (view2 != null) {
                        String str = "";
                        if (singlePostPresenter.getPostData() != null) {
                            str = singlePostPresenter.getPostData().getShareMessage();
                        }
                        view2.shareEvent(str);
                    }
                }
            });
        } else {
            // Without the share button, the toolbar is set up the same way as on the list page.
            setupToolbar((Toolbar) this.binding.getRoot().findViewById(R.id.toolbar), "", true, 0);
        }
    }

    @Override
    public MerchantPostPresenter createPresenter(Bundle bundle) {
        return new SinglePostPresenter(getIntent().getExtras(), this);
    }

    @Override
    public void trackEventPage() {
        MerchantPostPresenter merchantPostPresenter = (MerchantPostPresenter) this.presenter;
        if (merchantPostPresenter != null) {
            ImageViewerHelper.ImageViewerTracker imageViewerTracker = ImageViewerHelper.tracker;
            int i = 0;
            if (!(merchantPostPresenter.model == null || merchantPostPresenter.model.restaurant == null)) {
                i = merchantPostPresenter.model.restaurant.getId();
            }
            // This matches the parent's tracking, including the fallback id of 0, but uses the
            // page name "restaurant_event_page".
            imageViewerTracker.track(i, "restaurant_event_page");
        }
    }

    @Override
    public void onEvent(int i, String str) {
        // No call is placed once the activity is finishing.
        if (!isFinishing()) {
            // i and str go to CallHelper as they stand, and the call starts with a null argument.
            new CallHelper(this, str, i).startCall(null);
        }
    }

    @Override
    public void openLink(String str) {
        LinkHandler.openLink(str, this, null);
    }

    @Override
    public void shareEvent(String str) {
        // The share event is sent before the chooser opens. Unlike the parent's shareText, this
        // runs even while the activity is finishing.
        AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
        builder.eventName = "event_shared";
        builder.source = "event_details_page";
        builder.send();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", str);
        startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.share_thanks)));
    }

    @Override
    public boolean handleBackPress() {
        // The back event is sent on every back press, even when no call sheet is open.
        AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
        builder.eventName = "back_tapped";
        builder.source = "event_details_page";
        builder.send();
        EventCallFragment eventCallFragment = (EventCallFragment) FragmentUtils.findFragment(this, EventCallFragment.class.getName());
        // Returning false lets the default back handling run. Returning true after the dismiss
        // means only the sheet closes and the page stays open.
        if (eventCallFragment == null) {
            return false;
        }
        eventCallFragment.dismiss();
        return true;
    }

    @Override
    public void openGalleryAndTrack(String[] strArr, int i, String str) {
        // Unlike the parent's openGallery, this sends a "photos_viewed" event instead of calling
        // trackEventPage, and it does not check whether the activity is finishing.
        AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
        builder.eventName = "photos_viewed";
        builder.source = "event_details_page";
        builder.send();
        Intent intent = new Intent(this, MenuGallery.class);
        intent.putExtra("photos", strArr);
        intent.putExtra("position", i);
        intent.putExtra("type", "menu");
        intent.putExtra("EXTRA_TITLE", str);
        startActivity(intent);
    }

    /**
     * The override is empty, so on this page a request to open another single post does nothing.
     */
    @Override
    public void openSinglePost(RestaurantCompact restaurantCompact, ZMerchantPost zMerchantPost) {
    }
}
