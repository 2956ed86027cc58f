package f.b.a.b.a.a.r.bind

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A plain holder for a renderer's inflated row; the renderer looks its views up itself. */
open class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
