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

    @Test
    public void plainScreensOpenAlone() {
        Intent[] rewards = resolve("zomato://edition/rewards");
        assertEquals(1, rewards.length);
        assertEquals(EditionRewardActivity.class.getName(), rewards[0].getComponent().getClassName());

        Intent[] transactions = resolve("zomato://edition/transactions?type=earned");
        assertEquals(EditionTransactionsActivity.class.getName(), transactions[0].getComponent().getClassName());
        assertEquals("earned", transactions[0].getStringExtra("type"));
    }

    @Test
    public void formsAndPollersCarryTheirType() {
        Intent form = resolve("zomato://edition/form?type=schedule&kyc=video")[0];
        assertEquals(EditionFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("schedule", form.getStringExtra("form_type"));
        assertEquals("video", form.getStringExtra("kyc_type"));
        // A form link without a type opens the basic form.
        assertEquals("basic", resolve("zomato://edition/form")[0].getStringExtra("form_type"));

        Intent credit = resolve("zomato://edition/polling?type=credit_limit")[0];
        assertEquals(EditionCreditLimitPollerActivity.class.getName(), credit.getComponent().getClassName());
        assertEquals(EditionPollerType.CREDIT, credit.getSerializableExtra("key_poller_type"));
    }

    @Test
    public void homeScreenGoesUnderneathForFlowScreens() {
        EditionDeeplinkRouter.navigator = new TestNavigator(new Intent("home"));
        try {
            Intent[] status = resolve("zomato://edition/kyc_status");
            assertEquals(2, status.length);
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
        assertNull(resolve("zomato://edition"));
    }
}
