/*
 * Shared OnRefundClickListener instance that declares no members of its own.
 */
package app.ordersummary.adapter;

import app.refund.ui.RefundViewHolder.OnRefundClickListener;

public final class NoOpListener implements OnRefundClickListener {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
