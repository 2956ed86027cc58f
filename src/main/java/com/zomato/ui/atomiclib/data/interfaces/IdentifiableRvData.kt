package com.zomato.ui.atomiclib.data.interfaces

/** An item that has a server id. */
interface IdentifiableRvData {
    val id: String?
}
