/*
 * Item click listener for one payment method row, holding the adapter and the adapter position
 * captured when onBindViewHolder bound that row.
 */
package payments.adapter;

import payments.adapter.data.PaymentMethodData;

/**
 * Adapter position listener for payment methods
 */

public class AdapterPositionListener implements PaymentMethodData.ItemClickListener {

    public final PaymentMethodsAdapter adapter;
    public final int position;

    public AdapterPositionListener(PaymentMethodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
