/*
 * Builds PaymentParamsBuilder with real handlers, except the wallet and instrument adapters, which
 * are proxies that throw on any call, so a test fails if its path reaches them. request() varies
 * only the amount and the credits. The tests check the parameters when credits cover the order, a
 * card's enabled state, and when a card payment counts as a one-click repeat.
 */
package app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.payment.adapter.InstrumentAdapter;
import app.payment.adapter.WalletAdapter;
import app.payment.offers.VscTokenStore;
import app.payments.handlers.BankPaymentHandler;
import app.payments.handlers.BankTransferHandler;
import app.payments.handlers.CardPaymentHandler;
import app.payments.handlers.PayOnDeliveryHandler;
import app.payments.handlers.PaymentInstrumentMapper;
import app.payments.handlers.SubtypePaymentHandler;
import app.payments.handlers.UpiCollectHandler;
import app.payments.handlers.UpiPaymentAdapter;
import app.payments.handlers.WalletPaymentHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payments.zomato.commons.paymentkitutils.PaymentInstrument;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest;

/** The payment methods repository's rules: who pays, what a card may do, when one click repeats. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsRepositoryTest {

    private static <T> T unused(Class<T> type) {
        // Every call on the proxy throws UnsupportedOperationException naming the method; Proxy
        // routes equals, hashCode and toString through the same handler, so even those throw.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> { throw new UnsupportedOperationException(method.getName()); }));
    }

    private final PaymentParamsBuilder repository = new PaymentParamsBuilder(
            new BankTransferHandler(), new CardPaymentHandler(), new BankPaymentHandler(),
            unused(WalletAdapter.class), new UpiPaymentAdapter(), new UpiCollectHandler(),
            new SubtypePaymentHandler(), new WalletPaymentHandler(), new PaymentInstrumentMapper(),
            unused(InstrumentAdapter.class), new PayOnDeliveryHandler());

    /**
     * The amount is the second argument and the credits the eleventh; all other values are the
     * same in every request.
     */
    private static PaymentRequest request(String amount, String credits) {
        return new PaymentRequest("o1", amount, "h", "99", "1", null, null, null, null, null, credits,
                "food", "1", null, null);
    }

    @Test
    public void creditsCoveringTheOrderPayFromTheOwnWalletAndInactiveCardsCannotPay() {
        Context context = RuntimeEnvironment.getApplication();
        ZCard card = new ZCard();
        card.setCardId(7);
        PaymentInstrument instrument = repository.toCardInstrument(card);

        // Credits of 250 equal the amount of 250, so the order is paid from the user's own wallet
        // with method id "0", not from card 7.
        HashMap<String, String> params = repository.buildParams(context, request("250", "250"), instrument);
        assertEquals("wallet", params.get("payment_method_type"));
        assertEquals("self", params.get("wallet_type"));
        assertEquals("0", params.get("payment_method_id"));

        // A new card counts as enabled; after setStatus(0), the same instrument's view is
        // disabled.
        assertTrue(repository.buildView(context, request("250", "0"), instrument).enabled);
        card.setStatus(0);
        assertFalse(repository.buildView(context, request("250", "0"), instrument).enabled);
    }

    @Test
    public void oneClickRepeatNeedsASavedTokenAndAnAmountWithinTheLimit() {
        Context context = RuntimeEnvironment.getApplication();
        ZCard card = new ZCard();
        card.setCardId(42);
        // No token has been saved for card 42 yet, so this is not a repeat.
        assertFalse(repository.isVscRepeatTxn(context, request("300", "0"), card));

        new VscTokenStore().saveToken(context, card, "repeat-token");
        // A token alone is not enough while no maximum amount has been stored.
        assertFalse("no limit known", repository.isVscRepeatTxn(context, request("300", "0"), card));

        // commit() writes synchronously, so the limit is in place before the next check.
        context.getSharedPreferences("payment_preferences", Context.MODE_PRIVATE).edit()
                .putInt("payments_vsc_repeat_tx_max_amount", 500).commit();
        // 300 is within the stored limit of 500, so it repeats; 800 exceeds it, so it does not.
        assertTrue(repository.isVscRepeatTxn(context, request("300", "0"), card));
        assertFalse(repository.isVscRepeatTxn(context, request("800", "0"), card));
    }
}
