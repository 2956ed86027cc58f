/*
 * A MutableLiveData that never hands out null: reads and observers fall back to the default given
 * at construction, which is also the starting value.
 */
package com.library.zomato.ordering.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullMutableLiveData<T>(private val defaultValue: T) : MutableLiveData<T>() {

    init {
        // This uses setValue, so the object must be built on the main thread.
        value = defaultValue
    }

    public override fun getValue(): T {
        return super.getValue() ?: defaultValue
    }

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        // A null emission reaches the observer as the default value
        super.observe(owner, object: Observer<T> {
            override fun onChanged(value: T) {
                observer(value?: defaultValue)
            }
        })
    }
}
