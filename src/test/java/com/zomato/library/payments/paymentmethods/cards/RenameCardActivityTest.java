/*
 * Drives the card rename path from the payment options page through RenameCardActivity and back. A
 * bare FragmentActivity plays the cart: a PaymentSdk built on it creates the options intent. The
 * options page lists saved cards, and a row's right-hand text opens a popup menu whose first item
 * starts the rename page for a result. The rename page first refuses an empty name with a toast
 * and stays open. It then posts card_id and card_name and finishes with RESULT_OK.
 */
package com.zomato.library.payments.paymentmethods.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.payment.instrument.PaymentSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import payments.zomato.clientbridge.TokenFetcher;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivityTest;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;
import stubs.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class RenameCardActivityTest {

    @Test
    public void theCardMenuRenamesASavedCardAndRefusesAnEmptyName() throws Exception {
        // Runs before any page is built; PaymentsTestEnv.server() later gives back the server
        // whose requests are checked.
        PaymentsTestEnv.init();
        // The payment options as the cart opens them; the card the server offers to manage has its menu.
        FragmentActivity cart = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The token fetcher always returns the fixed "token"; the remaining options are null or
        // false.
        PaymentSdk sdk = new PaymentSdk(cart, "food", "1", "token", (TokenFetcher) () -> "token", null, null, null, false);
        // Only the first three request values are set; every later one is null.
        Intent options = sdk.createPaymentOptionsIntent(cart, new PaymentMethodRequest("450", "1", "9876543210",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        PaymentOptionsActivity page = Robolectric.buildActivity(PaymentOptionsActivity.class, options).setup().get();
        RecyclerView rv = page.findViewById(payments.zomato.paymentkit.R.id.payment_options_list);
        // The list fills asynchronously, so the row lookup waits until the adapter has at least
        // one item.
        PaymentsTestEnv.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        PaymentOptionsActivityTest.row(rv, "Old office card").getRightTv().performClick();
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        // A ListView has no child views until it is measured and laid out; without these two calls
        // getChildAt(0) would be null. The measure(0, 0) call passes unspecified specs.
        items.measure(0, 0);
        items.layout(0, 0, 600, 600);
        assertEquals(page.getString(payments.zomato.paymentkit.R.string.s5payopt_rename_card), ((android.view.MenuItem) items.getAdapter().getItem(0)).getTitle().toString());
        items.performItemClick(items.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult rename = shadowOf(page).getNextStartedActivityForResult();
        // The options page starts the rename page with request code 6; its result is matched by
        // that code.
        assertEquals(6, rename.requestCode);

        RenameCardActivity a = Robolectric.buildActivity(RenameCardActivity.class, rename.intent).setup().get();
        // The title is built from the card's last four digits: "0004" gives "Card ending in 0004".
        assertEquals("Card ending in 0004", ((TextView) a.findViewById(com.zomato.library.payments.R.id.section_title)).getText().toString());
        // The field opens holding the card's current nickname.
        assertEquals("Old office card", a.nicknameField.getText());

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
        // This assumes the rename post is the newest request the server recorded.
        String sent = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(sent, sent.contains("card_id=102") && sent.contains("card_name=Travel"));
    }
}
