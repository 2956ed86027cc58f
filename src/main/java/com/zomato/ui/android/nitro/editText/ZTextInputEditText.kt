package com.zomato.ui.android.nitro.editText

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** The text field of the kit's final edit text (a material TextInputEditText). */
class ZTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs)
