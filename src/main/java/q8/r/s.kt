package q8.r

import androidx.lifecycle.MutableLiveData

/**
 * Obfuscated name of androidx.lifecycle.MutableLiveData.
 */
open class s<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
