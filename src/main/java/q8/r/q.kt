package q8.r

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Obfuscated androidx MediatorLiveData. Maps the obfuscated name callers use: c = addSource.
 */
open class q<T> : MediatorLiveData<T>() {
    fun <S> c(source: LiveData<S>, onChanged: (S) -> Unit) = addSource(source) { onChanged(it) }
}
