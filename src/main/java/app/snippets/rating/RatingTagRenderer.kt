package app.snippets.rating

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import com.zomato.ui.atomiclib.atom.ZTextView
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A rating's reason tag as a chip showing its title; a tap flips the tag's selection (shown as the
 * chip's selected state) and tells the contract.
 */
class RatingTagRenderer(private val contract: RatingSnippetContract) :
    RvRenderer<RatingTagData, RecyclerView.ViewHolder>(RatingTagData::class.java) {

    class TagViewHolder(val chip: ZTextView) : RecyclerView.ViewHolder(chip)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val chip = ZTextView(parent.context)
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        chip.setPadding(padding * 2, padding, padding * 2, padding)
        chip.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return TagViewHolder(chip)
    }

    override fun bindView(item: RatingTagData, holder: RecyclerView.ViewHolder?) {
        val chip = (holder as? TagViewHolder)?.chip ?: return
        chip.text = item.title
        chip.isSelected = item.isSelected == true
        chip.setOnClickListener {
            item.isSelected = item.isSelected != true
            chip.isSelected = item.isSelected == true
            contract.onTagSelectionChanged()
        }
    }
}
