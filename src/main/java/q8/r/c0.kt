package q8.r

/** Obfuscated name of androidx.lifecycle.ViewModel. */
typealias c0 = androidx.lifecycle.ViewModel
