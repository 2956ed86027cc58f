package app.order.lib.core.crystal.view.shimmer

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.molecules.ShimmerView

/**
 * The order tracking page's loading placeholder, laid over the page below its toolbar while the
 * page loads. It shimmers from the moment it is attached until it is removed.
 */
class CrystalShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerView(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }
}
