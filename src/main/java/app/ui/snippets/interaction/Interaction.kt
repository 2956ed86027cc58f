package app.ui.snippets.interaction

import android.widget.SeekBar
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data

/**
 * Form controls: a check changed, a check box changed, a slider moved.
 */
interface Interaction {
    fun onCheckedChanged(id: Int, type: String?, isChecked: Boolean)
    fun onCheckBoxChanged(checkId: Int, checkType: String?, isChecked: Boolean, data: ZCheckBox3Data)
    fun onSliderChanged(seekbarRef: SeekBar?, progress: Int, fromUser: Boolean, data: ZSliderSnippetType1Data?)
}
