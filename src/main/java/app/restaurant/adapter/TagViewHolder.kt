package app.restaurant.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag

/** A row holding one tag pill (simple_tag_view), as TagItemRenderer binds it. */
class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tagView: ZTag = itemView.findViewById(R.id.simple_tag)
}
