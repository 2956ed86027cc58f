/*
 * Binds one selectable radio row in a RecyclerView from ZRadioButtonData: texts, icon tint,
 * checked and enabled state, and margins. Each user change of the check is written back to the
 * data and passed to Interaction with the row position. The check listener is detached before
 * state is set and again on recycle, so only user changes reach Interaction.
 */
package app.ui.radiobutton

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.tracking.events.trackImpression
import app.resources2.ResourceHelper
import app.core.ui.atoms.snippets.base.recycler.ViewRecycledListener
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setTextData

open class RadioButtonViewHolder(val view: View, val interaction: Interaction) : RecyclerView.ViewHolder(view), ViewRecycledListener {
    interface Interaction {
        fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)
    }

    val radioButton: ZRadioButton = view.findViewById(R.id.radio_button)
    val titleView: ZTextView = view.findViewById(R.id.tv_title_rb)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_subtitle_rb)

    fun bind(data: ZRadioButtonData) {
        // The tracker is asked for an impression on every bind, including rebinds of the same row.
        ResourceHelper.bridge?.getTracker()?.trackImpression(data.radioButtonData)
        // Detached first so that setting isChecked below does not fire the listener left from the
        // previous item.
        radioButton.setOnCheckedChangeListener(null)

        titleView.setTextData(
            ZTextData.Companion.create(
                24,
                data.radioButtonData?.titleData
            )
        )
        subtitleView.setTextData(
            ZTextData.Companion.create(
                13,
                data.radioButtonData?.subtitleData
            )
        )

        // A single empty state set matches every state, so one color tints the button whether
        // checked, unchecked or disabled.
        view.context?.let { context ->
            context.getColorFromData(data.radioButtonData?.iconColor)?.let { color ->
                radioButton.buttonTintList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(color)
                )
            }
        }

        radioButton.isChecked = data.isSelected
        // Tapping the row only ever checks; the listener fires only on a real change, so tapping a
        // checked row reports nothing.
        view.setOnClickListener { radioButton.isChecked = true }
        // Data is updated before the callback so Interaction sees the new state; unchecking other
        // rows is not done here.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            data.isSelected = isChecked
            interaction.onZRadioButtonChecked(data, adapterPosition)
        }

        // Row and button are both disabled so taps are ignored, and grey colors replace the text
        // data colors.
        if (data.radioButtonData?.isDisabled == true) {
            radioButton.isEnabled = false
            titleView.setTextColor(ContextCompat.getColor(radioButton.context, R.color.sushi_grey_500))
            subtitleView.setTextColor(ContextCompat.getColor(radioButton.context, R.color.sushi_grey_300))
            view.isEnabled = false
        } else {
            radioButton.isEnabled = true
            // Text data is applied again so grey colors from a disabled bind give way to the
            // data's own when this holder is reused.
            titleView.setTextData(
                ZTextData.Companion.create(
                    24,
                    data.radioButtonData?.titleData
                )
            )
            subtitleView.setTextData(
                ZTextData.Companion.create(
                    13,
                    data.radioButtonData?.subtitleData
                )
            )
            view.isEnabled = true
        }
        view.setMarginsFromConfig(data.layoutConfigData)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Stops a recycled holder from writing check changes into the data it last showed.
        radioButton.setOnCheckedChangeListener(null)
    }

}
