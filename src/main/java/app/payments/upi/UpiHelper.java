package app.payments.upi;

import com.library.zomato.ordering.data.PaymentsData;

/** Rules on UPI payments of an order. */
public final class UpiHelper {
    private UpiHelper() {
    }

    /** Whether the cart's payment data is a UPI payment (paid online even where cash is the rule). */
    public static boolean isEligible(PaymentsData paymentsData) {
        if (paymentsData == null) return false;
        String type = paymentsData.getPaymentMethodType();
        return "upi".equalsIgnoreCase(type) || "upi_collect".equalsIgnoreCase(type);
    }
}
