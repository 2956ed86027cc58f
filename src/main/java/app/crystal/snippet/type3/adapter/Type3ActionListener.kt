/*
 * Receives a selection change: an id, a key and the chosen ints.
 */
package app.crystal.snippet.type3.adapter

interface Type3ActionListener {
    fun onItemsSelected(id: Int, key: String, selection: List<Int>)
}
