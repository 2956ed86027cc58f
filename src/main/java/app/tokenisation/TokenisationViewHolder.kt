/*
 * Inflates the tokenisation info snippet layout into a view holder and exposes its subtitles
 * container, title and card view. Each field is a Lazy, so the lookup runs on the first read of
 * its value and is then cached. The layout is inflated without attaching, so RecyclerView adds the
 * item itself.
 */
package app.tokenisation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.R

class TokenisationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val subtitlesView = lazy { itemView.findViewById<LinearLayout>(R.id.subtitles) }
    val titleView = lazy { itemView.findViewById<TextView>(R.id.title) }
    val cardView = lazy { itemView.findViewById<View>(R.id.view) }

    companion object {
        fun create(parent: ViewGroup): TokenisationViewHolder = TokenisationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.payments_tokenisation_info_snippet, parent, false)
        )
    }
}
