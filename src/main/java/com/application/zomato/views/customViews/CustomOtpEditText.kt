package com.application.zomato.views.customViews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The OTP entry field: digits only, at most [otpLength] of them. Once the last digit is typed the
 * listener gets the whole code.
 */
open class CustomOtpEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Told once every digit of the code is entered. */
    interface OtpListener {
        fun onOtpEntered(str: String)
    }

    private var otpListener: OtpListener? = null

    /** The number of digits of a complete code. */
    var otpLength: Int = DEFAULT_OTP_LENGTH
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(otpLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (isComplete()) otpListener?.onOtpEntered(getOtp())
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /** The digits entered so far. */
    fun getOtp(): String = text?.toString() ?: ""

    fun isComplete(): Boolean = getOtp().length == otpLength

    /** Empties the field. */
    fun clearText() {
        setText("")
    }

    /** Empties the field and puts the cursor back at its start, ready for a new code. */
    fun reset() {
        clearText()
        requestFocus()
    }

    fun resetOtp() = reset()

    companion object {
        const val DEFAULT_OTP_LENGTH = 6
    }
}
