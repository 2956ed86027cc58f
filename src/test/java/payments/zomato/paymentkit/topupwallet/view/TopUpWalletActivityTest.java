/*
 * Tests the top-up wallet screen in three ways: opened directly with a wallet and a recharge
 * amount, opened by the payment kit when a chosen wallet can't cover a bill, and opened when the
 * user's default method can't pay. Each test calls PaymentsTestEnv.init first and builds the
 * screen from an intent carrying a serialized ZWallet. It waits for the asynchronously loaded
 * instrument before asserting on views. The first test also drives the amount field and the submit
 * button, then passes the bank page's result back to the screen. The third test serves its own
 * default-method answer from a temporary stub directory.
 */
package payments.zomato.paymentkit.topupwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.payment.instrument.InstrumentSelection;
import app.payment.instrument.PaymentSdk;
import app.payments.upi.web.PaymentWebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import payments.zomato.clientbridge.TokenFetcher;
import payments.zomato.commons.paymentkitutils.PaymentInstrument;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivityTest;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.wallets.ZWallet;

@RunWith(RobolectricTestRunner.class)
public class TopUpWalletActivityTest {

    @Test
    public void topUpChecksTheMinimumThenPaysOnTheBankPage() throws Exception {
        PaymentsTestEnv.init();
        ZWallet wallet = new ZWallet();
        wallet.setType("topup_wallet");
        wallet.setWallet_id(55);
        wallet.setDisplayText("Food Wallet");
        wallet.setDisplayTextWithBalance("Balance: 50");
        // The recharge_amount 120.5 is what the order lacks; the amount field shows it as the
        // whole number 121.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopUpWalletActivity.class)
                .putExtra("wallet", wallet).putExtra("recharge_amount", 120.5);
        TopUpWalletActivity a = Robolectric.buildActivity(TopUpWalletActivity.class, intent).setup().get();
        TextView submit = a.findViewById(R.id.submit_button);
        // The instrument arrives after setup, so the wait is on its title; contentEquals compares
        // the CharSequence directly, without a toString call.
        PaymentsTestEnv.waitFor(() -> "HDFC Credit Card".contentEquals(((TextView) a.findViewById(R.id.instrument_title)).getText()));

        assertEquals("Food Wallet", ((TextView) a.findViewById(R.id.title)).getText().toString());
        EditText amount = a.findViewById(R.id.amount);
        assertEquals("121", amount.getText().toString());
        assertEquals("Visa •••• 1111", ((TextView) a.findViewById(R.id.instrument_subtitle)).getText().toString());
        assertEquals(a.getString(R.string.renamedpayment_proceed_to_add_money), submit.getText().toString());
        // The prefilled 121 meets the minimum, so submit starts enabled.
        assertTrue(submit.isEnabled());

        // less than the order lacks: cannot proceed
        amount.setText("50");
        // The button follows each text change: 50 is below the 121 minimum and disables it, and
        // 200 enables it again.
        assertFalse(submit.isEnabled());
        amount.setText("200");
        assertTrue(submit.isEnabled());

        // recharge order, then its payment continues on the bank's page
        submit.performClick();
        ShadowActivity shadow = shadowOf(a);
        // The order call is asynchronous; peeking waits for a start-for-result without taking it,
        // so the next line can still take it.
        PaymentsTestEnv.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bank = shadow.getNextStartedActivityForResult();
        assertEquals(PaymentWebViewActivity.class.getName(), bank.intent.getComponent().getClassName());
        assertEquals("https://bank.example/pay?track=pay_track_77", bank.intent.getStringExtra("url"));
        // The activity keeps the order id recharge_77 once the order is created, and it is read
        // back through the static getter.
        assertEquals("recharge_77", TopUpWalletActivity.getOrderId(a));

        // the bank page is left before the payment ends: no money is added, the screen says so
        PaymentWebViewActivity bankPage = Robolectric.buildActivity(PaymentWebViewActivity.class, bank.intent).setup().get();
        // Pressing back on the bank page before the payment ends sets that page's result.
        bankPage.onBackPressed();
        // The bank page's result code and intent are handed back as the answer to the
        // start-for-result request, as the system would do on return.
        shadow.receiveResult(bank.intent, shadowOf(bankPage).getResultCode(), shadowOf(bankPage).getResultIntent());
        TextView error = a.findViewById(R.id.error_text);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(a.getString(R.string.payments_generic_error_message), error.getText().toString());
        // The top-up screen stays open to show the error instead of finishing.
        assertFalse(a.isFinishing());
    }

    /**
     * The options page's top-up wallet (stubs/api/v2/sdk/get_payment_methods_v3.POST.json: ₹50 in
     * it) chosen for a ₹170.50 bill: the cart's first payment step (the kit's createFlow, as the
     * cart's payment helper calls it) can't pay from it and opens its top-up with the shortfall as
     * the minimum, written in the wallet's currency.
     */
    @Test
    public void aWalletShortOfTheBillOpensItsTopUpWithTheShortfallAsTheMinimum() throws Exception {
        PaymentsTestEnv.init();
        FragmentActivity cart = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The kit is built on a plain FragmentActivity that plays the cart, with service "food"
        // and a token fetcher that always returns "token".
        PaymentSdk sdk = new PaymentSdk(cart, "food", "1", "token", (TokenFetcher) () -> "token", null, null, null, false);
        // The bill is 170.5; the same amount goes to createFlow below.
        Intent options = sdk.createPaymentOptionsIntent(cart, new PaymentMethodRequest("170.5", "1", "9876543210",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        PaymentOptionsActivity page = Robolectric.buildActivity(PaymentOptionsActivity.class, options).setup().get();
        RecyclerView rv = page.findViewById(R.id.payment_options_list);
        PaymentsTestEnv.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Tapping the row's right icon chooses the wallet; the page then finishes with RESULT_OK
        // and the chosen instrument in its result intent.
        PaymentOptionsActivityTest.row(rv, "Food Wallet (₹50)").getRightIcon().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        PaymentInstrument wallet = sdk.getPaymentInstrument(shadowOf(page).getResultIntent());

        InstrumentSelection flow = sdk.createFlow(cart, wallet,
                new PreOrderPaymentRequest("170.5", "9876543210", "1", null, null, null, null, null, null, null));
        // The wallet holds 50, so the bill is short by 170.5 − 50 = 120.5. The flow is therefore
        // not enabled, and its instrument carries the top-up intent built next.
        assertFalse(flow.enabled);
        TopUpWalletActivity topUp = Robolectric.buildActivity(TopUpWalletActivity.class, flow.instrument.intent).setup().get();
        // The 120.5 shortfall is shown as the minimum 121, with the wallet's currency symbol.
        assertEquals("Add at least ₹ 121", ((TextView) topUp.findViewById(R.id.minimum_amount_message)).getText().toString());
        assertEquals("121", ((EditText) topUp.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void aDefaultMethodThatCannotPayNowMakesThePageOfferAnother() throws Exception {
        PaymentsTestEnv.init();
        // The kit's default-method answer: the method sits under response.user_preferred_payment.
        java.io.File root = java.nio.file.Files.createTempDirectory("default-method").toFile();
        // The file sits at the relative path the stub server reads, so this temporary directory
        // serves only this answer; the method in it has status 0.
        java.io.File answer = new java.io.File(root, "v2/sdk/get_user_default_payment.json");
        answer.getParentFile().mkdirs();
        java.nio.file.Files.write(answer.toPath(), ("{\"status\": \"success\", \"response\": {\"user_preferred_payment\": "
                + "{\"payment_method_type\": \"card\", \"payment_method_id\": 7, \"display_text\": \"Old Card\", "
                + "\"subtitle\": \"Expired\", \"status\": 0}}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        stubs.ApiStubServer server = new stubs.ApiStubServer(root);
        server.start();
        // The server is stopped in finally so it does not outlive a failed assertion.
        try {
            ZWallet wallet = new ZWallet();
            wallet.setType("topup_wallet");
            wallet.setWallet_id(56);
            wallet.setDisplayText("Food Wallet");
            // No recharge_amount is given here, so the screen's only load worth waiting for is the
            // default method.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopUpWalletActivity.class).putExtra("wallet", wallet);
            TopUpWalletActivity a = Robolectric.buildActivity(TopUpWalletActivity.class, intent).setup().get();
            TextView title = a.findViewById(R.id.instrument_title);
            PaymentsTestEnv.waitFor(() -> "Old Card".contentEquals(title.getText()));

            assertEquals("Old Card", title.getText().toString());
            assertEquals("Expired", ((TextView) a.findViewById(R.id.instrument_subtitle)).getText().toString());
            // With this method, the submit button shows the change-method text instead of the
            // proceed text seen in the first test.
            assertEquals(a.getString(R.string.payments_change_payment_method),
                    ((TextView) a.findViewById(R.id.submit_button)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
