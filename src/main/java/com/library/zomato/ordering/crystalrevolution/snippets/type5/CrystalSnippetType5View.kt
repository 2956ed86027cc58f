/*
 * Shows a title, a text field and a bottom button in a vertical layout, with all views created in
 * code. setData binds the field's placeholder, current text, length limit and enabled state from
 * the data. The button sends the trimmed text to the interaction.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type5

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import app.crystal.snippet.callback.TextCallback
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

/**
 * Crystal snippet type 5: a title, a text field (its placeholder, current value and length limit
 * from the data; an inactive field takes no input) and a bottom button that sends the entered
 * text to [interaction].
 */
class CrystalSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextCallback? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<CrystalSnippetDataType5?> {

    private val titleView = ZTextView(context)
    private val inputView = EditText(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        // One spacing value pads all four sides; the field sits half of it below the title and the
        // button a full spacing below the field.
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing, spacing, spacing)
        addView(titleView)
        addView(inputView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = spacing / 2 })
        addView(bottomButton, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
        bottomButton.setOnClickListener {
            // Trimmed before sending, so "  hi " is sent as "hi". Empty or whitespace-only input
            // sends nothing.
            val text = inputView.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) interaction?.onTextSelected(text)
        }
    }

    override fun setData(data: CrystalSnippetDataType5?) {
        // Null data leaves the previous binding in place.
        if (data == null) return
        titleView.setTextData(data.title)

        val field = data.textField
        inputView.visibility = if (field == null) View.GONE else View.VISIBLE
        inputView.hint = field?.placeholder?.text
        inputView.setText(field?.text?.text)
        // The filters are replaced on every bind, so a recycled view does not keep an old limit.
        // maxTextLength 100 allows at most 100 characters; without it there is no limit.
        inputView.filters = field?.maxTextLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: arrayOf()
        // Only an explicit true disables the field; null or false leaves it editable.
        inputView.isEnabled = field?.isInactive != true

        bottomButton.visibility = if (data.bottomButton == null) View.GONE else View.VISIBLE
        bottomButton.setButtonData(data.bottomButton)
    }
}
