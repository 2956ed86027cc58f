package app.ui.kit.snippets.base.organisms.sections.instructions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Renders the delivery-instruction entries (AddInstructionData) with an InstructionsView each. */
class InstructionsVR(val interaction: InstructionsView.InstructionsInteraction?) :
    BaseItemViewType<AddInstructionData>(AddInstructionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = InstructionsView(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(view, view)
    }
}
