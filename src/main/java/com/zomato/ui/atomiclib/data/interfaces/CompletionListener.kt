package com.zomato.ui.atomiclib.data.interfaces

/** Told how an API action ended. */
interface CompletionListener {
    fun onSuccess(response: Any?)
    fun onFailure(t: Throwable?)
}
