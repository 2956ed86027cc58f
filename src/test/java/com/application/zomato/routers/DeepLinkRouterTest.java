package com.application.zomato.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import app.http.GsonHelper;
import app.resources3.PrefsHelper;
import com.application.zomato.R;
import com.application.zomato.activities.ReportError;
import com.application.zomato.login.ZomatoActivity;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** App links reach their screens through the app's link router (its manifest intent filter). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    @Before
    public void savedLocation() {
        // The router sends links to the location screen until a location is known: give it the cached one.
        ZomatoLocation location = new ZomatoLocation();
        location.setEntityLatitude(28.6);
        location.setEntityLongitude(77.2);
        com.google.gson.JsonObject json = GsonHelper.getGson().toJsonTree(location).getAsJsonObject();
        json.addProperty("city_id", 1);
        PrefsHelper.putString("cached_zomato_location", json.toString());
    }

    /** The link as the system hands it to the app: ACTION_VIEW with the link as data, resolved by the manifest. */
    private Intent viewLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(DeepLinkRouter.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    /** The started intent of [target]'s class (a link from outside starts the home below its target), else null. */
    private Intent started(Class<?> target) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private Intent lastStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent last = null;
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    @Test
    public void editionLinkOpensTheCardPageOfTheEditionRoutingTable() {
        PrefsHelper.putString("access_token", "token");
        PrefsHelper.putInt("uid", 42);
        Uri link = Uri.parse("zomato://edition/rewards");
        Robolectric.buildActivity(DeepLinkRouter.class, viewLink(link.toString())).setup();
        Intent[] pages = app.base.features.editions.EditionRouter.Companion.getIntent(RuntimeEnvironment.getApplication(), link);
        String page = pages[pages.length - 1].getComponent().getClassName();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean opened = false;
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            opened |= next.getComponent() != null && page.equals(next.getComponent().getClassName());
        }
        assertTrue(page, opened);
    }

    @Test
    public void reportLinkOpensTheReportPageOfItsRestaurant() {
        PrefsHelper.putString("access_token", "token");
        PrefsHelper.putInt("uid", 42);
        DeepLinkRouter router = Robolectric.buildActivity(DeepLinkRouter.class, viewLink("zomato://report/123")).setup().get();
        assertTrue(router.isFinishing());
        Intent target = started(ReportError.class);
        assertNotNull(target);
        assertEquals(123, target.getIntExtra("res_id", 0));

        ReportError page = Robolectric.buildActivity(ReportError.class, target).setup().get();
        assertEquals(123, page.resId);
        assertEquals(page.getString(R.string.report_an_error), ((TextView) page.findViewById(R.id.page_header_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.phone_incorrect).getVisibility());
        // Each option reads its words; the comment field says what it is for.
        assertNotNull(app.actions.SignedInStart.find(page.findViewById(R.id.phone_incorrect), "Phone number is incorrect"));
        assertNotNull(app.actions.SignedInStart.find(page.findViewById(R.id.others), "Others"));
        assertEquals(page.getString(R.string.report_comments_hint),
                ((com.zomato.ui.android.nitro.editText.ZEditTextFinal) page.findViewById(R.id.additional_comments)).getEditText().getHint().toString());
        // Nothing is flagged yet, so the report can't be sent.
        assertFalse(page.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void inAppLinkThroughTheAppNavigatorOpensItsTargetWithoutTheHome() {
        PrefsHelper.putString("access_token", "token");
        PrefsHelper.putInt("uid", 42);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The navigator the app registers at its start.
        app.navigation.ActionHandlers.getActivityNavigator().openDeepLink(host, "zomato://report/7");
        Intent toRouter = shadowOf(host).getNextStartedActivity();
        assertEquals(DeepLinkRouter.class.getName(), toRouter.getComponent().getClassName());

        Robolectric.buildActivity(DeepLinkRouter.class, toRouter).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent target = app.getNextStartedActivity();
        assertEquals(ReportError.class.getName(), target.getComponent().getClassName());
        assertEquals(7, target.getIntExtra("res_id", 0));
        // A link from inside the app stacks no home below its target.
        assertEquals(null, app.getNextStartedActivity());
    }

    @Test
    public void unknownHostFallsBackToTheHomeOfASignedOutUser() {
        PrefsHelper.putString("access_token", "");
        PrefsHelper.putInt("uid", 0);
        DeepLinkRouter router = Robolectric.buildActivity(DeepLinkRouter.class, viewLink("zomato://no_such_page")).setup().get();
        assertTrue(router.isFinishing());
        // Not handled, with a location and its city: the home of a signed-out user is the login screen.
        assertEquals(ZomatoActivity.class.getName(), lastStarted().getComponent().getClassName());
    }
    @Test
    public void linkWaitsForALocationAndALoginOnlyLinkAsksASignedOutUserToLogIn() {
        PrefsHelper.putString("access_token", "");
        PrefsHelper.putInt("uid", 0);
        // A fresh install with no location yet: the link waits on the location screen and is kept.
        String saved = PrefsHelper.getString("cached_zomato_location", "");
        PrefsHelper.putString("cached_zomato_location", null);
        com.application.zomato.location.ZomatoLocationManager.INSTANCE.setLastZomatoLocation(null);
        Robolectric.buildActivity(DeepLinkRouter.class, viewLink("zomato://report/9")).setup();
        Intent waits = started(com.application.zomato.activities.MigratorActivity.class);
        assertNotNull(waits);
        assertEquals("zomato://report/9", waits.getDataString());
        assertEquals("zomato://report/9", PrefsHelper.getString("DEEPLINK_URL_KEY", ""));

        // With a location, a login-only link asks a signed-out user to log in, told where it came from.
        PrefsHelper.putString("cached_zomato_location", saved);
        Robolectric.buildActivity(DeepLinkRouter.class, viewLink("zomato://report/5?requires_login=1")).setup();
        Intent login = started(ZomatoActivity.class);
        assertNotNull(login);
        assertEquals("DeepLink_requires_login", login.getStringExtra("source_key"));
        // Signed in, the same link opens its page.
        PrefsHelper.putString("access_token", "token");
        PrefsHelper.putInt("uid", 42);
        Robolectric.buildActivity(DeepLinkRouter.class, viewLink("zomato://report/5?requires_login=1")).setup();
        assertEquals(5, started(ReportError.class).getIntExtra("res_id", 0));
    }
}
