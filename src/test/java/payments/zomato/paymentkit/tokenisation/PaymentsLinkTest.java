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

/** The app's payments link reaches the card tokenisation page through the app's link router. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsLinkTest {

    @Test
    public void tokenizeLinkOpensTheSavedCardsToSecure() throws Exception {
        PaymentsTestEnv.init();
        ZomatoLocation location = new ZomatoLocation();
        location.setEntityLatitude(28.6);
        location.setEntityLongitude(77.2);
        com.google.gson.JsonObject json = GsonHelper.getGson().toJsonTree(location).getAsJsonObject();
        json.addProperty("city_id", 1);
        PrefsHelper.putString("cached_zomato_location", json.toString());
        PrefsHelper.putString("access_token", "token");
        PrefsHelper.putInt("uid", 42);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://payments/tokenize?service_type=food"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        DeepLinkRouter router = Robolectric.buildActivity(DeepLinkRouter.class, link).setup().get();
        assertTrue(router.isFinishing());
        Intent target = null;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && CardTokenisationActivity.class.getName().equals(next.getComponent().getClassName())) target = next;
        }
        assertNotNull(target);
        assertEquals("food", ((TokenisationInitData) target.getSerializableExtra("init_data")).getServiceType());

        CardTokenisationActivity page = Robolectric.buildActivity(CardTokenisationActivity.class, target).setup().get();
        CardTokenisationFragment f = (CardTokenisationFragment) page.getSupportFragmentManager().findFragmentByTag("CardTokenisationFragment");
        PaymentsTestEnv.waitFor(() -> f.getAdapter() != null && f.getAdapter().getItemCount() > 0);
        assertEquals("Secure your saved cards", ((TextView) f.requireView().findViewById(R.id.title)).getText().toString());
    }
}
