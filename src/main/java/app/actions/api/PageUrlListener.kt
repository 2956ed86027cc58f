/*
 * Single-method interface that gives an implementer a URL string through onPageUrlClicked.
 */
package app.actions.api

interface PageUrlListener {
    fun onPageUrlClicked(url: String)
}
