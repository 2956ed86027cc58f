package unnamed

import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView

/**
 * Posted by the home list when a tab request fails. Kind 0 (a pull-to-refresh failed on a tab
 * other than the first): the first tab is selected again, which reloads it, and the error is shown
 * as a toast. Kind 1 (a tab refresh failed): the tab's overlay shows the error page.
 */
class TabSelectRunnable(
    private val kind: Int,
    private val fragment: HomeListFragment,
    private val errorText: String?
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        when (kind) {
            0 -> {
                val mellaVio = fragment.view?.findViewById<BaseMellaVioView>(R.id.homeMellaVio)
                (mellaVio?.getChildAt(0) as? TabLayout)?.getTabAt(0)?.select()
                if (!errorText.isNullOrEmpty()) {
                    fragment.context?.let { Toast.makeText(it, errorText, Toast.LENGTH_SHORT).show() }
                }
            }
            1 -> {
                val overlay = fragment.childOverlay ?: return
                val data = overlay.overlayData?.apply {
                    overlayType = 1
                    sizeType = 5
                    noContentViewData = fragment.getNoContentViewData(errorText)
                }
                overlay.setItem(data)
            }
        }
    }
}
