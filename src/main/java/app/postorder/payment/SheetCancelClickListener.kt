/*
 * On click, dismisses the bottom sheet, then cancels the animator stored in animatorRef if one is
 * there. The ref is read at click time, so an animator stored after construction is still
 * cancelled.
 */
package app.postorder.payment

import android.animation.ObjectAnimator
import android.view.View
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import kotlin.jvm.internal.Ref

class SheetCancelClickListener(
    val sheet: PostOrderPaymentBottomSheet,
    val animatorRef: Ref.ObjectRef<ObjectAnimator?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
        val objectAnimator = animatorRef.element
        if (objectAnimator != null) {
            objectAnimator.cancel()
        }
    }
}
