package edition.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders an edition snippet of type [T] as a title, a subtitle and an optional button, read from
 * the item by [title], [subtitle] and [button]; a tap on the button goes to [onButtonClicked].
 * A tap on the row goes to [onItemClicked]. Texts and button hide when the item has none.
 */
open class EditionTextSnippetRenderer<T : UniversalRvData>(type: Class<T>) :
    RvRenderer<T, EditionTextSnippetRenderer.Holder>(type) {

    class Holder(val root: View) : RecyclerView.ViewHolder(root) {
        val title: TextView = root.findViewById(R.id.tv_edition_snippet_title)
        val subtitle: TextView = root.findViewById(R.id.tv_edition_snippet_subtitle)
        val button: ZButton = root.findViewById(R.id.btn_edition_snippet)
    }

    open fun title(item: T): TextData? = null

    open fun subtitle(item: T): TextData? = null

    open fun button(item: T): ButtonData? = null

    open fun onButtonClicked(item: T, position: Int) {}

    open fun onItemClicked(item: T, position: Int) {}

    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_text, parent, false))

    override fun bindView(item: T, holder: Holder?) {
        holder ?: return
        setText(holder.title, title(item))
        setText(holder.subtitle, subtitle(item))
        val buttonData = button(item)
        holder.button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        buttonData?.let { holder.button.setButtonData(it) }
        holder.button.setOnClickListener { onButtonClicked(item, holder.adapterPosition) }
        holder.root.setOnClickListener { onItemClicked(item, holder.adapterPosition) }
    }

    private fun setText(view: TextView, data: TextData?) {
        val text = data?.text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }
}
