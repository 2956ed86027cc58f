package shared.base.pay.core.util;

import com.zomato.library.payments.paymentmethods.model.data.Subtype;

/** Rules on the payment kit's generic methods (subtypes). */
public final class SubtypeUtils {
    private SubtypeUtils() {
    }

    /**
     * Whether the method pays the whole amount by itself. A method backed by a linked wallet covers
     * it only as far as its balance goes, so the cart compares the balance with the amount.
     */
    public static boolean coversFullAmount(Subtype subtype) {
        return subtype == null || subtype.getLinkedWallet() == null;
    }
}
