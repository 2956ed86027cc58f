/*
 * Shows an image, title, subtitle and radio button inflated from a layout, where a change of the
 * checked state takes effect only if the constructor-supplied Interaction allows it. setData
 * stores the data and copies it into the views. Allowed changes are written into isSelected and
 * reported, rejected ones reset the button to the stored value, and button clicks go to the
 * tracker.
 */
package app.radiobutton.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.bridge.AppBridge
import app.ui.tracking.events.trackClick
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

class RadioButtonType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs), DataSettable<ZRadioButton3Data?> {

    interface Interaction {
        fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean
        fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)
    }

    private var data: ZRadioButton3Data? = null

    // When the interaction rejects the new value, the radio button is reset to the stored selection.
    private val checkedChangeListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (interaction?.isRadioButtonSnippet3NewSelectedValueAllowed(isChecked) == true) {
            data?.isSelected = isChecked
            interaction.onRadioButtonSnippet3SelectedChanged(data)
        } else {
            // Also reached when interaction is null; with null data the button resets to
            // unchecked.
            findViewById<ZRadioButton>(R.id.radioButton).isChecked = data != null && (data?.isSelected ?: false)
        }
    }

    init {
        View.inflate(context, R.layout.layout_radio_button_type_3, this)
        findViewById<ZRadioButton>(R.id.radioButton).setOnCheckedChangeListener(checkedChangeListener)
        // A tap anywhere on the row is routed to the radio button's own click handling.
        setOnClickListener {
            findViewById<ZRadioButton>(R.id.radioButton).performClick()
        }
        findViewById<ZRadioButton>(R.id.radioButton).setOnClickListener {
            // Reports the data bound at click time, only when AppBridge has a bridge.
            AppBridge.bridge?.getTracker()?.trackClick(data)
        }
    }

    override fun setData(data: ZRadioButton3Data?) {
        this.data = data

        // Null data is stored but leaves the views unchanged.
        data?.let { radioButtonData ->
            findViewById<ZRoundedImageView>(R.id.image).loadZImageData(radioButtonData.imageData)

            findViewById<ZTextView>(R.id.title).setMarkdownOrTextData(radioButtonData.titleData)

            findViewById<ZTextView>(R.id.subtitle).setMarkdownOrTextData(radioButtonData.subtitleData)

            findViewById<ZRadioButton>(R.id.radioButton).isChecked = radioButtonData.isSelected
        }
    }

}
