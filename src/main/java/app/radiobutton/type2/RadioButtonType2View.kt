/*
 * Shows one selectable row: a radio button and title, then an optional prefix, a text field and an
 * optional suffix, laid out side by side. setData is the single entry point. It copies the row's
 * data into every child and resets filters, hint, watcher and listeners, so a reused view does not
 * keep the previous row's state. User actions flow back by writing isSelected and currentText
 * straight into the bound data object and then calling Interaction. unbind detaches the text
 * watcher and the row click listener before reuse.
 */
package app.radiobutton.type2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.form.textfield2.LengthLimitFilter
import app.ui.adapter.Unbindable
import app.ui.rv.DataSettable
import app.ui.text.input.fields.TextInputFieldView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.InputText2Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setInputFieldText
import com.zomato.ui.atomiclib.utils.setInputTypeFromName
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class RadioButtonType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataSettable<ZRadioButton2Data?>, Unbindable {

    /**
     * Callbacks for the host: check changes, taps on the title's leading or trailing icon, and
     * every edit of the input text.
     */
    interface Interaction {
        fun onInputChanged(editText: EditText, data: ZRadioButton2Data)
        fun onLeadingIconSelected(data: ZRadioButton2Data?)
        fun onTrailingIconSelected(data: ZRadioButton2Data?)
        fun onTextEdited(text: String)
    }

    /**
     * The data last passed to setData, null included; IconClickBridge reads it at click time.
     */
    var mData: ZRadioButton2Data? = null

    private val container = LinearLayout(context)
    private val radioButton = ZRadioButton(context)
    private val title = ZTextView(context)
    private val inputField = ZTextInputField(context)
    private val prefixView = ZTextView(context)
    private val suffixView = ZTextView(context)
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
    private val spacingMacro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    var interaction: RadioButtonType2View.Interaction? = null
    /**
     * Watcher built for the current editable, selected bind; kept so setData and unbind can remove
     * it from the edit text.
     */
    var mTextWatcher: TextWatcher? = null

    /**
     * Forwards drawable taps on the title to interaction with mData as it is when tapped, so it
     * follows later binds without being replaced.
     */
    class IconClickBridge(private val owner: RadioButtonType2View) : TextInputFieldView.IconClickListener {
        override fun onLeadingIconClicked() {
            owner.interaction?.onLeadingIconSelected(owner.mData)
        }

        override fun onTrailingIconClicked() {
            owner.interaction?.onTrailingIconSelected(owner.mData)
        }
    }

    init {
        orientation = HORIZONTAL

        container.orientation = HORIZONTAL
        // Width 0 with weight 1.75 against the input field's weight 1 splits the space left after
        // the wrap-content prefix and suffix; with 550 px left, the container gets 350 px and the
        // field 200 px.
        container.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.75f)
        addView(container)

        radioButton.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        container.addView(radioButton)


        val titleLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        titleLayoutParams.bottomMargin = spacingMacro
        title.layoutParams = titleLayoutParams
        title.drawableClickListener = IconClickBridge(this)
        title.isClickable = true
        title.isFocusable = true
        // Setting true on an already checked button does not fire its listener, so repeated title
        // taps do nothing.
        title.setOnClickListener { radioButton.isChecked = true }
        container.addView(title)

        // Children are appended in order, so the row reads container, prefix, input field, suffix.
        addMarginedView(prefixView)
        inputField.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

        addView(inputField)


        addMarginedView(suffixView)
    }

    private fun setEditTextTextWatcher(data: ZRadioButton2Data) {
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Copies each edit into the bound data before notifying, so the data holds the text
            // even if the host ignores onTextEdited.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    data.currentText = it.toString()
                    interaction?.onTextEdited(it.toString())
                }
            }
        }
        mTextWatcher?.let { inputField.setTextWatcher(it) }
    }

    private fun setInputFilter(data: ZRadioButton2Data) {
        // A maxValue becomes a length limit via toInt; otherwise the filters are emptied so a
        // limit from a previously bound row does not linger.
        data.radioButtonData?.subtitleData?.maxValue?.let { maxlen ->
            inputField.editText.filters = arrayOf(LengthLimitFilter(maxlen.toInt(), null))
        } ?: run {
            inputField.editText.filters = arrayOf()
        }
    }

    private fun setRadioButtonCheckListener(data: ZRadioButton2Data) {
        // Writes the new state into the data first, then hands the edit text and data to the host;
        // this view does not re-render itself here.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            data.isSelected = isChecked
            interaction?.onInputChanged(inputField.editText, data)
        }
    }

    override fun setData(data: ZRadioButton2Data?) {
        this.mData = data
        // Null data is stored in mData but leaves every child as it was.
        data?.let { data ->
            val zRadioButton2Data: ZRadioButton2Data = data
            val subtitleData: InputText2Data? = zRadioButton2Data?.radioButtonData?.subtitleData

            // The icon code from the title's suffix icon, or else from iconData, or else an empty
            // string, is passed as text alongside the title data.
            title.setMarkdownOrTextData(
                ZTextData.create(
                    type = 13,
                    data = zRadioButton2Data?.radioButtonData?.titleData,
                    text = zRadioButton2Data?.radioButtonData?.titleData?.suffixIcon?.code ?: zRadioButton2Data?.radioButtonData?.iconData?.code.orEmpty()
                )
            )
            // Icon tint falls back from the suffix icon's color to iconData's color to the black
            // resource.
            title.setCompoundDrawableColor(
                context.getColorFromData(zRadioButton2Data?.radioButtonData?.titleData?.suffixIcon?.color)
                    ?: context.getColorFromData(zRadioButton2Data?.radioButtonData?.iconData?.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
            )
            title.compoundDrawablePadding =
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

            inputField.setInputTypeFromName(subtitleData?.inputType ?: "text")

            // Prefix and suffix show only on an editable, selected row, each only when its text
            // data exists.
            if (zRadioButton2Data?.radioButtonData?.isEditable == true && data.isSelected) {
                subtitleData?.prefixTextData?.let {
                    prefixView.isVisible = true
                    prefixView.setMarkdownOrTextData(ZTextData.create (
                        type = 13,
                        data = it))
                } ?: run {
                    prefixView.isVisible = false
                }
                subtitleData?.suffixTextData?.let {
                    suffixView.isVisible = true
                    suffixView.setMarkdownOrTextData(ZTextData.create (
                        type = 13,
                        data = it))
                } ?: run {
                    suffixView.isVisible = false
                }
            } else {
                prefixView.isVisible = false
                suffixView.isVisible = false
            }

            setInputFilter(data)
            // Removing the old watcher before any setText below keeps that text from being written
            // into currentText or reported through onTextEdited.
            inputField.editText.removeTextChangedListener(mTextWatcher)
            // Without a hint the hint is disabled, so a hint from a previous row does not remain.
            subtitleData?.hint?.let {
                inputField.setHint(it.text)
                inputField.setHintEnabled(true )
            } ?: run{
                inputField.setHintEnabled(false)
            }

            // Editable rows show an input field only while selected; read-only rows always show the value.
            if (zRadioButton2Data?.radioButtonData?.isEditable == true) {
                // The text is filled from currentText before the new watcher is attached, so
                // restoring it does not count as an edit.
                if (data.isSelected) {
                    inputField.visibility = View.VISIBLE
                    inputField.editText.gravity = Gravity.CENTER_HORIZONTAL
                    inputField.setEditable(true)
                    inputField.editText.setText(data.currentText)
                    inputField.setZTextViewType(subtitleData?.valueText?.font?.getTextViewType() ?: 13)
                    inputField.editText.setRoundedBackground(
                        color = ContextCompat.getColor(context, R.color.sushi_white),
                        radius = cornerRadius,
                        strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    )
                    setEditTextTextWatcher(data)
                } else {
                    // INVISIBLE keeps the field's width, so the row does not shift when it becomes
                    // selected.
                    inputField.visibility = View.INVISIBLE
                }
            } else {
                inputField.visibility = View.VISIBLE
                inputField.editText.gravity = Gravity.END
                inputField.setEditable(false)
                inputField.setInputFieldText(ZTextData.create(13, subtitleData?.valueText), View.GONE)
                // Clearing the background removes the rounded one an earlier selected bind may
                // have set.
                inputField.editText.background = null
            }
            title.apply {
                val editText = inputField.editText
                // Title and input colors follow the selection state, each falling back to grey
                // 900; without colorConfig, the colors from the last bind stay.
                data?.radioButtonData?.colorConfig?.let { colorConfig ->
                    if (data.isSelected) {
                        setTextColor(
                            context.getColorFromData(colorConfig.titleActiveState)
                                ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                        )
                        editText.setTextColor(
                            context.getColorFromData(colorConfig.subTitleActiveState)
                                ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                        )
                    } else {
                        setTextColor(
                            context.getColorFromData(colorConfig.titleInActiveState)
                                ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                        )
                        editText.setTextColor(
                            context.getColorFromData(colorConfig.subTitleInActiveState)
                                ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                        )
                    }
                }
            }

            // Detaching the listener while isChecked is set from data keeps binding from rewriting
            // isSelected or calling onInputChanged.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = data.isSelected
            setRadioButtonCheckListener(data)


            // Set on each bind because unbind clears it.
            setOnClickListener {
                radioButton.isChecked = true
            }
        }
    }

    /**
     * Adds a wrap-content child to this row with a macro top margin and micro side margins.
     */
    fun addMarginedView(view: ZTextView) {
        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = spacingMacro
        layoutParams.leftMargin = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        layoutParams.rightMargin = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        view.layoutParams = layoutParams
        addView(view)
    }

    /**
     * Dropping the watcher stops edits after reuse from writing into the old data.
     */
    override fun unbind(viewHolder: RecyclerView.ViewHolder) {
        inputField.editText.removeTextChangedListener(mTextWatcher)
        mTextWatcher = null
        setOnClickListener(null)
    }
}
