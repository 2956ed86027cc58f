/*
 * Checks EditionDeeplinkRouter.resolveIntents, which turns an edition link into the array of
 * intents to start, or null for a link it does not handle. resolve parses the link and asks the
 * router, and page takes the last intent, which is the screen the link opens. Flow screens get a
 * home intent from the static navigator ahead of them. The one test that sets the navigator puts
 * it back to null in finally, so later tests see the router without one.
 */
package com.zomato.library.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.edition.deeplink.EditionDeeplinkRouter;
import com.zomato.library.edition.creditlimitpoller.views.EditionCreditLimitPollerActivity;
import com.zomato.library.edition.form.views.EditionFormActivity;
import com.zomato.library.edition.poller.EditionPollerType;
import com.zomato.library.edition.reward.EditionRewardActivity;
import com.zomato.library.edition.transactions.EditionTransactionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The edition routing table: which screen each link opens, with which extras. */
@RunWith(RobolectricTestRunner.class)
public class EditionDeeplinkRouterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Intent[] resolve(String link) {
        return EditionDeeplinkRouter.INSTANCE.resolveIntents(context, Uri.parse(link));
    }

    /** The page a link opens: the last screen (flow screens get the host's screen underneath). */
    private Intent page(String link) {
        Intent[] screens = resolve(link);
        // A null result makes this throw, so page only suits links that the router handles.
        return screens[screens.length - 1];
    }

    @Test
    public void plainScreensOpenAlone() {
        Intent[] rewards = resolve("zomato://edition/rewards");
        // A plain screen resolves to exactly one intent.
        assertEquals(1, rewards.length);
        assertEquals(EditionRewardActivity.class.getName(), rewards[0].getComponent().getClassName());

        Intent transactions = page("zomato://edition/transactions?type=earned");
        assertEquals(EditionTransactionsActivity.class.getName(), transactions.getComponent().getClassName());
        // The link's type query value is copied into the "type" extra.
        assertEquals("earned", transactions.getStringExtra("type"));
    }

    @Test
    public void formsAndPollersCarryTheirType() {
        Intent form = page("zomato://edition/form?type=schedule&kyc=video");
        assertEquals(EditionFormActivity.class.getName(), form.getComponent().getClassName());
        // The form link's type becomes form_type and its kyc becomes kyc_type.
        assertEquals("schedule", form.getStringExtra("form_type"));
        assertEquals("video", form.getStringExtra("kyc_type"));
        // A form link without a type opens the basic form.
        assertEquals("basic", page("zomato://edition/form").getStringExtra("form_type"));

        Intent credit = page("zomato://edition/polling?type=credit_limit");
        assertEquals(EditionCreditLimitPollerActivity.class.getName(), credit.getComponent().getClassName());
        // The poller type arrives as a serializable enum, with credit_limit mapped to CREDIT.
        assertEquals(EditionPollerType.CREDIT, credit.getSerializableExtra("key_poller_type"));
    }

    @Test
    public void homeScreenGoesUnderneathForFlowScreens() {
        // The navigator's intent carries the action "home", which identifies the underneath screen
        // in the array.
        EditionDeeplinkRouter.navigator = new TestNavigator(new Intent("home"));
        try {
            Intent[] status = resolve("zomato://edition/kyc_status");
            assertEquals(2, status.length);
            // The home intent comes first, below the flow screen.
            assertEquals("home", status[0].getAction());
            // The dashboard gets the home screen underneath only when a card is being activated.
            assertEquals(1, resolve("zomato://edition/lifecycle").length);
            assertEquals(2, resolve("zomato://edition/lifecycle?activate_card=true").length);
        } finally {
            EditionDeeplinkRouter.navigator = null;
        }
    }

    @Test
    public void unknownLinkIsNotHandled() {
        assertNull(resolve("zomato://edition/unknown_page"));
        // A link with no path is also not handled.
        assertNull(resolve("zomato://edition"));
    }
}
