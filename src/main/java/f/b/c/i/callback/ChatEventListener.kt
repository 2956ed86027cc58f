/*
 * Callback with one argumentless onEvent, for callers that only need to know an event happened.
 */
package f.b.c.i.callback

interface ChatEventListener {
    fun onEvent()
}
