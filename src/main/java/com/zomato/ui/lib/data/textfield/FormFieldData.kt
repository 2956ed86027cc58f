package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A field of a server-driven form: its id names the value when the form is sent. */
interface FormFieldData : UniversalRvData {
    var id: String?
}
