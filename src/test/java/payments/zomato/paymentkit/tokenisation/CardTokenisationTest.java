/*
 * Exercises the card tokenisation screens against the stub server, with the vault at base +
 * "vault/". The first test loads the saved cards, starts verification of one card, and enters its
 * CVV on the CardCvvFragment page. It then checks the recache request sent to the vault and feeds
 * results by hand into the fragment's onActivityResult to reach the bank web page and the failure
 * popup. The second test builds the banner bottom sheet from BottomSheetData alone, with no
 * server, and closes it. The third shows a vault refusal keeping the CVV page open with its error.
 */
package payments.zomato.paymentkit.tokenisation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.payments.upi.web.PaymentWebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity;
import payments.zomato.paymentkit.models.Response.MakePaymentResponse;

@RunWith(RobolectricTestRunner.class)
public class CardTokenisationTest {

    /**
     * Reads a view's text by id. It throws if the view is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void verifiesASavedCardThroughTheBankPage() throws Exception {
        String base = PaymentsTestEnv.init();
        app.cards.addcard.AddCardPresenter.setVaultBaseUrl(base + "vault/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardTokenisationActivity.class)
                .putExtra("init_data", new TokenisationInitData("food", "1", null, "DeepLinkRouter"));
        CardTokenisationActivity a = Robolectric.buildActivity(CardTokenisationActivity.class, intent).setup().get();
        CardTokenisationFragment f = (CardTokenisationFragment) a.getSupportFragmentManager().findFragmentByTag("CardTokenisationFragment");
        // The adapter may still be null while the list loads, so its presence is checked before
        // the count.
        PaymentsTestEnv.waitFor(() -> f.getAdapter() != null && f.getAdapter().getItemCount() > 0);

        View root = f.requireView();
        // Idling runs updates posted after the list loaded, such as the hiding of the panel
        // checked below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Secure your saved cards", text(root, R.id.title));
        // the loaded list shows without the loading or error panel over it
        assertEquals(View.GONE, root.findViewById(R.id.ncv).getVisibility());
        // info snippet, section header and the two cards
        assertEquals(4, f.getAdapter().getItemCount());
        RecyclerView rv = root.findViewById(R.id.rv);
        // A fixed 1080×4000 layout creates the list's children, so getChildAt can reach them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // With no scrolling, child 2 is the first card, because the info snippet and the section
        // header come before it.
        View firstCard = rv.getChildAt(2);
        assertEquals("Personal", text(firstCard, R.id.title));
        assertEquals("Verify now", text(firstCard, R.id.right_tv));

        // "verify now" starts the card's verification payment
        firstCard.findViewById(R.id.right_icon).performClick();
        ShadowActivity.IntentForResult verify = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PaymentsFragmentContainerActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(101L, ((ZCard) verify.intent.getSerializableExtra("card")).getCardId());

        // the card's CVV page: a short CVV keeps "verify" off; the full one recaches the card at
        // the vault, then its verification payment starts
        PaymentsFragmentContainerActivity container = Robolectric.buildActivity(PaymentsFragmentContainerActivity.class, verify.intent).setup().get();
        View cvvPage = container.getSupportFragmentManager().findFragmentByTag("CardCvvFragment").requireView();
        assertEquals("Enter the CVV of your Personal card", text(cvvPage, R.id.page_desc));
        EditText cvv = cvvPage.findViewById(R.id.cvv_edit_text);
        View submit = cvvPage.findViewById(R.id.submit_button);
        // A two-digit CVV keeps submit disabled, while three digits enable it.
        cvv.setText("12");
        assertFalse(submit.isEnabled());
        cvv.setText("123");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The container finishes only after the vault answers and the verification payment is
        // made, so this waits for both.
        PaymentsTestEnv.waitFor(container::isFinishing);
        // Only the exact recache path for the card's token is matched. findFirst takes the
        // earliest such request, and get() throws if none was sent.
        String recache = PaymentsTestEnv.server().requests.stream().filter(r -> r.getPath().equals("/vault/v1/cards/recache/tok_101"))
                .findFirst().get().getBody().readUtf8();
        // The form-encoded body carries the CVV and nothing else.
        assertEquals("cvv=123", recache);
        Intent result = shadowOf(container).getResultIntent();
        MakePaymentResponse payment = (MakePaymentResponse) result.getSerializableExtra("make_payment_response");
        assertEquals("pending", payment.getStatus());

        // the pending verification continues on the bank's page
        f.onActivityResult(10, Activity.RESULT_OK, result);
        Intent bank = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), bank.getComponent().getClassName());
        // The URL carries the verification track id taken from the payment answer.
        assertEquals("https://bank.example/verify?track=verify_track_101", bank.getStringExtra("url"));

        // the bank page stand-in answers failed: the failure popup is shown
        f.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("status", "failed"));
        // Idling commits the alert that was added to the fragment's child fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        AlertBoxType2Fragment alert = (AlertBoxType2Fragment) f.getChildFragmentManager().findFragmentByTag("Alert_box_fragment_type2");
        assertNotNull(alert);
        assertEquals("Card could not be verified", text(alert.requireView(), R.id.message));
    }

    @Test
    public void bannerSheetShowsItsHeaderAndClosesWithTheActivity() {
        // The sheet data is built directly, so this test needs no server and does not call
        // PaymentsTestEnv.init.
        payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData data =
                new payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData(
                        new HeaderData("Pay by bank transfer", "Get 5% back on transfers", null),
                        new InfoSnippetData("How it works", java.util.Collections.emptyList(), true, 7L),
                        "Bank transfer", null, null, null, null, 0.6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardTokenisationBottomSheetActivity.class)
                .putExtra("init_data", data);
        CardTokenisationBottomSheetActivity a = Robolectric.buildActivity(CardTokenisationBottomSheetActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CardTokenisationBottomSheetFragment sheet = (CardTokenisationBottomSheetFragment)
                a.getSupportFragmentManager().findFragmentByTag("CardTokenisationFragment");
        View root = sheet.requireView();
        assertEquals("Pay by bank transfer", text(root, R.id.title));
        assertEquals("Get 5% back on transfers", text(root, R.id.subtitle));
        // For this data the image view is hidden and the list holds a single item.
        assertEquals(View.GONE, root.findViewById(R.id.image).getVisibility());
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount());
        // The cross button closes the sheet. Idling lets the close run before isFinishing is read.
        root.findViewById(R.id.cross_button_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cvvPageShowsTheErrorWhenTheVaultRefusesTheCvv() throws Exception {
        // As in the first test, vault calls go to the same stub server.
        String base = PaymentsTestEnv.init();
        app.cards.addcard.AddCardPresenter.setVaultBaseUrl(base + "vault/");
        ZCard card = new ZCard();
        card.setCardId(103L);
        card.setCardName("Travel");
        card.setLastFourDigits("0005");
        // The vault refuses this card's token, as the error asserted below shows.
        card.setCardToken("tok_unknown");
        PaymentsFragmentContainerActivity container = Robolectric.buildActivity(PaymentsFragmentContainerActivity.class,
                PaymentsFragmentContainerActivity.newIntent(RuntimeEnvironment.getApplication(), card, "add_card", "add_card")).setup().get();
        View page = container.getSupportFragmentManager().findFragmentByTag("CardCvvFragment").requireView();
        ((EditText) page.findViewById(R.id.cvv_edit_text)).setText("321");
        page.findViewById(R.id.submit_button).performClick();
        // The error text appears only after the vault's answer is handled on the main looper.
        PaymentsTestEnv.waitFor(() -> page.findViewById(R.id.cvv_error).getVisibility() == View.VISIBLE);
        assertEquals(container.getString(R.string.payments_generic_error_message), text(page, R.id.cvv_error));
        // After the failure the page stays open and submit is enabled, so the CVV can be sent
        // again.
        assertFalse(container.isFinishing());
        assertTrue(page.findViewById(R.id.submit_button).isEnabled());
    }
}
