/*
 * Takes a toolbar model, button data and text data, each non-null, to set up a toolbar.
 */
package edition.ui.contract

import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface EditionToolbarListener {
    fun setToolbarModel( toolbarModel: ZEditionToolbarModel)
    fun setButtonData( buttonModel: ButtonData)
    fun setTextData( text: TextData)
}
