package app.common.ui.android.mvvm

import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import app.ui.recycler.ViewHolderFactory

/**
 * Base of a list page's presenter: owns the page's adapter (made once by [createAdapter]) and its
 * loader / no-content overlay ([goldMinOrderValue]), which the page reads when told of a change.
 */
abstract class BaseFragment2 : ViewModel() {

    @JvmField
    var goldMinOrderValue: NitroOverlayData = NitroOverlayData()

    private var adapter: ViewHolderFactory<*>? = null

    abstract fun createAdapter(): ViewHolderFactory<*>

    fun getAdapter(): ViewHolderFactory<*> = adapter ?: createAdapter().also { adapter = it }
}
