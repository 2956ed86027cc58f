/*
 * Callbacks a form row uses to report focus changes and pass on its field data.
 */
package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface FormFieldInteraction : UniversalRvData {

    fun onFocusChange(hasFocus: Boolean)

    fun handleFormField(formFieldData: FormFieldData?)

}
