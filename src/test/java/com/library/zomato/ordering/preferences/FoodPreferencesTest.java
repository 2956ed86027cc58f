/*
 * Runs a new user from the splash screen through signup to the food preferences sheet and its save
 * request, against a local API server whose URL goes into the app.api.url system property.
 * signedOut sets uid to 0, clears the access token and stores a cached location with a city_id.
 * The test then passes each screen's started intent to the next one: Splash to ZomatoActivity, an
 * OTP result and a name to HomeActivity, and HomeActivity to UserPreferenceBottomSheetActivity.
 * waitFor idles the looper between checks, while waitFrames moves the clock forward 16 ms at a
 * time so the sheet's dialog lays out.
 */
package com.library.zomato.ordering.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.http.GsonHelper;
import app.login2.AllowedLoginsHolder;
import app.login2.LoginScreenHolder;
import app.resources3.PrefsHelper;
import com.application.zomato.R;
import com.application.zomato.activities.Splash;
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.phoneverification.view.OTPVerificationActivity;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity;
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment;
import java.io.File;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import stubs.ApiStubServer;

/**
 * Food preferences after login: the splash's login config asks for onboarding preferences, a new
 * user signs up, and the home opens the preferences sheet with the options of
 * stubs/api/gw/user/preference/v2/options.json; the chosen one is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodPreferencesTest {

    private ApiStubServer server;

    @Before
    public void signedOut() throws Exception {
        server = new ApiStubServer(new File("stubs/api"));
        // start() returns the server's URL, which is put in the property before any activity is
        // built.
        System.setProperty("app.api.url", server.start());
        PrefsHelper.putInt("uid", 0);
        PrefsHelper.putString("access_token", "");
        ZomatoLocation location = new ZomatoLocation();
        location.setEntityLatitude(28.6);
        location.setEntityLongitude(77.2);
        // Turns the location into a tree with the app's Gson and adds city_id to it before storing
        // it as a JSON string.
        com.google.gson.JsonObject json = GsonHelper.getGson().toJsonTree(location).getAsJsonObject();
        json.addProperty("city_id", 1);
        PrefsHelper.putString("cached_zomato_location", json.toString());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 300 rounds with a 20 ms sleep each, about six seconds plus the idling. It
        // returns without failing when time runs out, then idles once more.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared, instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As waitFor, letting the clock run a frame at a time so the sheet's dialog lays out and draws. */
    private static void waitFrames(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // idleFor moves the looper's clock forward 16 ms each round, so delayed messages come
            // due; 300 rounds cover about 4.8 seconds of clock time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first matching intent and throws away every intent polled before it; any intents
     * after the match stay queued.
     */
    private static Intent startedOf(Class<?> target) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /**
     * Returns null until the fragment has been added under this tag, which waitFrames checks
     * before using the view.
     */
    private static UserPreferenceBottomSheetFragment sheetOf(UserPreferenceBottomSheetActivity host) {
        return (UserPreferenceBottomSheetFragment) host.getSupportFragmentManager()
                .findFragmentByTag("UserPreferenceBottomSheetFragment");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the sheet (at most 60% of it) shows every option
    public void newUserIsAskedForFoodPreferencesOnHomeAndSavesOne() {
        // The launcher: its login config (stubs/api/v2/allowed_logins.json.json) asks for preferences.
        AllowedLoginsHolder.allowedLogins = null;
        // allowedLogins is cleared just above, so the wait below ends only once Splash loads it
        // again.
        Robolectric.buildActivity(Splash.class).setup();
        waitFor(() -> AllowedLoginsHolder.allowedLogins != null);
        // Moves the clock forward two seconds before reading the queue, so starts delayed by up to
        // that long have run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent toLogin = startedOf(ZomatoActivity.class);
        assertNotNull(toLogin);

        // A number without an account signs up with its personal details.
        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, toLogin).setup().get();
        ((LoginScreenHolder) login.viewBinding).mobileEditText.getzEditTextFinalViewHolder().editText.setText("9123456780");
        login.findViewById(R.id.send_otp_button).performClick();
        Intent[] otp = new Intent[1];
        // The one-element array carries the intent out of the lambda, because Java lambdas can
        // only capture effectively final locals.
        waitFor(() -> (otp[0] = startedOf(OTPVerificationActivity.class)) != null);
        LoginOTPVerificationUserDetailResponse verified = new LoginOTPVerificationUserDetailResponse();
        verified.setStatus("success");
        verified.setLoginCase(1);
        verified.setIdentifierHash("h-new-78");
        // Answers the OTP screen's result directly with a success response, with no code typed in.
        shadowOf(login).receiveResult(otp[0], Activity.RESULT_OK, new Intent().putExtra("OTP_VERIFIED_RESPONSE", verified));
        shadowOf(Looper.getMainLooper()).idle();
        login.personalDetailsViewHolder.nameField.getEditText().setText("Anita Rao");
        login.personalDetailsViewHolder.submitButton.performClick();
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = startedOf(HomeActivity.class)) != null);
        assertNotNull(home[0]);

        // The home opens the sheet once.
        Robolectric.buildActivity(HomeActivity.class, home[0]).setup();
        Intent[] sheet = new Intent[1];
        waitFor(() -> (sheet[0] = startedOf(UserPreferenceBottomSheetActivity.class)) != null);
        assertNotNull(sheet[0]);
        // The flag reads false by default, so this passes whether it was cleared or never set.
        assertFalse(PrefsHelper.getBoolean("show_preference_bottomsheet", false));

        UserPreferenceBottomSheetActivity host = Robolectric.buildActivity(UserPreferenceBottomSheetActivity.class, sheet[0]).setup().get();
        waitFrames(() -> sheetOf(host) != null && sheetOf(host).getView() != null
                && ((RecyclerView) sheetOf(host).requireView().findViewById(R.id.recyclerView)).getChildCount() == 2);
        View page = sheetOf(host).requireView();
        assertEquals("What do you like to eat?", ((TextView) page.findViewById(R.id.title)).getText().toString());
        RecyclerView options = page.findViewById(R.id.recyclerView);
        assertEquals(2, options.getChildCount());
        assertEquals("Vegetarian", ((TextView) options.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Non-vegetarian", ((TextView) options.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // Nothing chosen yet: the save button does nothing.
        View save = page.findViewById(R.id.bottomButton);
        // The button stays disabled until an option is picked.
        assertFalse(save.isEnabled());
        assertEquals("Save preference", ((TextView) save).getText().toString());

        // Child 1 is the Non-vegetarian row checked above.
        options.getChildAt(1).performClick();
        waitFrames(save::isEnabled);
        assertTrue(save.isEnabled());
        save.performClick();
        RecordedRequest[] saved = new RecordedRequest[1];
        // Takes the first save request and also waits until the sheet's host is finishing.
        waitFrames(() -> (saved[0] = server.requests.stream()
                .filter(r -> r.getPath().startsWith("/gw/user/preference/v2/save")).findFirst().orElse(null)) != null
                && host.isFinishing());
        assertNotNull(saved[0]);
        String body = saved[0].getBody().readUtf8();
        // The quoted "veg" check keeps non_veg from counting as a match, so the vegetarian option
        // must not be in the body.
        assertTrue(body, body.contains("non_veg") && !body.contains("\"veg\""));
        assertTrue(host.isFinishing());
    }
}
