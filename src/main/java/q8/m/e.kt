package q8.m

import androidx.databinding.DataBindingComponent

/**
 * Obfuscated name of the app's DataBindingComponent, as the binding implementations' constructors type it.
 */
interface e : DataBindingComponent
