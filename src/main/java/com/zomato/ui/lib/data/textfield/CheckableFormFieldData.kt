package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes isSelected, checkable, id, titleData, subtitleData to the views and helpers that read it.
 */
interface CheckableFormFieldData : FormFieldData {
    var isSelected: Boolean
    var checkable: Boolean
    override var id: String?
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
}
