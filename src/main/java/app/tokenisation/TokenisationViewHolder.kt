package app.tokenisation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.R

/**
 * Views are looked up on first access, then cached for the life of this holder.
 */
class TokenisationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val subtitlesView by lazy { itemView.findViewById<TextView>(R.id.subtitles) }
    val titleView by lazy { itemView.findViewById<TextView>(R.id.title) }
    val cardView by lazy { itemView.findViewById<View>(R.id.view) }

    companion object
}
