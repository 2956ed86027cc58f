/*
 * Keeps a ZCheckBoxType3Snippet's data in step with its checkbox. On each toggle it stores the new
 * state in the snippet's current data and tells the snippet's interaction, if there is one. It
 * then always rebinds the snippet with that data.
 */
package app.ui.checkbox.view

import android.widget.CheckBox
import android.widget.CompoundButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

internal class CheckedChangeListener(private val snippet: ZCheckBoxType3Snippet) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val checkBoxData = snippet.currentData?.checkBoxData
        if (checkBoxData != null) {
            checkBoxData.isChecked = isChecked
        }
        if (buttonView != null) {
            val interaction = snippet.interaction
            if (interaction != null) {
                val data = snippet.currentData
                val checkBox: CheckBox = snippet.findViewById<ZCheckBox>(R.id.checkbox)
                // The state passed on is read from the view found by R.id.checkbox, not from the
                // isChecked argument.
                interaction.onCheckedChanged(checkBox.isChecked, data)
            }
        }
        snippet.setData(snippet.currentData)
    }
}
