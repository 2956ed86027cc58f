/*
 * Puts the offer snackbar view into a list as a full-width row. Every row created here shares the
 * one interaction given to the delegate, and that interaction may be null.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snackbar.type1.OfferSnackbarType1View
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** The offer snackbar (snackbar type 1) as a full-width list row; taps go to [interaction]. */
class SnackbarType1Delegate(
    private val interaction: OfferSnackbarType1View.SnackbarInteraction? = null
) : BaseItemViewType<SnackbarSnippetDataType1>(SnackbarSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is built in code with the delegate's interaction, so every row reports taps to
        // the same receiver.
        val view = OfferSnackbarType1View(parent.context, interaction = interaction)
        // A view built in code has no layout params yet, so the row is given full width and a
        // content height here.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(view, view)
    }
}
