/*
 * Callback that receives the index of a newly selected page.
 */
package app.collection.ui

interface PageSelectionListener {
    fun onPageSelected2(position: Int)
}
