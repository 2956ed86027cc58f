/*
 * Holds the views of one text button row and forwards its taps to the listener. The callbacks set
 * in init read snippetData at tap time, not at creation, so they report whatever item the binder
 * last stored.
 */
package app.textbutton.type2.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

class TextButtonViewHolder(itemView: View, private val listener: TextButtonListener?) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val priceView: ZTextView? = itemView.findViewById(R.id.price)
    val stepperView: ZStepper? = itemView.findViewById(R.id.action_button)
    var snippetData: TextButtonSnippetDataType2? = null
    val iconView: ZIconFontTextView? = itemView.findViewById(R.id.icon)

    init {
        // Increment and decrement send the same call with the button's click action and button
        // data, so the listener cannot tell them apart from its arguments.
        stepperView?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrement() {
                listener?.onStepperClicked(snippetData?.buttonData?.clickAction, snippetData?.buttonData)
            }
            override fun onDecrement() {
                listener?.onStepperClicked(snippetData?.buttonData?.clickAction, snippetData?.buttonData)
            }

            // A failed decrement is ignored and nothing reaches the listener.
            override fun onDecrementFail() {
                // Do nothing
            }
        })

        subtitleView?.setOnClickListener {
            // Sends the subtitle suffix icon's action, with the whole snippet data as the tracking
            // provider.
            listener?.onSubtitleClicked(snippetData?.subtitleData?.suffixIcon?.clickAction, snippetData)
        }
    }

    interface TextButtonListener {
        fun onStepperClicked(clickAction: ActionItemData?, trackingProvider: TrackingProvider?)
        fun onSubtitleClicked(clickAction: ActionItemData?, trackingProvider: TrackingProvider?)
    }
}
