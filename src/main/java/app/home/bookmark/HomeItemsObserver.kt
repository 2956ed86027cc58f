/*
 * Forwards each non-null map of positions to row data to the fragment's essential circle grid
 * update; null emissions are ignored.
 */
package app.home.bookmark

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.HashMap
import androidx.lifecycle.Observer

class HomeItemsObserver<T>(val fragment: HomeListFragment) : Observer<HashMap<Int, UniversalRvData>?> {

    override fun onChanged(data: HashMap<Int, UniversalRvData>?) {
        data?.let {
            fragment.updateEssentialCircleGridData(data)
        }
    }
}
