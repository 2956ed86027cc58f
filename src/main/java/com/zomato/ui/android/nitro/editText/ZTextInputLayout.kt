package com.zomato.ui.android.nitro.editText

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** The floating-hint box around the kit's final edit text (a material TextInputLayout). */
class ZTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs)
