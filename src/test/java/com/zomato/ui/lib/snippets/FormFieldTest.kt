/*
 * Renders a TextFieldType2View through a local renderer and checks both directions of binding.
 * Title, subtitle, hint and value come from TextFieldType2Data, and typing writes the new text
 * back into data.text and reports the data to FormFieldInteraction. A field parsed with
 * is_inactive must leave its edit text without touch focus or a cursor.
 */
package com.zomato.ui.lib.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.form.textfield2.TextFieldType2View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormFieldTest {

    /** A form page's renderer for text field type 2. */
    private class TextFieldType2Renderer(val interaction: FormFieldInteraction) :
        BaseItemViewType<TextFieldType2Data>(TextFieldType2Data::class.java) {
        /**
         * Builds the view with the interaction under test, so edits are reported to it;
         * BaseViewHolder receives the same view in both arguments.
         */
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = TextFieldType2View(parent.context, null, 0, interaction, null)
            return BaseViewHolder(view, view)
        }
    }

    /**
     * Keeps every reported field in order, nulls included, so the last entry is the most recent
     * report.
     */
    private class Recorder : FormFieldInteraction {
        val fields = ArrayList<FormFieldData?>()
        override fun onFocusChange(hasFocus: Boolean) {}
        override fun handleFormField(formFieldData: FormFieldData?) { fields.add(formFieldData) }
    }

    @Test
    fun textFieldShowsTitlePlaceholderAndValueAndReportsTyping() {
        val data = SnippetHarness.parse(
            """{"id": "gst_number", "title": {"text": "GST number"}, "subtitle": {"text": "Optional"},
                "placeholder": {"text": "Enter GST number"}, "value": {"text": "29AB"}}""",
            TextFieldType2Data::class.java
        )
        val recorder = Recorder()
        val rv = SnippetHarness.render(listOf(TextFieldType2Renderer(recorder)), listOf(data))
        val view = SnippetHarness.itemView(rv, 0)

        assertEquals("GST number", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Optional", view.findViewById<ZTextView>(R.id.subtitle).text.toString())
        // The field's inner EditText carries the placeholder as its hint and the value as its
        // text.
        val edit = view.findViewById<ZTextInputField>(R.id.edit_text).editText
        assertEquals("Enter GST number", edit.hint.toString())
        assertEquals("29AB", edit.text.toString())

        // setText runs the field's text handling at once, so the data and the recorder can be
        // checked right after.
        edit.setText("29ABCDE")
        // The typed text is written back into the bound data object.
        assertEquals("29ABCDE", data.text?.text)
        // The reported field is the same instance that was bound.
        assertSame(data, recorder.fields.last())
    }

    @Test
    fun inactiveTextFieldCannotBeEdited() {
        // Only an id and the inactive flag; no texts are given.
        val data = SnippetHarness.parse("""{"id": "pan", "is_inactive": true}""", TextFieldType2Data::class.java)
        val rv = SnippetHarness.render(listOf(TextFieldType2Renderer(Recorder())), listOf(data))
        val edit = SnippetHarness.itemView(rv, 0).findViewById<ZTextInputField>(R.id.edit_text).editText
        // Both must be false: the field takes no touch focus and shows no cursor.
        assertFalse(edit.isFocusableInTouchMode)
        assertFalse(edit.isCursorVisible)
    }
}
