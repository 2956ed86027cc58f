/*
 * Shows the language bottom sheet on a Robolectric activity with two languages, then reads its
 * title, row count, checked radio buttons and the disclaimer off the laid-out list. It then taps
 * the second row and checks three things: the stored language code, one listener call on the host,
 * and the sheet's removal. A local stub server is started before each test and its URL is put in
 * the app.api.url system property. After each test the default locale is put back and the server
 * stopped.
 */
package com.application.zomato.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.resources3.PrefsHelper;
import java.io.File;
import stubs.ApiStubServer;
import com.application.zomato.R;
import com.library.zomato.ordering.data.LanguageData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The language picker: one row per offered language, the app's language checked; a tap switches. */
@RunWith(RobolectricTestRunner.class)
public class LanguageBottomSheetTest {

    /** A screen that hears the language change. */
    public static class Host extends FragmentActivity implements LanguageBottomSheet.LanguageChangeListener {
        /**
         * Counts onLanguageChanged calls; a single tap is expected to leave exactly 1.
         */
        int changes;

        @Override
        public void onLanguageChanged() {
            changes++;
        }
    }

    /**
     * Captured when the test instance is built, before the test forces English, so restore can put
     * back whatever default the JVM had.
     */
    private final Locale before = Locale.getDefault();
    private ApiStubServer server;

    @Before
    public void startNetwork() throws Exception {
        // The picker reloads the static strings from the API stand-in after a switch.
        server = new ApiStubServer(new File("stubs/api"));
        // start() returns the server's base URL, and the app reads it from this property; it is
        // set before any test code runs, so the reload after the tap already points here.
        System.setProperty("app.api.url", server.start());
    }

    @After
    public void restore() throws Exception {
        Locale.setDefault(before);
        server.stop();
    }

    @Test
    public void listsTheLanguagesAndSwitchesToTheTappedOne() {
        // The English row is expected to start checked, so the default locale is fixed to English
        // first.
        Locale.setDefault(Locale.ENGLISH);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<LanguageData> languages = Arrays.asList(
                new LanguageData("English", "en", 1, null),
                new LanguageData("Hindi", "hi", 1, "Some screens stay in English"));
        LanguageBottomSheet sheet = LanguageBottomSheet.Companion.newInstance(
                new LanguageBottomSheetData("Choose language", languages), false);
        sheet.show(host.getSupportFragmentManager(), "language");
        // Idling the main looper lets the show transaction commit and the view be created before
        // requireView is called.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Choose language", ((TextView) sheet.requireView().findViewById(R.id.title)).getText().toString());
        RecyclerView list = sheet.requireView().findViewById(R.id.languageList);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // and getChildAt(1) would return null without these calls; 1080 by 1920 leaves room for
        // both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        RadioButton english = list.getChildAt(0).findViewById(R.id.language_radio);
        RadioButton hindi = list.getChildAt(1).findViewById(R.id.language_radio);
        assertTrue(english.isChecked());
        assertFalse(hindi.isChecked());
        assertEquals("Some screens stay in English",
                ((TextView) list.getChildAt(1).findViewById(R.id.language_disclaimer)).getText().toString());

        // Tapping the Hindi row should store "hi" under selected_language, notify the host once
        // and dismiss the sheet; the idle runs the posted work before the checks.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", PrefsHelper.getString("selected_language", ""));
        assertEquals(1, host.changes);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("language"));
    }
}
