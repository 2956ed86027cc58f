/*
 * Supplies the list delegate for ZShareSnippetDataType1 items, building ShareType1View rows with
 * an optional interaction.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.share.ShareType1View
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

/**
 * The interaction is optional and defaults to null, and each view receives it exactly as given.
 */
class ShareType1Delegate(private val interaction: ShareType1View.ShareType1Interaction? = null) :
    BaseItemViewType<ZShareSnippetDataType1>(
        ZShareSnippetDataType1::class.java,
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet =
            ShareType1View(parent.context, interaction = interaction)
        return BaseViewHolder(snippet, snippet)
    }
}
