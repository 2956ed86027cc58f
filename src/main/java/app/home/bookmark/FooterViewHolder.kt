/*
 * Inflates the generic footer layout with no parent and gives it full-width, wrap-content layout
 * params.
 */
package app.home.bookmark

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.viewholder.BaseViewHolder
import com.library.zomato.ordering.R

class FooterViewHolder(
    context: Context
) : BaseViewHolder(
    LayoutInflater.from(context).inflate(R.layout.layout_generic_footer_v_fouteeen, null)
) {
    init {
        // Set here because a view inflated with a null parent has no layout params of its own.
        itemView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }
}
