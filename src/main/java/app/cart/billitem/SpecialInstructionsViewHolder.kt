package app.cart.billitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** The cooking-instructions row: its link (the prompt or the instructions) opens them, the clear icon removes them. */
class SpecialInstructionsViewHolder(itemView: View, listener: CookingInstructionsCallback?) : RecyclerView.ViewHolder(itemView) {
    val linkButton: ZLinkButton = itemView.findViewById(R.id.special_instruction_link)
    val clearIcon: ZIconFontTextView = itemView.findViewById(R.id.special_instruction_clear)

    init {
        linkButton.setOnClickListener { listener?.onInstructionsTapped() }
        clearIcon.setOnClickListener { listener?.onInstructionsRemoved() }
    }
}
