package f.i.x

/**
 * Obfuscated name of Rebound's SimpleSpringListener: a = update, b = at rest, c = activate,
 * d = end state change. All do nothing unless overridden.
 */
open class c {
    open fun a(spring: d) {}
    open fun b(spring: d) {}
    open fun c(spring: d) {}
    open fun d(spring: d) {}
}
