/*
 * Caches the NitroTextView with id header_text from a header row, so binding code can set the
 * header text without searching the view again.
 */
package app.ordersummary.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView headerText;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.headerText = (NitroTextView) itemView.findViewById(R.id.header_text);
    }
}
