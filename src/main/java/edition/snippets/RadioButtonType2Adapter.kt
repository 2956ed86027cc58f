package edition.snippets

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.edition.form.sheet.filler.EditionFormFillerSheetListener
import app.radiobutton.type2.RadioButtonType2View
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * A choice row with its value or input field (e.g. the bill amount to pay): a [RadioButtonType2View].
 * A check, a typed value and the title's icons go to [listener]; a typed value is reported like a
 * check of the row, with the text it now holds.
 */
class RadioButtonType2Adapter(private val listener: EditionFormFillerSheetListener) :
    BaseItemViewType<ZRadioButton2Data>(ZRadioButton2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = RadioButtonType2View(parent.context)
        view.interaction = Interaction(view, listener)
        return BaseViewHolder(view, view)
    }

    class Interaction(private val view: RadioButtonType2View, private val listener: EditionFormFillerSheetListener) :
        RadioButtonType2View.Interaction {
        override fun onInputChanged(editText: EditText, data: ZRadioButton2Data) = listener.onInputChanged(editText, data)

        override fun onLeadingIconSelected(data: ZRadioButton2Data?) = listener.onLeadingIconSelected(data)

        override fun onTrailingIconSelected(data: ZRadioButton2Data?) = listener.onTrailingIconSelected(data)

        override fun onTextEdited(text: String) {
            val data = view.mData ?: return
            val field = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ZTextInputField>().firstOrNull() ?: return
            listener.onInputChanged(field.editText, data)
        }
    }
}
