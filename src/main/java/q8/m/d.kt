package q8.m

import androidx.databinding.DataBindingComponent

/**
 * Obfuscated name of the app's DataBindingComponent, as the bindings' static inflate/bind helpers type it.
 */
interface d : DataBindingComponent
