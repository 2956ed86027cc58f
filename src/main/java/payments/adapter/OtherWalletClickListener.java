package payments.adapter;

import payments.adapter.viewholder.OtherWalletViewHolder;

/**
 * Listen to click of view other wallet item
 */

public class OtherWalletClickListener implements OtherWalletViewHolder.WalletClickListener {

    /**
     * Created anew on each bind of an other-wallet row.
     */
    public final PaymentMethodsAdapter adapter;

    public OtherWalletClickListener(PaymentMethodsAdapter adapter) {
        this.adapter = adapter;
    }
}
