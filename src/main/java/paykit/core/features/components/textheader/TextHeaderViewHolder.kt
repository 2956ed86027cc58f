/*
 * Binds a TextHeader to a row inflated from payments_text_header. It sets the title, an optional
 * appearance and color, the top padding, and a right label that falls back to an icon glyph.
 * create inflates the row, and bind may run again when the row is reused.
 */
package paykit.core.features.components.textheader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.base.helpers.utils.iconFontFor
import payments.zomato.paymentkit.R

/**
 * Row of a section heading; a tap on its right text reports the heading to the listener.
 */
class TextHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    interface TextHeaderListener {
        fun onItemClick(section: TextHeader)
    }

    private val title: TextView = view.findViewById(R.id.title)
    private val rightText: TextView = view.findViewById(R.id.right_tv)
    /**
     * The inflated top padding, kept so that a rebind without shouldAddTopPadding restores it
     * after the row was given the 16dp padding.
     */
    private val defaultTopPadding: Int = view.paddingTop

    fun bind(header: TextHeader?, listener: TextHeaderListener?) {
        header ?: return
        title.text = header.displayTitle
        // Appearance and color are set only when given, so on a reused row null values leave the
        // previous header's styling.
        header.titleTextAppearance?.let { title.setTextAppearance(it) }
        header.titleTextColor?.let { title.setTextColor(it) }
        if (header.shouldAddTopPadding) {
            itemView.setPadding(itemView.paddingLeft, itemView.resources.getDimensionPixelSize(R.dimen.payments_16dp),
                itemView.paddingRight, itemView.paddingBottom)
        } else {
            itemView.setPadding(itemView.paddingLeft, defaultTopPadding, itemView.paddingRight, itemView.paddingBottom)
        }
        // rightText takes precedence over rightIcon. With rightText null and rightIcon set, the
        // icon's font glyph shows; with both null, the view is hidden.
        val right = header.rightText ?: header.rightIcon?.iconFontFor()
        rightText.text = right
        rightText.visibility = if (right.isNullOrEmpty()) View.GONE else View.VISIBLE
        rightText.setOnClickListener { listener?.onItemClick(header) }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TextHeaderViewHolder = TextHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.payments_text_header, parent, false)
        )
    }
}
