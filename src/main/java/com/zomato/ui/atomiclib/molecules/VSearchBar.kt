/*
 * A search field view that turns typing into delayed query callbacks on an
 * OnSearchTextChangeListener, and keeps its clear, mic, progress and filter-tag views in step with
 * the text. Each text change goes from the TextWatcher into onSearchTextChanged. That method
 * cancels the pending query and then either schedules a new one debounceDelay later on the
 * main-thread searchHandler, or reports a cleared query with the text stored in lastQuery by
 * beforeTextChanged or the clear button. The listener is held twice: listener is nulled on detach
 * and restored from savedListener on reattach, together with the watcher.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setCardBackground
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setViewMargins
import kotlinx.android.synthetic.main.layout_vsearch_bar.view.*
import shared.sdk.helpers.extensions.applyCornerRadius
import shared.sdk.helpers.extensions.readCornerRadius
import app.utils.toNonNullString
import shared.sdk.ui.atoms.interfaces.CornerRadiusView

class VSearchBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), CornerRadiusView {

    /**
     * Runs the delayed onSearchQuery calls; clearing it with null drops every pending query, which
     * is how each change cancels the previous one.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * No callback handles its messages: a pending message 0 only marks that lastQuery was captured
     * within the last debounceDelay.
     */
    private val debounceHandler = Handler(Looper.getMainLooper())
    /**
     * Shared wait in milliseconds for both handlers.
     */
    private var debounceDelay: Long = 300L

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // after < count means characters are being removed. Example: deleting from "pizza" one
            // key at a time stores "pizza" on the first delete, and later deletes within 300 ms
            // leave it unchanged.
            if (after < count && !debounceHandler.hasMessages(0)) {
                lastQuery = s?.toString().orEmpty()
                debounceHandler.sendEmptyMessageDelayed(0, debounceDelay)
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every change, including ones made by setText, setInputFieldText and the
            // clear button.
            onSearchTextChanged(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private var lastQuery: String = ""
    private var listener: OnSearchTextChangeListener? = null
    /**
     * Copy kept through detach so onAttachedToWindow can restore listener.
     */
    private var savedListener: OnSearchTextChangeListener? = null
    var hint: String? = null
        set(value) {
            field = value
            edittext.hint = field ?: ""
        }

    val text: String
        get() = edittext.text?.toString().toNonNullString()

    var isLoading: Boolean = false
        set(value) {
            field = value
            progress_bar.visibility = if (value) View.VISIBLE else View.GONE
            // The cross is hidden while loading, so it has to be recomputed whenever this flag
            // changes.
            updateCrossVisibility()
        }

    var enableMic = false
        set(value) {
            field = value
            updateMicVisibility()
        }

    override var cornerRadius: Float
        get() = readCornerRadius()
        set(value) {
            applyCornerRadius(value)
        }

    init {
        // Only the hint is read from the attributes, and the array is recycled before inflation.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.VSearchBar, defStyleAttr, defStyleRes
        )
        val hintText = typedArray.getString(R.styleable.VSearchBar_vsb_hint).orEmpty()
        typedArray.recycle()
        // Inflating into this view creates edittext, iconCross and the other synthetic children
        // used below, so nothing earlier in init may touch them.
        LayoutInflater.from(context).inflate(R.layout.layout_vsearch_bar, this, true)
        with(edittext) {
            addTextChangedListener(textWatcher)
        }
        // Goes through the setter so the hint reaches edittext; the field's own initializer does
        // not run the setter.
        hint = hintText
        setBackgroundColor(context.getColorFromAttr(android.R.attr.colorBackground))
        // This card background on the bar itself is replaced by applyStyleDefaults at the end of
        // init, which clears it and draws the card on the inner vsearch_parent instead.
        setCardBackground(
            this,
            ContextCompat.getColor(context, R.color.z_color_background),
            context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.getPixelOffset(R.dimen.sushi_spacing_pico),
        )
        iconCross.setOnClickListener {
            // Recorded before clearing because setText("") re-enters the watcher, which calls
            // onQueryCleared with lastQuery before onClearClicked runs.
            lastQuery = text
            edittext.setText("")
            listener?.onClearClicked()
        }

        leftIcon.setOnClickListener {
            listener?.onMicClicked()
        }

        applyStyleDefaults()
    }

    fun setOnTextChangeListener(onSearchTextChangeListener: OnSearchTextChangeListener?) {
        listener = onSearchTextChangeListener
        savedListener = onSearchTextChangeListener
    }

    fun setText(text: String) {
        edittext.setText(text)
    }

    fun setInputFieldText(text: CharSequence) {
        edittext.setText(text)
        // Unlike setText, this also moves the cursor to the end of the new text.
        edittext.setSelection(edittext.length())
    }

    fun setAppliedFiltersCount(count: Int?) {
        // Null, zero or negative counts hide the tag; for example, 3 shows "3" with the negative
        // micro margin.
        if (count != null && count > 0) {
            updateRightTagSpacing(true)
            rightTag.visibility = View.VISIBLE
            rightTag.text = count.toString()
        } else {
            updateRightTagSpacing(false)
            rightTag.visibility = View.GONE
        }
    }

    fun setRightFilter(rightFilterIconData: IconData?) {
        if (rightFilterIconData != null) {
            rightFilterLayout.visibility = View.VISIBLE
            rightIcon.setIconFontData(rightFilterIconData)
            // Tag data is passed even when null, and whether it is null alone picks the margin
            // below.
            rightTag.setTagData(
                rightFilterIconData.tagData, R.color.sushi_red_500, R.color.sushi_white, R.color.sushi_white
            )
            if (rightFilterIconData.tagData != null) {
                updateRightTagSpacing(true)
            } else {
                updateRightTagSpacing(false)
            }
        } else {
            updateRightTagSpacing(false)
            rightFilterLayout.visibility = View.GONE
        }
    }

    private fun updateRightTagSpacing(hasTag: Boolean) {
        rightTag.setViewMargins(
            if (hasTag) R.dimen.sushi_spacing_micro_negative else R.dimen.sushi_spacing_femto
        )
    }

    fun setupLeftIcon(iconData: IconData?) {
        iconData?.let {
            leftIcon.visibility = View.VISIBLE
            with(leftIcon) {
                setIconFontData(iconData)
            }
        } ?: run {
            leftIcon.visibility = View.GONE
        }
    }

    fun refreshSearch() {
        // Re-runs the whole flow for the current text, so the listener gets onSearchCancelled and
        // then either a new delayed query or an immediate onQueryCleared.
        onSearchTextChanged(edittext.text.toString())
    }

    private fun onSearchTextChanged(text: String?) {
        // Every change first tells the listener the previous query is void, even when none was
        // pending.
        listener?.onSearchCancelled()
        searchHandler.removeCallbacksAndMessages(null)
        // Example: typing "p", "pi", "piz" within 300 ms posts three callbacks and removes the
        // first two, so only "piz" reaches onSearchQuery. The return skips the cleared branch.
        text?.takeIf { it.isNotEmpty() }?.let { inputText ->
            searchHandler.postDelayed({
                listener?.onSearchQuery(inputText)
            }, debounceDelay)
            updateCrossVisibility()
            updateMicVisibility()
            return
        }
        // Reached for null or empty text, at once and without waiting for the delay.
        listener?.onQueryCleared(lastQuery)
        updateCrossVisibility()
        updateMicVisibility()
    }

    private fun updateCrossVisibility() {
        with(iconCross) {
            visibility = if (!isLoading && !TextUtils.isEmpty(this@VSearchBar.text)) View.VISIBLE else View.GONE
        }
    }

    private fun updateMicVisibility() {
        with(iconMic) {
            // The mic shows only when enabled and the field is empty, while the cross shows only
            // when text is present.
            visibility = if (!enableMic) {
                View.GONE
            } else if (TextUtils.isEmpty(this@VSearchBar.text)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setMic(block: () -> Unit) {
        iconMic.setOnClickListener({ block() })
    }

    fun setTextColor(textColor: Int) {
        edittext.setTextColor(textColor)
    }

    fun setIconColor(iconColor: Int) {
        leftIcon.setTextColor(iconColor)
    }

    fun setIconColorRes(iconColorRes: Int) {
        leftIcon.setTextColor(context.resources.getColor(iconColorRes))
    }

    fun setLeftIconBackground(iconBackground: Drawable) {
        leftIcon.background = iconBackground
    }

    fun setLeftIcon(icon: String?) {
        leftIcon.text = icon
    }

    fun setLeftIconPadding(padding: Int) {
        leftIcon.setPadding(padding, padding, padding, padding)
    }

    fun setImeOptions(options: Int) {
        edittext.imeOptions = options
    }

    fun setEditTextFocus(shouldFocus: Boolean) {
        with(edittext) {
            if (shouldFocus) {
                requestFocus()
            } else {
                clearFocus()
            }
        }
    }

    fun setRightFilterClickListener(rightFilterListener: View.OnClickListener) {
        rightFilterLayout.setOnClickListener(rightFilterListener)
    }

    fun setDisabledWithClickListener(clickListener: View.OnClickListener?) {
        // TYPE_NULL plus no focus and no cursor keep typing out, so the field acts as a button
        // whose click hands edittext to clickListener.
        edittext.inputType = InputType.TYPE_NULL
        edittext.isFocusable = false
        edittext.isCursorVisible = false
        edittext.setOnClickListener {
            clickListener?.onClick(edittext)
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        edittext.setOnEditorActionListener(listener)
    }

    interface OnSearchTextChangeListener {
        fun onSearchQuery(query: String)
        fun onSearchCancelled()
        fun onQueryCleared(query: String)
        fun onMicClicked()
        fun onClearClicked()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending queries and the listener so no callback fires after detach; savedListener
        // is kept for reattach.
        searchHandler.removeCallbacksAndMessages(null)
        edittext.removeTextChangedListener(textWatcher)
        listener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first stops init's registration from being doubled, which would deliver each
        // change twice.
        edittext.removeTextChangedListener(textWatcher)
        edittext.addTextChangedListener(textWatcher)
        listener = savedListener
    }

    fun setSelection(cursorPosition: Int) {
        edittext.setSelection(cursorPosition)
    }

    val micView: View get() = iconMic

    /**
     * Default arguments are read from resources at call time, and callers can call again with
     * overrides such as a different fill or corner radius.
     */
    fun applyStyleDefaults(
        fillColor: Int? = null,
        strokeColor: Int? = null,
        strokeWidthPx: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
        cornerRadiusDimenRes: Int = R.dimen.sushi_spacing_base,
        elevationDimenRes: Int = R.dimen.sushi_spacing_nano,
        leftIconPaddingDimenRes: Int = R.dimen.sushi_spacing_mini
    ) {
        // Clears the outer background so only the inner card drawn below is visible.
        setBackground(null)
        setBackgroundColor(context.resources.getColor(R.color.color_transparent))

        val searchParent = findViewById<LinearLayout>(R.id.vsearch_parent)
        val finalFill = fillColor ?: context.resources.getColor(R.color.sushi_white)
        val cornerRadius = context.resources.getDimension(cornerRadiusDimenRes)
        val finalStroke = strokeColor ?: context.resources.getColor(R.color.sushi_grey_200)

        setCardBackground(
            searchParent,
            finalFill,
            cornerRadius,
            finalStroke,
            strokeWidthPx
        )
        searchParent.setElevation(context.resources.getDimension(elevationDimenRes))

        val padding = context.resources.getDimensionPixelOffset(leftIconPaddingDimenRes)
        // A later setLeftIconPadding call overrides this padding.
        setLeftIconPadding(padding)
    }
}
