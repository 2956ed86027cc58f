/*
 * Callback contract receiving the index of a newly selected page.
 */
package app.tabbed.home

interface PageSelectListener {

    fun onPageSelected(position: Int)

}
