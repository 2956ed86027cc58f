/*
 * Checks that static strings fetched through StaticMessageSyncer land in the local store, and that
 * a later Splash start reads them back into the VernacularStrings overrides. Both stages run in
 * the background, so waitFor polls the main looper until a condition holds. The overrides are
 * reset to null after the test.
 */
package com.application.zomato.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.core.ui.common.vernacular.VernacularStrings;
import app.resources3.PrefsHelper;
import com.application.zomato.activities.Splash;
import com.application.zomato.language.data.StaticMessageDbWrapper;
import java.util.Map;
import java.util.function.BooleanSupplier;
import language.strings.sync.StaticMessageSyncer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's static strings (stubs/api/gw/vernacular/messages/static.json) are kept in the app's
 * Room store; at the next start the splash loads them back before any fetch.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticStringsStoreTest {

    @After
    public void forgetOverrides() {
        VernacularStrings.INSTANCE.setOverrides(null);
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms each round, so it gives up
     * after about 5 seconds without failing; the assertions that follow then report the timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void splashLoadsTheStringsTheServerSentEarlier() throws Exception {
        StaticMessageSyncer.INSTANCE.syncStaticMessages(null);
        waitFor(() -> StaticMessageDbWrapper.getStaticStrings().size() == 2);
        Map<String, String> stored = StaticMessageDbWrapper.getStaticStrings();
        assertEquals("Saved cart", stored.get("saved_cart"));
        assertEquals("View cart", stored.get("view_cart"));

        // A new start: nothing in memory yet, only the store.
        VernacularStrings.INSTANCE.setOverrides(null);
        // uid 0 is the signed-out state the other login tests also set before the splash starts.
        PrefsHelper.putInt("uid", 0);
        Robolectric.buildActivity(Splash.class).setup();
        // Overrides were cleared just above, so this waits for the splash to set them again from
        // the store.
        waitFor(() -> VernacularStrings.INSTANCE.getOverrides() != null);
        assertEquals("View cart", VernacularStrings.INSTANCE.getOverrides().get("view_cart"));
        assertEquals("Saved cart", VernacularStrings.INSTANCE.getOverrides().get("saved_cart"));
    }
}
