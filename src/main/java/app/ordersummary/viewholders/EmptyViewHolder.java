/*
 * Wraps an item view with no bound fields, for list rows that need no data binding.
 */
package app.ordersummary.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
