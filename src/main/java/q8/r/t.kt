package q8.r

import androidx.lifecycle.Observer

/**
 * Obfuscated name of androidx.lifecycle.Observer: implementors override Jm, which onChanged
 * forwards to.
 */
fun interface t<T> : Observer<T> {
    fun Jm(t: T)

    override fun onChanged(value: T) = Jm(value)
}
