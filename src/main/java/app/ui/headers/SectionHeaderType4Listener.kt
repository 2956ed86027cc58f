/*
 * Callbacks for right-button and whole-header clicks, each passing possibly null data.
 */
package app.ui.headers

import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

interface SectionHeaderType4Listener {
    fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)
    fun onHeaderType4Clicked(data: SectionHeaderType4Data?)
}
