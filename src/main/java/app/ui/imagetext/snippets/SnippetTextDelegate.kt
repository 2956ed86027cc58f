package app.ui.imagetext.snippets

import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/**
 * A consent row ([ZCheckBox3Data]): its title and subtitle; a tap on an enabled row reports the
 * flipped check to the listener (which stores it) and redraws the row.
 */
class SnippetTextDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ZCheckBox3Data>(ZCheckBox3Data::class.java) {
    override fun title(item: ZCheckBox3Data): TextData? =
        item.titleData?.text?.let { TextData((if (item.isChecked) "\u2611 " else "\u2610 ") + it) }

    override fun subtitle(item: ZCheckBox3Data): TextData? = item.subTitleData?.text?.let { TextData(it.toString()) }

    override fun bindView(item: ZCheckBox3Data, holder: Holder?) {
        super.bindView(item, holder)
        holder ?: return
        holder.root.setOnClickListener {
            if (item.isDisabled) return@setOnClickListener
            listener.onCheckBoxChanged(holder.bindingAdapterPosition, item.id, !item.isChecked, item)
            bindView(item, holder)
        }
    }
}
