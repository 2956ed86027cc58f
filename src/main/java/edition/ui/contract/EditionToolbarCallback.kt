/*
 * Receives toolbar data to show; the model may be null.
 */
package edition.ui.contract

import com.zomato.library.edition.misc.models.ZEditionToolbarModel

interface EditionToolbarCallback {
    fun showToolbar(data: ZEditionToolbarModel?)
}
