/*
 * Checks the link router's dispatch table by handing each link to the app as an ACTION_VIEW
 * intent, confirming that the manifest resolves it to DeepLinkRouter, running that activity, and
 * collecting every activity it starts. everyHostOpensItsScreen walks the SCREENS table, compares
 * the class of the first started activity with the expected name, and gathers every mismatch
 * before failing once. Before each test, a cached location, an access token and a user id are
 * written to preferences. Two more tests cover links that leave the app: the store page, the share
 * chooser, and the web link's split between the app's own server and other sites.
 */
package com.application.zomato.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.http.GsonHelper;
import app.http.NetworkConfig;
import app.resources3.PrefsHelper;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Every host the link router dispatches, as the system hands a link to the app (ACTION_VIEW,
 * resolved by the manifest), reaches its screen for a signed-in user with a location. Hosts whose
 * target is the home itself (home, nearby, order, takeaway, feed, videos, tab) are not listed:
 * the home is also where an unhandled link falls back to.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHostsTest {

    /**
     * Each row pairs a link without its scheme, which the test prepends, with the fully qualified
     * class name of the first activity it must start. Several hosts share a screen: for example
     * "newsearch", "single_serve" and "healthy" all expect the search activity. Query strings
     * belong to the link, so hosts that need parameters get them. Names are compared as strings,
     * so a moved or renamed class fails its row instead of the build.
     */
    private static final String[][] SCREENS = {
        {"report/1", "com.application.zomato.activities.ReportError"},
        {"search?q=pizza", "com.library.zomato.ordering.searchv14.SearchV14Activity"},
        {"newsearch", "com.library.zomato.ordering.searchv14.SearchV14Activity"},
        {"single_serve", "com.library.zomato.ordering.searchv14.SearchV14Activity"},
        {"u/5", "com.application.zomato.user.profile.views.UserProfileActivity"},
        {"order_helpcenter?tab_id=11", "com.library.zomato.ordering.postorder.PostOrderActivity"},
        {"goldVisitRating?visit_id=1&rating=4", "com.application.zomato.red.nitro.goldRating.GoldRatingActivity"},
        {"rewards?service_type=gold&id=1", "com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity"},
        {"zpayCartFeedback?order_id=1", "com.library.zomato.ordering.feedback.FeedbackActivity"},
        {"r/18", "com.application.zomato.newRestaurant.view.ResMenuCartActivity"},
        {"tr/18/menu", "com.application.zomato.newRestaurant.view.MenuGallery"},
        {"daily_menu/18/reviews", "com.application.zomato.review.display.view.ReviewDisplayActivity"},
        {"bookmarks", "com.application.zomato.user.bookmarks.NitroBookmarksActivity"},
        {"locationvideos", "com.application.zomato.newRestaurant.editorialReview.view.LocationVideosActivity"},
        {"review/77", "com.application.zomato.reviewv2.views.ReviewDetailActivity"},
        {"reviews/18", "com.application.zomato.review.display.view.ReviewDisplayActivity"},
        {"stats", "com.application.zomato.user.stats.UserStatsPage"},
        {"notifications", "com.application.zomato.user.notifications.NotificationActivity"},
        {"uc/abc", "com.application.zomato.collections.v14.views.CollectionDetailsActivity"},
        {"c", "com.application.zomato.collections.NitroCollectionActivity"},
        {"invite", "com.application.zomato.nitro.findFriends.NitroFindFriendsActivity"},
        {"delivery/123", "com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2"},
        {"t/123?action=rate", "com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2"},
        {"red_cart?plan_id=3&amount=99", "com.application.zomato.gold.newgold.cart.views.GoldCartActivity"},
        {"bookingdetail?provider=1&id=1", "com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity"},
        {"book/abc", "com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity"},
        {"medio/abc", "com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity"},
        {"feedback", "com.application.zomato.feedback.FeedbackPage"},
        {"writereview", "com.application.zomato.chooserestaurant.ChooseRestaurantActivity"},
        {"uploadphoto", "com.application.zomato.chooserestaurant.ChooseRestaurantActivity"},
        {"leaderboard", "com.library.zomato.ordering.leaderboard.LeaderBoardActivity"},
        {"book-review/18?name=Curry", "com.application.zomato.newRestaurant.view.ResMenuCartActivity"},
        {"favorites", "com.library.zomato.ordering.order.history.OrderHistoryActivity"},
        {"history", "com.library.zomato.ordering.order.history.OrderHistoryActivity"},
        {"order_history", "com.library.zomato.ordering.order.history.OrderHistoryActivity"},
        {"tr_history", "com.zomato.android.book.activities.BookingHistoryActivity"},
        {"brand/3", "com.application.zomato.activities.brandpage.BrandPageActivity"},
        {"addressbook", "com.library.zomato.ordering.order.address.ui.UserAddressesActivity"},
        {"refer", "com.library.zomato.ordering.order.ZFragmentContainerActivity"},
        {"credits", "payments.zomato.paymentkit.wallets.activity.WalletActivity"},
        {"o2combos?res_id=18", "com.library.zomato.ordering.nitro.combo.ui.CombosActivity"},
        {"payments/saved", "com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity"},
        {"payments/tokenize?service_type=food", "payments.zomato.paymentkit.tokenisation.CardTokenisationActivity"},
        {"address?type=home&address_id=3&predicted_lat=28.6&predicted_lng=77.2&source=push", "com.application.zomato.location.search.ConsumerLocationSearchActivity"},
        {"restaurant/18", "com.application.zomato.newRestaurant.view.ResMenuCartActivity"},
        {"restaurant/18/reviews", "com.application.zomato.review.display.view.ReviewDisplayActivity"},
        {"restaurant/18/writereview", "com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity"},
        {"events", "com.application.zomato.search.events.EventListActivity"},
        {"events/5?res_id=18", "com.application.zomato.newRestaurant.view.SinglePostPage"},
        {"user/5", "com.application.zomato.user.profile.views.UserProfileActivity"},
        {"collection/12", "com.application.zomato.collections.v14.views.CollectionDetailsActivity"},
        {"collection/12?city_id=1", "com.application.zomato.collections.v14.views.CollectionDetailsActivity"},
        {"order_summary/11", "com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity"},
        {"ordermenu/18", "com.application.zomato.newRestaurant.view.ResMenuCartActivity"},
        {"redwebview?page_type=plan", "com.application.zomato.pro.homepage.view.ProHomePageActivity"},
        {"unlock_history", "com.application.zomato.gold.newgold.history.GoldHistoryActivity"},
        {"story/1,2", "com.library.zomato.ordering.aldaNor.AldaNorActivity"},
        {"gold_faq", "com.application.zomato.red.screens.faq.GoldFAQActivity"},
        {"gold_thankyou", "com.application.zomato.red.thankyoupage.GoldThankYouActivity"},
        {"generic_tabs?type=history", "com.application.zomato.gold.newgold.history.GoldHistoryActivity"},
        {"gold_home", "com.application.zomato.pro.homepage.view.ProHomePageActivity"},
        {"gold_membership", "com.application.zomato.pro.homepage.view.ProHomePageActivity"},
        {"goldVisitUnlock?visit_id=1", "com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity"},
        {"edition/rewards", "com.zomato.library.edition.reward.EditionRewardActivity"},
        {"collections", "com.application.zomato.collections.NitroCollectionActivity"},
        {"unified-support", "com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter"},
        {"zchat?service_type=food", "com.library.zomato.chat.ChatInitHelper"},
        {"chat?service_type=food&tab_id=11", "com.library.zomato.chat.ChatInitHelper"},
        {"post?res_id=18&id=2&type=post", "com.application.zomato.newRestaurant.view.SinglePostPage"},
        {"editorsnotes/18", "com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity"},
        {"sneakpeek/18", "com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity"},
        {"zlcart?event_id=1", "com.application.zomato.zomaland.viewcontroller.CartActivity"},
        {"zltickets", "com.application.zomato.zomaland.viewcontroller.TicketsListActivity"},
        {"zomaland_shows?event_id=1", "com.application.zomato.zomaland.viewcontroller.ShowsActivity"},
        {"utf?city_id=1", "com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity"},
        {"fp?post_id=1", "com.library.zomato.ordering.feed.ui.activity.FeedPostActivity"},
        {"unlock_gold/1-2", "com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity"},
        {"feeding_india/cart", "com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity"},
        {"feeding_india/home", "com.application.zomato.genericHeaderFragmentComponents.FeedingIndiaHomeActivity"},
        {"binge?show_id=1", "com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity"},
        {"bv?video_id=1", "com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity"},
        {"playlist?id=1", "com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity"},
        {"zomaland", "com.application.zomato.zomaland.v2.ZomalandHomeActivity"},
        {"leaderboard_faq", "com.application.zomato.red.screens.faq.GoldFAQActivity"},
        {"pay/cart?res_id=18", "payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity"},
        {"nps/survey?id=1", "com.application.zomato.npsreview.NpsReviewActivity"},
        {"healthy", "com.library.zomato.ordering.searchv14.SearchV14Activity"},
        {"settings", "com.application.zomato.settings.activities.SettingsActivity"},
        {"gifts", "com.library.zomato.ordering.gifting.GiftFSEActivity"},
        {"qr_scan", "com.application.zomato.qrScanner.view.QrCaptureActivity"},
        {"dine/cart?res_id=18", "com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity"},
        {"generic_payment_status?order_id=1", "com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity"},
        {"zfeedback", "com.library.zomato.ordering.feedback.FeedbackActivity"},
        {"zra", "com.library.zomato.ordering.lorneVo.LorneVoActivity"},
        {"zra/faq", "com.application.zomato.red.screens.faq.GoldFAQActivity"},
        {"pv/r_abcdefghij", "com.application.zomato.gallery.ZGallery"},
        {"photo/u_abcdefghij?open=comments", "com.application.zomato.gallery.ZGallery"},
        {"max_safety/know_more?res_id=18", "com.application.zomato.newRestaurant.view.KnowMoreRestaurantActivity"},
        {"ofse?tab_id=11&res_id=18", "com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity"},
        {"delivery_instructions?address_id=3&tab_id=11", "com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity"},
        {"reorder/77?res_id=18", "com.application.zomato.newRestaurant.view.ResMenuCartActivity"},
        {"goto/report/5", "com.application.zomato.activities.ReportError"},
    };

    @Before
    public void signedInWithALocation() {
        // The location is built as the app's own model with only its coordinates set, then
        // serialized with the app's Gson instance so the field names match what the app reads
        // back.
        ZomatoLocation location = new ZomatoLocation();
        location.setEntityLatitude(28.6);
        location.setEntityLongitude(77.2);
        com.google.gson.JsonObject json = GsonHelper.getGson().toJsonTree(location).getAsJsonObject();
        // city_id is added straight onto the JSON tree, outside the model's setters.
        json.addProperty("city_id", 1);
        // The JSON is stored as a string under the cached location key.
        PrefsHelper.putString("cached_zomato_location", json.toString());
        // A token and a user id mark the user as signed in for every test in this class.
        PrefsHelper.putString("access_token", "token");
        PrefsHelper.putInt("uid", 42);
    }

    /** Routes [link] and answers the intents the router started, in order. */
    private static List<Intent> route(String link) {
        // Builds the intent the way the system hands over a tapped link: ACTION_VIEW with the link
        // as data, limited to this app's package so no other app can match it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the package manager proves that the manifest's filters send the link
        // to DeepLinkRouter. A link that no filter matches makes resolveActivity return null, so
        // this line throws instead of asserting.
        assertEquals(DeepLinkRouter.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        // setup() takes the router through create, start and resume, which is where it dispatches.
        Robolectric.buildActivity(DeepLinkRouter.class, intent).setup();
        // Idling the main looper lets any work the router posted run before the started intents
        // are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains the application's queue of started activities in order. Emptying it means the
        // next call to route sees only its own starts, which matters because
        // everyHostOpensItsScreen calls route once per row in a single test.
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            started.add(next);
        }
        return started;
    }

    private static String firstScreen(List<Intent> started) {
        return started.isEmpty() || started.get(0).getComponent() == null ? null : started.get(0).getComponent().getClassName();
    }

    @Test
    public void everyHostOpensItsScreen() {
        List<String> wrong = new ArrayList<>();
        // Collects mismatches instead of asserting on each row, so a single run lists every broken
        // host and not only the first one.
        for (String[] row : SCREENS) {
            String got = firstScreen(route("zomato://" + row[0]));
            // row[1] is never null, so calling equals on it also handles a null result from
            // firstScreen.
            if (!row[1].equals(got)) wrong.add(row[0] + " -> " + got + " (expected " + row[1] + ")");
        }
        // Passes the joined mismatch lines as the failure message, so the report shows one line
        // per wrong host.
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }

    @Test
    public void linksOutOfTheAppGoToTheirApps() {
        // The store page of the app, and a share sheet of the link's message.
        Intent rate = route("zomato://rate").get(0);
        // The rate link must open the store listing for the app's own package through the market
        // scheme.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), rate.getDataString());
        Intent share = route("zomato://share?message=Try%20Curry%20House").get(0);
        // The share link must start a chooser whose wrapped intent carries the decoded message:
        // "Try%20Curry%20House" arrives as "Try Curry House".
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Try Curry House", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void webLinkOpensTheAppsOwnPagesInItsWebViewAndNoOtherSite() {
        // The page lies on the app's own server with the version path removed from the base, so it
        // counts as one of the app's pages.
        String page = NetworkConfig.getServerWithoutVersion() + "offers";
        // The page url is encoded so that its slashes and any query cannot break the outer link's
        // own query.
        List<Intent> own = route("zomato://webview?url=" + Uri.encode(page) + "&header_title=Offers");
        assertEquals("com.library.zomato.ordering.webview.WebViewActivity", firstScreen(own));
        // A page of another site goes to the browser; this device has none, so nothing opens.
        assertTrue(route("zomato://webview?url=" + Uri.encode("https://elsewhere.example/offers")).isEmpty());
    }
}
