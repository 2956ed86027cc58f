package q8.c0

/** Obfuscated name of androidx.transition.Transition. */
typealias s = androidx.transition.Transition
