package q8.m

import androidx.databinding.BaseObservable

/**
 * Obfuscated name of androidx.databinding.BaseObservable, as observable holders extend it.
 */
open class a : BaseObservable()
