/*
 * Covers the retry sheet shown after a failed payment. A retry intent from PaymentSdk carries the
 * failed card, the original request and a retry request. RetryActivity hosts RetryFragment, whose
 * list, loaded from the stub server, offers other methods. The test checks the server's fallback
 * texts and a disabled blocked card. It also checks that "Pay another way" opens the full options
 * page and that picking another card returns it as the activity's result.
 */
package payments.zomato.paymentkit.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.payment.instrument.PaymentSdk;
import app.ui.paymentoption.PaymentOptionViewHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payments.zomato.clientbridge.TokenFetcher;
import payments.zomato.commons.paymentkitutils.PaymentInstrument;
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivityTest;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest;

@RunWith(RobolectricTestRunner.class)
public class RetryActivityTest {

    @Test
    public void failedPaymentOffersOtherMethodsAndReturnsTheChosenCard() throws Exception {
        PaymentsTestEnv.init();
        FragmentActivity cart = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentSdk sdk = new PaymentSdk(cart, "food", "1", "token", (TokenFetcher) () -> "token", null, null, null, false);
        // The failed instrument is the saved card "Personal" with id "101". It is passed in as
        // what failed, not as a choice.
        PaymentInstrument failed = new PaymentInstrument("Personal", null, "card", "101", null, null, null, null,
                "1", null, null, null, null);
        PaymentMethodRequest request = new PaymentMethodRequest("450", "1", "9876543210",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        Intent intent = sdk.createRetryIntent(cart, new RetryPaymentMethodRequest(failed, request,
                new RetryPaymentRequest("track_9", null)));
        RetryActivity page = Robolectric.buildActivity(RetryActivity.class, intent).setup().get();
        // Idling commits RetryFragment so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        RetryFragment sheet = (RetryFragment) page.getSupportFragmentManager().findFragmentByTag(RetryFragment.TAG);
        // The list is looked up by a numeric id, and the cast fails if that view is not a
        // RecyclerView.
        RecyclerView rv = sheet.requireView().findViewById(0x00ca0201);
        // The adapter may not be set yet when the sheet first shows, hence the null check before
        // counting items.
        PaymentsTestEnv.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);

        // no message from the caller: the server's backup message is shown
        assertEquals("Payment failed", sheet.title.getText().toString());
        assertEquals("Your bank declined the payment", sheet.subTitle.getText().toString());
        // row throws if "Blocked card" is missing. A disabled right icon means that card cannot be
        // picked.
        assertFalse(PaymentOptionsActivityTest.row(rv, "Blocked card").getRightIcon().isEnabled());

        // "pay another way" opens the full options page
        PaymentOptionsActivityTest.row(rv, "Pay another way").getRightIcon().performClick();
        // The options page is started for a result, so this sheet stays open and its rows can
        // still be used below.
        Intent options = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PaymentOptionsActivity.class.getName(), options.getComponent().getClassName());

        PaymentOptionViewHolder travel = PaymentOptionsActivityTest.row(rv, "Travel card");
        assertTrue(travel.getRightIcon().isEnabled());
        // Picking an enabled card finishes the sheet with RESULT_OK and puts that card, id 201, in
        // "saved_card".
        travel.getRightIcon().performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(201L, ((ZCard) shadowOf(page).getResultIntent().getSerializableExtra("saved_card")).getCardId());
    }
}
