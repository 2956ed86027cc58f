/*
 * Applies an emitted GenericBottomSheetData.Header to the fragment's toolbar, setting the title
 * and wiring the back arrow to BackClickListener. Because it uses requireView, it throws if the
 * fragment has no view.
 */
package app.telvotia.tab

import com.application.zomato.R
import com.application.zomato.user.telvoTia.view.TelvoTiaFragment
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import androidx.lifecycle.Observer

class TelvoTiaHeaderObserver(private val fragment: TelvoTiaFragment) : Observer<Any?> {
    override fun onChanged(header: Any?) {
        // A null header still runs and passes null title data, while a value of another type
        // throws ClassCastException.
        header as GenericBottomSheetData.Header?
        fragment.requireView().findViewById<ZTextView>(R.id.toolbarTitle).setMarkdownOrTextData(
            ZTextData.create(
                25, data = header?.title
            )
        )
        fragment.requireView().findViewById<ZIconFontTextView>(R.id.toolbarArrowBack)
            .setOnClickListener(BackClickListener(fragment))
    }
}
