/*
 * Follows wallet linking from the payment options page. A shared helper opens the options page
 * through PaymentSdk as a cart would and lays out its list; the tests then work on the expandable
 * wallet row. The first test checks the row's phone rule, follows the LinkWalletActivity the row
 * starts, and inspects the form bodies the OTP page posts to add_wallet and link_wallet on the
 * stub server before reading the activity's result. The second test rebinds the same row to other
 * data and checks that the typed number survives.
 */
package payments.zomato.paymentkit.linkpaytm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ab.a.j.holder.LinkWalletOtpFragment;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.payment.instrument.PaymentSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payments.expandable.viewholders.ExpandableOptionViewHolder;
import payments.zomato.clientbridge.TokenFetcher;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption;
import payments.zomato.paymentkit.wallets.ZWallet;

@RunWith(RobolectricTestRunner.class)
public class LinkWalletActivityTest {

    /** Opens the payment options page as the cart does, with its list loaded and laid out. */
    private static PaymentOptionsActivity openPaymentOptions() throws Exception {
        PaymentsTestEnv.init();
        // A bare FragmentActivity is enough to serve as the host the SDK builds its intent from.
        FragmentActivity cart = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentSdk sdk = new PaymentSdk(cart, "food", "1", "token", (TokenFetcher) () -> "token", null, null, null, false);
        Intent intent = sdk.createPaymentOptionsIntent(cart, new PaymentMethodRequest("450", "1", null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        PaymentOptionsActivity options = Robolectric.buildActivity(PaymentOptionsActivity.class, intent).setup().get();
        RecyclerView rv = options.findViewById(R.id.payment_options_list);
        // The options list fills from a server answer delivered on the main looper, so it is still
        // empty right after setup.
        PaymentsTestEnv.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // An exact 1080×6000 layout makes RecyclerView create view holders for the rows.
        // findViewHolderForAdapterPosition returns null for any row that was never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return options;
    }

    @Test
    public void walletRowLinksTheWalletWithTheCodeSentToThePhone() throws Exception {
        PaymentOptionsActivity options = openPaymentOptions();
        RecyclerView rv = options.findViewById(R.id.payment_options_list);
        ExpandableOptionViewHolder wallet = null;
        // The loop keeps the last expandable row it meets. If there is none, wallet stays null and
        // the next line throws.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rv.findViewHolderForAdapterPosition(i) instanceof ExpandableOptionViewHolder) {
                wallet = (ExpandableOptionViewHolder) rv.findViewHolderForAdapterPosition(i);
            }
        }
        assertEquals("Mobikwik", ((TextView) wallet.itemView.findViewById(R.id.title)).getText().toString());
        EditText phone = wallet.itemView.findViewById(R.id.input_et);
        View submit = wallet.itemView.findViewById(R.id.submit_btn);

        // a phone number the wallet's rule refuses shows the error and opens nothing
        phone.setText("12345");
        submit.performClick();
        assertEquals(View.VISIBLE, wallet.itemView.findViewById(R.id.error_container).getVisibility());
        // getNextStartedActivityForResult also removes what it returns. Null here means nothing
        // was started, and the later call sees only the intent from the second click.
        assertEquals(null, shadowOf(options).getNextStartedActivityForResult());

        phone.setText("9876543210");
        submit.performClick();
        Intent link = shadowOf(options).getNextStartedActivityForResult().intent;
        assertEquals(LinkWalletActivity.class.getName(), link.getComponent().getClassName());

        // the wallet OTP page asks the wallet for a code and shows the server's prompt
        LinkWalletActivity a = Robolectric.buildActivity(LinkWalletActivity.class, link).setup().get();
        LinkWalletOtpFragment page = (LinkWalletOtpFragment) a.getSupportFragmentManager().findFragmentByTag(LinkWalletActivity.TAG);
        // The reference id comes from the server's add_wallet answer, so waiting for it means that
        // call has finished.
        PaymentsTestEnv.waitFor(() -> "ref_mbk_7".equals(page.authReferenceId));
        // reduce((x, y) -> y) picks the last matching request, and get() throws if none was sent.
        // The body is form-encoded, hence the "phone=" and "type=" checks.
        String asked = PaymentsTestEnv.server().requests.stream().filter(r -> r.getPath().contains("/v2/sdk/add_wallet"))
                .reduce((x, y) -> y).get().getBody().readUtf8();
        // The body is passed as the failure message, so a failing check prints what was actually
        // sent.
        assertTrue(asked, asked.contains("phone=9876543210") && asked.contains("type=mobikwik"));
        View root = page.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.renameddata_container).getVisibility());
        assertEquals("Enter the code Mobikwik sent to 9876543210",
                ((TextView) root.findViewById(R.id.renamedntv_page_desc)).getText().toString());

        // a code of spaces can't be confirmed
        page.otpInput.getEditText().setText("   ");
        // A code made only of whitespace is not accepted, so the button stays off.
        assertFalse(page.confirmButton.isEnabled());
        page.otpInput.getEditText().setText("654321");
        assertTrue(page.confirmButton.isEnabled());
        page.confirmButton.performClick();

        // The page finishes only after the link_wallet call is handled, so this waits for that
        // call.
        PaymentsTestEnv.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // 77 is the wallet id that the server's answer gives for the linked wallet.
        assertEquals(77L, ((ZWallet) result.getSerializableExtra("linked_wallet")).getWallet_id());
        assertEquals("Wallets", result.getStringExtra("section_title"));
        String sent = PaymentsTestEnv.server().requests.stream().filter(r -> r.getPath().contains("/v2/sdk/link_wallet"))
                .reduce((x, y) -> y).get().getBody().readUtf8();
        assertTrue(sent, sent.contains("auth_reference_id=ref_mbk_7") && sent.contains("auth_code=654321"));
    }

    @Test
    public void aRowBoundToAnotherOptionLeavesTheNumberTypedInTheWalletRow() throws Exception {
        PaymentOptionsActivity options = openPaymentOptions();
        RecyclerView rv = options.findViewById(R.id.payment_options_list);
        // at ends as the index of the last expandable row, or 0 if there is none.
        int at = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rv.findViewHolderForAdapterPosition(i) instanceof ExpandableOptionViewHolder) at = i;
        }
        ExpandableOptionViewHolder wallet = (ExpandableOptionViewHolder) rv.findViewHolderForAdapterPosition(at);
        EditText phone = wallet.itemView.findViewById(R.id.input_et);
        phone.setText("9876543210");

        // the row is reused for another wallet with its own number, then shows the Mobikwik row again
        wallet.bind(new ExpandablePaymentOption(6L, "Paytm", null, true, "link_wallet", null, null, null, null, null, null,
                null, null, null, null, null, null, false, null, null, "9123456780", true, false, false, null, null, null), null);
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(wallet, at);
        assertEquals("Mobikwik", ((TextView) wallet.itemView.findViewById(R.id.title)).getText().toString());
        // The typed number is kept, not replaced by the other option's number and not cleared.
        assertEquals("9876543210", phone.getText().toString());
    }
}
