/*
 * Focuses the first text-input snippet in the redeem list and opens the keyboard. It finds the
 * first ZInputType2Data item in the fragment's adapter, takes the view holder at that position
 * from the fragment's RecyclerView, and requests focus on its edit text.
 */
package com.zomato.library.edition.redeem

import androidx.recyclerview.widget.RecyclerView
import app.resources3.KeyboardPaddingHelper
import app.core.ui.atomic.snippets.ZInputType2View
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Lambda

class EditionRedeemFragmentListFocusLambda(
    private val fragment: EditionRedeemFragment,
    private val list: List<UniversalRvData>,
) : Lambda<Unit>(1), Function1<RecyclerView, Unit> {

    override fun invoke(view: RecyclerView) {

        /**
         * This is how we're going to find the correct snippet to focus on
         */
        val index = fragment.adapter.items.indexOfFirst {
            it is ZInputType2Data
        }

        // Null when no input item exists (index -1) or that row isn't laid out yet, since only
        // bound view holders are returned.
        val editText = (fragment.recyclerView?.findViewHolderForAdapterPosition(index)?.itemView as? ZInputType2View)?.zInputField?.editText

        editText?.requestFocus()

        KeyboardPaddingHelper.showKeyboard(editText)
    }
}
