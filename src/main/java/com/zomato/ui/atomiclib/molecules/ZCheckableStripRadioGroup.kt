/*
 * Exposes CheckableStripRadioGroupBase under this package's name, with JvmOverloads turning the
 * default arguments into view constructors.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import shared.sdk.ui.controls.strips.CheckableStripRadioGroupBase

class ZCheckableStripRadioGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CheckableStripRadioGroupBase(ctx, attrs, defStyle)
