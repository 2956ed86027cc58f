/*
 * Supplies SavingSnippetView holders for ZSavingSnippetDataType1 items. Each view gets the
 * optional savings interaction when it is built, takes the full parent width and wraps its content
 * in height.
 */
package app.ui.imagetext.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.savings.SavingSnippetView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * There is no viewWidth parameter, so the base class is built from the data class alone.
 */
class SavingType1Delegate(
    val interaction: SavingSnippetView.SavingsInteraction? = null
) : BaseItemViewType<ZSavingSnippetDataType1>(ZSavingSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = SavingSnippetView(context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(view, view)
    }

    /**
     * The click view is the child with id bottomContainerButton, and the result is null when view
     * is null or lacks that child.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.bottomContainerButton)
    }
}
