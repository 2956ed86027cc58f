/*
 * Renders a tappable tip option card with an amount title, an optional image, an optional bottom
 * tag and an inline amount field with a currency prefix and a right button. setData stores the
 * ZTipPillViewData in pillData, binds each sub-view, configures the input field, resets the card
 * style and then runs validateInput. Every text change re-runs validateInput, which checks the
 * typed amount against the limits in pillData.textfield, relabels and enables or disables the
 * right button, shows limit errors and flips the rightButton.dismiss flag. Card and button clicks
 * pass through TipPillClickListener to the TipPillActionListener in toggleListener. Sub-views are
 * looked up by id through findCachedView, which memoises hits in viewCache.
 */
package app.ui.tippill

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.isNumericInput
import app.utils.isValidAmount
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setInputFieldText
import com.zomato.ui.atomiclib.utils.setInputTypeFromName
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * Inflates its own layout into itself during init, so it works both from XML and from code through
 * the JvmOverloads constructors.
 */
class TipPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last value passed to setData, including null; validateInput and the click handler read
     * limits and button data from it, and a valid submit writes amount into it.
     */
    var pillData: ZTipPillViewData? = null
    /**
     * Receives card and right-button clicks; while it is null, clicks do nothing.
     */
    var toggleListener: TipPillActionListener? = null
    /**
     * Created lazily by findCachedView and maps a view id to the view found for it.
     */
    var viewCache: HashMap<Int, View>? = null
    val viewResources: Resources = context.resources

    /**
     * Both callbacks receive the current pillData, which can be null if setData was never called
     * with data.
     */
    interface TipPillActionListener {
        fun onPillClicked(data: ZTipPillViewData?)
        fun onAmountSubmitted(data: ZTipPillViewData?)
    }

    /**
     * Inflation must come first because every later lookup searches the inflated children. Each
     * click listener carries a tag, 0 for the card and 1 for the right button, which
     * TipPillClickListener switches on.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.z_tip_pill_view, this, true)
        
        val cardView = findCachedView(R.id.z_tip_pill_view_card) as? CardView
        cardView?.setOnClickListener(TipPillClickListener(0, this))
        
        val rightButton = findCachedView(R.id.right_button) as? ZButton
        rightButton?.setOnClickListener(TipPillClickListener(1, this))

        val textInput = findCachedView(R.id.text_input_field) as? ZTextInputField
        // Validation runs on every keystroke, even before setData, when pillData is null and the
        // limits fall back to 1 and Int.MAX_VALUE.
        textInput?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateInput()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        
        setBackgroundResource(R.color.color_transparent)
    }

    /**
     * Binds the title with ZTextData type 24 in the theme's primary text color; a null text is
     * passed through unchanged.
     */
    private fun setTipAmountText(text: String?) {
        val titleTextView = findCachedView(R.id.ztip_tag_view_title) as? ZTextView
        titleTextView.bindTextData(ZTextData.create(
                type = 24,
                data = TextData(text = text),
                colorAttr = android.R.attr.textColorPrimary
            )
        )
    }

    /**
     * False when the container is missing, INVISIBLE or GONE.
     */
    fun isPillTextVisible(): Boolean {
        return (findCachedView(R.id.pill_text_container) as? ConstraintLayout)?.visibility == View.VISIBLE
    }

    /**
     * Resets the card to a white fill with a grey stroke; setData calls this on every bind, so
     * colors set by applyCardColors are lost on the next setData.
     */
    fun applyCardStyle() {
        val cardView = findCachedView(R.id.z_tip_pill_view_card) as CardView
        cardView.setBackgroundWithStroke(
            fillColor = resources.getColor(R.color.sushi_white),
            cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius),
            strokeColor = resources.getColor(R.color.sushi_grey_200),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * Each color falls back to its own red default when getColorFromData returns null for it.
     */
    fun applyCardColors(bgColor: ColorData?, borderColor: ColorData?) {
        val cardView = findCachedView(R.id.z_tip_pill_view_card) as CardView
        cardView.setBackgroundWithStroke(
            fillColor = context.getColorFromData(bgColor) ?: resources.getColor(R.color.sushi_red_050),
            cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius),
            strokeColor = context.getColorFromData(borderColor) ?: resources.getColor(R.color.sushi_red_400),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * The flag is also written into pillData.textfield so the data matches the view; the width
     * changes only when showing.
     */
    fun setPillTextVisible(visible: Boolean) {
        pillData?.textfield?.isVisible = visible
        val pillTextContainer = findCachedView(R.id.pill_text_container) as? ConstraintLayout
        pillTextContainer?.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            val margin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) * 3
            val screenWidth = resources.displayMetrics.widthPixels
            // Example: on a 1080 px screen with the pill not yet measured, containerWidth is 540;
            // if sushi_spacing_page_side resolves to 16 px the margin is 48, so the field gets
            // 1080 − 540 − 48 = 492 px.
            val containerWidth = if (measuredWidth != 0) measuredWidth else screenWidth / 2
            val textFieldWidth = screenWidth - containerWidth - margin
            pillTextContainer?.layoutParams = pillTextContainer?.layoutParams?.apply { width = textFieldWidth }
        }
    }

    fun validateInput() {
        val textfieldData = pillData?.textfield
        // The minimum defaults to 1; the maximum prefers maxTipLimitData.amount, then maxTipLimit,
        // then Int.MAX_VALUE.
        val minLimit = textfieldData?.minTipLimitData?.amount ?: 1
        val maxLimit = textfieldData?.maxTipLimitData?.amount ?: textfieldData?.maxTipLimit ?: Int.MAX_VALUE
        
        val inputTextField = findCachedView(R.id.text_input_field) as? ZTextInputField
        // Trimming makes input that is only spaces count as empty.
        val inputText = inputTextField?.getInputText()?.trim()?.toString() ?: ""

        // Empty input puts the button in dismiss mode: the dismiss flag is set, the label changes
        // to dismissText when present, the button is enabled and the error is hidden. The click
        // handler reads this flag to submit without an amount.
        if (inputText.isEmpty()) {
            textfieldData?.rightButton?.dismiss = true
            textfieldData?.rightButton?.dismissText?.let {
                (findCachedView(R.id.right_button) as? ZButton)?.setText(it)
            }
            (findCachedView(R.id.right_button) as? ZButton)?.isEnabled = true
            (findCachedView(R.id.error_text) as? ZTextView)?.visibility = View.GONE
            return
        }

        // Only text accepted by both isNumericInput and isValidAmount reaches the limit checks;
        // anything else goes to the else branch.
        if (inputText.isNumericInput() && inputText.toDouble().isValidAmount()) {
            pillData?.textfield?.rightButton?.dismiss = false
            (findCachedView(R.id.right_button) as? ZButton)?.setText(pillData?.textfield?.rightButton?.text ?: "")
            
            val amount = inputText.toDouble()
            // Both bounds are inclusive: with min 10 and max 500, inputs 10 and 500 enable the
            // button, while 9.5 and 500.01 disable it.
            var isValid = amount >= minLimit && amount <= maxLimit
            
            (findCachedView(R.id.right_button) as? ZButton)?.isEnabled = isValid

            // The minimum error shows only if its text is non-empty; otherwise execution falls
            // through and the error view is hidden at the end, but the button stays disabled.
            if (amount < minLimit) {
                pillData?.textfield?.minTipLimitData?.errorText?.text?.let { errorMessage ->
                    if (!errorMessage.isNullOrEmpty()) {
                        (findCachedView(R.id.error_text) as? ZTextView)?.visibility = View.VISIBLE
                        (findCachedView(R.id.error_text) as? ZTextView)?.bindTextData(ZTextData.create(
                                type = 20,
                                data = textfieldData?.minTipLimitData?.errorText,
                                color = R.color.sushi_red_500
                            )
                        )
                        return
                    }
                }
            }

            if (amount > maxLimit) {
                // The specific maxTipLimitData error text wins when non-empty, with
                // textfield.errorText as fallback; for input 600 with max 500 and only the general
                // text set, the general text is shown.
                val hasMaxError = textfieldData?.maxTipLimitData?.errorText?.text?.isNotEmpty() == true ||
                        textfieldData?.errorText?.text?.isNotEmpty() == true
                if (hasMaxError) {
                    (findCachedView(R.id.error_text) as? ZTextView)?.visibility = View.VISIBLE
                    (findCachedView(R.id.error_text) as? ZTextView)?.bindTextData(ZTextData.create(
                            type = 20,
                            data = textfieldData?.maxTipLimitData?.errorText?.takeIf { !it.text.isNullOrEmpty() } ?: textfieldData?.errorText,
                            color = R.color.sushi_red_500
                        )
                    )
                    return
                }
            }

            (findCachedView(R.id.error_text) as? ZTextView)?.visibility = View.GONE
        } else {
            // For text that is non-numeric or rejected: leave dismiss mode, restore the normal
            // label and disable the button.
            textfieldData?.rightButton?.dismiss = false
            (findCachedView(R.id.right_button) as? ZButton)?.setText(pillData?.textfield?.rightButton?.text ?: "")
            (findCachedView(R.id.right_button) as? ZButton)?.isEnabled = false
            (findCachedView(R.id.error_text) as? ZTextView)?.visibility = View.GONE
        }
    }

    /**
     * Each read requests focus on the input field and returns whether it took focus; the unchecked
     * cast throws if the field is missing.
     */
    val focusOnTextField: Boolean
        get() = (findCachedView(R.id.text_input_field) as ZTextInputField).requestFocus()

    /**
     * A large pill gets half the mini spacing as top padding and min height size_50; otherwise the
     * full mini spacing and size_44.
     */
    fun setAsEnlarged(isLarge: Boolean) {
        val spacingMini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        if (isLarge) {
            setPadding(0, spacingMini / 2, 0, 0)
            val containerView = findCachedView(R.id.z_tip_pill_view_container) as ConstraintLayout
            containerView.minHeight = resources.getDimensionPixelSize(R.dimen.size_50)
        } else {
            setPadding(0, spacingMini, 0, 0)
            val containerView = findCachedView(R.id.z_tip_pill_view_container) as ConstraintLayout
            containerView.minHeight = resources.getDimensionPixelSize(R.dimen.size_44)
        }
    }

    /**
     * Because data is stored before the null check, setData(null) clears pillData but leaves the
     * views showing the previous bind.
     */
    fun setData(data: ZTipPillViewData?) {
        pillData = data
        if (data == null) return
        
        setTipAmountText(data.text)
        (findCachedView(R.id.ztip_tag_view_image) as? ZRoundedImageView)?.setImageDataOrHide(data.imageData, 1.0f)
        
        // Configure bottom tag
        var isTagVisible = false
        // The bottom tag is bound only when bottomContainer.title.text is non-null; the row then
        // uses micro rather than macro bottom padding.
        data.bottomContainer?.title?.text?.let { titleText ->
            isTagVisible = true
            (findCachedView(R.id.ztip_tag_view_bottom_tag) as ZTextView).bindTextData(ZTextData.create(
                    type = 20,
                    data = TextData(text = titleText),
                    color = R.color.sushi_red_500
                )
            )
            (findCachedView(R.id.ztip_tag_view_bottom_tag) as ZTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_8))
            (findCachedView(R.id.ztip_tag_view_ll) as? LinearLayout)?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        }
        
        if (!isTagVisible) {
            (findCachedView(R.id.ztip_tag_view_ll) as? LinearLayout)?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )
        }

        // Tag background color
        var hasTagBg = false
        // The tag fill is decided apart from the title: a resolved bgColor gives that fill with
        // pico top padding; otherwise the background is removed and the top padding is zero.
        context.getColorFromData(data.bottomContainer?.bgColor)?.let { bgColor ->
            hasTagBg = true
            (findCachedView(R.id.ztip_tag_view_bottom_tag) as? TextView)?.setBackgroundColor(bgColor)
            (findCachedView(R.id.ztip_tag_view_bottom_tag) as? TextView)?.apply {
                setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            }
        }
        
        if (!hasTagBg) {
            (findCachedView(R.id.ztip_tag_view_bottom_tag) as? TextView)?.background = null
            (findCachedView(R.id.ztip_tag_view_bottom_tag) as? TextView)?.apply {
                setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.dimen_0),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                )
            }
        }

        (findCachedView(R.id.prefix_text) as? ZTextView)?.bindTextData(ZTextData.create(
                type = 24,
                text = data.currency
            )
        )

        (findCachedView(R.id.right_button) as? ZButton)?.setButtonData(
            data.textfield?.rightButton,
            com.zomato.ui.atomiclib.R.dimen.dimen_0
        )

        // Order matters: setupTextField reads pillData, applyCardStyle resets the colors, and
        // validateInput must run after the right button is bound so that it can relabel it.
        setupTextField()
        applyCardStyle()
        validateInput()
    }

    /**
     * Applies text type 24, a single line, the input type named in the data, the Done IME action
     * and zero top padding on the edit text, plus a length filter when maxLength is set.
     */
    private fun setupTextField() {
        val inputTextField = findCachedView(R.id.text_input_field) as? ZTextInputField
        inputTextField?.apply {
            setZTextViewType(24)
            setMaxLines(1)
            setInputTypeFromName(pillData?.textfield?.inputType)
            editText?.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setPadding(paddingStart, 0, paddingEnd, paddingBottom)
                pillData?.textfield?.maxLength?.let {
                    addInputFilters(InputFilter.LengthFilter(it))
                }
            }
        }
    }

    /**
     * Changes only the title color; the next setData rebinds the title in the theme's primary
     * color.
     */
    fun setTipTextColor(color: Int) {
        (findCachedView(R.id.ztip_tag_view_title) as? TextView)?.setTextColor(color)
    }

    /**
     * Same effect as assigning toggleListener directly.
     */
    fun setTipToggleClickListener(listener: TipPillActionListener?) {
        toggleListener = listener
    }

    /**
     * Checks viewCache first, and on a miss searches the children with findViewById and stores the
     * result. A null result is stored too, but get returns null for it, so the next call searches
     * again.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var cachedView = viewCache?.get(id)
        if (cachedView == null) {
            cachedView = findViewById(id)
            viewCache?.put(id, cachedView)
        }
        return cachedView
    }

    /**
     * Keeps the owning TipPillView to reach its pillData, toggleListener and findCachedView.
     */
    private class TipPillClickListener(
        private val tag: Int,
        private val listener: TipPillView
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (tag) {
                // Card tap forwards the current pillData unchanged.
                0 -> {
                    listener.toggleListener?.onPillClicked(listener.pillData)
                }
                1 -> {
                    val inputField = listener.findCachedView(R.id.text_input_field) as? ZTextInputField
                    val inputText = inputField?.getInputText()?.trim()?.toString() ?: ""
                    val buttonData = listener.pillData?.textfield?.rightButton

                    // An empty field with the dismiss flag set, which validateInput sets for empty
                    // input, submits without touching amount.
                    if (inputText.isEmpty() && buttonData != null && buttonData.dismiss) {
                        listener.toggleListener?.onAmountSubmitted(listener.pillData)
                        listener.pillData?.textfield?.rightButton?.dismiss
                    } else {
                        // Otherwise the text is checked again with the same helpers as
                        // validateInput, and on success amount is written into pillData before the
                        // callback. Min and max are not checked here; for out-of-range input the
                        // button has already been disabled by validateInput.
                        if (inputText.isNumericInput() && inputText.toDouble().isValidAmount()) {
                            listener.pillData?.amount = inputText.toDouble()
                            listener.toggleListener?.onAmountSubmitted(listener.pillData)
                        }
                    }
                    
                    // The field is cleared after either path, even when nothing was submitted.
                    val updatedField = listener.findCachedView(R.id.text_input_field) as? ZTextInputField
                    updatedField?.setInputFieldText(ZTextData.create(type = 24, text = ""), 0)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
