/*
 * A function object that gives a TextData black at tint 100 when its color is null. It changes and
 * returns that same instance.
 */
package com.application.zomato.main.showcase

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

private object HomeShowcaseDialogHelperGetDialog1 : (TextData) -> TextData {
    override fun invoke(data: TextData): TextData {
        return data.apply {
            if (color == null) {
                color = ColorData(type = "black", tint = "100")
            }
        }
    }
}
