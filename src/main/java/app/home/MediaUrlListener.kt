/*
 * Declares a single callback that receives a hash string on media URL changes.
 */
package app.home

interface MediaUrlListener {
    fun onMediaUrlChanged(hash: String)
}
