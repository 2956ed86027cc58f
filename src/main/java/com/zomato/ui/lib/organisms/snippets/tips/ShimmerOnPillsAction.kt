/*
 * Lays an overlay built from size_8 and sushi_grey_200 over each TipPillView child of the holder's
 * row, skipping other children.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import androidx.core.view.children
import app.auth.social.ListUtils
import com.zomato.ui.lib.R
import app.ui.tippill.TipPillView

class ShimmerOnPillsAction(private val holder: TipOptionViewHolder) : (()-> Unit) {
    override fun invoke() {
        holder.container.children.forEach {
            (it as? TipPillView)?.apply {
                ListUtils.createOverlay(this, R.dimen.size_8, R.color.sushi_grey_200).show()
            }
        }
    }
}
