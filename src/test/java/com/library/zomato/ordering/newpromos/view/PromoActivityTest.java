/*
 * Robolectric tests of the promo page, opened with the extras a cart passes. Both tests go through
 * openFromCart. rows lays the list out and flattens it into section titles and codes, and promo
 * picks a laid-out holder by its code, so rows must run before promo. The first test checks the
 * listing, two refusals and the result intent of an applied promo. The second installs a payment
 * SDK on the shared PromoPaymentState instance, follows the payment options page the promo starts,
 * and clears that instance in a finally block.
 */
package com.library.zomato.ordering.newpromos.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ordering.shared.core.promos.view.adapter.PromoAdapter;
import app.payment.instrument.PaymentSdk;
import app.promo.payment.PromoPaymentState;
import org.robolectric.shadows.ShadowActivity;
import payments.zomato.clientbridge.TokenFetcher;
import payments.zomato.commons.paymentkitutils.PaymentInstrument;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivityTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payments.zomato.paymentkit.PaymentsTestEnv;

@RunWith(RobolectricTestRunner.class)
public class PromoActivityTest {

    /**
     * Measures and lays the list out at exactly 1080 by 6000 px so that holders get bound.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and such a row
     * is left out of the result.
     */
    private static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Headers get a "# " prefix so titles and codes can be told apart in one list, e.g. "#
            // Available offers" comes before "SAVE50".
            if (h instanceof PromoAdapter.HeaderHolder) out.add("# " + ((PromoAdapter.HeaderHolder) h).getTitle().getText());
            if (h instanceof PromoAdapter.PromoHolder) out.add(((PromoAdapter.PromoHolder) h).getCode().getText().toString());
        }
        return out;
    }

    /**
     * Looks only at holders that are already laid out, so it relies on an earlier call to rows; a
     * missing code fails the test and names the code.
     */
    private static PromoAdapter.PromoHolder promo(RecyclerView rv, String code) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h instanceof PromoAdapter.PromoHolder && code.contentEquals(((PromoAdapter.PromoHolder) h).getCode().getText())) {
                return (PromoAdapter.PromoHolder) h;
            }
        }
        throw new AssertionError("no promo " + code);
    }

    /** The promo page as the pay-at-restaurant cart opens it (its bundle, LorneVioV3CartViewModelImpl), with its list loaded. */
    private static PromoActivity openFromCart() throws Exception {
        PaymentsTestEnv.init();
        // The business type is passed as its enum name string, and the restaurant id 18 reappears
        // in the promo request that the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoActivity.class)
                .putExtra("PROMO_INIT_RES_ID", 18)
                .putExtra("PROMO_INIT_PAYMENT_ID", "101")
                .putExtra("PROMO_INIT_POSTBACK_PARAMS", "{}")
                .putExtra("PROMO_PAYMENT_METHOD_TYPE", "card")
                .putExtra("PROMO_CART_BUSINESS_TYPE", PromoActivity.BusinessType.ZOMATO_PAY.name());
        // setup() takes the activity through create, start, resume and visible before the wait on
        // its list.
        PromoActivity page = Robolectric.buildActivity(PromoActivity.class, intent).setup().get();
        RecyclerView rv = page.findViewById(com.library.zomato.ordering.R.id.promo_recycler_view);
        PaymentsTestEnv.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return page;
    }

    @Test
    public void cartListsItsPromosAndAppliesTheChosenOne() throws Exception {
        PromoActivity page = openFromCart();
        RecyclerView rv = page.findViewById(com.library.zomato.ordering.R.id.promo_recycler_view);

        assertEquals(java.util.Arrays.asList("# Available offers", "SAVE50", "FLAT75", "CARD100", "# Unavailable for this bill", "WEEKEND"), rows(rv));
        // A prefix match on the request path lets any further query parameters follow the
        // restaurant id.
        assertTrue(PaymentsTestEnv.server().requests.stream().anyMatch(r -> r.getPath().startsWith("/v2/cashless/promo?res_id=18&")));
        TextView error = page.promoEditText.binding.errorTextView;

        // a promo the bill can't use says why and stays on the page
        promo(rv, "WEEKEND").getApply().performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("This code works on weekends only", error.getText().toString());
        assertFalse(page.isFinishing());

        // a typed code that isn't listed is refused
        page.promoEditText.setText("NOPE");
        // The typed code is submitted through the field's right action, not through a listed
        // promo.
        page.promoEditText.getzEditTextFinalViewHolder().rightActionContainer.performClick();
        assertEquals("This code is not valid", error.getText().toString());

        // the chosen promo goes back to the cart
        page.promoEditText.setText("");
        promo(rv, "SAVE50").getApply().performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("SAVE50", result.getStringExtra("promocode"));
        assertEquals(11, result.getIntExtra("promocodeid", 0));
        // The default of true means a missing extra fails this check; only an explicit false
        // passes.
        assertFalse(result.getBooleanExtra("promotyped", true));
    }

    @Test
    public void promoTiedToAPaymentMethodAsksForTheMethodFirst() throws Exception {
        PaymentsTestEnv.init();
        PaymentSdk sdk = new PaymentSdk(RuntimeEnvironment.getApplication(), "food", "1", "token",
                (TokenFetcher) () -> "token", null, null, null, false);
        // The SDK client sits on a shared instance that outlives the test, which is why the
        // finally block resets it.
        PromoPaymentState.Companion.getInstance().setSdkClient(sdk);
        try {
            PromoActivity page = openFromCart();
            RecyclerView rv = page.findViewById(com.library.zomato.ordering.R.id.promo_recycler_view);
            // Called only for its layout pass, so that promo below finds bound holders.
            rows(rv);
            promo(rv, "CARD100").getApply().performClick();
            // peek leaves the started intent in place; the get call that follows then takes it.
            PaymentsTestEnv.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult options = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(PaymentOptionsActivity.class.getName(), options.intent.getComponent().getClassName());
            assertFalse(page.isFinishing());

            // the card chosen on the options page comes back with the promo
            PaymentOptionsActivity optionsPage = Robolectric.buildActivity(PaymentOptionsActivity.class, options.intent).setup().get();
            RecyclerView list = optionsPage.findViewById(payments.zomato.paymentkit.R.id.payment_options_list);
            PaymentsTestEnv.waitFor(() -> list.getAdapter().getItemCount() > 0);
            PaymentOptionsActivityTest.row(list, "Personal").getRightIcon().performClick();
            // The options page is a separately built activity, so its result code and intent are
            // handed to the promo page's onActivityResult directly, under the request code it was
            // started with.
            page.onActivityResult(options.requestCode, shadowOf(optionsPage).getResultCode(), shadowOf(optionsPage).getResultIntent());

            assertTrue(page.isFinishing());
            Intent result = shadowOf(page).getResultIntent();
            assertEquals("CARD100", result.getStringExtra("promocode"));
            // The returned method id matches the PROMO_INIT_PAYMENT_ID extra the page was opened
            // with.
            assertEquals("101", ((PaymentInstrument) result.getSerializableExtra("payment_method")).getPaymentMethodId());
        } finally {
            PromoPaymentState.Companion.getInstance().setSdkClient(null);
        }
    }
}
