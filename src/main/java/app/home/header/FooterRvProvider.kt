/*
 * Maps a footer type to the list item data shown for it, or to null.
 */
package app.home.header

import app.ui.footer.FooterType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface FooterRvProvider {
    fun getRvDataFromFooterTypes(footerType: FooterType): UniversalRvData?
}
