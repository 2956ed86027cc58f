/*
 * Finds each view of the cart layout by id, once, when bind is called. The result exposes them as
 * fields for the screen's code. Since the binding holds no variables, every binding override is
 * empty.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Binding of fragment_pay_v3_cart, the pay-at-restaurant cart: header title, ribbon, the snippet
 * list, the refresh banner, the bottom pay button with its countdown container, the payment
 * failure panel, the shimmer and the page overlay. It binds no variables.
 */
class CartBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * Each lookup assigns to a non-null property, so a view without one of these ids fails at
     * construction with an exception.
     */
    @JvmField val headerTitle: ZTextView = root.findViewById(R.id.header_title)
    @JvmField val ribbonContainer: LinearLayout = root.findViewById(R.id.ribbon_container)
    @JvmField val ribbonTitle: ZTextView = root.findViewById(R.id.ribbon_title)
    @JvmField val ribbonImage: ZImageView = root.findViewById(R.id.ribbon_image)
    @JvmField val recyclerView: ZTouchInterceptRecyclerView = root.findViewById(R.id.recycler_view)
    @JvmField val shimmerView: ShimmerView = root.findViewById(R.id.shimmer_view)
    @JvmField val refreshProgressContainer: LinearLayout = root.findViewById(R.id.refresh_progress_container)
    @JvmField val refreshTitle: ZTextView = root.findViewById(R.id.refresh_title)
    @JvmField val refreshMessage: ZTextView = root.findViewById(R.id.refresh_message)
    @JvmField val bottomContainer: FrameLayout = root.findViewById(R.id.bottom_container)
    @JvmField val genericCartButton: GenericCartButton = root.findViewById(R.id.generic_cart_button)
    @JvmField val checkoutButton: ZButton = root.findViewById(R.id.checkout_button)
    @JvmField val actionContainer: FrameLayout = root.findViewById(R.id.action_container)
    @JvmField val overlayView: View = root.findViewById(R.id.overlay_view)
    @JvmField val pgFailure: FrameLayout = root.findViewById(R.id.pg_failure)
    @JvmField val nitroOverlay: NitroOverlay<NitroOverlayData> = root.findViewById(R.id.nitro_overlay)

    /**
     * Does nothing; the screen sets the views' content itself through the fields above.
     */
    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Never reports pending work, since nothing is ever scheduled.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() = Unit

    companion object {
        @JvmStatic
        fun bind(view: View): CartBinding = CartBinding(view)
    }
}
