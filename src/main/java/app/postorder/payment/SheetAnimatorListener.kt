package app.postorder.payment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import kotlin.jvm.internal.Ref

/**
 * A custom AnimatorListenerAdapter that handles cancellation and completion states
 * specifically for the post-order payment bottom sheet transitions.
 */
class SheetAnimatorListener(
    private val sheet: PostOrderPaymentBottomSheet,
    private val animatorRef: Ref.ObjectRef<ObjectAnimator?>
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        
        // Clear the animator's listeners
        animatorRef.element?.listeners?.clear()
        
        // Both paths dismiss with state loss allowed, so they still work after the host has saved
        // its state.
        sheet.dismissAllowingStateLoss()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        
        // Notify the listener that the animation has ended
        sheet.listener?.onAnimationComplete()
        // onAnimationComplete runs before this flag becomes true, so the listener still sees it
        // false.
        sheet.isAnimationComplete = true
        
        sheet.dismissAllowingStateLoss()
    }
}
