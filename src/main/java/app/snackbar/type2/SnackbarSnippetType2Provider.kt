/*
 * Links SnackbarSnippetDataType2 items, by class and span size, to a view factory. The factory
 * builds one SnackbarSnippetDataType2View per view holder and passes it the provider's interaction
 * and page source. Each view fills the parent's width and wraps its height, and it is passed as
 * both arguments of BaseViewHolder.
 */
package app.snackbar.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snackbar.type2.SnackbarSnippetDataType2View.SnackbarInteraction
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2

class SnackbarSnippetType2Provider(private val interaction: SnackbarInteraction? = null, spanSize: Int = 1, private val pageSource: SnackbarPageSource): BaseItemViewType<SnackbarSnippetDataType2>(SnackbarSnippetDataType2::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = SnackbarSnippetDataType2View(parent.context, interaction = interaction, pageSource = pageSource)
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(itemView, itemView)
    }
}
