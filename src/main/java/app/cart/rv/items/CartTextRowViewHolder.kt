package app.cart.rv.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A cart row of text: a title, an optional right-hand text (an amount or a button's label), a
 * subtitle, and a row of choices (tip amounts). Texts left empty are hidden.
 */
class CartTextRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView = itemView.findViewById(R.id.cart_row_title)
    val right: ZTextView = itemView.findViewById(R.id.cart_row_right)
    val subtitle: ZTextView = itemView.findViewById(R.id.cart_row_subtitle)
    val options: LinearLayout = itemView.findViewById(R.id.cart_row_options)

    /** Shows the texts; a tap on the right-hand text runs [onRight]. */
    fun bind(titleText: CharSequence?, subtitleText: CharSequence?, rightText: CharSequence?, onRight: (() -> Unit)? = null) {
        show(title, titleText)
        show(subtitle, subtitleText)
        show(right, rightText)
        right.setOnClickListener(onRight?.let { action -> View.OnClickListener { action() } })
        options.removeAllViews()
        options.visibility = View.GONE
    }

    /** Adds a choice reading [text], marked when [selected]; a tap runs [onTap]. */
    fun addOption(text: CharSequence, selected: Boolean, onTap: () -> Unit) {
        val option = TextView(itemView.context)
        option.text = text
        option.isSelected = selected
        val gap = itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        option.setPadding(gap, gap / 2, gap, gap / 2)
        option.setOnClickListener { onTap() }
        options.addView(option)
        options.visibility = View.VISIBLE
    }

    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        fun create(parent: ViewGroup) =
            CartTextRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_text_row, parent, false))
    }
}
