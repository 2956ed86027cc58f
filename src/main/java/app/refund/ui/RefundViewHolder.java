/*
 * Holds the title, subtitle, card subtitle and card button of one refund row, together with the
 * click listener given at construction, and offers a helper that either shows text or hides a
 * view.
 */
package app.refund.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class RefundViewHolder extends RecyclerView.ViewHolder
{
    public TextView title;
    public TextView subtitle;
    public TextView cardSubtitle;
    public ZTextButton cardButton;

    public interface OnRefundClickListener
    {
    }

    public OnRefundClickListener clickListener;

	public RefundViewHolder( final View itemView, final OnRefundClickListener clickListener )
	{
		super( itemView );
        // These three ids must be NitroTextView instances in the item layout, or the casts throw.
        title = (NitroTextView) itemView.findViewById( R.id.refund_title );
        subtitle = (NitroTextView) itemView.findViewById( R.id.refund_subtitle );
        cardSubtitle = (NitroTextView) itemView.findViewById( R.id.refund_on_card_subtitle );
        cardButton = itemView.findViewById( R.id.refund_on_card_button );
        this.clickListener = clickListener;
	}

	public final void setTextOrHide( TextView textView, String text )
    {
        // Null or empty text hides the view with GONE; otherwise VISIBLE is set again, so a
        // recycled row that was hidden earlier shows.
        if (TextUtils.isEmpty( text ))
            textView.setVisibility( View.GONE );
        else
        {
            textView.setText( text );
            textView.setVisibility( View.VISIBLE );
        }
    }
}
