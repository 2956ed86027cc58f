package com.zomato.ui.atomiclib.data.interfaces

/** An item that carries its server identity. */
interface IdentificationHolder {
    val identificationData: IdentificationData?
}
