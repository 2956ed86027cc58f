/*
 * Checks the payment options page the cart opens through PaymentSdk. The test waits for the list
 * from the stub server, finds rows by their title text, and then checks an inactive card, a bank
 * transfer banner that opens a bottom sheet, and choosing a saved card. The public row helper lays
 * out the list before each search, and the retry test uses it for its own list.
 */
package payments.zomato.paymentkit.paymentmethodsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.payment.instrument.PaymentSdk;
import app.ui.paymentoption.PaymentOptionViewHolder;
import payments.banners.viewholders.BannerViewHolder;
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payments.zomato.clientbridge.TokenFetcher;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsActivityTest {

    /** Lays the list out and returns the option row whose title is the given text. */
    public static PaymentOptionViewHolder row(RecyclerView rv, String title) {
        // Laying out again on every call picks up rows added since the last call. Without a layout
        // the list has no view holders to search.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Only PaymentOptionViewHolder rows are compared. Such a row without a TextView at
            // R.id.title makes this lookup throw.
            if (h instanceof PaymentOptionViewHolder
                    && title.equals(((TextView) h.itemView.findViewById(R.id.title)).getText().toString())) {
                return (PaymentOptionViewHolder) h;
            }
        }
        // Failing with the title in the message shows which expected row is missing.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void cartOpensTheOptionsAndASavedCardIsChosen() throws Exception {
        PaymentsTestEnv.init();
        FragmentActivity cart = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentSdk sdk = new PaymentSdk(cart, "food", "1", "token", (TokenFetcher) () -> "token", null, null, null, false);
        // The third value, a phone number, is the only difference from the request built in the
        // wallet tests.
        Intent intent = sdk.createPaymentOptionsIntent(cart, new PaymentMethodRequest("450", "1", "9876543210",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        PaymentOptionsActivity page = Robolectric.buildActivity(PaymentOptionsActivity.class, intent).setup().get();
        RecyclerView rv = page.findViewById(R.id.payment_options_list);
        PaymentsTestEnv.waitFor(() -> rv.getAdapter().getItemCount() > 0);

        // The amount "450" from the request appears in the page title after the rupee sign.
        assertEquals("Pay ₹450", ((TextView) page.findViewById(R.id.page_title)).getText().toString());
        PaymentOptionViewHolder personal = row(rv, "Personal");
        PaymentOptionViewHolder expired = row(rv, "Old office card");
        row(rv, "Cash");
        // the card the server marks inactive can't be chosen
        assertTrue(personal.getRightIcon().isEnabled());
        assertFalse(expired.getRightIcon().isEnabled());
        assertEquals("Expired: update the card to pay",
                ((TextView) expired.itemView.findViewById(R.id.subtitle)).getText().toString());

        // the bank transfer banner opens its sheet
        RecyclerView.ViewHolder banner = null;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rv.findViewHolderForAdapterPosition(i) instanceof BannerViewHolder) banner = rv.findViewHolderForAdapterPosition(i);
        }
        banner.itemView.findViewById(R.id.container).performClick();
        // The banner starts its sheet with a plain start rather than for a result, so
        // getNextStartedActivity is the call that sees it.
        Intent sheetIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(CardTokenisationBottomSheetActivity.class.getName(), sheetIntent.getComponent().getClassName());
        CardTokenisationBottomSheetActivity sheetPage = Robolectric.buildActivity(CardTokenisationBottomSheetActivity.class, sheetIntent).setup().get();
        // Idling lets the sheet's fragment transaction run, so the fragment can then be found by
        // its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View sheet = sheetPage.getSupportFragmentManager().findFragmentByTag("CardTokenisationFragment").requireView();
        assertEquals("Pay by bank transfer", ((TextView) sheet.findViewById(R.id.title)).getText().toString());

        // The result is asserted right after the click with no waiting, so choosing an active card
        // sets RESULT_OK and "saved_card" synchronously.
        personal.getRightIcon().performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(101L, ((ZCard) shadowOf(page).getResultIntent().getSerializableExtra("saved_card")).getCardId());
    }
}
