/*
 * Sets the fragment's title from the text of each emitted TextData; a null emission sets a null
 * title.
 */
package app.valdalor.binding

import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.data.text.TextData
import androidx.lifecycle.Observer

class TitleObserver<T>(private val fragment: GenericListingFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val title = (t as TextData?)?.text
        fragment.setTitle(title)
    }

}
