/*
 * Callback that receives a text string when one is selected.
 */
package app.crystal.snippet.callback

interface TextCallback {
    fun onTextSelected(text: String)
}
