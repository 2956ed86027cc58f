package com.zomato.ui.lib.data.form

import com.zomato.ui.atomiclib.data.ColorData

/** A field of a server-driven form as the form reads it: its id, whether it must be filled, and its border colour. */
interface FormFieldItemData {
    val fieldId: String
    val isMandatoryField: Boolean
    val borderColor: ColorData?
}
