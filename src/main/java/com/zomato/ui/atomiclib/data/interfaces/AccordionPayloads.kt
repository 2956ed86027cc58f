package com.zomato.ui.atomiclib.data.interfaces

/** An item that carries an accessibility description. */
interface AccordionPayloads {
    val contentDescription: String?
        get() = null
}
