/*
 * Supplies list rows for CrystalSnippetDataType3. Each new holder wraps a freshly built
 * Type3SnippetView, registered under viewType, which defaults to 1.
 */
package app.crystal.snippet.type3.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crystal.snippet.type3.view.Type3SnippetView
import app.crystal.type3.CrystalSnippetType3View
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3

class Type3SnippetDelegate(val actionListener: CrystalSnippetType3View.Type3Interaction? = null, viewType: Int = 1) : BaseItemViewType<CrystalSnippetDataType3>(CrystalSnippetDataType3::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row takes no listener; actionListener stays for the page that builds this delegate.
        val view = Type3SnippetView(parent.context)
        // Set in code because the view is built directly rather than inflated into a parent, so
        // its width fills the list and its height follows its content.
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return BaseViewHolder(view, view)
    }

}
