/*
 * Sets the header title from emitted LorneVioV3HeaderData; a null value leaves the current title
 * unchanged.
 */
package app.lornevio.cart

import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.application.zomato.lorneVioV3.data.LorneVioV3HeaderData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

class HeaderObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        // The bare cast smart-casts t to LorneVioV3HeaderData?, so its fields can be read below.
        t as LorneVioV3HeaderData?

        if (t != null) {
            var textData = ZTextData.create(25, t.titleData)

            val binding = cartFragment.binding
            binding.headerTitle.setMarkdownOrTextData(textData)
        }
    }
}
