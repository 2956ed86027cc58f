/*
 * Click listener for the add-bank action row: every click goes to the adapter's
 * PaymentAdapterListener.onAddNewClick and is reported as handled, whatever the position.
 */
package payments.adapter;

import payments.adapter.viewholder.ActionViewHolder;

/**
 * Add new bank action listener
 */

public class AddBankListener implements ActionViewHolder.ActionClickListener {

    public final PaymentMethodsAdapter adapter;

    public AddBankListener(PaymentMethodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onActionClick(int position) {
        // The listener field is read at click time, so a listener replaced on the adapter later
        // still receives the click.
        adapter.listener.onAddNewClick();
        return true;
    }
}
