/*
 * Binds a TextFieldType2Data to an inflated form layout with a title, a subtitle and a text input,
 * and writes the user's edits back into that data. setData fills the labels and either locks the
 * input (when isInactive is true) or styles it, applying the optional constructor filter. It then
 * loads the stored text and attaches a single TextWatcher. The watcher copies every change into
 * data.text.text and, when the bound data is a FormFieldData, hands it to the interaction's
 * handleFormField. Focus changes go to onFocusChange. The watcher is detached while the text is
 * loaded, so filling in the stored value is not reported as a user edit.
 */
package app.form.textfield2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import app.ui.rv.DataSettable

class TextFieldType2View constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: FormFieldInteraction? = null, val filter: InputFilter?,
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<TextFieldType2Data?> {

    /**
     * The layout is inflated with this view as its parent, so inflate returns this view, and
     * rootView refers to the TextFieldType2View itself.
     */
    private val rootView: View = View.inflate(context, R.layout.form_field_textfield_type2, this)
    /**
     * This is the most recently bound item, and the watcher writes into whatever it holds at the
     * time of an edit.
     */
    private var data: TextFieldType2Data? = null

    /**
     * Each corner gets the base spacing as both its x and y radius, which is why the array holds
     * eight equal values. Padding is nano on the start and top sides and twice that on the end and
     * bottom sides; with a nano of 4px the padding is 4, 4, 8, 8.
     */
    private fun setViewBackground(view: View?) {
        view?.apply {
            val radius = context.getPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            setBackgroundWithCornersAndStroke(
                color = ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
                width = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            context.getPixelOffset(R.dimen.sushi_spacing_nano).let {
                setPaddingRelative(it, it, it * 2, it * 2)
            }
        }
    }

    /**
     * A null argument only clears the stored data and leaves the views as they were.
     */
    override fun setData(data: TextFieldType2Data?) {
        this.data = data
        data?.let {
            findViewById<ZTextView>(R.id.title).setMarkdownOrTextData(ZTextData.create(23, it.title, color = R.color.sushi_grey_900))
            findViewById<ZTextView>(R.id.subtitle).setMarkdownOrTextData(ZTextData.create(11, it.subtitle, color = R.color.sushi_grey_600))
            // The list holds at most the constructor's filter. It is applied only in the active
            // branch and only when the list is non-empty, so a null filter leaves the editText's
            // existing filters in place.
            val filters: MutableList<InputFilter> = ArrayList()
            filter?.let { filters.add(it) }
            // Detach the watcher while the field is being re-bound
            findViewById<ZTextInputField>(R.id.edit_text)?.removeTextWatcher(textWatcher)
            // The check compares against true, so a null isInactive is treated as active.
            if (it.isInactive == true) {
                findViewById<ZTextInputField>(R.id.edit_text).setEditable(false)
            } else {
                findViewById<ZTextInputField>(R.id.edit_text).setEditable(true)
                rootView.isHapticFeedbackEnabled = true
                findViewById<ZTextInputField>(R.id.edit_text).setEditable(true)
                findViewById<ZTextInputField>(R.id.edit_text).editText.hint = it.placeholder?.text ?: String()
                findViewById<ZTextInputField>(R.id.edit_text).editText.gravity = Gravity.NO_GRAVITY
                // The size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
                // second time.
                findViewById<ZTextInputField>(R.id.edit_text).editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(24)).toFloat())
                findViewById<ZTextInputField>(R.id.edit_text).editText.background = null
                val edit = findViewById<ZTextInputField>(R.id.edit_text).editText
                // The height is changed only when layout params already exist.
                edit.layoutParams?.let { params -> params.height = edit.context.getPixelOffset(R.dimen.size_75) }
                setViewBackground(findViewById<ZTextInputField>(R.id.edit_text))
                findViewById<ZTextInputField>(R.id.edit_text).setHintEnabled(false)
                findViewById<ZTextInputField>(R.id.edit_text).setCounterEnabled(false)
                if (filters.isNotEmpty()) {
                    findViewById<ZTextInputField>(R.id.edit_text).editText.filters = filters.toTypedArray()
                }
            }
            // The focus listener and the IME action are set in both the active and the inactive
            // branch.
            findViewById<ZTextInputField>(R.id.edit_text)?.setEditTextFocusListener(View.OnFocusChangeListener { view, hasFocus ->
                interaction?.onFocusChange(hasFocus)
            })
            findViewById<ZTextInputField>(R.id.edit_text)?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            (it.text?.text?.let {
                findViewById<ZTextInputField>(R.id.edit_text).editText.setText(SpannableStringBuilder(emptyText))
                (findViewById<ZTextInputField>(R.id.edit_text).editText.text as? SpannableStringBuilder)?.append(SpannableStringBuilder(it))
            } ?: findViewById<ZTextInputField>(R.id.edit_text).editText.setText(SpannableStringBuilder(emptyText)))

            // The watcher is attached only after the text is set, so loading the text does not
            // trigger onTextChanged.
            findViewById<ZTextInputField>(R.id.edit_text)?.setTextWatcher(textWatcher)
        }

    }

    private val emptyText = ""

    /**
     * These constructors all pass a null interaction, so views built through them report neither
     * focus changes nor edits.
     */
    constructor(context: Context, filter: InputFilter?) : this(context, null, 0, null, filter)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, filter: InputFilter?) : this(context, attrs, defStyleAttr, null, filter)
    constructor(
        context: Context,
        attrs: AttributeSet?, filter: InputFilter?
    ) : this(context, attrs, 0, null, filter)

    /**
     * The same instance is added and removed in setData, which is what lets removeTextWatcher find
     * it.
     */
    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The bound data is overwritten with the field's full current text on every change, so
            // it mirrors what the field shows.
            data?.text?.text = s.toString()
            (data as? FormFieldData)?.let { data -> interaction?.handleFormField(data) }
        }
    }
}
