/*
 * Drives the add-card activity end to end under Robolectric. The test starts the payment kit
 * against the stub server, sends vault calls to that same server, opens the activity with the
 * extras the options page passes, and types into its fields. Card number and expiry checks decide
 * whether the submit button is enabled. Submitting goes through a confirmation dialog before the
 * vault call, and the vault's failure appears as a toast. Each step relies on the field state left
 * by the step before, so the order of the steps matters.
 */
package payments.zomato.paymentkit.cards.addcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import payments.zomato.paymentkit.PaymentsTestEnv;

@RunWith(RobolectricTestRunner.class)
public class AddCardActivityTest {

    @Test
    public void addCardChecksNumberAndExpiryThenHandsOffToVault() throws Exception {
        String base = PaymentsTestEnv.init();
        // Vault calls go to base + "vault/" on the same stub server as the API, so the whole flow
        // stays inside the test.
        app.cards.addcard.AddCardPresenter.setVaultBaseUrl(base + "vault/");
        payments.zomato.paymentkit.paymentmethods.model.data.Subtype card = new payments.zomato.paymentkit.paymentmethods.model.data.Subtype();
        card.setType("card");
        // the extras the payment options page starts this screen with
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZomatoAddCardActivity.class)
                .putExtra("subtype", card)
                .putExtra("section_title", "Cards")
                .putExtra("source", "accounts_page")
                .putExtra("payment_settings_page", "1");
        ActivityController<ZomatoAddCardActivity> c = Robolectric.buildActivity(ZomatoAddCardActivity.class, intent).setup();
        ZomatoAddCardActivity a = c.get();

        // waitFor does not fail when it times out. After about 5 s (200 polls of 25 ms) it simply
        // returns, and the assertions below fail instead.
        PaymentsTestEnv.waitFor(() -> a.presenter.paymentMethod != null);
        assertEquals("Add a debit or credit card to pay faster", a.pageDescriptionText.getText().toString());
        assertEquals("Card details are saved as a secure token", a.securityNoteText.getText().toString());
        assertEquals("Save card", a.payButton.getText().toString());
        assertEquals(View.VISIBLE, a.saveCardCheckBox.getVisibility());

        // a number failing the Luhn check: not valid, error on leaving the field
        a.nameOnCardField.getEditText().setText("Asha Rao");
        // Focus enters the number field and then moves to expiry, so the number field has been
        // left before cardNumberValid and its error are read.
        a.cardNumberField.getEditText().requestFocus();
        // By the Luhn sum, 4111111111111112 gives 31, which is not a multiple of ten. The field
        // regroups the digits in fours as they are typed.
        a.cardNumberField.getEditText().setText("4111111111111112");
        assertEquals("4111 1111 1111 1112", a.cardNumberField.getEditText().getText().toString());
        a.expiryDateField.getEditText().requestFocus();
        assertFalse(a.cardNumberValid);
        assertEquals(a.getString(payments.zomato.paymentkit.R.string.renamedpayments_invalid_card_number),
                a.cardNumberField.getError().toString());
        assertFalse(a.payButton.isEnabled());

        // a valid card of a promo bin, then a valid expiry: submit is enabled
        a.cardNumberField.getEditText().setText("4111111111111111");
        assertTrue(a.cardNumberValid);
        assertEquals(View.GONE, a.promoWarningText.getVisibility());
        assertFalse(a.payButton.isEnabled());
        // Typing the month alone makes the field insert the slash. Appending "40" then gives
        // "12/40".
        a.expiryDateField.getEditText().setText("12");
        assertEquals("12/", a.expiryDateField.getEditText().getText().toString());
        a.expiryDateField.getEditText().append("40");
        assertTrue(a.payButton.isEnabled());

        // the last digit deleted: the number is too short to submit; typed back, it is valid again
        a.cardNumberField.getEditText().setText("411111111111111");
        assertEquals("4111 1111 1111 111", a.cardNumberField.getEditText().getText().toString());
        assertFalse(a.payButton.isEnabled());
        a.cardNumberField.getEditText().setText("4111111111111111");
        assertTrue(a.payButton.isEnabled());

        // submit asks for confirmation; the card vault stand-in answers failed
        a.payButton.performClick();
        // The confirmation is the latest dialog Robolectric recorded. Its positive button starts
        // the vault call.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast appears once the vault's answer is handled on the main looper, which waitFor
        // keeps idling.
        PaymentsTestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not verify the card", ShadowToast.getTextOfLatestToast());
    }
}
