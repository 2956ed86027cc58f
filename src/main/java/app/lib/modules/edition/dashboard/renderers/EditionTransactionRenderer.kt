/*
 * Binds one transaction model into a row inflated from the transaction layout; the holder finds
 * the row's views once, and each bind fills them from the model and sets the tap listener.
 */
package app.lib.modules.edition.dashboard.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A transaction of the dashboard list: its image, title and subtitle, the amount (description)
 * with its right tag, and its right icon; a tap selects it.
 */
class EditionTransactionRenderer(private val listener: edition.dashboard.snippets.transaction.TransactionSelectionListener) :
    RvRenderer<EditionTransactionModel, EditionTransactionRenderer.Holder>(EditionTransactionModel::class.java) {

    /**
     * Each view is found once when the row is created, so binding a recycled row reuses it without
     * searching the layout again.
     */
    class Holder(val root: View) : RecyclerView.ViewHolder(root) {
        val image: ZRoundedImageView = root.findViewById(R.id.iv_edition_transaction)
        val title: ZTextView = root.findViewById(R.id.tv_edition_transaction_title)
        val subtitle: ZTextView = root.findViewById(R.id.tv_edition_transaction_subtitle)
        val amount: ZTextView = root.findViewById(R.id.tv_edition_transaction_description)
        val tag: ZTag = root.findViewById(R.id.tag_edition_transaction_description_subtitle)
        val icon: ZIconFontTextView = root.findViewById(R.id.right_icon)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row to the list itself.
     */
    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_transaction, parent, false))

    override fun bindView(item: EditionTransactionModel, holder: Holder?) {
        // A null holder binds nothing.
        holder ?: return
        holder.image.setImageDataOrHide(item.imageData)
        holder.title.setTextData(item.titleData)
        holder.subtitle.setTextData(item.subTitleData)
        holder.amount.setTextData(item.descriptionData)
        // The tag is hidden when its text is null or empty (a null descriptionTagData gives GONE)
        // and shown otherwise.
        holder.tag.visibility = if (item.descriptionTagData?.tagText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.tag.setTagData(item.descriptionTagData)
        holder.icon.setIconFontData(item.rightIcon)
        // Setting the listener on every bind replaces the one left from the row's previous item,
        // so a tap reports the item now shown.
        holder.root.setOnClickListener { listener.onTransactionSelected(item) }
    }
}
