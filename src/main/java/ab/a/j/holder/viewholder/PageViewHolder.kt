/*
 * RecyclerView holder that only keeps its item view.
 */
package ab.a.j.holder.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    companion object {
    }

}
