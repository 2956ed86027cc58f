/*
 * Tracks one cart-calculation request against the MenuSingleton's order. onRequestStarted marks
 * the request running, and then either apply or onFailure ends it and calls
 * listener.onCartUpdated. The listener tells the two outcomes apart by reading inProgress and
 * errorMessage. apply writes the priced fields into the existing order object instead of replacing
 * it.
 */
package app.order.state;

import android.text.TextUtils;

import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

/**
 * Applies a cart calculation to the menu's order: the bill lines, the promo the server accepted,
 * the payment data and the extra instructions offered; then tells the listener.
 */
public class CartStateUpdater {
    public final MenuSingleton state;
    public final MenuSingleton.CartUpdateListener listener;
    /**
     * True from onRequestStarted until apply or onFailure runs.
     */
    public boolean inProgress;
    /**
     * Only onFailure sets this and only onRequestStarted clears it, so a successful apply leaves
     * an earlier message in place.
     */
    public String errorMessage;

    public CartStateUpdater(MenuSingleton state, MenuSingleton.CartUpdateListener listener) {
        this.state = state;
        this.listener = listener;
    }

    public void onRequestStarted() {
        inProgress = true;
        errorMessage = null;
    }

    public void apply(CalculateCart cart) {
        inProgress = false;
        Order priced = cart.getOrder();
        // A calculation with no order leaves every bill field as it was.
        if (priced != null) {
            Order order = state.order;
            order.setSubtotal2(priced.getSubtotal2());
            order.setTotal(priced.getTotal());
            order.setAlternate_total(priced.getAlternate_total());
            order.setTaxes(priced.getTaxes());
            order.setCharges(priced.getCharges());
            order.setVoucher_discounts(priced.getVoucher_discounts());
            order.setSalt_discounts(priced.getSalt_discounts());
            order.setLoyalty_discounts(priced.getLoyalty_discounts());
            order.setTip(priced.getTip());
            order.setCart_info_text(priced.getCart_info_text());
        }
        // A voucher with an empty code is ignored, so any earlier voucher stays applied; nothing
        // here sets voucherApplied back to false.
        if (cart.getVoucher() != null && !TextUtils.isEmpty(cart.getVoucher().getCode())) {
            state.voucher = cart.getVoucher();
            state.voucherCode = cart.getVoucher().getCode();
            state.voucherApplied = true;
        }
        // Each optional block overwrites state only when the response carries that value, so a
        // missing field keeps the previous calculation's data.
        if (!TextUtils.isEmpty(cart.getPostbackParams())) {
            state.postbackParams = cart.getPostbackParams();
        }
        if (cart.getPaymentsData() != null) {
            state.paymentData = cart.getPaymentsData();
        }
        if (cart.getExtras() != null) {
            state.extras = cart.getExtras();
        }
        // Runs after every field is copied, and cartLoaded is set before the listener is told.
        state.refreshTotals();
        state.cartLoaded = true;
        listener.onCartUpdated();
    }

    public void onFailure(String message) {
        inProgress = false;
        errorMessage = message;
        listener.onCartUpdated();
    }
}
