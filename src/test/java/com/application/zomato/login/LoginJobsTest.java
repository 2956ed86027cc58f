/*
 * Drives the login screen end to end under Robolectric against a stub HTTP server. It covers phone
 * OTP, a login link, email OTP, sign-up for a new number, the personal details page, and deferred
 * links that bypass login. Each test starts signed out with a cached location, then drives views
 * or hands back activity results, and waits with waitFor for background work. Outcomes are read
 * from PrefsHelper, the server's recorded requests and the activities started through the shadow
 * application. startedOf drains the started-activity queue, so an intent passed over by one call
 * is gone for later calls.
 */
package com.application.zomato.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import app.http.GsonHelper;
import app.resources3.PrefsHelper;
import com.application.zomato.R;
import app.login2.LoginScreenHolder;
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse;
import com.application.zomato.phoneverification.view.OTPVerificationActivity;
import com.application.zomato.routers.DeepLinkRouter;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import stubs.ApiStubServer;

/** Signing in from the login screen (phone + OTP) and from a login link; the answers come from stubs/api/v2/user_login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Made fresh in signedOut and stopped in stopServer; its requests list is searched to check
     * what the screen sent.
     */
    private ApiStubServer server;

    @Before
    public void signedOut() throws Exception {
        server = new ApiStubServer(new java.io.File("stubs/api"));
        server.start();
        // uid 0 and an empty access token are the signed-out state that the tests later compare
        // against.
        PrefsHelper.putInt("uid", 0);
        PrefsHelper.putString("access_token", "");
        ZomatoLocation location = new ZomatoLocation();
        location.setEntityLatitude(28.6);
        location.setEntityLongitude(77.2);
        // The location is turned into a JSON tree with the app's own Gson, and city_id is added by
        // hand before the JSON is cached under cached_zomato_location.
        com.google.gson.JsonObject json = GsonHelper.getGson().toJsonTree(location).getAsJsonObject();
        json.addProperty("city_id", 1);
        PrefsHelper.putString("cached_zomato_location", json.toString());
    }

    @org.junit.After
    public void stopServer() {
        server.stop();
    }

    /**
     * Up to 300 rounds of idle plus a 20 ms sleep, about 6 seconds; an interrupt is restored on
     * the thread instead of thrown, and a final idle runs work posted during the last round.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops started intents until one targets the given class by exact name; intents skipped on the
     * way are discarded, and null means none matched.
     */
    private static Intent startedOf(Class<?> target) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    @Test
    public void phoneOtpSignsInAndOpensHome() {
        Intent fromSplash = ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "Splash");
        fromSplash.putExtra("fromSplash", true);
        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, fromSplash).setup().get();
        // The phone field is reached through the view binding's edit-text holder and written to
        // directly.
        EditText phone = ((LoginScreenHolder) login.viewBinding).mobileEditText.getzEditTextFinalViewHolder().editText;

        // A number one digit short is refused before anything is sent.
        phone.setText("987654321");
        login.findViewById(R.id.send_otp_button).performClick();
        // The refusal shows up as a toast with the phone_number_invalid text.
        assertEquals(login.getString(R.string.phone_number_invalid), ShadowToast.getTextOfLatestToast());

        phone.setText("9876543210");
        // Taps closer together than the button's debounce are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        login.findViewById(R.id.send_otp_button).performClick();
        // A one-slot array lets the lambda keep the matching intent, because a lambda can only
        // capture effectively final locals.
        Intent[] otp = new Intent[1];
        waitFor(() -> (otp[0] = startedOf(OTPVerificationActivity.class)) != null);
        assertNotNull(otp[0]);
        // The full ten-digit number is handed to the OTP screen under PHONE_NUMBER_BUNDLE_KEY.
        assertEquals("9876543210", otp[0].getStringExtra("PHONE_NUMBER_BUNDLE_KEY"));

        // The OTP screen hands back the verified account.
        LoginOTPVerificationUserDetailResponse verified = new LoginOTPVerificationUserDetailResponse();
        verified.setStatus("success");
        verified.setAccessToken("at-7781");
        verified.setId(7781);
        verified.setName("Kabir Shah");
        // receiveResult delivers the result as if the OTP activity had finished; passing its own
        // start intent lets Robolectric find the matching request code.
        shadowOf(login).receiveResult(otp[0], Activity.RESULT_OK, new Intent().putExtra("OTP_VERIFIED_RESPONSE", verified));
        shadowOf(Looper.getMainLooper()).idle();

        // The id, name and token from the result are expected in prefs, then home is started and
        // the login screen finishes.
        assertEquals(7781, PrefsHelper.getInt("uid", 0));
        assertEquals("Kabir Shah", PrefsHelper.getString("username", ""));
        assertEquals("at-7781", PrefsHelper.getString("access_token", ""));
        assertNotNull(startedOf(HomeActivity.class));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginLinkWithHashAndTokenSignsIn() throws Exception {
        // The link carries hash and token as query parameters; the router must pass hash on as an
        // extra of the login screen's intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://otp_login_mobile?hash=h-51&token=t-900"));
        Robolectric.buildActivity(DeepLinkRouter.class, link).setup();
        Intent open = startedOf(ZomatoActivity.class);
        assertNotNull(open);
        assertEquals("h-51", open.getStringExtra("hash"));

        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, open).setup().get();
        // No tap is needed: building the login screen with the routed intent is enough to start
        // the verify call.
        waitFor(() -> PrefsHelper.getInt("uid", 0) != 0);
        // stubs/api/v2/user_login/verify_otp.POST.json answers for the link's hash and token.
        assertEquals(5120, PrefsHelper.getInt("uid", 0));
        assertEquals("Meera Iyer", PrefsHelper.getString("username", ""));
        assertEquals("meera.iyer@example.com", PrefsHelper.getString("email", ""));
        // Requests are matched by path; the body holds the fields as key=value pairs, which the
        // next lines search for.
        RecordedRequest verify = server.requests.stream().filter(r -> r.getPath().contains("user_login/verify_otp")).findFirst().orElse(null);
        assertNotNull(verify);
        String body = verify.getBody().readUtf8();
        // Passing the body as the assertion message shows what was sent when the check fails.
        assertTrue(body, body.contains("hash=h-51") && body.contains("token=t-900"));
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
    }

    @Test
    public void emailOtpSignsIn() {
        Intent fromSplash = ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "Splash");
        fromSplash.putExtra("fromSplash", true);
        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, fromSplash).setup().get();
        // The "email" row of the more-options sheet.
        LoginOptionButtonV2 email = new LoginOptionButtonV2();
        email.setType("email");
        // Calling onLoginOptionSelected directly stands in for a tap on the email row of the
        // sheet.
        login.onLoginOptionSelected(email);
        login.emailLoginViewHolder.emailInput.getEditText().setText("ravi.menon@example.com");
        login.emailLoginViewHolder.submitButton.performClick();
        // stubs/api/v2/auth/token.POST.json: the code went out, the page says where to look.
        waitFor(() -> login.screenStack.contains(90));
        assertEquals("Enter the 6-digit code we sent to your email", login.emailOtpViewHolder.titleText.getText().toString());
        RecordedRequest asked = server.requests.stream().filter(r -> r.getPath().startsWith("/v2/auth/token")).findFirst().orElse(null);
        assertNotNull(asked);
        // The @ of the address is percent-encoded as %40 in the request body.
        assertTrue(asked.getBody().readUtf8().contains("email=ravi.menon%40example.com"));

        // Type the code on the OTP page and submit it.
        login.emailOtpViewHolder.secondaryText.performClick();
        login.otpViewHolder.otpEditText.setText("482913");
        login.otpViewHolder.primaryButton.performClick();
        waitFor(() -> PrefsHelper.getInt("uid", 0) != 0);
        // stubs/api/v2/auth.POST.json
        assertEquals(6402, PrefsHelper.getInt("uid", 0));
        assertEquals("Ravi Menon", PrefsHelper.getString("username", ""));
        // The query string is cut off and the path compared exactly, so the earlier /v2/auth/token
        // request does not match here.
        RecordedRequest verify = server.requests.stream().filter(r -> "/v2/auth".equals(r.getPath().split("\\?")[0])).findFirst().orElse(null);
        assertNotNull(verify);
        String body = verify.getBody().readUtf8();
        assertTrue(body, body.contains("otp=482913") && body.contains("email=ravi.menon%40example.com"));
        assertNotNull(startedOf(HomeActivity.class));
    }

    @Test
    public void newPhoneUserEntersPersonalDetailsAndIsSignedUp() {
        Intent fromSplash = ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "Splash");
        fromSplash.putExtra("fromSplash", true);
        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, fromSplash).setup().get();
        ((LoginScreenHolder) login.viewBinding).mobileEditText.getzEditTextFinalViewHolder().editText.setText("9123456780");
        login.findViewById(R.id.send_otp_button).performClick();
        Intent[] otp = new Intent[1];
        waitFor(() -> (otp[0] = startedOf(OTPVerificationActivity.class)) != null);
        assertNotNull(otp[0]);

        // The number has no account yet: the OTP screen hands back its hash and the sign-up case.
        LoginOTPVerificationUserDetailResponse verified = new LoginOTPVerificationUserDetailResponse();
        verified.setStatus("success");
        verified.setLoginCase(1);
        verified.setIdentifierHash("h-new-77");
        shadowOf(login).receiveResult(otp[0], Activity.RESULT_OK, new Intent().putExtra("OTP_VERIFIED_RESPONSE", verified));
        shadowOf(Looper.getMainLooper()).idle();
        // No account exists yet: screen 92 is on top of screenStack and uid is still 0 until the
        // details are submitted.
        assertEquals(Integer.valueOf(92), login.screenStack.peek());
        assertEquals(0, PrefsHelper.getInt("uid", 0));

        login.personalDetailsViewHolder.nameField.getEditText().setText("Anita Rao");
        login.personalDetailsViewHolder.submitButton.performClick();
        waitFor(() -> PrefsHelper.getInt("uid", 0) != 0);
        // stubs/api/v2/user_login/create_user.POST.json makes the account; the name is the one typed.
        assertEquals(7990, PrefsHelper.getInt("uid", 0));
        assertEquals("Anita Rao", PrefsHelper.getString("username", ""));
        RecordedRequest create = server.requests.stream().filter(r -> r.getPath().startsWith("/v2/user_login/create_user")).findFirst().orElse(null);
        assertNotNull(create);
        String body = create.getBody().readUtf8();
        // Both encodings of the space are accepted, since form encoding may write it as + or as
        // %20.
        assertTrue(body, body.contains("hash=h-new-77") && (body.contains("name=Anita%20Rao") || body.contains("name=Anita+Rao")));
        assertNotNull(startedOf(HomeActivity.class));
    }

    @Test
    public void whatsAppConsentIconKeepsItsOwnSizeOnThePersonalDetailsPage() {
        Intent fromSplash = ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "Splash");
        fromSplash.putExtra("fromSplash", true);
        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, fromSplash).setup().get();
        // The response is parsed from JSON holding only the WhatsApp consent checkbox, so every
        // other field keeps its default.
        LoginOTPVerificationUserDetailResponse user = GsonHelper.getGson().fromJson(
                "{\"whatsapp_consent_checkbox\": {\"left_icon\": {\"code\": \"E958\"},"
                        + " \"title\": {\"text\": \"Get order updates on WhatsApp\"}}}",
                LoginOTPVerificationUserDetailResponse.class);
        login.showPersonalDetails(user);
        View icon = login.personalDetailsViewHolder.imageTextCheckbox.findViewById(R.id.leftIcon);
        // After showPersonalDetails binds the checkbox, the left icon's width must still be
        // WRAP_CONTENT.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, icon.getLayoutParams().width);
    }

    @Test
    public void deferredLinkReceiverMadeForAnOpenScreenHearsTheLink() {
        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class,
                ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "Splash")).setup().get();
        // The screen is already resumed when the receiver is made for it.
        int[] heard = new int[1];
        // The counter shows whether the receiver got registered: one local broadcast of its action
        // should call the lambda once.
        new com.application.zomato.main.DeferredDeeplinkBroadcastReceiver(login, login, () -> heard[0]++);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(login).sendBroadcast(
                new Intent(com.application.zomato.main.DeferredDeeplinkBroadcastReceiver.LB_DEFERRED_DEEPLINK_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard[0]);
    }

    @Test
    public void deferredLinkThatBypassesLoginSkipsTheLoginScreen() throws Exception {
        // A fresh install starts at the splash, which routes a signed-out user to the login screen.
        app.login2.AllowedLoginsHolder.allowedLogins = null;
        com.application.zomato.activities.Splash splash =
                Robolectric.buildActivity(com.application.zomato.activities.Splash.class).setup().get();
        waitFor(() -> app.login2.AllowedLoginsHolder.allowedLogins != null);
        // Advances the main looper clock by 2 seconds so delayed work posted by the splash runs
        // before the started intents are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent toLogin = startedOf(ZomatoActivity.class);
        assertNotNull(toLogin);
        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, toLogin).setup().get();

        // The install's attribution answers arrive through the splash's Branch session (no Branch
        // server answers here: these are the answers it would give).
        // A link without a guaranteed match is not taken.
        splash.branchListener.onInitFinished(new org.json.JSONObject()
                .put("deeplink_url", "zomato%3A%2F%2Frestaurant%2F18%3Fbypass_login%3Dtrue")
                .put("~referring_link", "https://app.link/a1"), null);
        // The tracking URL is stored even without a guaranteed match, while DEEPLINK_URL_KEY stays
        // empty.
        waitFor(() -> "https://app.link/a1".equals(PrefsHelper.getString("DEEPLINK_TRACKING_URL_KEY", "")));
        assertEquals("https://app.link/a1", PrefsHelper.getString("DEEPLINK_TRACKING_URL_KEY", ""));
        assertEquals("", PrefsHelper.getString("DEEPLINK_URL_KEY", ""));
        assertTrue(!login.isFinishing());

        // A matched link that does not ask to bypass login is kept, and the login screen stays up.
        splash.branchListener.onInitFinished(new org.json.JSONObject()
                .put("deeplink_url", "zomato%3A%2F%2Frestaurant%2F18%3Fsrc%3Dcampaign")
                .put("~referring_link", "https://app.link/a2")
                .put("+match_guaranteed", true), null);
        waitFor(() -> !PrefsHelper.getString("DEEPLINK_URL_KEY", "").isEmpty());
        // The stored link is the percent-decoded form of deeplink_url.
        assertEquals("zomato://restaurant/18?src=campaign", PrefsHelper.getString("DEEPLINK_URL_KEY", ""));
        assertTrue(!login.isFinishing());

        // A matched link that bypasses login: the open login screen hears it and goes home unsigned.
        splash.branchListener.onInitFinished(new org.json.JSONObject()
                .put("deeplink_url", "zomato%3A%2F%2Frestaurant%2F18%3Fbypass_login%3Dtrue")
                .put("~referring_link", "https://app.link/a3")
                .put("+match_guaranteed", true), null);
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("https://app.link/a3", PrefsHelper.getString("DEEPLINK_TRACKING_URL_KEY", ""));
        // Drains every remaining started intent into a list so both the home launch and the router
        // launch can be checked.
        java.util.List<Intent> started = new java.util.ArrayList<>();
        for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null;
             next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) started.add(next);
        assertTrue(started.toString(), started.stream().anyMatch(i -> i.getComponent().getClassName().equals(HomeActivity.class.getName())));
        // Default -1 makes this prove that uid reads as 0 after the home launch.
        assertEquals(0, PrefsHelper.getInt("uid", -1));
        // The link opens over the home through the router, once.
        assertTrue(started.toString(), started.stream().anyMatch(i -> i.getComponent().getClassName().equals(DeepLinkRouter.class.getName())
                && "zomato://restaurant/18?bypass_login=true".equals(i.getDataString())));
        // The stored link is cleared once it has been handed to the router.
        assertEquals("", PrefsHelper.getString("DEEPLINK_URL_KEY", ""));
    }
}
