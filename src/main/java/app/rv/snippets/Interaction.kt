/*
 * Single callback that BottomClickListener invokes when its view is clicked.
 */
package app.rv.snippets

interface Interaction {
    fun onClicked()
}
