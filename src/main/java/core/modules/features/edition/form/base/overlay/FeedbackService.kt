package core.modules.features.edition.form.base.overlay

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Ties a form screen's first load to its views, for the life of the fragment's view: the overlay
 * follows [bind]'s overlay stream, an error message shows as a toast, and the curated rows fill the
 * adapter.
 */
class FeedbackService {

    fun bind(
        fragment: Fragment,
        overlayLD: LiveData<NitroOverlayData?>,
        errorMessageLD: LiveData<String?>,
        overlayView: NitroOverlay<NitroOverlayData>,
        curatedListLD: LiveData<List<UniversalRvData>>,
        adapter: UniversalAdapter
    ) {
        val owner = fragment.viewLifecycleOwner
        overlayLD.observe(owner, Observer { EditionOverlayUtils.showOverlayWithDefaultSize(overlayView, it) })
        errorMessageLD.observe(owner, Observer { message ->
            if (!message.isNullOrBlank()) {
                fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
        })
        curatedListLD.observe(owner, Observer { adapter.setItems(it) })
    }
}
