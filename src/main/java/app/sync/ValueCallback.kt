/*
 * Single-method callback that hands an untyped value to resume.
 */
package app.sync

interface ValueCallback {
    fun resume(value: Any?)
}
