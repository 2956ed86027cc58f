/*
 * Loads an emitted list into the redeem fragment's adapter after adjusting the layout of some item
 * types: untitled ZInputType2Data get an explicit edit text width and ZCheckBox2Data get a top
 * margin. Decorations are invalidated afterwards, and emissions that are null, not a List or
 * arrive while the fragment is detached or its activity is gone are dropped.
 */
package edition.redeem.observers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.library.edition.redeem.EditionRedeemFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import androidx.lifecycle.Observer

class RedeemFragmentListObserver<T>(private val fragment: EditionRedeemFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t?.let { dataList ->
            if (dataList is List<*>) {
                if (!fragment.isAdded) {
                    return
                }
                if (fragment.activity?.isFinishing != false || fragment.activity?.isDestroyed != false) {
                    return
                }
                val dataListCasted = dataList as List<UniversalRvData>
                // Items are changed in place before being added, so the adapter holds the adjusted
                // objects.
                for (item in dataListCasted) {
                    if (item is ZInputType2Data) {
                        if (item.inputTextData?.titleData == null) {
                            // Width is the screen width minus three sushi_spacing_extra gaps; for
                            // example, a 1080 px screen with 16 px spacing gives 1080 - 48 = 1032
                            // px.
                            item.editTextWidth = ViewUtils.getScreenWidth() - (3 * ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
                        }
                    } else if (item is ZCheckBox2Data) {
                        // marginTop stores the dimension resource id, not a pixel value.
                        item.layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
                    }
                }
                fragment.adapter.clearItems()
                fragment.adapter.addItems(dataListCasted)
                fragment.recyclerView?.runAfterAnimations {
                    fragment.recyclerView?.post {
                        fragment.recyclerView?.invalidateItemDecorations()
                    }
                }
            }
        }
    }
}
