/*
 * Pushes each new list of cover photos into the fragment's grid adapter, replacing what it showed.
 */
package app.client.main.user.coverphoto.observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Shows the cover photos in the page's grid. */
class ImageSelectionObserver(private val fragment: CoverPhotoFragment) : Observer<List<ImageSelectionData>> {
    override fun onChanged(value: List<ImageSelectionData>) {
        // With no fragment view yet, or an adapter that is not a UniversalAdapter, this update is
        // skipped.
        val grid = fragment.view?.findViewById<RecyclerView>(R.id.rv) ?: return
        (grid.adapter as? UniversalAdapter)?.setItems(value)
    }
}
