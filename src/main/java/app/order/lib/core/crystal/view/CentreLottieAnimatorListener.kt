package app.order.lib.core.crystal.view

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.library.zomato.ordering.data.OrderSuccessData

/**
 * The order success animation in the middle of the page: when it ends (or is cancelled) the
 * animation layer goes away and the page follows its response again.
 */
class CentreLottieAnimatorListener(
    private val fragment: CrystalFragmentV2,
    private val data: OrderSuccessData,
    private val owner: LifecycleOwner
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        finish()
    }

    override fun onAnimationCancel(animation: Animator) {
        finish()
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    private fun finish() {
        val view = fragment.view ?: return
        view.findViewById<LinearLayout>(R.id.centre_lottie_layout)?.visibility = View.GONE
        fragment.viewModel?.getCrystalResponseLD()?.observe(fragment.viewLifecycleOwner, fragment.responseObserver)
    }
}
