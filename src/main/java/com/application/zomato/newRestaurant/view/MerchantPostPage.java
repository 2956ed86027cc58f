/*
 * An activity that lists a restaurant's merchant posts. onCreate binds the layout and gets its
 * presenter through createViewModel and createPresenter, which a subclass can override to supply
 * another presenter. The presenter then calls back through the View methods here to open the photo
 * gallery, share text, open one post on its own page or ask for login. The answer to permission
 * request 6 either retries a pending call through retryHelper or asks for the permission again.
 */
package com.application.zomato.newRestaurant.view;

import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.R;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import app.binding.ActivityMerchantPostBinding;
import app.cache.LoginUtils;
import core.app.main.restaurant.tracking.ImageViewerHelper;
import core.app.main.restaurant.viewmodels.MerchantPostPresenter;
import app.resources3.ResourceUtils;
import core.kit.permission.handler.callbacks.PermissionCallback;
import app.ui.base.BaseActivity;
import app.core.basics.permissions.PermissionHelper;
import app.lib.ui.android.utils.call.CallHelper;

public class MerchantPostPage extends BaseActivity implements MerchantPostPresenter.View {
    /**
     * This is read only when request 6 is answered. If it is null, a grant does nothing further.
     */
    public CallHelper retryHelper;

    /**
     * The page: its toolbar over the list of posts, which shows the presenter's rows; the
     * presenter loads them once the page is up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMerchantPostBinding postBinding = new ActivityMerchantPostBinding(null, getLayoutInflater().inflate(R.layout.activity_merchant_post, null));
        binding = postBinding;
        setContentView(postBinding.getRoot());
        setupToolbar(postBinding.getRoot().findViewById(R.id.toolbar), "", true, 0);
        // The cast holds because createViewModel returns whatever createPresenter builds, and the
        // subclass's presenter is also a MerchantPostPresenter.
        MerchantPostPresenter merchantPostPresenter = (MerchantPostPresenter) createViewModel(savedInstanceState);
        presenter = merchantPostPresenter;
        postBinding.setPresenter(merchantPostPresenter);
        // start runs only after the binding holds the presenter, so the rows it loads go into a
        // view that is already bound.
        merchantPostPresenter.start();
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        return createPresenter(bundle);
    }

    public MerchantPostPresenter createPresenter(Bundle bundle) {
        // The presenter reads this activity's intent extras. For a single post, these are the
        // extras set by SinglePostPage.createIntent or by openSinglePost.
        return new MerchantPostPresenter(getIntent().getExtras(), this);
    }

    @Override
    public void onLoginRequested() {
        LoginUtils.launchLogin(false, this, "MerchantPostPage");
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 6 is handled.
        if (i == 6) {
            // A result of 0 is a grant. An empty or denied result asks again for the first
            // permission named, with the same code. If no permission was named, nothing happens.
            if (iArr.length <= 0 || iArr[0] != 0) {
                if (strArr.length > 0) {
                    PermissionHelper.requestPermissions(new PermissionCallback(strArr[0], this), this, i, true, null);
                }
            } else if (this.retryHelper != null) {
                // A failed retry is logged instead of being allowed to crash the page.
                try {
                    this.retryHelper.retry();
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
        }
    }

    @Override
    public void openGallery(String[] strArr, int i, String str) {
        if (!isFinishing()) {
            // The page is tracked before the gallery opens, showing the given photos from index i
            // under the title str.
            trackEventPage();
            Intent intent = new Intent(this, MenuGallery.class);
            intent.putExtra("photos", strArr);
            intent.putExtra("position", i);
            intent.putExtra("type", "menu");
            intent.putExtra("EXTRA_TITLE", str);
            startActivity(intent);
        }
    }

    public void trackEventPage() {
        MerchantPostPresenter merchantPostPresenter = (MerchantPostPresenter) this.presenter;
        if (merchantPostPresenter != null) {
            ImageViewerHelper.ImageViewerTracker imageViewerTracker = ImageViewerHelper.tracker;
            int i = 0;
            // The restaurant id falls back to 0 when the presenter has no model or the model has
            // no restaurant. A restaurant with id 12 is sent as 12 under
            // "restaurant_all_event_page".
            if (!(merchantPostPresenter.model == null || merchantPostPresenter.model.restaurant == null)) {
                i = merchantPostPresenter.model.restaurant.getId();
            }
            imageViewerTracker.track(i, "restaurant_all_event_page");
        }
    }

    @Override
    public void shareText(String str) {
        if (!isFinishing()) {
            // The text goes to any app that accepts plain text, through a chooser titled with
            // share_thanks.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", str);
            startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.share_thanks)));
        }
    }

    @Override
    public void openSinglePost(RestaurantCompact restaurantCompact, ZMerchantPost zMerchantPost) {
        // The single-post page is told not to show the restaurant snippet, and the post and
        // restaurant objects are handed over directly.
        Intent intent = new Intent(this, SinglePostPage.class);
        intent.putExtra("show_res_snippet", false);
        intent.putExtra("merchant_post", zMerchantPost);
        intent.putExtra("res_detail", restaurantCompact);
        startActivity(intent);
    }
}
