/*
 * Turns one incoming deep link URI into a started screen and then closes itself. onCreate gathers
 * the link and its tracking extras into fields, sends the user to MigratorActivity when no current
 * location exists, and otherwise calls routeDeepLink. routeDeepLink checks the scheme, then picks
 * a branch by host, and that branch calls one of the open or handle helpers. Most helpers build an
 * intent, start it through startIntentStack and finish the router. The shared handled flag tells
 * onCreate whether anything ran; when it is still false, onCreate falls back to home or to login.
 * Several handle helpers rewrite the link into a configured deep link that carries the old one,
 * and route that again.
 */
package com.application.zomato.routers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.TaskStackBuilder;

import com.application.zomato.R;
import com.application.zomato.activities.MigratorActivity;
import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.appconfig.HistoryPagType;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.collections.NitroCollectionActivity;
import com.application.zomato.collections.v14.models.CollectionBundleDataClass;
import com.application.zomato.collections.v14.models.CollectionType;
import com.application.zomato.collections.v14.views.CollectionDetailsActivity;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.User;
import com.application.zomato.feedback.FeedbackPage;
import com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel;
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.genericHeaderFragmentComponents.FeedingIndiaHomeActivity;
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity;
import com.application.zomato.gold.newgold.history.GoldHistoryActivity;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity;
import com.application.zomato.newRestaurant.editorialReview.view.LocationVideosActivity;
import com.application.zomato.newRestaurant.view.KnowMoreRestaurantActivity;
import com.application.zomato.newRestaurant.view.MenuGallery;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.SinglePostPage;
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.application.zomato.npsreview.NpsReviewActivity;
import com.application.zomato.pro.homepage.view.ProHomePageActivity;
import com.application.zomato.pro.homepage.view.ProHomePageInitModel;
import com.application.zomato.red.RedWebView;
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity;
import com.application.zomato.red.screens.faq.GoldFAQActivity;
import com.application.zomato.red.screens.faq.data.FaqPageType;
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel;
import com.application.zomato.red.thankyoupage.GoldThankYouActivity;
import com.application.zomato.red.webview.WebViewIntentModel;
import com.application.zomato.review.display.view.ReviewDisplayActivity;
import com.application.zomato.reviewv2.views.ReviewDetailActivity;
import com.application.zomato.routers.handlers.GoToPathHandler;
import com.application.zomato.search.events.EventListActivity;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.settings.activities.SettingsActivity;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.application.zomato.user.notifications.NotificationActivity;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.user.stats.UserStatsPage;
import com.application.zomato.user.usermanager.UserManager;
import com.application.zomato.zomaland.ZLWebViewActivity;
import com.application.zomato.zomaland.ZomalandCartActivity;
import com.application.zomato.zomaland.data.CartActivityInitModel;
import com.application.zomato.zomaland.data.ShowsActivityIM;
import com.application.zomato.zomaland.v2.ZLTicketPageActivity;
import com.application.zomato.zomaland.v2.ZLTicketTimelinePageActivity;
import com.application.zomato.zomaland.v2.ZomalandHomeActivity;
import com.application.zomato.zomaland.v2.ZomalandScheduleActivity;
import com.application.zomato.zomaland.viewcontroller.CartActivity;
import com.application.zomato.zomaland.viewcontroller.ShowsActivity;
import com.application.zomato.zomaland.viewcontroller.TicketsListActivity;
import com.google.gson.JsonSyntaxException;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystalrevolutionNew.data.PipCloseEventData;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2;
import com.library.zomato.ordering.data.TabEnum;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel;
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity;
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel;
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity;
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel;
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity;
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity;
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel;
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity;
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel;
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeActivity;
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel;
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity;
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity;
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment;
import com.library.zomato.ordering.feedback.FeedbackActivity;
import com.library.zomato.ordering.feedback.FeedbackInitModel;
import com.library.zomato.ordering.gifting.GiftFSEActivity;
import com.library.zomato.ordering.gifting.GiftingContextualParamsData;
import com.library.zomato.ordering.history.view.GenericHistoryActivity;
import com.library.zomato.ordering.home.data.ZomalandCartActionData;
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity;
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.order.ZFragmentContainerActivity;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;
import com.library.zomato.ordering.order.history.OrderHistoryActivity;
import com.library.zomato.ordering.order.history.OrderHistoryType;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity;
import com.library.zomato.ordering.postorder.PostOrderActivity;
import com.library.zomato.ordering.postorder.PostOrderActivityStater;
import com.library.zomato.ordering.searchv14.SearchV14Activity;
import com.library.zomato.ordering.searchv14.data.SearchResultType;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.library.zomato.ordering.aldaNor.AldaNorActivity;
import com.library.zomato.ordering.aldaNor.AldaNorPiggybackWrapper;
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData;
import com.library.zomato.ordering.lorneVo.LorneVoActivity;
import com.library.zomato.ordering.zpl.ZPLWebViewActivity;
import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity;
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter;
import app.utils.StringUtils;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.photos.photo.PhotosActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import payments.zomato.paymentkit.wallets.activity.WalletActivity;
import com.zomato.loginkit.model.LoginData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.ui.base.BaseActivity;
import app.base.android.common.browser.CustomTabHelper;
import app.base.android.common.chat.ChatSupportHelper;
import booking.launch.BookingLauncher;
import app.base.booking.core.tablefinder.TableFinderStore;
import app.base.booking.core.tracking.BookingTracker;
import app.events.Event;
import app.events.EventBus;
import app.network.client.GsonProvider;
import app.base.commons.network.NetworkPreferences;
import app.auth.token.NetworkUtils;
import app.base.commons.perf.TraceUtils;
import app.resources3.BasePreferencesManager;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.base.features.editions.EditionRouter;
import app.base.features.payments.PaymentsInitializer;
import app.base.features.payments.config.PaymentsConfig;
import app.base.ui.helpers.UiHelpers;
import app.consumer.main.ads.AnalyticsUtils;
import app.client.main.config.ConfigApplier;
import app.client.main.debug.NetworkConfigOverrides;
import app.client.main.email.EmailUtils;
import app.client.main.gold.cart.GoldCartLinkValidator;
import app.client.main.gold.membership.router.GoldMembershipRouter;
import app.cache.LoginUtils;
import app.client.main.pay.router.PayDeeplinkHandler;
import app.client.main.reviews.ReviewIntentFactory;
import app.client.main.routers.ConfigAppliedCallback;
import app.client.main.routers.GoToPathCallback;
import app.client.main.routers.GoldVisitRatingRunnable;
import app.client.main.routers.QrScanRunnable;
import app.client.main.routers.ReportRunnable;
import app.client.main.routers.RewardsRunnable;
import app.client.main.routers.WriteReviewRunnable;
import app.client.main.routers.ZpayCartFeedbackRunnable;
import app.client.main.search.filters.data.FilterBundleKeys;
import app.ordering.lib.core.crystal.pip.CrystalActivityHolder;
import app.ordering.lib.core.deeplinks.DeeplinkRepository;
import app.consumer.main.home.location.LocationKit;
import app.actions.api.OrderUtils;
import app.ordering.lib.core.web.UrlUtils;
import app.tracking.Tracker;
import app.tracking.events.TrackingEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt;

import payments.zomato.paymentkit.tokenisation.CardTokenisationActivity;
import payments.zomato.paymentkit.tokenisation.TokenisationInitData;

/**
 * Fields are public and mutable because Runnable helpers built with this router, such as
 * ReportRunnable and GoToPathCallback, receive the instance. Routing methods read and write them
 * as shared state during a single launch.
 */
public class DeepLinkRouter extends BaseActivity {

    /**
     * Filled from the "title" extra in onCreate; openOrderMenu copies it into the menu bundle only
     * when it is non-empty.
     */
    public String title;
    /**
     * onDestroy removes this runnable from handler, but only when handler is non-null, so both
     * must be set together for the removal to take effect.
     */
    public Runnable pendingRunnable;
    /**
     * Read from the "uid" preference with a default of 0; openUserStats opens the stats page only
     * when this is greater than zero, so a missing preference leaves the stats link unrouted.
     */
    public int userId;
    /**
     * When true, startIntentStack starts the target intents directly on top of the caller; when
     * false, HomeActivity is placed beneath them in a new task. It also stops onCreate from saving
     * the link for the migrator and suppresses the final routing tracking event.
     */
    public boolean isSourceInApp = false;
    /**
     * Starts true and becomes false as soon as the "fromShowNotification" extra is present,
     * whatever its value; profile and photo screens receive it as "isSourcePushNotification".
     */
    public boolean shouldShowSourceNotification = true;
    /**
     * The link being routed; it stays empty until onCreate fills it from the "uri" extra or from
     * the VIEW intent data. onActivityResult routes it again after a successful result, and
     * openUnifiedSupport forwards it unchanged.
     */
    public String uriString = "";
    public boolean isZpush = false;
    /**
     * Set to true by every helper that starts a screen, starts login or finishes. onCreate reads
     * it right after routeDeepLink returns, and a false value there means the link matched nothing
     * and triggers the home or login fallback.
     */
    public boolean handled = false;
    /**
     * routeDeepLink compares the host against this value rather than a literal, so changing it
     * changes which host opens the table finder flow.
     */
    public String tableFinderHost = "tablefinder";
    public boolean fromShowNotification = false;
    /**
     * These four analytics fields are written at the start of each routeDeepLink call and read by
     * the tracking event at its end. When a handle helper re-routes a rewritten link, the inner
     * call overwrites them, so the outer call's event carries the inner link's values.
     */
    public String trackingName = "";
    public String pathFirst = "";
    public String pathSecond = "";
    public String originalUri = "";
    /**
     * Taken from the "trigger_identifier" extra only when that key exists; the "external" default
     * applies when the stored value is null. Collection openers pass it to their tracking call.
     */
    public String triggerIdentifier = "";
    /**
     * Copied into the restaurant bundle by buildRestaurantIntent only when non-empty.
     */
    public String surgeAdsSource = "";
    public String source = "";
    /**
     * Set from the "page_source" query parameter by the ordermenu branch and by openOrderLink; the
     * menu openers use it as the "Flow" value and fall back to "Deeplink" when it is empty.
     */
    public String pageSource = "";
    public Handler handler = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 19993 && resultCode == RESULT_OK) {
            // login was successful, will now try to open the deeplink.
            routeDeepLink(uriString);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link_router);

        // Read before routing because openUserStats relies on this value.
        userId = BasePreferencesManager.getInt("uid", 0);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each extra is read only when its key exists, so fields keep their declared defaults
            // for absent keys instead of being overwritten with null.
            if (extras.containsKey("uri")) {
                uriString = extras.getString("uri");
            }
            if (extras.containsKey("isSourceInApp")) {
                isSourceInApp = extras.getBoolean("isSourceInApp", false);
            }
            if (extras.containsKey("fromShowNotification")) {
                fromShowNotification = extras.getBoolean("fromShowNotification", false);
                // Any notification-originated launch turns off the push-notification source flag
                // that screens receive later.
                shouldShowSourceNotification = false;
            }
            if (extras.containsKey("trigger_identifier")) {
                // Bundle.getString with a default returns "external" only when the stored value is
                // null, because the key is already known to exist here.
                triggerIdentifier = extras.getString("trigger_identifier", "external");
            }
            if (extras.containsKey("SURGE_ADS_SOURCE")) {
                surgeAdsSource = extras.getString("SURGE_ADS_SOURCE");
            }
            if (extras.containsKey("source")) {
                source = extras.getString("source");
            }
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            // Push-click tracking and ads metadata are processed only for launches flagged with
            // "zpush".
            isZpush = extras.getBoolean("zpush", false);
            if (isZpush) {
                String trackId = extras.getString("track_id", "");

                // An empty or missing "track_id" skips both the click event and the ads metadata,
                // even when ads metadata is present.
                if (!TextUtils.isEmpty(trackId)) {
                    TrackingEvent.Builder builder = TrackingEvent.builder();
                    builder.eventName = "ConsumerPushNotification";
                    builder.value1 = "PushNotificationClick";
                    builder.value2 = trackId;
                    Tracker.trackEvent(builder.build(), "");

                    Bundle adsMetadata = extras.getBundle("ads_metadata");
                    // Objects.equals tolerates a null "source" inside the metadata bundle; only
                    // metadata whose source is exactly "ads-service" is forwarded.
                    if (adsMetadata != null && Objects.equals(adsMetadata.getString("source"), "ads-service")) {
                        ArrayList<KeyValue> list = new ArrayList<>();
                        for (String key : adsMetadata.keySet()) {
                            // The "source" key is dropped because it only marked the origin; every
                            // other key becomes a KeyValue, and a null or non-string value is
                            // stored as an empty string through the getString default.
                            if (!key.equals("source")) {
                                KeyValue kv = new KeyValue();
                                kv.setKey(key);
                                kv.setValue(adsMetadata.getString(key, ""));
                                list.add(kv);
                            }
                        }
                        AnalyticsUtils.trackAdsMetaData(list);
                    }
                }
            }

            // The null check guards the case where the "source" key held a null value, since
            // getString then returns null.
            if (source != null && source.equalsIgnoreCase("shortcuts")) {
                // Shortcut launches send an event named after "shortcut_tracking_id"; a missing id
                // gives an event with an empty name.
                String shortcutID = extras.getString("shortcut_tracking_id", "");
                TrackingEvent.Builder builder = TrackingEvent.builder();
                builder.eventName = shortcutID;
                builder.send();
            }
        }

        // The intent data is used only when no "uri" extra supplied a link and the intent is an
        // ACTION_VIEW with data, so an explicit extra always wins over the URI data.
        if (TextUtils.isEmpty(uriString) && getIntent() != null && getIntent().getData() != null
                && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // we are handling a deeplinked uri
            uriString = getIntent().getData().toString();
            // If the alias URI carries an empty "deep_link_value", uriString keeps the alias URI
            // itself, and that is what gets routed and tracked below.
            if (getIntent().getData().getQueryParameterNames().contains("deep_link_value")) {
                // this was opened using an alias. We will use the deep_link_value to open

                if (!TextUtils.isEmpty(getIntent().getData().getQueryParameter("deep_link_value"))) {
                    uriString = getIntent().getData().getQueryParameter("deep_link_value");
                }
                // The "af_sub1" event needs both parameters: a non-empty "deep_link_value" as well
                // as the presence of "af_sub1"; an empty "af_sub1" value is still sent.
                if (getIntent().getData().getQueryParameterNames().contains("af_sub1")
                        && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("deep_link_value"))) {
                    String afValue = getIntent().getData().getQueryParameter("af_sub1");
                    TrackingEvent.Builder builder = TrackingEvent.builder();
                    builder.eventName = "appsflyer_onelink_linking";
                    builder.value1 = afValue;
                    builder.send();
                }
                // Runs after the replacement above, so it records the resolved link, or the alias
                // URI when no usable value was found.
                AnalyticsUtils.trackDeeplinkValue(uriString, Boolean.FALSE);
            } else if (getIntent().getData().getQueryParameterNames().contains("af_dp")) {
                AnalyticsUtils.trackAfDeeplink(getIntent().getData(), Boolean.FALSE);
            }
        }

        //tracking deeplinks
        ZCrashLogger.logUiEvent(uriString, ZCrashLogger.UI_TYPE.DEEPLINK, ZCrashLogger.UI_EVENT_TYPE.RECEIVED);

        // Without a location the migrator handles the deeplink later
        if (!isSourceInApp && LocationKit.Companion.getCurrentLocation() == null) {
            // Only links from outside the app are saved for later; an in-app link that meets a
            // missing location is still sent to the migrator below but is not stored.
            BasePreferencesManager.putString("DEEPLINK_URL_KEY", uriString);
        }

        if (LocationKit.Companion.getCurrentLocation() == null) {
            // The original extras and data are forwarded so MigratorActivity sees the same launch;
            // the return stops routing until a location exists.
            Intent locationIntent = new Intent(this, MigratorActivity.class);
            if (extras != null) {
                locationIntent.putExtras(extras);
            }
            locationIntent.setData(getIntent().getData());
            startActivity(locationIntent);
            finish();
            return;
        }

        // The "DeeplinkOpened" event fires only when the link has a non-empty "utm_source"
        // parameter. A parse failure is logged together with the link text and does not stop
        // routing.
        String uriStr = uriString;
        if (!TextUtils.isEmpty(uriStr)) {
            try {
                Uri parsedUri = Uri.parse(uriStr);
                if (!TextUtils.isEmpty(parsedUri.getQueryParameter("utm_source"))) {
                    TrackingEvent.Builder builder = TrackingEvent.builder();
                    builder.eventName = "DeeplinkOpened";
                    builder.value1 = uriStr;
                    builder.send();
                }
            } catch (Exception ex) {
                ZCrashLogger.logMessage(ex.getLocalizedMessage() + "-" + uriStr);
            }

        }

        // routeDeepLink reports nothing back; success shows up only through the handled field
        // checked next.
        routeDeepLink(uriString);

        if (!handled) {
            LocationKit.Companion locationKit = LocationKit.Companion;
            // Location was checked for null earlier, but a city id of zero or less still sends the
            // user to login instead of home.
            if (locationKit.getCurrentLocation() != null && locationKit.getSelectedCityId() > 0) {
                // Send to home and close self
                fallbackToHome();
            } else {
                // Login
                handled = true;
                // handled is set first so this fallback is marked consumed; the login launch does
                // not finish the router here.
                LoginUtils.launchLogin(false, this, null);
            }
        }
    }

    @Override
    public void onDestroy() {

        // Removing the callback keeps pendingRunnable from running against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }

        super.onDestroy();
    }

    /**
     * Handles only the "zomato", "zomatodelivery" and "foodapp" schemes; any other scheme does
     * nothing and leaves handled unchanged. Every exception, including number-parsing failures in
     * branches and helpers, is caught at the bottom and logged, which leaves handled false when
     * the failure came before a screen was started. The method is re-entered by the handle helpers
     * with rewritten links.
     */
    public final void routeDeepLink(String deepLink) {
        try {
            Uri uri = Uri.parse(deepLink);
            // The launcher shortcuts' links use the "foodapp" scheme.
            if ("zomato".equals(uri.getScheme()) || "zomatodelivery".equals(uri.getScheme()) || "foodapp".equals(uri.getScheme())) {
                String host = uri.getHost();

                try {
                    // Setting analytics data
                    trackingName = "deeplink_" + host;
                    originalUri = deepLink;
                    List<String> paths = uri.getPathSegments();
                    if (paths != null && paths.size() > 0) {
                        pathFirst = paths.get(0);
                        if (paths.size() > 1) {
                            pathSecond = paths.get(1);
                        }
                    }
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }

                // A blank or missing host goes straight to home; the tracking block below still
                // runs.
                if (host != null && host.trim().length() > 0) {
                    // The parameter must parse as an integer; a value such as "yes" throws
                    // NumberFormatException, which the outer catch logs, so nothing is routed.
                    boolean requires_login = uri.getQueryParameter("requires_login") != null &&
                            Integer.parseInt(uri.getQueryParameter("requires_login")) == 1;

                    if (requires_login) {
                        // The early return skips the tracking event; once the user is logged in,
                        // the gate no longer applies.
                        if (!LoginUtils.isLoggedIn()) {
                            LoginUtils.launchLogin(true, this, "DeepLink_requires_login");
                            handled = true;
                            return;
                        }
                    }
                    // Returns early, so report links never produce the routing tracking event.
                    if ("report".equalsIgnoreCase(host)) {
                        openReportPage(uri.getLastPathSegment());
                        return;
                    }
                    if ("search".equalsIgnoreCase(host) || "newsearch".equalsIgnoreCase(host)) {
                        // Uri.getQueryParameter returns the first value, so a repeated key keeps
                        // only its first occurrence in the map.
                        HashMap<String, String> params = new HashMap<>();
                        Set<String> paramSet = uri.getQueryParameterNames();
                        if (paramSet != null) {
                            for (String key : paramSet) {
                                params.put(key, uri.getQueryParameter(key));
                            }
                        }
                        openSearch(params);
                    } else if (host.equals("single_serve")) {
                        openSingleServeSearch(uri);
                    } else if (host.equals("airport")) {
                        applyConfigs(uri);
                    } else if (host.equals("goto")) {
                        // handled is set here because the path handler takes over and reports back
                        // through the callback rather than through startIntentStack.
                        GoToPathHandler.Companion.handle(this, uri, new GoToPathCallback(this));
                        handled = true;
                    } else if (host.equals("u")) {
                        // Open user page
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String userIdString = paths.get(0);
                            if (ViewUtilsKt.isNumeric(userIdString)) {
                                int profileId = Integer.parseInt(userIdString);
                                if (paths.size() == 1) {
                                    openUserProfile(profileId);
                                } else if (paths.size() == 2 && paths.get(1).equals("reviews")) {
                                    openUserProfile(profileId);
                                }
                            }
                        }
                    } else if (host.equals("order_helpcenter")) {
                        // Without a "tab_id" nothing is opened and onCreate's fallback applies.
                        String tabId = uri.getQueryParameter("tab_id");
                        if (!TextUtils.isEmpty(tabId)) {
                            openModifyOrder(tabId);
                        }
                    } else if (Objects.equals("goldVisitRating", host)) {
                        openGoldVisitRating(uri);
                    } else if (Objects.equals("rewards", host)) {
                        openRewards(uri.getQueryParameter("service_type"), uri.getQueryParameter("id"));
                    } else if (Objects.equals("zpayCartFeedback", host)) {
                        openZpayCartFeedback(uri);
                    } else if (host.equals(this.tableFinderHost)) {
                        final Bundle b = new Bundle();
                        // The filter bundle is built before the city check so the logged-in
                        // runnable can capture it and add the table finder fields.
                        FilterData filterData = new FilterData(new ArrayList<>());
                        filterData.setTableBooking(true);
                        b.putSerializable(FilterBundleKeys.FILTER_DATA, filterData);

                        // Runs for both outcomes below, before the city's table finder support is
                        // checked.
                        ZomatoApp.getInstance().prepareForHome();
                        City city = LocationKit.Companion.getCurrentCity();
                        if (city != null && city.hasTableFinder()) {
                            // The runnable runs at once for a logged-in user; otherwise
                            // runIfLoggedIn launches login and finishes, dropping this link.
                            runIfLoggedIn(new Runnable() {
                                @Override
                                public void run() {
                                    Bundle bundle = b;
                                    // A placeholder restaurant with id 0 is passed because this
                                    // flow starts from the city, not from one restaurant.
                                    RestaurantCompact compact = new RestaurantCompact();
                                    compact.setId(0);
                                    compact.setMezzoProvider("DIMMI");
                                    if (bundle == null) {
                                        bundle = new Bundle();
                                    }
                                    bundle.putSerializable("res", compact);
                                    bundle.putSerializable("table_finder_data",
                                            TableFinderStore.getInstance().getTableFinderData());
                                    bundle.putString("source", "Home");
                                    bundle.putBoolean("table_finder_flow", true);
                                    bundle.putString("flowName", "tableFinderFlow");
                                    Intent intent = new Intent(DeepLinkRouter.this, CheckAvailabilityActivity.class);
                                    intent.putExtras(bundle);
                                    startIntentStack(intent);
                                }
                            });
                        } else {
                            // Cities without table finder support, or a null city, rewrite the
                            // link to the configured dineout link and route again.
                            handleDineout(uri);
                            BookingTracker.track("mainPage", "mainPage");
                        }
                    } else if (host.equals("bookingSeated")) {
                        openSeatedFlow(uri);
                    } else if (host.equals("bookingRating")) {
                        openRateBooking(uri);
                    } else if (host.equals("r") ||
                            host.equals("tr") ||
                            host.equals("daily_menu")) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String resIdString = paths.get(0);
                            if (ViewUtilsKt.isNumeric(resIdString)) {
                                int id = Integer.parseInt(resIdString);
                                if (paths.size() == 1) {
                                    openRestaurant(id);
                                } else if (paths.size() == 2) {
                                    if (paths.get(1).equals("menu")) {
                                        openMenuGallery(id);
                                    } else if (paths.get(1).equals("reviews")) {
                                        openReviews(id, uri.getQueryParameter("keyword"), null);
                                    } else if ("writereview".equals(paths.get(1))) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "writereview");
                                        openRestaurantPage(id, bundle);
                                    } else if ("addphoto".equals(paths.get(1))) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "addphoto");
                                        openRestaurantPage(id, bundle);
                                    }
                                }
                            }
                        }
                    } else if (host.equals("home")) {
                        String id = "";
                        String type = "";
                        String tab = "";
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0)) && paths.get(0).equalsIgnoreCase("nearby")) {
                            tab = "nearby";
                        } else if (hasEntityQuery(uri)) {
                            id = uri.getQueryParameter("entity_id");
                            type = uri.getQueryParameter("entity_type");
                            tab = "home";
                        } else if (hasTrackQuery(uri)) {
                            // With "track=ID&tab_id=NAME", a name that TabEnum knows opens home on
                            // that sub tab. A missing or unknown name makes valueOf throw, and the
                            // catch opens the same tracked page with no tab.
                            String subTabName = uri.getQueryParameter("tab_id");
                            String pageID = uri.getQueryParameter("track");
                            boolean shouldForceRefresh = uri.getBooleanQueryParameter("force_refresh", false);
                            try {
                                TabEnum initialSubTab = TabEnum.valueOf(subTabName);
                                openHomeWithTab(pageID, initialSubTab, shouldForceRefresh);
                            } catch (IllegalArgumentException | NullPointerException ignore) {
                                openTrackedPage(pageID);
                            }
                        }
                        // Only the nearby and entity cases set tab; a home link matching no case
                        // leaves handled false.
                        if (!TextUtils.isEmpty(tab))
                            openHomeTab(tab, id, type, null);
                    } else if (host.equals("nearby")) {
                        handleNearby(uri);
                    } else if (host.equals("bookmark") || host.equals("bookmarks")) {
                        openBookmarks(uri);
                    } else if (host.equals("locationvideos")) {
                        openLocationVideos();
                    } else if (host.equals("review")) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String reviewId = paths.get(0);
                            if (ViewUtilsKt.isNumeric(reviewId)) {
                                openReviewDetail(Integer.parseInt(reviewId));
                            }
                        }
                    } else if (host.equals("reviews")) {
                        // Unlike the r host, the whole query map is forwarded and the keyword is
                        // empty.
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String resIdString = paths.get(0);
                            if (ViewUtilsKt.isNumeric(resIdString)) {
                                openReviews(Integer.parseInt(resIdString), "", NetworkUtils.getQueryMap(uri.getQuery()));
                            }
                        }
                    } else if (host.equals("pv")) {
                        // The first segment is read before the size check, so a link with no path
                        // throws here and is logged by the outer catch.
                        List<String> paths = uri.getPathSegments();
                        String photoId = paths.get(0);
                        boolean isOpenGallery = false;
                        if (paths.size() > 0) {
                            // First check if we need to open the gallery showing comments
                            String open;
                            // Only an "open" value of exactly "comments" opens the comments view,
                            // passing 201 as the comments source; every other case opens the plain
                            // gallery.
                            if (uri.getQueryParameter("open") != null
                                    && (open = uri.getQueryParameter("open")) != null
                                    && open.trim().length() > 0
                                    && open.equals("comments")) {
                                openPhotoWithComments(photoId, true, 201);
                                isOpenGallery = true;
                            }
                            if (!isOpenGallery) {
                                openPhotoGallery(photoId);
                            }
                        }
                    } else if (host.equals("stats")) {
                        openUserStats();
                    } else if (host.equals("notifications")) {
                        openNotifications();
                    } else if (host.equals("uc")) {
                        // The first path segment is used as a share hash; a link without one
                        // throws and is logged.
                        openCollectionByHash(uri.getPathSegments().get(0));
                    } else if (host.equals("c")) {
                        openCollections(uri);
                    } else if (host.equals("invite")) {
                        openFindFriends();
                    } else if (host.equals("delivery") || host.equals("t")) {
                        List<String> paths = uri.getPathSegments();
                        Map<String, String> params = NetworkUtils.getQueryMap(uri.getQuery());
                        if (paths != null && paths.size() > 0) {
                            String trackId = paths.get(0);

                            boolean forceRefresh = uri.getBooleanQueryParameter("mqtt_force_refresh", false);
                            if (trackId != null && trackId.trim().length() > 0) {
                                if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                    if (uri.getQueryParameter("action") != null && uri.getQueryParameter("action").equals("rate")) {
                                        openCrystalRate(trackId, params);
                                    } else {
                                        openPipOrCrystal(trackId, params, forceRefresh);
                                    }
                                } else {
                                    openPipOrCrystal(trackId, params, forceRefresh);
                                }
                            }
                        }
                    } else if (host.equals("red_search")) {
                        handleRedSearch(uri);
                    } else if (host.equals("red_cart")) {
                        // The validator gates the parsing: "plan_id" becomes an int, "amount"
                        // becomes a Double when present, and "extra_params" passes as raw text.
                        if (GoldCartLinkValidator.isValid(uri)) {
                            openGoldCart(
                                    Integer.parseInt(uri.getQueryParameter("plan_id")),
                                    uri.getQueryParameter("amount") == null ? null : Double.valueOf(Double.parseDouble(uri.getQueryParameter("amount"))),
                                    uri.getQueryParameter("extra_params")
                            );
                        }
                    } else if (host.equals("o2")) {
                        // With no query the link becomes an order search; with a query it does so
                        // only when a "search" parameter exists, and otherwise nothing is routed.
                        String params = uri.getQuery() != null && uri.getQuery().trim().length() > 0 ? uri.getQuery() : "";
                        if (params == null || params.isEmpty()) {
                            handleOrderSearch(uri);
                        } else {
                            if (uri.getQueryParameter("search") != null) {
                                handleOrderSearch(uri);
                            }
                        }
                    } else if (host.equals("o2_takeaway")) {
                        // A non-empty query sends the link through the takeaway rewrite instead of
                        // the delivery one.
                        String params = uri.getQuery() != null && uri.getQuery().trim().length() > 0 ? uri.getQuery() : "";
                        if (params == null || params.isEmpty()) {
                            handleOrderSearch(uri);
                        } else {
                            handleOrderDelivery(uri, true);
                        }
                    } else if (host.equals("bookingdetail") ||
                            host.equals("bookingsummary")) {
                        // getBooleanQueryParameter is true for any value other than "false" or
                        // "0", so both "provider" and "id" must be present and not one of those
                        // values before their raw strings are used.
                        if (uri.getBooleanQueryParameter("provider", false) &&
                                uri.getBooleanQueryParameter("id", false)) {
                            String provider = uri.getQueryParameter("provider");
                            openBookingWithProvider(uri.getQueryParameter("id"), provider);
                        }
                    } else if (host.equals("book")) {
                        // The first segment is the booking id; "book" and "medio" differ only in
                        // the provider label passed on.
                        List<String> segments = uri.getPathSegments();
                        if (segments != null && !segments.isEmpty()) {
                            openBookingWithProvider(segments.get(0), "MEZZO");
                        }
                    } else if (host.equals("medio")) {
                        List<String> segments = uri.getPathSegments();
                        if (segments != null && !segments.isEmpty()) {
                            openBookingWithProvider(segments.get(0), "MEDIO");
                        }
                    } else if (host.equals("feedback")) {
                        openFeedback();
                    } else if (host.equals("share")) {
                        shareContent(uri.getQueryParameter("message"), uri.getQueryParameter("image_url"));
                    } else if (host.equals("writereview")) {
                        openWriteReviewChooser();
                    } else if (host.equals("uploadphoto")) {
                        openPhotoUpload();
                    } else if (host.equals("leaderboard")) {
                        openLeaderboard();
                    } else if (host.equals("rate")) {
                        openMarketRate();
                    } else if (host.equals("book-review")) {
                        // The first segment must be an integer; "name" defaults to empty, and the
                        // restaurant object carries only these two values into the review flow.
                        int id = Integer.parseInt(uri.getPathSegments().get(0));
                        String name = uri.getQuery() != null && uri.getQuery().trim().length() > 0
                                && uri.getQueryParameter("name") != null ?
                                uri.getQueryParameter("name") : "";
                        Restaurant restaurant = new Restaurant();
                        restaurant.setName(name);
                        restaurant.setId(id);
                        openReviewFlow(restaurant);
                    } else if (uri.getHost() != null && uri.getHost().equals("favorites")) {
                        openFavorites();
                    } else if (uri.getHost() != null && (uri.getHost().equals("history") ||
                            uri.getHost().equals("order_history"))) {
                        openOrderHistory(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("tr_history")) {
                        openBookingHistory();
                    } else if (uri.getHost() != null && uri.getHost().equals("brand")) {
                        openBrandPage(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("addressbook")) {
                        openAddressBook();
                    } else if (uri.getHost() != null && uri.getHost().equals("refer")) {
                        openReferral(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("credits")) {
                        openWallet();
                    } else if (uri.getHost() != null && uri.getHost().equals("o2combos")) {
                        openCombos(deepLink);
                    } else if (uri.getHost() != null && uri.getHost().equals("order")) {
                        openOrderLink(uri, false, null);
                    } else if (uri.getHost() != null && uri.getHost().equals("takeaway")) {
                        openOrderLink(uri, true, null);
                    } else if (uri.getHost() != null && uri.getHost().equals("payments")) {
                        // A link with no path segment throws on get(0) and is logged. "tokenize"
                        // needs "service_type" or falls back to home, and any other first segment
                        // opens saved payments.
                        String firstSegment = uri.getPathSegments().get(0);
                        if (firstSegment.equals("tokenize")) {
                            if (uri.getQueryParameter("service_type") != null) {
                                openCardTokenisation(
                                        uri.getQueryParameter("service_type"));
                            } else {
                                fallbackToHome();
                            }
                        } else {
                            openSavedPayments();
                        }
                    } else if (uri.getHost() != null && uri.getHost().equals("reslist")) {
                        // Only a link whose "ids" parameter is present and not blank reaches the
                        // restaurant list rewrite; a missing query or an empty "ids" goes home.
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            if (uri.getQueryParameter("ids") != null && uri.getQueryParameter("ids").trim().length() > 0) {
                                try {
                                    if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                        handleRestaurantList(uri);
                                    } else {
                                        handleRestaurantList(uri);
                                    }
                                } catch (NumberFormatException ignore) {
                                    handleRestaurantList(uri);
                                }
                            } else {
                                fallbackToHome();
                            }
                        } else {
                            fallbackToHome();
                        }
                    } else if (uri.getHost() != null && uri.getHost().equals("address")) {
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            final String addressType = uri.getQueryParameter("type");
                            final String addressId = uri.getQueryParameter("address_id");
                            final String latitude = uri.getQueryParameter("predicted_lat");
                            final String longitude = uri.getQueryParameter("predicted_lng");
                            final String addressSource = uri.getQueryParameter("source");

                            // All five parameters are required; a missing one goes home instead of
                            // opening a half-filled location correction.
                            if (!TextUtils.isEmpty(addressType)
                                    && !TextUtils.isEmpty(addressId)
                                    && !TextUtils.isEmpty(latitude)
                                    && !TextUtils.isEmpty(longitude)
                                    && !TextUtils.isEmpty(addressSource)) {

                                try {
                                    LocationKit.Companion locationKit = LocationKit.Companion;
                                    // When there is no current location the address is marked with
                                    // 0 for the delivery flag.
                                    int isDeliveryLocation = locationKit.getCurrentLocation() != null ? locationKit.getCurrentLocation().isOrderLocation() : 0;
                                    // Non-numeric id or coordinates throw here and are logged in
                                    // the catch, which leaves handled false so onCreate falls back
                                    // when it started the routing.
                                    UserAddress userAddress = new UserAddress(Integer.parseInt(addressId), Double.parseDouble(latitude), Double.parseDouble(longitude), isDeliveryLocation);
                                    startIntentStack(locationKit.getCommunicator().getLocationSearchIntent(this,
                                            new LocationSearchActivityStarterConfig(userAddress, null,
                                                    LocationSearchSource.LOCATION_CORRECTION_PROMPT, null, true)));
                                } catch (Exception ex) {
                                    ZCrashLogger.logException(ex);
                                }

                            } else {
                                //one or more params are not available
                                fallbackToHome();
                            }
                        } else {
                            //no provided param is available
                            fallbackToHome();
                        }
                    } else if (host.equals("exact_notification")) {
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            // The "payload" JSON is turned into a TrackingEvent and sent as is.
                            // Malformed JSON only prints a stack trace, and the router finishes
                            // either way; a link with no query does nothing.
                            String trackJson = uri.getQueryParameter("payload");
                            try {
                                TrackingEvent data = GsonProvider.gson.fromJson(trackJson, TrackingEvent.class);
                                if (data != null) {
                                    Tracker.trackEvent(data, null);
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            handled = true;
                            finish();
                        }
                    } else if (host.equals("restaurant")) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String resIdString = paths.get(0);
                            if (ViewUtilsKt.isNumeric(resIdString)) {
                                int resId = Integer.parseInt(resIdString);
                                if (paths.size() == 1) {
                                    Bundle bundle = null;
                                    boolean queryNotEmpty = !TextUtils.isEmpty(uri.getQuery());
                                    if (queryNotEmpty) {
                                        String qParam = uri.getQuery();
                                        bundle = new Bundle();
                                        bundle.putString("query_param", qParam);
                                    }
                                    openRestaurantPage(resId, bundle);
                                } else if (paths.size() == 2) {
                                    String pathSeg = paths.get(1);
                                    Bundle bundle = new Bundle();
                                    if ("menu".equals(pathSeg)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "menu");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("photos".equals(pathSeg)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "photos");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("reviews".equals(pathSeg)) {
                                        openReviews(resId, uri.getQueryParameter("keyword"), null);
                                    } else if ("writereview".equals(pathSeg)) {
                                        openWriteReview(resId, uri.getQueryParameter("source"));
                                    } else if ("order".equals(pathSeg)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "order");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("book".equals(pathSeg)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "book");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("maps".equals(pathSeg)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "maps");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("events".equals(pathSeg)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "events");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("writereview".equals(pathSeg)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "writereview");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("addphoto".equals(pathSeg)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "addphoto");
                                        openRestaurantPage(resId, bundle);
                                    } else {
                                        openRestaurant(resId);
                                    }
                                }
                            }
                        }
                    } else if ("events".equals(host)) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String postId = paths.get(0);
                            if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                // A post opens only when "res_id" is a valid integer; a blank,
                                // missing or non-numeric value opens the event list instead.
                                if (uri.getQueryParameter("res_id") != null
                                        && uri.getQueryParameter("res_id").trim().length() > 0) {
                                    try {
                                        int resid = Integer.parseInt(uri.getQueryParameter("res_id"));
                                        openEventPost(postId, resid, "event");
                                    } catch (NumberFormatException e) {
                                        openEventList(null);
                                    }

                                } else {
                                    openEventList(null);
                                }
                            } else {
                                openEventList(null);
                            }
                        } else {
                            // Open from event list
                            String ctl_id = uri.getQueryParameter("ctl_id");
                            openEventList(ctl_id);
                        }
                    } else if ("user".equals(host)) {
                        // Open user page
                        List<String> paths = uri.getPathSegments();
                        // Same rules as the "u" host: a numeric id alone or followed by "reviews"
                        // opens the profile.
                        if (paths != null && paths.size() > 0) {
                            String userIdString = paths.get(0);
                            if (ViewUtilsKt.isNumeric(userIdString)) {
                                int profileId = Integer.parseInt(userIdString);
                                if (paths.size() == 1) {
                                    openUserProfile(profileId);
                                } else if (paths.size() == 2) {
                                    if (paths.get(1).equals("reviews")) {
                                        openUserProfile(profileId);
                                    }
                                }
                            }
                        }
                    } else if ("photo".equals(host)) {
                        // Same flow as "pv": the first segment is read before the size check, and
                        // only "open=comments" shows comments.
                        List<String> paths = uri.getPathSegments();
                        String photoId = paths.get(0);
                        boolean isOpenGallery = false;
                        if (paths.size() > 0) {
                            // First check if we need to open the gallery showing comments
                            String open;
                            if (uri.getQueryParameter("open") != null
                                    && (open = uri.getQueryParameter("open")) != null
                                    && open.trim().length() > 0
                                    && open.equals("comments")) {
                                openPhotoWithComments(photoId, true, 201);
                                isOpenGallery = true;
                            }
                            if (!isOpenGallery) {
                                openPhotoGallery(photoId);
                            }
                        }
                    } else if ("collection".equals(host)) {
                        // Open collection
                        List<String> paths = uri.getPathSegments();
                        String collectionId = paths.get(0);

                        if (paths.size() > 0) {
                            String query = uri.getQuery();
                            if (!TextUtils.isEmpty(query)) {
                                openCollectionDetails(collectionId, query, uri);
                            } else {
                                openCollectionByHash(collectionId);
                            }
                        }
                    } else if ("order".equals(host)) {
                        handleOrderSearch(uri);
                    } else if ("order_summary".equals(host)) {
                        // The first segment is used as the tab id; an empty or missing segment
                        // does nothing.
                        List<String> paths = uri.getPathSegments();
                        if (!ListUtils.isNullOrEmpty(paths) && !TextUtils.isEmpty(paths.get(0))) {
                            openOrderSummary(paths.get(0));
                        }
                    } else if ("ordermenu".equals(host)) {
                        // The stored page source later becomes the "Flow" value in openOrderMenu.
                        if (uri.getQueryParameter("page_source") != null) {
                            pageSource = uri.getQueryParameter("page_source");
                        }
                        List<String> paths = uri.getPathSegments();
                        // The flag clears only after openOrderMenu returns without throwing, so a
                        // non-numeric id is logged and then sent home.
                        boolean fallBackToHome = true;
                        if (paths != null && paths.size() > 0) {
                            String resId = paths.get(0);
                            if (resId != null && resId.trim().length() > 0) {
                                try {
                                    openOrderMenu(Integer.parseInt(resId), false);
                                    fallBackToHome = false;
                                } catch (Exception ex) {
                                    ZCrashLogger.logException(ex);
                                }
                            }
                        }
                        if (fallBackToHome) {
                            fallbackToHome();
                        }
                    } else if ("preorder".equals(uri.getHost())) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String resId = paths.get(0);
                            // A preorder needs a non-blank first segment; the whole link is then
                            // rewritten to the delivery link, and a number-format failure goes
                            // home.
                            if (resId != null && resId.trim().length() > 0) {
                                try {
                                    handlePreorder(uri);
                                } catch (NumberFormatException ne) {
                                    fallbackToHome();
                                }
                            }
                        }
                    } else if ("webview".equals(host) || "commonwebview".equals(host)) {
                        String url = uri.getQueryParameter("url");
                        String headerTitle = uri.getQueryParameter("header_title");

                        // An empty "url" does nothing here, unlike zomaland_webview and zpl, which
                        // fall back to home.
                        if (!TextUtils.isEmpty(url)) {
                            openWebView(url, headerTitle);
                        }
                    } else if ("zomaland_webview".equals(host)) {
                        String url = uri.getQueryParameter("url");
                        uri.getQueryParameter("header_title");

                        if (!TextUtils.isEmpty(url)) {
                            openZomalandWebView(url);
                        } else {
                            fallbackToHome();
                        }

                    } else if ("zpl".equals(host)) {
                        String url = uri.getQueryParameter("url");
                        String headerTitle = uri.getQueryParameter("header_title");
                        if (!TextUtils.isEmpty(url)) {
                            // The toolbar is opaque unless "navigation_bar_type" equals
                            // "transparent" in any letter case.
                            boolean opaqueToolbar = TextUtils.isEmpty(uri.getQueryParameter("navigation_bar_type")) ||
                                    !uri.getQueryParameter("navigation_bar_type").equalsIgnoreCase("transparent");
                            openPlanWebView(url, headerTitle, opaqueToolbar);
                        } else {
                            fallbackToHome();
                        }
                    } else if ("redwebview".equals(host)) {
                        String pageType = uri.getQueryParameter("page_type");
                        boolean openedProHome = false;
                        if (!TextUtils.isEmpty(pageType)) {
                            int type;
                            // Each known page type maps to 0 to 4, and any other value to -1; the
                            // number only decides the membership test below. For example, "lapsed"
                            // gives 4 and opens the pro home, while "foo" gives -1 and opens the
                            // red web view.
                            switch (pageType) {
                                case "membership":
                                    type = 2;
                                    break;
                                case "lapsed":
                                    type = 4;
                                    break;
                                case "upgrade":
                                    type = 3;
                                    break;
                                case "plan":
                                    type = 0;
                                    break;
                                case "renewal":
                                    type = 1;
                                    break;
                                default:
                                    type = -1;
                                    break;
                            }
                            if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4) {
                                openProHome(uri);
                                openedProHome = true;
                            }
                        }
                        if (!openedProHome) {
                            openRedWebView(uri);
                        }
                    } else if ("unlock_history".equals(host)) {
                        startIntentStack(
                                GoldHistoryActivity.Companion.newIntent(
                                        this,
                                        GoldHistoryActivity.Companion.getDefaultParams()
                                )
                        );
                    } else if ("story".equals(host)) {
                        openStoryCollections(uri);
                    } else if ("gold_faq".equals(host)) {
                        openGoldFaqFromLink(uri);
                    } else if ("gold_thankyou".equals(host)) {
                        openGoldThankYou(uri);
                    } else if ("generic_tabs".equals(host) && !TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                        startIntentStack(
                                GoldHistoryActivity.Companion.newIntent(
                                        this,
                                        (HashMap) NetworkUtils.getQueryMap(uri.getQuery())
                                )
                        );
                    } else if ("gold_home".equals(host)) {
                        openProHome(uri);
                    } else if ("gold_membership".equals(host)) {
                        startIntentStack(
                                GoldMembershipRouter.Companion.getIntent(
                                        this,
                                        uri
                                )
                        );
                    } else if ("zloyaltywebview".equals(host)) {
                        // A "url" is required; a transparent navigation bar goes to the plain web
                        // view helper, and anything else to the red web view.
                        if (!TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                            if (uri.getQueryParameter("navigation_bar_type") != null && uri.getQueryParameter("navigation_bar_type").equalsIgnoreCase("transparent")) {
                                openWebViewLink(uri);
                            } else {
                                openRedWebView(uri);
                            }
                        }
                    } else if ("goldVisitUnlock".equals(host)) {
                        String visitId = uri.getQueryParameter("visit_id");
                        // "visit_id" must parse as an integer; otherwise parseInt throws and the
                        // outer catch logs it.
                        if (!TextUtils.isEmpty(visitId)) {
                            openGoldUnlock(Integer.parseInt(visitId));
                        }
                    } else if ("edition".equals(host)) {
                        openEdition(uri);
                    } else if ("collections".equals(host)) {
                        openCollections(uri);
                    } else if ("unified-support".equals(host)) {
                        uri.getQueryParameter("service_type");
                        openUnifiedSupport();
                    } else if ("zchat".equals(host) || "chat".equals(host)) {
                        // Null service type, action or tab id values are passed through;
                        // openGenericService defaults only the service type.
                        openGenericService(uri.getQueryParameter("service_type"),
                                uri.getQueryParameter("action"),
                                uri.getQueryParameter("tab_id"), uri);
                    } else if ("post".equals(host)) {
                        // "res_id" is parsed as an int while "id" and "type" may be null.
                        String resId = uri.getQueryParameter("res_id");
                        String postId = uri.getQueryParameter("id");
                        String postType = uri.getQueryParameter("type");
                        if (!TextUtils.isEmpty(resId)) {
                            openSinglePost(Integer.parseInt(resId), postId, postType);
                        }
                    } else if ("chromecustomtab".equals(host)) {
                        openChromeTab(uri.getQueryParameter("url"));
                    } else if ("email".equals(host)) {
                        // Uses the chooser-based email helper with the "subject" parameter, while
                        // the "sendEmail" host below reads "sub".
                        String email = uri.getQueryParameter("id");
                        String subject = uri.getQueryParameter("subject");
                        sendEmailIntent(email, subject);
                    } else if ("editorsnotes".equals(host) || "sneakpeek".equals(host)) {

                        // A non-numeric first segment is logged and leaves handled false, so
                        // onCreate's fallback applies.
                        List<String> paths = uri.getPathSegments();
                        if (paths.size() > 0) {
                            try {
                                int resId = Integer.parseInt(paths.get(0));
                                openEditorialReview(resId);
                            } catch (NumberFormatException ignore) {
                                ZCrashLogger.logException(ignore);
                            }
                        }

                    } else if ("zlcart".equals(host)) {

                        String eventId = uri.getQueryParameter("event_id");

                        // A non-empty "event_id" is parsed as an int; an empty one goes home.
                        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventId)) {
                            openCart(Integer.parseInt(eventId));
                        } else {
                            fallbackToHome();
                        }

                    } else if ("zltickets".equals(host)) {
                        openTicketsList();
                    } else if ("zomaland_shows".equals(host)) {

                        String eventId = uri.getQueryParameter("event_id");
                        String title = uri.getQueryParameter("title");
                        String pageType = uri.getQueryParameter("type");

                        // "type" defaults to an empty string while "title" may stay null.
                        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventId)) {
                            openShows(Integer.parseInt(eventId), title, pageType == null ? "" : pageType);
                        } else {
                            fallbackToHome();
                        }

                    } else if ("utf".equals(host)) {
                        String cityId = uri.getQueryParameter("city_id");
                        if (!TextUtils.isEmpty(cityId)) {
                            // The city id stays a string and is paired with type 2 in the people
                            // feed data.
                            FeedPeopleFragment.TypeData typeData = new FeedPeopleFragment.TypeData(2, cityId);
                            startIntentStack(
                                    FeedPeopleActivity.Companion.newIntent(
                                            this,
                                            typeData
                                    )
                            );
                        }
                    } else if ("fp".equals(host)) {
                        String postId = uri.getQueryParameter("post_id");
                        if (!TextUtils.isEmpty(postId)) {
                            startIntentStack(
                                    FeedPostActivity.Companion.newIntent(
                                            this,
                                            postId
                                    )
                            );
                        }
                    } else if (host.equals("feed")) {
                        openTrackedPage("TRACK_ID_PAGE_FEED");
                    } else if ("sendEmail".equals(host)) {
                        String email = uri.getQueryParameter("id");
                        String subject = uri.getQueryParameter("sub");
                        // Sends with a null body and 0 as the last argument, then marks the link
                        // handled and finishes.
                        EmailUtils.sendEmail(this, new String[]{email}, subject, null, null, 0);
                        handled = true;
                        finish();
                    } else if ("unlock_gold".equals(host)) {
                        if (!ListUtils.isNullOrEmpty(uri.getPathSegments())) {
                            String path = uri.getPathSegments().get(0);
                            // The segment must split on "-" into exactly two integers; "12-34"
                            // starts the unlock with 12 and 34, while "12" or "1-2-3" leaves the
                            // link unhandled.
                            String[] paths = path.split("-");
                            if (paths.length == 2) {
                                GoldUnlockActivity.Companion.start(this, Integer.parseInt(paths[0]), Integer.parseInt(paths[1]));
                                handled = true;
                                finish();
                            }
                        }
                    } else if ("videos".equals(host)) {
                        openTrackedPage("TRACK_ID_PAGE_WATCH");
                    } else if ("feeding_india".equals(host)) {
                        List<String> paths = uri.getPathSegments();
                        // The return skips the routing tracking event for this case.
                        if (paths == null) {
                            fallbackToHome();
                            return;
                        }
                        // Only "cart" and "home" open screens; any other first segment, or none,
                        // leaves the link unhandled.
                        if (paths.size() > 0) {
                            String path = paths.get(0);
                            HashMap<String, String> params = new HashMap<>(NetworkUtils.getQueryMap(uri.getQuery()));
                            if (path.equals("cart")) {
                                startIntentStack(
                                        FeedingIndiaCartActivity.Companion.newIntent(
                                                this,
                                                new FeedingIndiaCartInitModel(params
                                                )
                                        )
                                );
                            } else if (path.equals("home")) {
                                startIntentStack(
                                        FeedingIndiaHomeActivity.Companion.newIntent(
                                                this,
                                                null
                                        )
                                );
                            }

                        }
                    } else if ("binge".equals(host)) {
                        // Every query parameter is copied, and any null value is replaced by an
                        // empty string before the map is passed on.
                        HashMap<String, String> params = new HashMap<>();
                        Set<String> keys = uri.getQueryParameterNames();
                        if (keys != null) {
                            for (String key : keys) {
                                String value = uri.getQueryParameter(key);
                                if (value == null) {
                                    value = "";
                                }
                                params.put(key, value);
                            }
                        }
                        startIntentStack(TvShowDetailActivity.getShowIntent(this, params));
                    } else if ("bv".equals(host)) {
                        HashMap<String, String> params = new HashMap<>();
                        Set<String> keys = uri.getQueryParameterNames();
                        if (keys != null) {
                            for (String key : keys) {
                                String value = uri.getQueryParameter(key);
                                if (value == null) {
                                    value = "";
                                }
                                params.put(key, value);
                            }
                        }
                        startIntentStack(TvShowDetailActivity.getVideoIntent(this, params));
                    } else if ("playlist".equals(host)) {
                        HashMap<String, String> params = new HashMap<>();
                        Set<String> keys = uri.getQueryParameterNames();
                        if (keys != null) {
                            for (String key : keys) {
                                String value = uri.getQueryParameter(key);
                                if (value == null) {
                                    value = "";
                                }
                                params.put(key, value);
                            }
                        }
                        startIntentStack(FullScreenVideoPlayer2Activity.newIntent(this, params));
                    } else if ("zomaland".equals(host)) {
                        openZomalandLink(uri);

                    } else if ("tab".equals(host)) {
                        openTabLink(uri);
                    } else if ("leaderboard_faq".equals(host)) {
                        openLeaderboardFaq();
                    } else if ("pay".equals(host)) {
                        startIntentStack(PayDeeplinkHandler.getIntent(this, uri));
                    } else if ("nps".equals(host)) {
                        // Only the "survey" first segment opens the survey; other paths do
                        // nothing.
                        if (uri.getPathSegments().size() > 0 && "survey".equals(uri.getPathSegments().get(0))) {
                            openNpsSurvey(uri);
                        }
                    } else if ("healthy".equals(host)) {
                        openHealthySearch(uri);
                    } else if ("edit_profile".equals(host)) {
                        openEditProfile();
                    } else if ("settings".equals(host)) {
                        startIntentStack(new Intent(this, SettingsActivity.class));
                    } else if ("ofse".equals(host)) {
                        handleOrderForSomeOne(uri);
                    } else if ("delivery_instructions".equals(host)) {
                        openDeliveryInstructions(uri);
                    } else if ("gifts".equals(host)) {
                        openGifting(uri);
                    } else if ("qr_scan".equals(host)) {
                        openQrScan(uri);
                    } else if ("dine".equals(host)) {
                        handleDineDeepLink(uri);
                    } else if ("generic_payment_status".equals(host)) {
                        openPaymentStatus(uri);
                    } else if ("otp_login".equals(host)) {
                        openOtpLogin(uri);
                    } else if ("otp_login_mobile".equals(host)) {
                        openOtpLoginMobile(uri);
                    } else if ("zfeedback".equals(host)) {
                        openFeedbackForm(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("schedule")) {
                        // A non-blank query sends the user home; a link without a query is not
                        // routed here.
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            Set<String> keys = uri.getQueryParameterNames();
                            HashMap<String, String> map = new HashMap<>();

                            if (keys != null) {
                                for (String key : keys) {
                                    map.put(key, uri.getQueryParameter(key));
                                }
                            }
                            fallbackToHome();
                        }

                    } else if (uri.getHost().equals("zra")) {
                        // An empty path or any first segment other than "faq" opens the same
                        // screen with the whole query map; "faq" opens the awards FAQ.
                        List<String> paths = uri.getPathSegments();
                        HashMap<String, String> params = new HashMap<>(NetworkUtils.getQueryMap(uri.getQuery()));
                        if (paths.isEmpty()) {
                            startIntentStack(
                                    LorneVoActivity.Companion.createIntent(
                                            this,
                                            params
                                    )
                            );
                        }
                        if (paths.size() > 0) {
                            String path = paths.get(0);
                            if (path.equals("faq")) {
                                openGoldFaq(uri);
                            } else if (path.equals("home")) {
                                startIntentStack(
                                        LorneVoActivity.Companion.createIntent(
                                                this,
                                                params
                                        )
                                );
                            } else {
                                startIntentStack(
                                        LorneVoActivity.Companion.createIntent(
                                                this,
                                                params
                                        )
                                );
                            }
                        }
                    } else if ("max_safety".equalsIgnoreCase(host) && "know_more".equalsIgnoreCase(uri.getLastPathSegment())) {
                        openKnowMore(uri);
                    } else if ("reorder".equalsIgnoreCase(host)) {
                        openReorder(uri);
                    }
                } else {
                    fallbackToHome();
                }

                // Tracking data
                if (!isSourceInApp && !fromShowNotification && !TextUtils.isEmpty(trackingName)) {
                    TrackingEvent.Builder builder = TrackingEvent.builder();
                    builder.setValue(1, trackingName);
                    builder.setValue(2, pathFirst);
                    builder.setValue(3, pathSecond);
                    builder.setValue(4, "DeepLinkRouter");
                    builder.setValue(5, originalUri);
                    Tracker.trackEvent(builder.build(), null);
                }

            }

        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
    }


    /**
     * Already logged-in users get a toast and go home; others reach login with the "id" and
     * "token" parameters.
     */
    public final void openOtpLogin(Uri uri) {
        String id = uri.getQueryParameter("id");
        String token = uri.getQueryParameter("token");
        uri.getQueryParameter("lc");
        if (LoginUtils.isLoggedIn()) {
            showToast(ResourceUtils.getString(R.string.already_logged_in));
            fallbackToHome();
        } else {
            openLogin(id, token);
        }
    }

    public final boolean hasTrackQuery(Uri uri) {
        // True only when the query is non-empty and "track" has a non-empty value; it is used by
        // the home host's third case.
        return !TextUtils.isEmpty(uri.getQuery()) && !TextUtils.isEmpty(uri.getQueryParameter("track"));
    }

    /**
     * Dispatches on the first path segment and opens the Zomaland home when there is none. An
     * unknown first segment does nothing, and several cases start screens directly and finish
     * instead of using startIntentStack.
     */
    public final void openZomalandLink(Uri uri) {
        List<String> paths = uri.getPathSegments();
        if (paths.size() > 0) {
            String firstSegment = paths.get(0);
            if ("faqs".equals(firstSegment)) {
                String countryId = uri.getQueryParameter("country_id");
                String track = uri.getQueryParameter("postback_params");
                if (TextUtils.isEmpty(countryId) && !ViewUtilsKt.isNumeric(countryId)) {
                    return;
                }
                // The FAQ gets "country_id" parsed as an int and "postback_params" passed as
                // given.
                GoldFAQActivity.start(this, new GoldFaqInitModel(null, track, Integer.valueOf(Integer.parseInt(countryId)), null, FaqPageType.TYPE_ZOMALAND));
                handled = true;
                finish();
            } else if ("cart".equals(firstSegment)) {
                String eventId = uri.getQueryParameter("event_id");
                if (TextUtils.isEmpty(eventId) && !ViewUtilsKt.isNumeric(eventId)) {
                    return;
                }

                String cityId = uri.getQueryParameter("city_id");
                Integer cityIdInt = null;
                // "city_id" is kept only when it is numeric; otherwise null goes into the cart
                // data.
                if (!TextUtils.isEmpty(cityId) && ViewUtilsKt.isNumeric(cityId)) {
                    cityIdInt = Integer.valueOf(Integer.parseInt(cityId));
                }
                String usePaymentKit = uri.getQueryParameter("use_payment_sdk");
                // Defaults to 0; a value that Integer.valueOf cannot parse prints a stack trace
                // and keeps 0, so "1" gives 1 and "yes" gives 0.
                Integer usePaymentKitInt = 0;
                try {
                    if (usePaymentKit != null) {
                        usePaymentKitInt = Integer.valueOf(usePaymentKit);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                String track = uri.getQueryParameter("postback_params");
                String eventIdParam = uri.getQueryParameter("event_id");
                // The event id goes in twice, as a parsed Integer and as the raw parameter string.
                ZomalandCartActionData data = new ZomalandCartActionData(
                        Integer.valueOf(Integer.parseInt(eventId)),
                        cityIdInt,
                        eventIdParam,
                        track,
                        usePaymentKitInt
                );
                Intent intent = new Intent(this, ZomalandCartActivity.class);
                intent.putExtra("extra", data);
                startIntentStack(intent);
            } else if ("event_schedule".equals(firstSegment)) {
                String eventIdString = uri.getQueryParameter("event_id");
                String selected_tab = uri.getQueryParameter("tab");
                if (TextUtils.isEmpty(eventIdString) && !ViewUtilsKt.isNumeric(eventIdString)) {
                    return;
                }
                int eventId = Integer.parseInt(eventIdString);
                Intent scheduleIntent = new Intent(this, ZomalandScheduleActivity.class);
                scheduleIntent.putExtra("event_id", eventId);
                scheduleIntent.putExtra("tab", selected_tab);
                startIntentStack(scheduleIntent);
            } else if ("gallery".equals(firstSegment)) {
                String categoryName = uri.getQueryParameter("categoryName");

                String eventIdString = uri.getQueryParameter("event_id");
                String offset = uri.getQueryParameter("offset");
                String title = uri.getQueryParameter("title");
                int offsetInt = 0;
                int eventId;
                // Offset defaults to 0 and is used only when numeric; the event id must be numeric
                // or the gallery is not opened.
                if (!TextUtils.isEmpty(offset) && ViewUtilsKt.isNumeric(offset)) {
                    offsetInt = Integer.parseInt(offset);
                }
                if (TextUtils.isEmpty(eventIdString) || !ViewUtilsKt.isNumeric(eventIdString)) {
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    title = ResourceUtils.getString(R.string.zomaland_title);
                }
                eventId = Integer.parseInt(eventIdString);
                Bundle bundle = new Bundle();
                // The gallery is reused for events by storing the event id under "res_id" and
                // marking the photo type.
                bundle.putInt("res_id", eventId);
                bundle.putString("res_name", title);
                bundle.putString("category", categoryName);
                bundle.putInt("position", offsetInt);
                bundle.putString("photo_type", "photo_type_zomaland");
                Intent i = new Intent(this, PhotosActivity.class);
                i.putExtras(bundle);
                startIntentStack(i);
            } else if ("ticket_details".equals(firstSegment)) {
                String ticketId = uri.getQueryParameter("ticket_id");
                String action = uri.getQueryParameter("action");

                // Only a null "ticket_id" stops here; the action may be null.
                if (ticketId == null)
                    return;

                ZLTicketPageActivity.Companion.start(this, ticketId, action);
                handled = true;
                finish();
            } else if ("ticket_history".equals(firstSegment)) {
                String action = uri.getQueryParameter("action");
                String orderId = uri.getQueryParameter("order_id");

                Intent intent = new Intent(this, ZLTicketTimelinePageActivity.class);
                intent.putExtra("action", action);
                intent.putExtra("order_id", orderId);
                // Started directly instead of through startIntentStack, so no home screen is
                // placed beneath it.
                startActivity(intent);
                handled = true;
                finish();
            } else if ("collections".equals(firstSegment)) {
                String collectionIdString = uri.getQueryParameter("collection_id");
                if (TextUtils.isEmpty(collectionIdString) && !ViewUtilsKt.isNumeric(collectionIdString)) {
                    return;
                }
                // Share is turned off for Zomaland collections, and the id stays a string.
                CollectionBundleDataClass cbdc = new CollectionBundleDataClass();
                cbdc.setSource("DeepLinkRouter");
                cbdc.setCollectionId(collectionIdString);
                cbdc.setType(CollectionType.TYPE_ZOMALAND);
                cbdc.setShowShareButton(false);
                CollectionDetailsActivity.Companion.start(this, cbdc);
                handled = true;
                finish();
            }

        } else {
            Intent zomalandHome = new Intent(this, ZomalandHomeActivity.class);
            startIntentStack(zomalandHome);
        }
    }

    public final void sendEmailIntent(String email, String subject) {
        // Only an empty subject is replaced; the recipient may still be null. The chooser uses the
        // select_email string.
        if (TextUtils.isEmpty(subject)) {
            subject = "";
        }
        EmailUtils.sendEmail(this, new String[]{email}, subject, "",
                ResourceUtils.getString(R.string.select_email), -1);
        handled = true;
        finish();
    }

    /**
     * The restaurant id comes from the first path segment, or from "res_id" when pageType matches
     * the dineout pickup mode. For example, "order/55?address_id=9&express_item=1,2" opens the
     * express menu for 55 with address 9 and items "1" and "2".
     */
    public final void openOrderLink(Uri uri, boolean isCarryout, String pageType) {
        List<String> paths = uri.getPathSegments();
        // show the order screen for the restaurant
        if (paths != null && paths.size() > 0) {
            String resIdString = paths.get(0);

            // Only the dine menu path passes a non-null pageType, so normal order links always use
            // the path segment.
            if (pageType != null && pageType.equals(OrderType.DINEOUT.getDeliveryModePickup()))
                resIdString = uri.getQueryParameter("res_id");

            // A non-numeric id goes home through the outer catch; an empty id does nothing.
            if (resIdString != null && resIdString.trim().length() > 0) {
                try {
                    int resId = Integer.parseInt(resIdString);
                    String queryParams = uri.getQuery();
                    if (queryParams != null && queryParams.trim().length() > 0) {
                        if (uri.getQueryParameter("page_source") != null) {
                            pageSource = uri.getQueryParameter("page_source");
                        }

                        try {
                            if (uri.getQueryParameter("user_trace") != null) {
                                AnalyticsUtils.trackUserTrace(uri.getQueryParameter("user_trace"), resId);
                            }

                            String addressId = uri.getQueryParameter("address_id");
                            String expressItems = uri.getQueryParameter("express_item");
                            String deliverySubzoneId = uri.getQueryParameter("delivery_subzone_id");

                            try {
                                // "address_id" wins over "delivery_subzone_id"; the matching
                                // bundle key name is passed with the parsed value so
                                // openMenuExpress can store it.
                                if (addressId != null) {
                                    if (expressItems != null) {
                                        String[] itemId = expressItems.split(",");
                                        openMenuExpress(resId, "addressId",
                                                Integer.parseInt(addressId), itemId, isCarryout, queryParams, pageType);
                                    } else {
                                        openMenuExpress(resId, "addressId",
                                                Integer.parseInt(addressId), null, isCarryout, queryParams, pageType);
                                    }
                                } else if (deliverySubzoneId != null) {
                                    if (expressItems != null) {
                                        String[] itemId = expressItems.split(",");
                                        openMenuExpress(resId, "deliverySubzoneId",
                                                Integer.parseInt(deliverySubzoneId), itemId, isCarryout, queryParams, pageType);
                                    } else {
                                        openMenuExpress(resId, "deliverySubzoneId",
                                                Integer.parseInt(deliverySubzoneId), null, isCarryout, queryParams, pageType);
                                    }
                                } else {
                                    //fall back to order page
                                    openMenuOrder(resId, isCarryout, queryParams, pageType);
                                }
                            } catch (NumberFormatException e) {
                                //fall back to order page
                                openMenuOrder(resId, isCarryout, queryParams, pageType);
                            }
                        } catch (NumberFormatException e) {
                            //fall back to order page
                            openMenuOrder(resId, isCarryout, queryParams, pageType);
                        }
                    } else {
                        // Here we show the order page but with no query params
                        openMenuOrder(resId, isCarryout, queryParams, pageType);
                    }
                } catch (NumberFormatException e) {
                    fallbackToHome();
                }
            }
        } else {
            // no restaurant id: open the delivery link instead
            handleOrderDelivery(uri, false);
        }
    }

    public final void handleOrderForSomeOne(Uri uri) {
        String tabId = uri.getQueryParameter("tab_id");
        String resId = uri.getQueryParameter("res_id");
        String presentationStyle = uri.getQueryParameter("presentation_style");
        // A non-numeric or missing "res_id" becomes 0, but the screen opens only when both
        // "tab_id" and "res_id" are non-empty.
        Integer resIdInt = ViewUtilsKt.isNumeric(resId) ? Integer.parseInt(resId) : 0;

        if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(resId)) {
            startIntentStack(OrderForSomeOneActivity.Companion.createIntent(this, tabId, resIdInt, OrderForSomeOneActivity.Source.DEEPLINK.toString(), presentationStyle, null, null));
        }
    }

    public final void openDeliveryInstructions(Uri uri) {
        String addressId = uri.getQueryParameter("address_id");
        String source = uri.getQueryParameter("source");
        String deliveryPbString = uri.getQueryParameter("delivery_instruction");
        String tabId = uri.getQueryParameter("tab_id");
        // An address id is required; the other values may be null and are stored as given.
        if (!TextUtils.isEmpty(addressId)) {
            Bundle bundle = new Bundle();
            bundle.putString("address_id", addressId);
            bundle.putString("source", source);
            bundle.putString("delivery_postback_params", deliveryPbString);
            bundle.putString("tab_id", tabId);
            Intent intent = new Intent(this, DeliveryInstructionActivity.class);
            intent.putExtras(bundle);
            startIntentStack(intent);
        }
    }

    public final void handlePreorder(Uri uri) {
        // preorder links open the delivery link
        handleDeliveryLink(uri);
    }

    public final void handleDeliveryLink(Uri uri) {
        // The repository may have no map or no "delivery" entry, and in that case an empty base is
        // used before the old link is appended.
        HashMap<String, String> links = DeeplinkRepository.links;
        String link;
        if (links == null || (link = links.get("delivery")) == null) {
            link = "";
        }
        // Re-enters routeDeepLink with the configured delivery link carrying this link as
        // "old_deeplink".
        routeDeepLink(appendOldDeeplink(link, uri));
    }

    public final void handleOrderSearch(Uri uri) {
        handleOrderDelivery(uri, false);
    }

    /**
     * Takeaway uses the "takeaway" entry; every other case goes through handleDeliveryLink.
     */
    public final void handleOrderDelivery(Uri uri, boolean isTakeaway) {
        if (isTakeaway) {
            HashMap<String, String> links = DeeplinkRepository.links;
            String link;
            if (links == null || (link = links.get("takeaway")) == null) {
                link = "";
            }
            routeDeepLink(appendOldDeeplink(link, uri));
        } else {
            handleDeliveryLink(uri);
        }
    }

    public final void handleRestaurantList(Uri uri) {
        handleDeliveryLink(uri);
    }

    public final void handleRedSearch(Uri uri) {
        HashMap<String, String> links = DeeplinkRepository.links;
        String link;
        // Uses the "gold" entry from the same repository map, with the same empty fallback.
        if (links == null || (link = links.get("gold")) == null) {
            link = "";
        }
        routeDeepLink(appendOldDeeplink(link, uri));
    }

    public final void handleDineout(Uri uri) {
        HashMap<String, String> links = DeeplinkRepository.links;
        String link;
        // Uses the "dineout" entry; the table finder host reaches this when the city has no table
        // finder.
        if (links == null || (link = links.get("dineout")) == null) {
            link = "";
        }
        routeDeepLink(appendOldDeeplink(link, uri));
    }

    public final void handleNearby(Uri uri) {
        // The nearby base link comes from the repository's own getter rather than the links map.
        routeDeepLink(appendOldDeeplink(DeeplinkRepository.getNearbyDeeplink(), uri));
    }

    public final void fallbackToHome() {
        Intent intent;
        // Set before anything starts so onCreate does not run a second fallback.
        handled = true;
        if (LoginUtils.isLoggedIn()) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, ZomatoActivity.class);
        }

        // When the router sits inside an existing task and is not its root, navigateUpTo returns
        // to that task's screen. Otherwise a fresh stack holding only the chosen screen is
        // started.
        if (!shouldUpRecreateTask(intent) && !isTaskRoot()) {
            // Appropriate up navigation
            navigateUpTo(intent);
        } else {
            TaskStackBuilder b = TaskStackBuilder.create(this);
            b.addNextIntent(intent);
            b.startActivities();
        }

        finish();
    }

    public final void openMarketRate() {
        handled = true;
        try {
            // ActivityNotFoundException, which is thrown when no app handles the market URI, is
            // ignored; other failures are logged, and the router finishes in both cases.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.application.zomato"));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException ex) {

        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
        finish();
    }

    public final void openFeedback() {
        // The feedback page is created with 2 as its argument and tagged with the "deeplink"
        // trigger page.
        Intent intent = FeedbackPage.newIntent(this, 2);
        intent.putExtra("trigger_page", "deeplink");
        startIntentStack(intent);
    }

    public final void shareContent(String textMsg, String imageUrl) {
        handled = true;
        // A launch from recents would repeat the share, so it goes home instead.
        boolean isLaunchedFromHistory = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;

        if (isLaunchedFromHistory) {
            // Reopened from recents: go home instead of sharing again
            fallbackToHome();
        } else {
            // A non-empty message uses the shared text-or-image helper; otherwise the default
            // share_app_message text goes to a chooser.
            if (!TextUtils.isEmpty(textMsg)) {
                OrderUtils.shareTextOrImage(this, textMsg, imageUrl, null);
                finish();
                return;
            }

            //Share app default share message
            try {
                String valueText = getBaseContext().getString(R.string.share_app_message);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, valueText);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
            } catch (Throwable throwable) {
                ZCrashLogger.logException(throwable);
            }

            finish();
        }
    }

    public void openGenericService(String serviceType, String action, String tabId, final Uri uri) {
        // An empty service type defaults to "delivery"; the other values are passed through as
        // given, even null.
        if (TextUtils.isEmpty(serviceType)) {
            serviceType = "delivery";
        }

        ChatSupportHelper.open(this, serviceType, "", tabId, action, uri);
        handled = true;
        finish();
    }

    public final void openReviews(int resId, String keyword, Map<String, String> queryMap) {
        Bundle b = ReviewDisplayActivity.Companion.createBundle(
                this,
                resId,
                "deeplink",
                null,
                keyword,
                null,
                queryMap
        );
        // The same bundle goes both to the intent factory and under "Init".
        Intent i = ReviewIntentFactory.create(this, b, resId);
        i.putExtra("Init", b);
        startIntentStack(i);
    }

    public final void openWriteReviewChooser() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = ChooseRestaurantActivity.newIntent(DeepLinkRouter.this, ChooseRestaurantActivity.Target.TARGET_REVIEW);
                startIntentStack(intent);
            }
        });

    }

    public final void openReportPage(String postId) {
        runIfLoggedIn(new ReportRunnable(this, postId));
    }

    public final void openPhotoGallery(String photoId) {
        // The id must be "u_" or "r_" followed by 10 to 14 letters or digits; "r_abcDEF1234"
        // opens, while "photo1" starts nothing and leaves handled false.
        if (photoId.matches("^(u|r)_[a-zA-Z0-9]{10,14}$")) {
            Intent i = new Intent(this, ZGallery.class);
            i.putExtra("source", "DeepLinkRouter");
            i.putExtra("single_photo", "true");
            i.putExtra("photo_id", photoId);
            i.putExtra("total_photo_count", 1);
            i.putExtra("showComments", false);
            i.putExtra("isSourcePushNotification", shouldShowSourceNotification);
            i.putExtra("showCommentsSource", 0);
            startIntentStack(i);
        }
    }

    public final void openPhotoWithComments(String photoId, boolean showComments, int source) {
        // Same id rule as the gallery, with the comment flags copied into the intent.
        if (photoId.matches("^(u|r)_[a-zA-Z0-9]{10,14}$")) {
            Intent i = new Intent(this, ZGallery.class);
            i.putExtra("Source", "DeepLinkRouter");
            i.putExtra("single_photo", "true");
            i.putExtra("photo_id", photoId);
            i.putExtra("total_photo_count", 1);
            i.putExtra("showComments", showComments);
            i.putExtra("showCommentsSource", source);
            i.putExtra("isSourcePushNotification", shouldShowSourceNotification);
            startIntentStack(i);
        }
    }

    public final void openTrackedPage(String pageID) {
        openHomeWithTab(pageID, null, false);
    }

    public final void openPipOrCrystal(String trackId, Map<String, String> params, boolean isForceRefresh) {
        // In PiP mode the open Crystal screen is told to close PiP directly when it is still
        // referenced, or through the event bus otherwise. Only handled is set; the router is not
        // finished here.
        if (BasePreferencesManager.getBoolean("current_pip_mode", false)) {
            PipCloseEventData pipCloseEventData = new PipCloseEventData(Boolean.FALSE, trackId, Boolean.valueOf(isForceRefresh), (HashMap) params);
            WeakReference<CrystalActivityV2> activityRef = CrystalActivityHolder.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                CrystalActivityHolder.activityRef.get().handlePipClose(pipCloseEventData);
            } else {
                EventBus.INSTANCE.post(new Event(CrystalActivityV2.ActivityKey.INSTANCE, pipCloseEventData));
            }
            handled = true;
        } else {
            // Outside PiP mode, the full screen opens with clear-top and single-top flags so an
            // existing instance is reused; "isSourceZalvorix" is copied from the launch extras.
            Intent crystalIntent = CrystalActivityV2.IntentFactory.createIntent(
                    this,
                    trackId,
                    getIntent().getBooleanExtra("isSourceZalvorix", false),
                    isForceRefresh,
                    params
            );
            crystalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startIntentStack(crystalIntent);
        }
    }

    public final void openCrystalRate(final String pipId, final Map<String, String> params) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Intent crystalIntent = CrystalActivityV2.IntentFactory.createIntent(
                        DeepLinkRouter.this,
                        pipId,
                        Boolean.FALSE,
                        false,
                        params
                );
                startIntentStack(crystalIntent);
            }
        };

        // A stale guest token sends the user to login instead of the rating screen, and the link
        // is dropped.
        if (!OrderUtils.hasStaleGuestToken()) {
            runnable.run();
        } else {
            LoginUtils.launchLogin(false, this, "DeepLink");
            handled = true;
            finish();
        }
    }

    public final void openLogin(String id, String token) {
        Intent i = ZomatoActivity.createIntent(this, "DeepLink");
        // The id and token are wrapped in LoginData for the login screen.
        i.putExtra("login_data", new LoginData(id, token));
        startIntentStack(i);
    }

    public final void openMobileLogin(String hash, String token) {
        Intent i = ZomatoActivity.createIntent(this, "DeepLink");
        i.putExtra("hash", hash);
        i.putExtra("token", token);
        startIntentStack(i);
    }

    public final void openWebView(String url, String headerTitle) {
        // URLs rejected by UrlUtils open in a custom tab instead of the in-app web view.
        if (UrlUtils.isZomatoUrl(url)) {
            Intent intent = WebViewActivity.newIntent(this, url, headerTitle);
            startIntentStack(intent);
        } else {
            openChromeTab(url);
        }
    }

    public final void openEditorialReview(int id) {
        Intent intent = EditorialReviewActivity.Companion.createIntent(this, null, id, false);
        // External launches put the restaurant page under the editorial screen, so Back returns to
        // the restaurant rather than straight to home.
        if (isSourceInApp) {
            startIntentStack(intent);
        } else {
            startIntentStack(buildRestaurantIntent(id, null), intent);
        }
    }

    public final void openSeatedFlow(final Uri uri) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                // Both parameters must be integers, and since the runnable runs synchronously, a
                // parse failure reaches routeDeepLink's catch. The booking is treated as Medio
                // only for the value 1.
                int orderIdInt = Integer.parseInt(uri.getQueryParameter("order_id"));
                int isBookingTypeMedioInt = Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio"));

                boolean isBookingTypeMedio = isBookingTypeMedioInt == 1;

                Intent seatedFlowIntent = new Intent(DeepLinkRouter.this, SeatedFlowActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", orderIdInt);
                bundle.putBoolean("is_medio", isBookingTypeMedio);
                seatedFlowIntent.putExtras(bundle);
                startIntentStack(seatedFlowIntent);
            }
        });


    }

    public final void openRateBooking(final Uri uri) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                // "order_id", "isBookingTypeMedio" and "didVisit" must all be integers, and only 1
                // counts as true for the two flags.
                int orderIdInt = Integer.parseInt(uri.getQueryParameter("order_id"));
                int isBookingTypeMedioInt = Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio"));
                int userVisitedInt = Integer.parseInt(uri.getQueryParameter("didVisit"));

                boolean isBookingTypeMedio = isBookingTypeMedioInt == 1;
                boolean userVisited = userVisitedInt == 1;

                Intent rateBookingIntent = new Intent(DeepLinkRouter.this, RateBookingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", orderIdInt);
                bundle.putBoolean("is_medio", isBookingTypeMedio);
                bundle.putBoolean("user_visited", userVisited);
                rateBookingIntent.putExtras(bundle);
                startIntentStack(rateBookingIntent);
            }
        });


    }

    public final void openGoldFaq(final Uri uri) {
        String faqId = uri.getQueryParameter("faq_id");
        Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
        // The whole query map and "faq_id" go to the awards FAQ page type.
        GoldFaqInitModel goldFaqInitModel = new GoldFaqInitModel(null, faqId, null, queryMap, FaqPageType.TYPE_ZOMATO_AWARDS);
        Intent intent = new Intent(this, GoldFAQActivity.class);
        intent.putExtra("init_model", goldFaqInitModel);
        startIntentStack(intent);
    }

    public final void openUserProfile(final int userId) {
        Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("source", "DeepLinkRouter");
        intent.putExtra("USERID", userId);
        intent.putExtra("isSourcePushNotification", shouldShowSourceNotification);
        startIntentStack(intent);
    }

    public final void openRewards(final String serviceType, String id) {
        runIfLoggedIn(new RewardsRunnable(this, serviceType, id));
    }

    public final void openGoldVisitRating(final Uri uri) {
        runIfLoggedIn(new GoldVisitRatingRunnable(this, uri));
    }

    public final void openOtpLoginMobile(final Uri uri) {
        String hash = uri.getQueryParameter("hash");
        String token = uri.getQueryParameter("token");
        uri.getQueryParameter("lc");
        if (LoginUtils.isLoggedIn()) {
            showToast(ResourceUtils.getString(R.string.already_logged_in));
            fallbackToHome();
        } else {
            openMobileLogin(hash, token);
        }
    }

    public final void openFindFriends() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(DeepLinkRouter.this, NitroFindFriendsActivity.class);
                // The notification flag is read when the runnable runs, which happens right away
                // for logged-in users.
                i.putExtra("fromShowNotification", fromShowNotification);
                startIntentStack(i);
            }
        });

    }

    public final void openBookmarks(Uri uri) {
        // A missing first segment is treated as empty; only "mycollection" adds the raw query to
        // the intent.
        String firstSegment = UiHelpers.getOrNull(uri.getPathSegments(), 0);
        if (firstSegment == null) {
            firstSegment = "";
        }
        Intent intent;
        if (!firstSegment.equals("mycollection")) {
            intent = new Intent(this, NitroBookmarksActivity.class);
        } else {
            String query = uri.getQuery();
            intent = new Intent(this, NitroBookmarksActivity.class).putExtra("mycollection", query);
        }
        startIntentStack(intent);
    }

    public void openAddressBook() {
        startIntentStack(new Intent(this, UserAddressesActivity.class));
    }

    public final void openCollections(Uri uri) {
        Intent intent = new Intent(this, NitroCollectionActivity.class);
        // Each parameter is sanitized before it is added, and a missing one is simply left out.
        if (uri.getQueryParameter("type") != null) {
            intent.putExtra("type", StringUtils.sanitize(uri.getQueryParameter("type")));
        }
        if (uri.getQueryParameter("city_id") != null) {
            intent.putExtra("city_id", StringUtils.sanitize(uri.getQueryParameter("city_id")));
        }
        startIntentStack(intent);
    }

    public final void openCollectionByHash(final String hash) {
        // Tracks with the trigger identifier, then builds the details screen from the share hash
        // alone.
        Tracker.trackActionEvent("opened_collection", "deeplink", triggerIdentifier, "", "button_tap");
        Intent intent = new Intent(this, CollectionDetailsActivity.class);
        CollectionBundleDataClass cbdc = new CollectionBundleDataClass();
        cbdc.setSource("DeepLinkRouter");
        cbdc.setUcShareHash(hash);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS", cbdc);
        intent.putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", bundle);
        startIntentStack(intent);
    }

    public final void openCollectionDetails(String collectionId, String query, Uri uri) {
        Tracker.trackActionEvent("opened_collection", "deeplink", triggerIdentifier, "", "button_tap");
        Intent intent = new Intent(this, CollectionDetailsActivity.class);
        CollectionBundleDataClass cbdc = new CollectionBundleDataClass();
        cbdc.setSource("DeepLinkRouter");
        cbdc.setCollectionId(collectionId);
        cbdc.setDeeplinkQuery(query);
        String entityId = uri.getQueryParameter("entity_id");
        // A numeric "entity_id" is stored as both the entity id and the city id.
        if (!TextUtils.isEmpty(entityId) && ViewUtilsKt.isNumeric(entityId)) {
            cbdc.setEntityId(Integer.parseInt(entityId));
            cbdc.setCityId(Integer.parseInt(entityId));
        }
        String entityType = uri.getQueryParameter("entity_type");
        if (!TextUtils.isEmpty(entityType)) {
            cbdc.setEntityType(entityType);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS", cbdc);
        intent.putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", bundle);
        startIntentStack(intent);
    }

    public final void openReviewFlow(final Restaurant restaurant) {
        Bundle bundle = new Bundle();
        // The restaurant's id is written to the bundle and passed as the screen id, and the screen
        // opens in the dining flow.
        bundle.putString("Source", "review_deeplink");
        bundle.putInt("res_id", restaurant.getId());
        int resId = restaurant.getId();
        Intent i = ResMenuCartActivity.Companion.newIntent(this, bundle, resId, ResMenuInitModel.Flow.DINING, null);
        i.putExtra("Init", bundle);
        startIntentStack(i);
    }

    public final void openUserStats() {
        // Without a stored user id nothing opens, and handled stays false.
        if (userId > 0) {
            Intent intent = new Intent(DeepLinkRouter.this, UserStatsPage.class);
            intent.putExtra("USERID", userId);
            intent.putExtra("fromShowNotification", fromShowNotification);
            startIntentStack(intent);
        }

    }

    public final void openFavorites() {
        Intent i = new Intent(this, OrderHistoryActivity.class);
        i.putExtras(q8.b0.a.orderHistoryArguments(OrderHistoryType.FAVORITES, false, false));
        startIntentStack(i);
    }

    public void openOrderHistory(Uri uri) {
        OrderHistoryType type = OrderHistoryType.ALL;
        String typeParam = uri.getQueryParameter("type");
        if (!TextUtils.isEmpty(typeParam)
                && ("favorite".contentEquals(typeParam)
                || "favorites".contentEquals(typeParam))) {
            type = OrderHistoryType.FAVORITES;
        }

        // The v2 history screen is used only for the ALL type when the stored page type is "v2";
        // favorites always use the older screen.
        String historyPageType = BasePreferencesManager.getString("o2_history_page_type", HistoryPagType.v1.name());

        if (historyPageType.equalsIgnoreCase(HistoryPagType.v2.name()) && type == OrderHistoryType.ALL) {
            Intent intent = new Intent(this, GenericHistoryActivity.class);
            intent.putExtra("KEY_CONFIG",
                    new SearchV14Activity.InitModel("", null,
                            null, null, SearchResultType.GENERIC_HISTORY,
                            false, "your_orders", null, null, false, null));

            startIntentStack(intent);
        } else {
            Intent intent = new Intent(this, OrderHistoryActivity.class);
            intent.putExtras(q8.b0.a.orderHistoryArguments(type, false, false));
            startIntentStack(intent);
        }

    }

    /**
     * The provider label is passed through unchanged and the intent is built inside the login
     * check.
     */
    public final void openBookingWithProvider(final String id, final String deeplinkProvider) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent tableDetail = BookingLauncher.createSummaryIntent(id, deeplinkProvider, "deepLink", false);
                startIntentStack(tableDetail);
            }
        });


    }

    public final void openNotifications() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, NotificationActivity.class);
                intent.putExtra("source", "DeepLinkRouter");
                startIntentStack(intent);
            }
        });

    }

    public final void openLocationVideos() {
        startIntentStack(new Intent(this, LocationVideosActivity.class));
    }

    /**
     * Builds one menu bundle for express and plain order opens. A valueId of -1 or a null resType
     * leaves out the address or subzone key. handled is set before starting, and any exception is
     * logged.
     */
    public final void openMenuExpress(int resId, String resType, int valueId, String[] items, boolean isPickup, String query, String deliveryMode) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            bundle.putInt("res_id", resId);
            if (resType != null && valueId != -1) {
                bundle.putInt(resType, valueId);
            }
            if (items != null) {
                bundle.putStringArray("expressItem", items);
            }
            bundle.putString("preferred_mode", "express");
            bundle.putBoolean("is_pickup", isPickup);
            if (deliveryMode != null && !deliveryMode.isEmpty()) {
                bundle.putString("delivery_mode", deliveryMode);
            }
            handled = true;
            // An empty page source falls back to "Deeplink".
            if (TextUtils.isEmpty(pageSource)) {
                bundle.putString("Flow", "Deeplink");
            } else {
                bundle.putString("Flow", pageSource);
            }
            //When order flow comes from deeplink, It is presented as a Bottom Sheet.
            bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true);
            // Interaction source, interaction params and "isSourceZalvorix" are copied from the
            // launch extras only when present.
            Bundle bundleInt = getIntent().getExtras();
            if (bundleInt != null && bundleInt.getString("key_interaction_source") != null) {
                bundle.putString("key_interaction_source", getIntent().getExtras().getString("key_interaction_source"));
            }
            if (bundleInt != null && bundleInt.getString("key_interaction_deeplink_params") != null) {
                bundle.putString("key_interaction_deeplink_params", getIntent().getExtras().getString("key_interaction_deeplink_params"));
            }

            if (bundleInt != null && bundleInt.getBoolean("isSourceZalvorix")) {
                bundle.putBoolean("isSourceZalvorix", bundleInt.getBoolean("isSourceZalvorix", false));
            }

            Bundle restaurantBundle = new Bundle();
            restaurantBundle.putString("bundleContext", "OrderOnline");
            restaurantBundle.putString("query_param", query);
            // The restaurant page intent travels inside the bundle as EXTRA_INTENT together with
            // the raw query.
            bundle.putParcelable(Intent.EXTRA_INTENT, buildRestaurantIntent(resId, restaurantBundle));

            bundle.putString(OrderUtils.queryParamsKey, query);
            // In-app launches open the menu through the ordering SDK. External ones mark the
            // communicator state as opened from a deep link, start a trace, and start home and the
            // menu together so Back lands on home.
            if (isSourceInApp) {
                OrderSDK.openMenu(resId, this, bundle, null, "Router");
                finish();
            } else {
                LocationKit.Companion.getCommunicator().state.openedFromDeeplink = true;
                TraceUtils.startTrace("open_menu_page");
                Intent menuCartIntent = ResMenuCartActivity.Companion.newIntent(this, bundle, resId, ResMenuInitModel.Flow.MENU, null);

                Intent i = new Intent(this, HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivities(new Intent[]{i, menuCartIntent});
                finish();
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    public final void openMenuOrder(int resId, boolean isCarryout, String query, String pageType) {
        // -1 and null mean no address or subzone id and no express items.
        openMenuExpress(resId, null, -1, null, isCarryout, query, pageType);
    }

    public final void openOrderMenu(int resId, boolean isPickup) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", "Router");
        bundle.putInt("res_id", resId);
        bundle.putString("MenuPageSource", "Router");
        // The stored title is used only when non-empty, and init mode 0 is always set.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        bundle.putBoolean("is_pickup", isPickup);
        if (!TextUtils.isEmpty(pageSource)) {
            bundle.putString("Flow", pageSource);
        } else {
            bundle.putString("Flow", "Deeplink");
        }
        bundle.putInt("init_mode", 0);
        startIntentStack(ResMenuCartActivity.Companion.newIntent(this, bundle, resId, ResMenuInitModel.Flow.MENU, null));
    }

    public final void openMenuGallery(int resId) {
        Intent i = new Intent(this, MenuGallery.class);
        i.putExtra("type", "menu");
        i.putExtra("res_id", resId);
        i.putExtra("res_phone", "");
        i.putExtra("fromShowNotification", fromShowNotification);
        i.putExtra("trigger_identifier", "deeplink");
        startIntentStack(i);
    }

    public final void openRestaurant(int resId) {
        openRestaurantPage(resId, null);
    }

    public final void openRestaurantPage(int resId, Bundle bundle) {
        // The trace starts before the intent is built so the page open is measured from here.
        TraceUtils.startTrace("open_res_page");
        Intent i = buildRestaurantIntent(resId, bundle);
        startIntentStack(i);
    }

    public final void openOrderSummary(String id) {
        // Started directly, without home beneath it, and then finished.
        Intent orderSummary = new Intent(this, OrderSummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tabId", id);
        orderSummary.putExtras(bundle);
        startActivity(orderSummary);
        handled = true;
        finish();
    }

    public final Intent buildRestaurantIntent(int resId, Bundle bundle) {
        // A null bundle is replaced so every caller gets the same default keys.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!TextUtils.isEmpty(surgeAdsSource)) {
            bundle.putString("SURGE_ADS_SOURCE", surgeAdsSource);
        }
        bundle.putString("Source", "DeepLinkRouter");
        bundle.putInt("res_id", resId);
        // These defaults are overwritten below when the launch extras carry "trigger_identifier"
        // or "trigger_page".
        bundle.putString("trigger_identifier", "external");
        bundle.putString("trigger_page", "deeplink");
        Bundle bundleInt = getIntent().getExtras();
        if (bundleInt != null) {
            if (bundleInt.containsKey("trigger_identifier")) {
                bundle.putString("trigger_identifier", bundleInt.getString("trigger_identifier"));
            }
            if (bundleInt.containsKey("trigger_page")) {
                bundle.putString("trigger_page", bundleInt.getString("trigger_page"));
            }
            if (bundleInt.containsKey("event_type")) {
                bundle.putString("event_type", bundleInt.getString("event_type"));
            }
        }
        Bundle extras = getIntent().getExtras();
        // The snippet image is copied only together with a non-null snippet title.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getString("key_snippet_title") != null) {
            bundle.putString("key_snippet_title", getIntent().getExtras().getString("key_snippet_title"));
            String imageUrl = getIntent().getExtras().getString("key_snippet_image_url");
            if (imageUrl != null) {
                bundle.putString("key_snippet_image_url", imageUrl);
            }
        }
        if (extras != null && extras.containsKey("Restaurant")) {
            bundle.putSerializable("Restaurant", extras.getSerializable("Restaurant"));
        }
        if (extras != null && extras.getString("key_interaction_source") != null) {
            bundle.putString("key_interaction_source", getIntent().getExtras().getString("key_interaction_source"));
        }
        Intent i = ResMenuCartActivity.Companion.newIntent(this, bundle, resId, ResMenuInitModel.Flow.DINING, null);
        // The final bundle goes both into the factory and under "Init".
        i.putExtra("Init", bundle);
        return i;
    }

    public final void openWriteReview(int restaurantId, String source) {
        runIfLoggedIn(new WriteReviewRunnable(this, restaurantId, source));
    }

    public void openBookingHistory() {
        startIntentStack(new Intent(this, BookingHistoryActivity.class));
    }

    public final void openBrandPage(final Uri uri) {
        try {
            // A link without a path segment throws on get(0); the catch logs it and sets handled
            // to false, so onCreate falls back.
            String brandId = uri.getPathSegments().get(0);
            String brandColor = uri.getQueryParameter("brand_color");
            String brandName = uri.getQueryParameter("brand_name");
            String brandDarkColor = uri.getQueryParameter("brand_dark_color");
            String query = uri.getQuery();
            Intent iBrandPage = new Intent(this, BrandPageActivity.class);
            iBrandPage.putExtra("brand_name", brandName);
            iBrandPage.putExtra("brand_color", brandColor);
            iBrandPage.putExtra("brand_dark_color", brandDarkColor);
            iBrandPage.putExtra("deeplink_query", query);
            String entityName = "";
            int entityId = 0;
            String entityType = "";
            double lat = 0d;
            double lon = 0d;
            // Without a current location, the entity fields stay empty strings and zeros.
            ZomatoLocation location = LocationKit.Companion.getCurrentLocation();
            if (location != null) {
                entityName = location.getEntityName();
                lat = location.getEntityLatitude();
                lon = location.getEntityLongitude();
                entityId = location.getEntityId();
                entityType = location.getEntityType();
            }
            iBrandPage.putExtra("city_id", ZomatoApp.instance.cityId);
            iBrandPage.putExtra("entity_name", entityName);
            iBrandPage.putExtra("entity_id", entityId);
            iBrandPage.putExtra("entity_type", entityType);
            iBrandPage.putExtra("lat", lat);
            iBrandPage.putExtra("lon", lon);
            iBrandPage.putExtra("id", brandId);
            startIntentStack(iBrandPage);
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
            handled = false;
        }
    }

    public final void openGoldCart(final int planId, Double amount, String extraParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("plan_id", planId);
        // "plan_amount" is included only when an amount was parsed.
        if (amount != null) {
            bundle.putDouble("plan_amount", amount);
        }
        bundle.putString("deeplink_params", extraParams);

        Intent intent = new Intent(this, GoldCartActivity.class);
        intent.putExtras(bundle);
        startIntentStack(intent);
    }

    public void openWallet() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(DeepLinkRouter.this, WalletActivity.class);
                i.putExtra("city_id", ZomatoApp.instance.cityId);
                startIntentStack(i);
            }
        });

    }

    public final void openSinglePost(int resid, String id, String type) {
        startIntentStack(SinglePostPage.createIntent(this, resid, id, type, true));
    }

    public final void openCardTokenisation(final String serviceType) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                // The country id is passed on as a string to both the payments config and the init
                // data.
                String countryId = String.valueOf(OrderUtils.getCountryId2());
                PaymentsInitializer paymentsInitializer = new PaymentsInitializer(
                        DeepLinkRouter.this,
                        new PaymentsConfig(serviceType, countryId),
                        false
                );

                TokenisationInitData initData = new TokenisationInitData(
                        serviceType,
                        countryId,
                        null,
                        "DeepLinkRouter"
                );

                // Payments are initialized before the screen starts. If no activity can be found,
                // the RuntimeException propagates out of the synchronous runnable to
                // routeDeepLink's catch.
                paymentsInitializer.initialize();
                Activity activity = UiHelpers.findActivity(DeepLinkRouter.this);
                if (activity == null) {
                    throw new RuntimeException("[CRASH] Activity context not provided");
                }
                Intent intent = new Intent(activity, CardTokenisationActivity.class);
                intent.putExtra("init_data", initData);
                startIntentStack(intent);
            }
        });

    }

    public final void openEventPost(final String id, final int resId, final String type) {
        startIntentStack(SinglePostPage.createIntent(this, resId, id, type, true));
    }

    public final void openEventList(final String ctlId) {
        Intent intent = new Intent(this, EventListActivity.class);
        // A null ctl id opens the unfiltered event list.
        if (ctlId != null) {
            intent.putExtra("ctl_id", ctlId);
        }
        startIntentStack(intent);
    }

    public final void openHomeWithTab(String pageID, TabEnum initialSubTab, boolean shouldForceRefresh) {
        Intent home = new Intent(this, HomeActivity.class);
        // Clear-top and single-top reuse an existing home screen. The extras are filled only when
        // pageID is non-null, and a null tab is stored as is.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        if (pageID != null) {
            bundle.putString("source", "DeepLinkRouter");
            bundle.putString("initial_sub_tab_track_id", pageID);
            bundle.putSerializable("initial_tab_enum", initialSubTab);
            if (shouldForceRefresh) {
                bundle.putBoolean("force_refresh", true);
            }
        }
        home.putExtras(bundle);
        startActivity(home);
        handled = true;
        finish();
    }

    public final void openHomeTab(String tab, String id, String type, TabEnum initialTabEnum) {
        try {
            Intent i;
            // Logged-in users reach home with a boolean extra named after the tab, so "nearby"
            // sets nearby=true. A non-numeric id makes parseInt throw, which is logged and leaves
            // handled false.
            if (LoginUtils.isLoggedIn()) {
                i = new Intent(this, HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle b = new Bundle();
                b.putString("Source", "DeepLinkRouter");
                if (!TextUtils.isEmpty(type)) {
                    b.putString("entity_type", type);
                }
                if (!TextUtils.isEmpty(id)) {
                    b.putInt("entity_id", Integer.parseInt(id));
                }

                if (initialTabEnum != null) {
                    b.putSerializable("initial_tab_enum", initialTabEnum);
                }
                b.putBoolean(tab, true);

                i.putExtras(b);
            } else {
                // Logged-out users are sent to ZomatoActivity and the tab data is dropped.
                i = new Intent(this, ZomatoActivity.class);
            }
            startActivity(i);
            handled = true;
            finish();
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
    }

    public final boolean hasEntityQuery(Uri uri) {
        // All three must be non-empty; it is used by the home host's second case.
        return !TextUtils.isEmpty(uri.getQuery()) &&
                !TextUtils.isEmpty(uri.getQueryParameter("entity_id")) &&
                !TextUtils.isEmpty(uri.getQueryParameter("entity_type"));
    }

    public final void openZomalandWebView(String url) {
        // The sanitized URL is only checked here, and the URL itself is passed on.
        if (!UrlUtils.isZomatoUrl(StringUtils.sanitize(url))) {
            openChromeTab(url);
            return;
        }

        startIntentStack(ZLWebViewActivity.Companion.newIntent(this, new ZLWebViewActivity.Params(url)));
    }

    public final void openPlanWebView(String url, String headerTitle, boolean opaqueToolbar) {
        // Same check as the Zomaland web view; the toolbar flag and title are passed through.
        if (!UrlUtils.isZomatoUrl(StringUtils.sanitize(url))) {
            openChromeTab(url);
            return;
        }

        Intent intent = new Intent(this, ZPLWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", headerTitle);
        intent.putExtra("opaque_toolbar", opaqueToolbar);
        startIntentStack(intent);
    }

    public final void openRedWebView(final Uri uri) {
        // Missing colors become empty strings.
        String primaryColor = uri.getQueryParameter("primary_color");
        primaryColor = TextUtils.isEmpty(primaryColor) ? "" : primaryColor;

        String primaryColorDark = uri.getQueryParameter("primary_color_dark");
        primaryColorDark = TextUtils.isEmpty(primaryColorDark) ? "" : primaryColorDark;

        String textColor = uri.getQueryParameter("text_color");
        textColor = TextUtils.isEmpty(textColor) ? "" : textColor;


        String url = uri.getQueryParameter("url");

        // A match_guaranteed flag is appended to the sanitized URL only when the parameter is
        // present; its truth follows getBooleanQueryParameter.
        boolean hasMatchGuaranteed = !TextUtils.isEmpty(uri.getQueryParameter("match_guaranteed"));
        boolean matchGuaranteed = uri.getBooleanQueryParameter("match_guaranteed", false);

        if (!TextUtils.isEmpty(url)) {
            String urlAfterStrip = StringUtils.sanitize(url);

            if (hasMatchGuaranteed) {
                url = LoginUtils.appendMatchGuaranteed(urlAfterStrip, matchGuaranteed);
            } else {
                url = urlAfterStrip;
            }

            // A URL rejected by UrlUtils after sanitizing opens in a custom tab instead.
            if (!UrlUtils.isZomatoUrl(url)) {
                openChromeTab(url);
                return;
            }

            String headerTitle = uri.getQueryParameter("header_title");
            String headerTitleAfterStrip;
            if (!TextUtils.isEmpty(headerTitle)) {
                headerTitleAfterStrip = StringUtils.sanitize(headerTitle);
            } else {
                headerTitleAfterStrip = "";
            }

            boolean opaqueToolBar;
            String toolbarType;
            // "navigation_bar_type" is not supported in red web view(native).
            // Only the transparent type is handled here.

            if (uri.getBooleanQueryParameter("navigation_bar_type", false)) {
                toolbarType = uri.getQueryParameter("navigation_bar_type");
            } else {
                toolbarType = "";
            }
            opaqueToolBar = !"transparent".equals(toolbarType);

            Intent i = RedWebView.newIntent(this, new WebViewIntentModel(
                    url,
                    headerTitleAfterStrip,
                    opaqueToolBar,
                    primaryColor,
                    primaryColorDark,
                    textColor));

            startIntentStack(i);
        } else {
            // A missing URL leaves handled false so onCreate falls back.
            handled = false;
        }
    }

    public void openProHome(final Uri uri) {
        // The whole query map becomes the pro home init model.
        Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
        ProHomePageInitModel initModel = new ProHomePageInitModel(queryMap);
        Intent intent = ProHomePageActivity.Companion.newIntent(this, initModel);
        startIntentStack(intent);
    }

    public final void openChromeTab(String urlString) {
        // handled is set and the router finishes whatever the helper does with the URL.
        CustomTabHelper.openUrl(urlString, this, null);

        handled = true;
        finish();
    }

    public final void openTicketsList() {
        startIntentStack(TicketsListActivity.Companion.newIntent(this));
    }

    public final void openShows(int id, String title, String pageType) {
        ShowsActivityIM showsActivityIM = new ShowsActivityIM(id, title, pageType);
        Intent intent = new Intent(this, ShowsActivity.class);
        intent.putExtra("init_model", showsActivityIM);
        startIntentStack(intent);
    }

    public final void openCombos(String query) {
        // With a stale guest token, GuestLoginTask runs on the thread pool with the full link;
        // otherwise combos open at once.
        if (OrderUtils.hasStaleGuestToken()) {
            new GuestLoginTask(this, query).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            openCombosWithQuery(query);
        }
    }

    public final void openCombosWithQuery(String query) {
        Intent i = new Intent(getApplicationContext(), CombosActivity.class);
        Bundle combosBundle = new Bundle();
        String openState = !TextUtils.isEmpty(query) && query.split("\\?").length > 1 ? query.split("\\?")[1] : null;
        combosBundle.putString(OrderUtils.queryParamsKey, openState);
        i.putExtras(combosBundle);
        startIntentStack(i);
    }


    public final void openCart(int eventId) {
        CartActivityInitModel initModel = new CartActivityInitModel(eventId);
        Intent cartIntent = new Intent(this, CartActivity.class);
        cartIntent.putExtra("init_model", initModel);
        startIntentStack(cartIntent);
    }


    /**
     * Appends the old deeplink, encoded, as the "old_deeplink" query parameter of the new deeplink.
     */
    public final String appendOldDeeplink(String newDeeplinkBaseUrl, Uri oldDeeplinkUri) {
        String oldDeeplinkString = oldDeeplinkUri != null ? oldDeeplinkUri.toString() : "";
        if (oldDeeplinkString.isEmpty()) {
            return newDeeplinkBaseUrl;
        }
        String queryFormat = "?";
        if (newDeeplinkBaseUrl.contains("?")) {
            queryFormat = "&";
        }
        String encodedOldDeeplink;
        try {
            encodedOldDeeplink = Uri.encode(oldDeeplinkString);
        } catch (Exception ignored) {
            return newDeeplinkBaseUrl;
        }
        newDeeplinkBaseUrl = newDeeplinkBaseUrl + queryFormat + "old_deeplink=" + encodedOldDeeplink;
        return newDeeplinkBaseUrl;
    }

    public final void openGoldFaqFromLink(Uri uri) {
        String cityId = uri.getQueryParameter("city_id");
        String tagId = uri.getQueryParameter("tag_id");
        // City and tag ids are passed as strings to the gold FAQ page type.
        GoldFAQActivity.start(this, new GoldFaqInitModel(cityId, tagId, null, null, FaqPageType.TYPE_GOLD));
        handled = true;
        finish();
    }

    public final void openGoldThankYou(Uri uri) {
        String query = uri.getQuery();
        // Only the raw query is passed, and the router finishes right after.
        GoldThankYouActivity.Companion.start(this, null, query, null);
        handled = true;
        finish();
    }

    public final void openZpayCartFeedback(final Uri uri) {
        runIfLoggedIn(new ZpayCartFeedbackRunnable(DeepLinkRouter.this, uri));
    }

    public final void openNpsSurvey(Uri uri) {
        // "survey_id" and "page" are read from the map and may be null.
        HashMap<String, String> queryMap = (HashMap) NetworkUtils.getQueryMap(uri.getQuery());
        Intent intent = new Intent(this, NpsReviewActivity.class);
        intent.putExtra("survey_id", queryMap.get("survey_id"));
        intent.putExtra("page", queryMap.get("page"));
        startIntentStack(intent);
    }

    public final void openHealthySearch(Uri uri) {
        HashMap<String, String> queryMap = (HashMap) NetworkUtils.getQueryMap(uri.getQuery());
        // Healthy search passes the whole query map with the HEALTHY_MEALS result type.
        SearchV14Activity.InitModel searchInitModel = new SearchV14Activity.InitModel(
                "",
                null,
                queryMap,
                null,
                SearchResultType.HEALTHY_MEALS,
                false,
                "",
                null,
                null
        );
        startIntentStack(SearchV14Activity.Companion.createIntent(this, searchInitModel));
    }

    public final void openSingleServeSearch(Uri uri) {
        HashMap<String, String> queryMap = (HashMap) NetworkUtils.getQueryMap(uri.getQuery());
        // Same setup as healthy search but with the SINGLE_SERVE result type.
        SearchV14Activity.InitModel searchInitModel = new SearchV14Activity.InitModel(
                "",
                null,
                queryMap,
                null,
                SearchResultType.SINGLE_SERVE,
                false,
                "",
                null,
                null
        );
        startIntentStack(SearchV14Activity.Companion.createIntent(this, searchInitModel));
    }

    public final void openSearch(HashMap<String, String> params) {
        // The search intent is built from all query parameters collected by the search host
        // branch.
        startIntentStack(SearchV14Activity.Companion.createDeeplinkIntent(this, params));
    }

    public final void openEditProfile() {
        // A null intent from the factory leaves handled false so onCreate falls back.
        User user = UserManager.Companion.getUserLiveData().getValue();
        Intent editProfileIntent = EditProfileActivity.createIntent(this, user);
        if (editProfileIntent != null) {
            startIntentStack(editProfileIntent);
        }
    }

    public final void openEdition(Uri uri) {
        // Without "edition_tabs" the edition router intent opens with custom animation options.
        if (!uri.getBooleanQueryParameter("edition_tabs", false)) {
            startIntentStackWithOptions(ActivityOptionsCompat.makeCustomAnimation(this, 0, 2130772006),
                    EditionRouter.Companion.getIntent(this, uri));
            return;
        }
        List<String> paths = uri.getPathSegments();
        if (paths != null && !paths.isEmpty()) {
            String firstSegment = paths.get(0);
            String tabId = uri.getQueryParameter("tab_id");
            TabEnum tabEnum;
            try {
                // A missing or unknown "tab_id" makes valueOf throw, and the catch opens the plain
                // edition route.
                tabEnum = TabEnum.valueOf(tabId);
            } catch (IllegalArgumentException | NullPointerException e) {
                startIntentStackWithOptions(ActivityOptionsCompat.makeCustomAnimation(this, 0, 2130772006),
                        EditionRouter.Companion.getIntent(this, uri));
                return;
            }
            String track = uri.getQueryParameter("track");
            boolean forceRefresh = uri.getBooleanQueryParameter("force_refresh", false);
            // With a track, the first segments "onboarding", "lifecycle" and "card_tracking" open
            // home on the tab; any other segment, or no track, opens the edition route.
            if (track != null) {
                if ("onboarding".equals(firstSegment)) {
                    openHomeWithTab(track, tabEnum, forceRefresh);
                } else if ("lifecycle".equals(firstSegment)) {
                    openHomeWithTab(track, tabEnum, forceRefresh);
                } else if ("card_tracking".equals(firstSegment)) {
                    openHomeWithTab(track, tabEnum, forceRefresh);
                } else {
                    startIntentStackWithOptions(ActivityOptionsCompat.makeCustomAnimation(this, 0, 2130772006),
                            EditionRouter.Companion.getIntent(this, uri));
                }
            } else {
                startIntentStackWithOptions(ActivityOptionsCompat.makeCustomAnimation(this, 0, 2130772006),
                        EditionRouter.Companion.getIntent(this, uri));
            }
        }
    }

    public final void applyConfigs(Uri uri) {
        // each path segment is a key=value network config override
        List<String> configs = uri.getPathSegments();
        NetworkPreferences networkPreferences = q8.b0.a.getNetworkPreferences();
        int size = configs.size();
        for (int i = 0; i < size; i++) {
            String config = configs.get(i);
            List<String> keyValue = StringsKt.split(config, new String[]{"="}, false, 0);
            NetworkConfigOverrides.apply(networkPreferences, keyValue.get(0), keyValue.get(1));
        }
        // After the overrides are written, the callback receives the result of applying them.
        ConfigApplier.apply(this, new ConfigAppliedCallback(this));
    }

    public final void showToast(final String toast) {
        // Skips empty text and a finishing or destroyed activity, where showing a toast makes no
        // sense.
        if (!isFinishing() && !isDestroyed() && !TextUtils.isEmpty(toast)) {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        }
    }

    public final void openFeedbackForm(final Uri uri) {
        String title = uri.getQueryParameter("title");
        String ratingString = uri.getQueryParameter("rating");
        // A non-numeric rating becomes null through toIntOrNull.
        Integer rating = ratingString != null ? StringsKt.toIntOrNull(ratingString) : null;
        Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
        startIntentStack(FeedbackActivity.Companion.createIntent(this, new FeedbackInitModel(rating, title, queryMap, new com.library.zomato.ordering.feedback.repo.FeedbackDeltaData())));
    }

    public final void openLeaderboardFaq() {
        // The FAQ opens with no filters, set to the leaderboard page type.
        GoldFAQActivity.start(this, new GoldFaqInitModel(null, null, null, null, FaqPageType.TYPE_LEADERBOARD));
        handled = true;
        finish();
    }

    public final void openLeaderboard() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, LeaderBoardActivity.class);
                startIntentStack(intent);
            }
        });
    }

    public final void openPhotoUpload() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = ChooseRestaurantActivity.newIntent(DeepLinkRouter.this, ChooseRestaurantActivity.Target.TARGET_PHOTOS);
                startIntentStack(intent);
            }
        });
    }

    public final void openTabLink(final Uri uri) {
        List<String> paths = uri.getPathSegments();
        if (paths.size() > 0) {
            // An unknown name makes valueOf throw, which routeDeepLink logs; TAB_TYPE_INVALID is
            // ignored.
            TabEnum tabEnum = TabEnum.valueOf(paths.get(0));
            if (tabEnum != TabEnum.TAB_TYPE_INVALID) {
                openHomeTab("", "", "", tabEnum);
            }
        }
    }

    public final void openStoryCollections(final Uri uri) {
        if (uri.getPathSegments() != null && uri.getPathSegments().size() > 0) {
            // Every query parameter is kept, then "action" and a params map holding the first
            // segment as the only collection id are added.
            HashMap queryMap = new HashMap<>();
            if (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0) {
                Set<String> keys = uri.getQueryParameterNames();
                if (keys != null) {
                    for (String key : keys) {
                        queryMap.put(key, uri.getQueryParameter(key));
                    }
                }
            }
            queryMap.put("action", "get_collections_snippet");
            ArrayList<String> collectionIds = new ArrayList<>();
            collectionIds.add(uri.getPathSegments().get(0));
            HashMap<String, Object> params = new HashMap<>();
            params.put("collection_ids", collectionIds);
            queryMap.put("params", params);
            ArrayList<ZStoryPiggybackData> storiesDataList = new ArrayList<>();
            // One story entry at index 0 carries the query map, and the wrapper starts at position
            // 0.
            storiesDataList.add(new ZStoryPiggybackData(0, "", null, queryMap, null, null));
            Intent intent = AldaNorActivity.Companion.newIntent(this, new AldaNorPiggybackWrapper(storiesDataList, 0));
            startIntentStack(intent);
        }
    }

    public final void openKnowMore(Uri uri) {
        String resId = uri.getQueryParameter("res_id");
        // A non-empty "res_id" is passed as a string; an empty one goes home.
        if (!TextUtils.isEmpty(resId)) {
            Intent intent = new Intent(this, KnowMoreRestaurantActivity.class);
            intent.putExtra("restaurant_id", resId);
            startIntentStack(intent);
        } else {
            fallbackToHome();
        }
    }

    public final void openReorder(Uri uri) {
        List<String> paths = uri.getPathSegments();
        if (paths != null && paths.size() > 0) {
            String orderId = paths.get(0);
            String resId = uri.getQueryParameter("res_id");
            // The first segment becomes "order_id" while "res_id" must be numeric; otherwise
            // nothing opens.
            if (ViewUtilsKt.isNumeric(resId)) {
                int id = Integer.parseInt(resId);
                Bundle bundle = new Bundle();
                bundle.putInt("res_id", id);
                bundle.putString("order_id", orderId);
                Intent intent = ResMenuCartActivity.Companion.newIntent(this, bundle, id, ResMenuInitModel.Flow.MENU, null);

                startIntentStack(intent);
            }
        }
    }

    public final void openPaymentStatus(Uri uri) {
        Map<String, String> params = NetworkUtils.getQueryMap(uri.getQuery());
        // The whole query map becomes the payment status init model.
        DinePaymentStatusInitModel initModel = new DinePaymentStatusInitModel(params);
        startIntentStack(DinePaymentStatusActivity.Companion.newIntent(this, initModel));
    }

    public final void openQrScan(Uri uri) {
        runIfLoggedIn(new QrScanRunnable(DeepLinkRouter.this, uri));
    }

    public final void openModifyOrder(String tabId) {
        // The tab id is paired with the "modify_order" mode.
        PostOrderActivityStater stater = new PostOrderActivityStater(tabId, "modify_order");
        Intent intent = new Intent(this, PostOrderActivity.class);
        intent.putExtra("Post_order_stater", stater);
        startIntentStack(intent);
    }

    public final void openReviewDetail(int reviewId) {
        // The numeric review id is converted back to a string for the screen.
        startIntentStack(ReviewDetailActivity.Companion.newIntent(this, String.valueOf(reviewId)));
    }

    public final void openGoldUnlock(final int visitId) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, GoldUnlockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("visit_id", visitId);
                intent.putExtras(bundle);
                startIntentStack(intent);
            }
        });
    }

    public final void openSavedPayments() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, SelectSavedPaymentMethodsActivity.class);
                // The saved payments screen is tagged with the "accounts_page" source.
                intent.putExtra("source", "accounts_page");
                startIntentStack(intent);
            }
        });
    }

    public final void openWebViewLink(Uri uri) {
        String headerTitle = uri.getQueryParameter("header_title");
        String url;
        // A missing "url" becomes empty before the UrlUtils check decides between the web view and
        // a custom tab.
        if (uri.getQueryParameter("url") != null) {
            url = uri.getQueryParameter("url");
        } else {
            url = "";
        }
        if (!UrlUtils.isZomatoUrl(StringUtils.sanitize(url))) {
            openChromeTab(url);
            return;
        }
        startIntentStack(WebViewActivity.Companion.newIntent(this, url, headerTitle, false));
    }

    public final void openGifting(Uri uri) {
        String contactId = uri.getQueryParameter("contact_id");
        String addressId = uri.getQueryParameter("address_id");
        String messageText = uri.getQueryParameter("message_text");
        String messageId = uri.getQueryParameter("message_id");
        String resId = uri.getQueryParameter("res_id");
        // Message id and text are passed in that order, with the last value null; "res_id" stays a
        // string.
        GiftingContextualParamsData data = new GiftingContextualParamsData(contactId, addressId,
                messageId, messageText, null);
        Bundle bundle = new Bundle();
        bundle.putSerializable("gifting_params", data);
        bundle.putString("res_id", resId);
        Intent intent = new Intent(this, GiftFSEActivity.class);
        intent.putExtras(bundle);
        startIntentStack(intent);
    }

    public void openReferral(Uri uri) {
        Intent intent = new Intent(this, ZFragmentContainerActivity.class);
        String type = uri.getQueryParameter("type");
        // The container is told to show the referral fragment, with the "type" parameter passed
        // through.
        intent.putExtra("ReferralFragment", true);
        intent.putExtra("type", type);
        startIntentStack(intent);
    }

    public void openUnifiedSupport() {
        Intent intent = new Intent(this, ChatSDKDeepLinkRouter.class);
        intent.putExtra("uri", uriString);
        // With no activity running, home is stacked below the chat router; otherwise chat starts
        // on top of the current task.
        if (((ZomatoApp) getApplication()).lifecycleTracker.activityCount == 0) {
            // app was not running: keep home below the chat screen
            TaskStackBuilder builder = TaskStackBuilder.create(getApplicationContext());
            Intent home = new Intent(this, HomeActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            builder.addNextIntent(home);
            builder.addNextIntent(intent);
            builder.startActivities();
        } else {
            startActivity(intent);
        }
        handled = true;
        finish();
    }

    public final void runIfLoggedIn(Runnable runnable) {
        // Runs the action at once for a logged-in user; otherwise login starts and the link is
        // dropped as handled.
        if (LoginUtils.isLoggedIn()) {
            runnable.run();
        } else {
            LoginUtils.launchLogin(false, this, "DeepLink");
            handled = true;
            finish();
        }
    }

    public final void startIntentStack(Intent... intents) {
        // In-app launches start the intents directly. External ones mark the communicator state as
        // opened from a deep link and build a new stack with home at the bottom, skipping null
        // intents; handled is set and the router finishes in both cases.
        if (isSourceInApp) {
            if (intents != null) {
                startActivities(intents);
            }
        } else {
            LocationKit.Companion.getCommunicator().state.openedFromDeeplink = true;
            // Home always sits at the bottom of the new task
            TaskStackBuilder builder = TaskStackBuilder.create(getApplicationContext());
            Intent home = new Intent(this, HomeActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            builder.addNextIntent(home);
            if (intents != null) {
                for (Intent intent : intents) {
                    if (intent != null) {
                        builder.addNextIntent(intent);
                    }
                }
            }
            builder.startActivities();
        }
        handled = true;
        finish();
    }

    public final void startIntentStackWithOptions(ActivityOptionsCompat options, Intent... intents) {
        if (isSourceInApp) {
            if (intents != null) {
                // In-app, options apply only to a single intent, and two or more intents start
                // without them; the external stack ignores options.
                if (intents.length > 1) {
                    startActivities(intents);
                } else {
                    startActivity(intents[0], options.toBundle());
                }
            }
        } else {
            // Unlike startIntentStack, this does not mark the communicator state as opened from a
            // deep link.
            TaskStackBuilder builder = TaskStackBuilder.create(getApplicationContext());
            Intent home = new Intent(this, HomeActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            builder.addNextIntent(home);
            if (intents != null) {
                for (Intent intent : intents) {
                    if (intent != null) {
                        builder.addNextIntent(intent);
                    }
                }
            }
            builder.startActivities();
        }
        handled = true;
        finish();
    }

    public final void handleDineDeepLink(Uri uri) {
        // A null or empty path does nothing, and handled stays false.
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null)
            return;
        if (pathSegments.size() > 0) {
            String path = pathSegments.get(0);
            Map<String, String> params = NetworkUtils.getQueryMap(uri.getQuery());
            // Each known first segment opens one dine screen from the full query map; an unknown
            // segment does nothing.
            switch (path) {
                case "table_view": {
                    DineTableReviewInitModel initModelReview = new DineTableReviewInitModel(params);
                    startIntentStack(DineTableReviewActivity.Companion.newIntent(this, initModelReview));
                    break;
                }
                case "payment_status": {
                    DinePaymentStatusInitModel initModelPaymentStatus = new DinePaymentStatusInitModel(params);
                    startIntentStack(DinePaymentStatusActivity.Companion.newIntent(this, initModelPaymentStatus));
                    break;
                }
                case "cart": {
                    DineCheckoutCartInitModel initModelCart = new DineCheckoutCartInitModel(params);
                    Intent intent = new Intent(this, DineCheckoutCartActivity.class);
                    intent.putExtra("init_model", initModelCart);
                    startIntentStack(intent);
                    break;
                }
                case "menu":
                    // The dine menu reuses the order link flow with "dineout" so the restaurant id
                    // is read from "res_id".
                    openOrderLink(uri, false, "dineout");
                    finish();
                    break;
                case "order_history": {
                    DineTimelineInitModel initModelTimeline = new DineTimelineInitModel(params);
                    Intent intent = new Intent(this, DineTimelineActivity.class);
                    intent.putExtra("init_model", initModelTimeline);
                    startIntentStack(intent);
                    break;
                }
                case "welcome": {
                    DineWelcomeInitModel initModelWelcome = new DineWelcomeInitModel(params);
                    Intent intent = new Intent(this, DineWelcomeActivity.class);
                    intent.putExtra("init_model", initModelWelcome);
                    startIntentStack(intent);
                    break;
                }
                case "order_details": {
                    DineHistoryInitModel initModelData = new DineHistoryInitModel(params);
                    Intent intent = new Intent(this, DineHistoryOrderActivity.class);
                    intent.putExtra("HISTORY_INIT_MODEL", initModelData);
                    startIntentStack(intent);
                    break;
                }
                default:
                    break;
            }
        }
    }

}
