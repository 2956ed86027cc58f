/*
 * Implemented by screens that can reload their content on request.
 */
package chat.activity

interface Refreshable {
    fun refresh()
}
