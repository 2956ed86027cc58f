/*
 * Renders form text fields in a RecyclerView. createViewHolder builds a vertical layout of title,
 * input and counter, and bindView fills it from a TextFieldData on every bind. The holder keeps
 * the TextWatcher it last attached, so a rebind can detach it before the text is replaced. The new
 * watcher writes typed text back into the item and notifies the interaction. updateCounter is
 * shared by binding and typing, so the counter follows the current text length.
 */
package app.ui.snippets.renderers

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.textfield.TextFieldStyle
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A form's text field (TextFieldData): its title, an input with the field's placeholder and
 * maximum length, and a character counter when [style] asks for one. Each change is written into
 * the data's text and handed to [interaction]; focus changes go there too.
 */
class TextFieldRenderer(
    private val interaction: FormFieldInteraction?,
    private val style: TextFieldStyle = TextFieldStyle()
) : RvRenderer<TextFieldData, TextFieldRenderer.ViewHolder>(TextFieldData::class.java) {

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val input = EditText(root.context)
        val counter = TextView(root.context)
        /**
         * This is the watcher attached by the latest bindView, kept so the next bind can remove
         * it. Without that, a recycled holder would keep writing edits into the item it showed
         * before.
         */
        var watcher: TextWatcher? = null

        init {
            root.orientation = LinearLayout.VERTICAL
            root.addView(title)
            root.addView(input)
            root.addView(counter)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: TextFieldData, holder: ViewHolder?) {
        holder ?: return
        holder.title.text = item.title?.text
        holder.title.visibility = if (item.title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.input.hint = item.placeholder?.text
        holder.input.maxLines = style.maxLines
        // Only an explicit true disables the input, so a null isInactive counts as active.
        holder.input.isEnabled = item.isInactive != true
        val max = item.maxTextLength
        // A length filter is set only for a positive limit that may not be exceeded; otherwise the
        // filters are emptied, so a recycled holder drops an earlier item's limit. For example, a
        // max of 10 with exceeding not allowed caps input at 10 characters. With exceeding
        // allowed, typing can go past 10 and the counter shows e.g. 12/10.
        holder.input.filters = if (max != null && max > 0 && !item.shouldExceedCharLimitAllowed) {
            arrayOf(InputFilter.LengthFilter(max))
        } else {
            arrayOf()
        }
        // The old watcher goes first so that setting the bound text is not reported as typing.
        holder.watcher?.let { holder.input.removeTextChangedListener(it) }
        val current = item.text?.text ?: ""
        // setText runs only when the text differs, so rebinding the same text doesn't replace it
        // and reset the cursor.
        if (holder.input.text.toString() != current) holder.input.setText(current)
        updateCounter(holder, current.length, max)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val textData = item.text
                // Writes into the existing TextData when there is one, and creates one otherwise,
                // so the item always holds what was typed.
                if (textData != null) textData.text = text else item.text = TextData(text)
                updateCounter(holder, text.length, max)
                interaction?.handleFormField(item)
            }
        }
        holder.watcher = watcher
        holder.input.addTextChangedListener(watcher)
        holder.input.setOnFocusChangeListener { _, hasFocus -> interaction?.onFocusChange(hasFocus) }
        // The flag is cleared before focusing so that later rebinds of the same item don't take
        // focus again.
        if (item.shouldBeFocusedAtStart) {
            item.shouldBeFocusedAtStart = false
            holder.input.requestFocus()
        }
    }

    private fun updateCounter(holder: ViewHolder, length: Int, max: Int?) {
        // The counter shows only when the style enables it and a positive limit exists. For
        // example, 4 characters typed with a max of 20 shows "4/20", while a null or 0 limit hides
        // it.
        val show = style.showCounter && max != null && max > 0
        holder.counter.visibility = if (show) View.VISIBLE else View.GONE
        if (show) holder.counter.text = "$length/$max"
    }
}
