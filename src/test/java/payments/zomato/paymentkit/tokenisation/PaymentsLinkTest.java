/*
 * Tests that the app's payment deep links, handed to the link router activity, start the right
 * payments page, and that each page loads and shows what the API stubs answer. Each test first
 * writes a signed-in session and a cached location into preferences through signedInAt. It then
 * builds the router from a VIEW intent, drains the application's queue of started activities to
 * find the target intent, and builds that target activity itself. The tokenisation test also reads
 * the request body the page sent to the stub server. The saved-methods test lays the list out and
 * opens and closes the other-wallets group.
 */
package payments.zomato.paymentkit.tokenisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import app.http.GsonHelper;
import app.resources3.PrefsHelper;
import com.application.zomato.routers.DeepLinkRouter;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.R;
import androidx.recyclerview.widget.RecyclerView;
import com.zomato.library.payments.paymentmethods.recyclerview.items.OtherWalletItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.ApiStubServer;

/** The app's payments link reaches the card tokenisation page through the app's link router. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsLinkTest {

    @Test
    public void tokenizeLinkOpensTheSavedCardsToSecure() throws Exception {
        // The cached location carries country_id 7, which is the value the request-body check at
        // the end expects.
        signedInAt(28.6, 77.2);
        // The stub server must be running before the page is built so the page's load reaches it;
        // its recorded requests are read once the page has loaded.
        ApiStubServer sent = new ApiStubServer(new java.io.File("stubs/api"));
        sent.start();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://payments/tokenize?service_type=food"));
        // Pins the link to this application's package so that only this app's components can take
        // it.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        DeepLinkRouter router = Robolectric.buildActivity(DeepLinkRouter.class, link).setup().get();
        // The router is expected to be finishing straight after setup, having passed the link on.
        assertTrue(router.isFinishing());
        Intent target = null;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Started intents are queued; the loop drains the whole queue and keeps the last one
        // naming the tokenisation activity, so other starts along the way don't fail the test.
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && CardTokenisationActivity.class.getName().equals(next.getComponent().getClassName())) target = next;
        }
        assertNotNull(target);
        // The link's service_type query value must reach the page inside the serializable
        // init_data extra.
        assertEquals("food", ((TokenisationInitData) target.getSerializableExtra("init_data")).getServiceType());

        CardTokenisationActivity page = Robolectric.buildActivity(CardTokenisationActivity.class, target).setup().get();
        CardTokenisationFragment f = (CardTokenisationFragment) page.getSupportFragmentManager().findFragmentByTag("CardTokenisationFragment");
        // The screen loads asynchronously; the wait checks that the adapter exists before asking
        // its row count.
        PaymentsTestEnv.waitFor(() -> f.getAdapter() != null && f.getAdapter().getItemCount() > 0);
        assertEquals("Secure your saved cards", ((TextView) f.requireView().findViewById(R.id.title)).getText().toString());
        // The page's request names one country, the one of the user's location.
        String body = null;
        // If several requests hit this endpoint, the body of the last one is kept; if none did,
        // body stays null and the split below throws.
        for (RecordedRequest r : sent.requests) if (r.getPath().endsWith("get_tokenization_screen")) body = r.getBody().readUtf8();
        sent.stop();
        java.util.Set<String> countries = new java.util.HashSet<>();
        // The body is read as '&'-separated pairs. A set merges repeats of one pair, while two
        // different country_id values give two entries: "a=1&country_id=7" gives {"country_id=7"}.
        for (String param : body.split("&")) if (param.startsWith("country_id=")) countries.add(param);
        // The whole body is the failure message, so a mismatch prints the request that was sent.
        assertEquals(body, java.util.Collections.singleton("country_id=7"), countries);
    }

    /** The app's plain payments link opens the saved payment methods page, listing what the API answers. */
    @Test
    public void savedPaymentsLinkListsTheUsersMethods() throws Exception {
        signedInAt(28.6, 77.2);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://payments/saved"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the activities the router starts matter here, so the built controller is not kept.
        Robolectric.buildActivity(DeepLinkRouter.class, link).setup();
        Intent target = null;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && SelectSavedPaymentMethodsActivity.class.getName().equals(next.getComponent().getClassName())) target = next;
        }
        assertNotNull(target);
        assertEquals("accounts_page", target.getStringExtra("source"));

        SelectSavedPaymentMethodsActivity page = Robolectric.buildActivity(SelectSavedPaymentMethodsActivity.class, target).setup().get();
        // Waits on the adapter's row count because the methods arrive asynchronously after setup.
        PaymentsTestEnv.waitFor(() -> page.adapter.getItemCount() > 0);
        assertEquals("Payment settings", ((TextView) page.findViewById(com.zomato.library.payments.R.id.page_header_title)).getText().toString());
        List<String> titles = new ArrayList<>();
        OtherWalletItem others = null;
        // Rows are scanned by type: each PaymentMethodItem adds its title in adapter order, and
        // the last OtherWalletItem seen is kept.
        for (CustomRecyclerViewData row : page.adapter.items) {
            if (row instanceof PaymentMethodItem) titles.add(((PaymentMethodItem) row).title);
            if (row instanceof OtherWalletItem) others = (OtherWalletItem) row;
        }
        // The linked wallet shows its balance; the UPI id and cash follow; the unnamed wallet stays out of the summary.
        assertEquals(java.util.Arrays.asList("Paytm (₹120)", "me@okbank", "Cash on delivery"), titles);
        assertNotNull(others);
        assertEquals("Mobikwik", others.description);
        RecyclerView list = page.findViewById(com.zomato.library.payments.R.id.recycler_view);
        // RecyclerView creates no child views until it is measured and laid out; an exact 1080 by
        // 4000 size gives it room to bind the rows the scan below reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        boolean shown = false;
        // Only attached children are checked, so a pass means the row is bound on screen and not
        // merely present in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(com.zomato.library.payments.R.id.title);
            if (title != null && "Paytm (₹120)".equals(title.getText().toString())) shown = true;
        }
        assertTrue(shown);

        // "Other wallets" opens its group: the wallets it names are listed under it, and close again.
        int rows = page.adapter.getItemCount();
        int group = page.adapter.items.indexOf(others);
        // The group row needs a bound view holder, which the earlier layout provides; clicking it
        // opens the group.
        list.findViewHolderForAdapterPosition(group).itemView.performClick();
        // Opening inserts each of the group's items right after the group row: for example, 4 rows
        // and one wallet in the group give 5.
        assertEquals(rows + others.items.size(), page.adapter.getItemCount());
        assertEquals("Mobikwik", ((PaymentMethodItem) page.adapter.items.get(group + 1)).title);
        // The list is laid out again after the insert so the group's holder is found at its
        // position before the second click.
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(group).itemView.performClick();
        // The second click closes the group and takes the inserted rows out again.
        assertEquals(rows, page.adapter.getItemCount());
    }

    /** A signed-in user and a cached location (the router needs both); the app starts as it does, kit unset. */
    private static void signedInAt(double latitude, double longitude) throws Exception {
        // The location is written out with the app's Gson, then given city_id 1 and a city object
        // with country_id 7, and stored as one JSON string under cached_zomato_location.
        ZomatoLocation location = new ZomatoLocation();
        location.setEntityLatitude(latitude);
        location.setEntityLongitude(longitude);
        com.google.gson.JsonObject json = GsonHelper.getGson().toJsonTree(location).getAsJsonObject();
        json.addProperty("city_id", 1);
        com.google.gson.JsonObject city = new com.google.gson.JsonObject();
        city.addProperty("id", 1);
        city.addProperty("country_id", 7);
        json.add("city", city);
        PrefsHelper.putString("cached_zomato_location", json.toString());
        // An access token and a uid are stored alongside the location, giving the router both a
        // signed-in user and a place.
        PrefsHelper.putString("access_token", "token");
        PrefsHelper.putInt("uid", 42);
    }
}
