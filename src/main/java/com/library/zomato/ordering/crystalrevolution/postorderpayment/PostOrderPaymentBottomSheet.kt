/*
 * Shows the post-order payment result as a bottom sheet. It reads a PostOrderBottomSheetInitModel
 * from its arguments and fills a PaySuccessViewHolder built over the inflated layout. The success
 * branch fades in the check image with an animator held in a shared reference. The cancel listener
 * and the animator listener work with the same reference. The failure branch dismisses itself and
 * asks the host Listener to retry.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.menu.filter.PaySuccessViewHolder
import app.postorder.payment.SheetAnimatorListener
import app.postorder.payment.SheetCancelClickListener
import app.postorder.payment.SheetDismissListener
import com.library.zomato.ordering.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import kotlin.jvm.internal.Ref

/**
 * The post-order payment's result sheet ([PostOrderBottomSheetInitModel] under "extra_data"): on
 * success its title and line and a short check animation, after which the page closes; on failure
 * the failure's title and message, a retry button and a cancel button.
 */
class PostOrderPaymentBottomSheet : BaseBottomSheetProviderFragment() {

    /** The host page: told when the success animation ended, or that the failure is retried. */
    interface Listener {
        fun onAnimationComplete()
        fun onRetryClicked()
    }

    /**
     * A listener set from outside is kept; otherwise onViewCreated falls back to the host
     * activity.
     */
    var listener: Listener? = null
    var isAnimationComplete: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_post_order_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the field starts out null again, so the host activity is picked up
        // whenever it implements Listener.
        if (listener == null) listener = activity as? Listener
        // Without a model the layout stays inflated but unbound, with no listeners on the done
        // button.
        val model = arguments?.getSerializable("extra_data") as? PostOrderBottomSheetInitModel ?: return
        val doneListener = SheetDismissListener(this)
        val holder = PaySuccessViewHolder(view, doneListener)
        // One mutable holder shared by the cancel listener, the animator listener and the success
        // branch. It stays null on failure, because no animator is created there.
        val animatorRef = Ref.ObjectRef<ObjectAnimator?>()
        val cancel = view.findViewById<ZButton>(R.id.cancel)
        cancel.setOnClickListener(SheetCancelClickListener(this, animatorRef))
        when (model.state) {
            BottomSheetState.TYPE_SHOW_SUCCESS -> {
                val success = model.paymentSuccessData
                // Server texts win; the string resources fill in a missing title or button text,
                // and a missing subtitle shows as empty.
                holder.titleView.text = success?.title ?: getString(R.string.post_order_payment_success)
                holder.descriptionView.text = success?.subtitle.orEmpty()
                holder.doneButton.text = success?.buttonText ?: getString(R.string.done)
                holder.doneButton.setOnClickListener { doneListener.onDoneClicked() }
                // Success offers no cancel, only done and the animation.
                cancel.visibility = View.GONE
                holder.successImage.visibility = View.VISIBLE
                // Fades the check image from fully transparent to opaque over 1500 ms. The
                // listener gets this sheet and the same reference, so it can act on the animator
                // when it ends.
                animatorRef.element = ObjectAnimator.ofFloat(holder.successImage, View.ALPHA, 0f, 1f).apply {
                    duration = 1500L
                    addListener(SheetAnimatorListener(this@PostOrderPaymentBottomSheet, animatorRef))
                    start()
                }
            }
            BottomSheetState.TYPE_SHOW_FAILURE -> {
                val failure = model.failureData
                holder.titleView.text = failure?.title
                holder.descriptionView.text = failure?.message
                // Title and message may be null and then show empty. Only the button falls back,
                // to the generic retry text.
                holder.doneButton.text = failure?.buttonText ?: getString(R.string.retry_generic)
                holder.doneButton.setOnClickListener {
                    // Dismissed before the callback, so a new payment attempt never runs with this
                    // sheet still showing.
                    dismiss()
                    listener?.onRetryClicked()
                }
                holder.successImage.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The model is stored under "extra_data", the same key onViewCreated reads back. Because
         * it sits in arguments, it survives the fragment being recreated.
         */
        fun newInstance(model: PostOrderBottomSheetInitModel): PostOrderPaymentBottomSheet =
            PostOrderPaymentBottomSheet().apply {
                arguments = Bundle().apply { putSerializable("extra_data", model) }
            }
    }
}
