package com.zomato.library.payments.paymentmethods.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.cards.ZCard;
import stubs.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class RenameCardActivityTest {

    @Test
    public void renamesASavedCardAndRefusesAnEmptyName() throws Exception {
        PaymentsTestEnv.init();
        ZCard card = new ZCard();
        card.setCardId(101);
        card.setCardName("Personal");
        card.setLastFourDigits("1111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenameCardActivity.class).putExtra("card", card);
        RenameCardActivity a = Robolectric.buildActivity(RenameCardActivity.class, intent).setup().get();

        assertEquals("Card ending in 1111", ((TextView) a.findViewById(com.zomato.library.payments.R.id.section_title)).getText().toString());
        assertEquals("Personal", a.nicknameField.getText());

        // an empty name is refused and nothing is sent
        a.nicknameField.setText("");
        a.submitButton.performClick();
        assertEquals(a.getString(com.zomato.library.payments.R.string.card_name_empty_error), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.nicknameField.setText("Travel");
        a.submitButton.performClick();
        PaymentsTestEnv.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ApiStubServer server = PaymentsTestEnv.server();
        String sent = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(sent, sent.contains("card_id=101") && sent.contains("card_name=Travel"));
        // a second card submitted under its own name closes without asking the server
        ZCard office = new ZCard();
        office.setCardId(102);
        office.setCardName("Office");
        office.setLastFourDigits("0005");
        int sentBefore = server.requests.size();
        RenameCardActivity b = Robolectric.buildActivity(RenameCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RenameCardActivity.class).putExtra("card", office)).setup().get();
        assertEquals("Card ending in 0005", ((TextView) b.findViewById(com.zomato.library.payments.R.id.section_title)).getText().toString());
        b.submitButton.performClick();
        assertTrue(b.isFinishing());
        assertEquals(sentBefore, server.requests.size());
    }
}
