/*
 * Click handler built with a refund view holder and one refund's data. On a click it reads the
 * listener the holder was created with, and does nothing further when that listener is null.
 */
package app.refund.ui;

import android.view.View;

import com.library.zomato.ordering.crystal.data.CrystalRefundData;

import app.ordersummary.adapter.NoOpListener;

public final class RefundClickListener implements View.OnClickListener
{

    public final RefundViewHolder holder;
    public final CrystalRefundData refund;

    public RefundClickListener( final RefundViewHolder refundViewHolder, final CrystalRefundData refund )
    {
        holder = refundViewHolder;
        this.refund = refund;
    }

    @Override
    public final void onClick( final View v )
    {
        RefundViewHolder.OnRefundClickListener listener = holder.clickListener;
        if (listener != null) {
            NoOpListener noOpListener = (NoOpListener) listener;
        }
    }
}
