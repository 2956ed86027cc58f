package app.ui.kit.snippets.base.organisms.sections.instructions

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

/**
 * One delivery-instruction entry: its image, title and subtitle beside a text field holding the
 * instruction. What is typed is kept in the bound data's instructionText (the page sends the
 * instructions from there); an inactive entry takes no input, and an entry marked to be focused at
 * start takes the focus when bound.
 */
class InstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InstructionsInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<AddInstructionData?> {

    /**
     * Callbacks of the instructions section (the crystal snippet interaction provider is one); no
     * caller uses a member of it yet, so it declares none.
     */
    interface InstructionsInteraction

    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val inputView = EditText(context)
    private var data: AddInstructionData? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val imageSize = resources.getDimensionPixelSize(R.dimen.size_48)
        setPadding(spacing, spacing, spacing, spacing)
        addView(imageView, LayoutParams(imageSize, imageSize).apply { marginEnd = spacing })
        val column = LinearLayout(context).apply { orientation = VERTICAL }
        column.addView(titleView)
        column.addView(subtitleView)
        column.addView(inputView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                data?.instructionText = s?.toString()
            }
        })
    }

    override fun setData(data: AddInstructionData?) {
        // Unbind first so setting the text below does not write into the previous item.
        this.data = null
        if (data == null) return
        if (data.image != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageData(data.image)
        } else {
            imageView.visibility = View.GONE
        }
        titleView.setTextData(data.title)
        subtitleView.setTextData(data.subtitle1)
        inputView.hint = data.placeholder
        inputView.filters = data.maxTextLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: arrayOf()
        inputView.setText(data.instructionText)
        inputView.isEnabled = !data.isInactive
        this.data = data
        if (data.shouldBeFocusedAtStart && !data.isInactive) {
            inputView.requestFocus()
            data.shouldBeFocusedAtStart = false
        }
    }
}
