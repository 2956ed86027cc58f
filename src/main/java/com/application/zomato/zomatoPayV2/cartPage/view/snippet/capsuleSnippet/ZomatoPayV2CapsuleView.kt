/*
 * Builds the bill amount row in code as a vertical stack: the title, the amount field and a row of
 * capsules. It reports to LorneVioV2CartViewActions: clicks and focus on the field; done on an
 * empty field as onAmountCleared; and done or a capsule tap as onCapsuleClicked with the amount
 * and the bound data. setData rebinds everything, so a recycled row takes on its new data in full.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.lornevio.cart.view.snippet.amount.listener.LorneVioV2CartViewActions
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import java.text.DecimalFormat

/**
 * The bill amount row: its title, the amount field (typed amounts go through the cart's input
 * filter and are sent when the keyboard's done is pressed), and the suggested amounts as capsules.
 */
class ZomatoPayV2CapsuleView(context: Context, private val actions: LorneVioV2CartViewActions) :
    LinearLayout(context), DataSettable<ZomatoPayV2CapsuleData> {

    private val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val title = ZTextView(context)
    val amountInput = EditText(context)
    private val capsules = LinearLayout(context)
    /**
     * The last bound data. It is read when done is pressed, so that report carries the data bound
     * at that moment.
     */
    private var data: ZomatoPayV2CapsuleData? = null

    init {
        orientation = VERTICAL
        setPadding(spacing, spacing, spacing, spacing)
        addView(title)
        // Number keyboard with the decimal flag, so a decimal point can be typed.
        amountInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        amountInput.imeOptions = EditorInfo.IME_ACTION_DONE
        amountInput.isSingleLine = true
        amountInput.setOnClickListener { actions.onAmountInputClicked() }
        amountInput.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) actions.onAmountInputFocused() }
        // Only the done action is handled; other actions return false and get the default
        // handling. Example: with "250" in the field this sends onCapsuleClicked("250", data), and
        // with an empty field it sends onAmountCleared.
        amountInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            val amount = view.text.toString()
            if (amount.isEmpty()) actions.onAmountCleared() else actions.onCapsuleClicked(amount, data)
            true
        }
        addView(amountInput, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        capsules.orientation = HORIZONTAL
        addView(capsules)
    }

    override fun setData(data: ZomatoPayV2CapsuleData?) {
        this.data = data
        title.setTextData(ZTextData.create(TITLE_TYPE, data?.title))
        amountInput.hint = data?.hint
        // Filters are replaced on every bind. maxDigits falls back to MAX_DIGITS (6), and a null
        // filter from the actions leaves the field with no filters.
        amountInput.filters = actions.getInputFilter(data?.maxDigits ?: MAX_DIGITS, DecimalFormat())
            ?.let { arrayOf<InputFilter>(it) } ?: arrayOf()
        // The text is replaced only when the data carries a non-empty amount that differs from the
        // field's text, so a bind with the same amount or no amount keeps what was typed. Example:
        // a field showing "250" is left alone for "250" or null, and becomes "300" for "300".
        if (!data?.amount.isNullOrEmpty() && amountInput.text.toString() != data?.amount) {
            amountInput.setText(data?.amount)
        }
        // Capsules are rebuilt on each bind, so a recycled row never keeps the previous data's
        // capsules.
        capsules.removeAllViews()
        data?.capsules?.forEach { amount ->
            val capsule = TextView(context)
            capsule.text = amount
            capsule.gravity = Gravity.CENTER
            capsule.setPadding(spacing, spacing / 2, spacing, spacing / 2)
            // Fills the field first, then reports. The data sent is the parameter of the bind that
            // made this capsule.
            capsule.setOnClickListener {
                amountInput.setText(amount)
                actions.onCapsuleClicked(amount, data)
            }
            capsules.addView(capsule)
        }
    }

    companion object {
        private const val TITLE_TYPE = 24
        private const val MAX_DIGITS = 6
    }
}
