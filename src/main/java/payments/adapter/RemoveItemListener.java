/*
 * Click listener for the remove action row: it passes the clicked adapter position to
 * PaymentAdapterListener.onItemRemove, drops its result and returns true.
 */
package payments.adapter;

import payments.adapter.viewholder.ActionViewHolder;

/**
 * Remove payment method action listener
 */

public class RemoveItemListener implements ActionViewHolder.ActionClickListener {

    public final PaymentMethodsAdapter adapter;

    public RemoveItemListener(PaymentMethodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onActionClick(int position) {
        adapter.listener.onItemRemove(position);
        return true;
    }
}
