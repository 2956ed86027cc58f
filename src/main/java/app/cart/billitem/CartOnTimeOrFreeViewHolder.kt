/*
 * Binds a selectable cart row whose checkbox can first appear as an animated view and later as a
 * real checkbox. Two animator listeners, added once in init, read the row data that bindCheckBox
 * stores. The icon animation may play only while its state is 0 and is marked state 2 once it ends
 * or is cancelled. The checkbox animation, once over, sets its flag and rebinds the row to show
 * the real checkbox. Taps go through notifySelection, which works out the new checked state and
 * reports it to the listener.
 */
package app.cart.billitem

import android.animation.Animator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.zomato.ui.atomiclib.atom.ZCheckBox as SushiCheckBox
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartOnTimeOrFreeViewHolder(itemView: View, listener: CartOnTimeOrFreeClickListener) :
    RecyclerView.ViewHolder(itemView) {
    private val tag: ZTag = itemView.findViewById(R.id.top_tag)
    private val checkBox: SushiCheckBox = itemView.findViewById(R.id.check)
    private val titleText: ZTextView = itemView.findViewById(R.id.title)
    private val subtitleText: ZTextView = itemView.findViewById(R.id.subtitle)
    private val knowMoreButton: ZLinkButton = itemView.findViewById(R.id.know_more)
    private val iconImage: ImageView = itemView.findViewById(R.id.image)
    private val animatedImage: ZLottieAnimationView = itemView.findViewById(R.id.animatedImage)
    private val rightLabel: ZTextView = itemView.findViewById(R.id.rightLabel)
    private val iconContainer: LinearLayout = itemView.findViewById(R.id.iconContainer)
    private val animatedCheckBox: ZLottieAnimationView = itemView.findViewById(R.id.animatedCheckBox)
    private val bottomContainer: ConstraintLayout = itemView.findViewById(R.id.bottom_container)
    private val leftImage: ZImageView = itemView.findViewById(R.id.btc_left_image)
    private val rightTitle: ZTextView = itemView.findViewById(R.id.btc_title)
    private val rightButton: ZButton = itemView.findViewById(R.id.btc_right_btn)
    /**
     * Null until bindCheckBox runs. Both animation listeners and the companion helpers read it, so
     * an animation that starts before binding sees no data.
     */
    private var data: CartOnTimeOrFreeData? = null
    @JvmField val listener: CartOnTimeOrFreeClickListener

    /**
     * Cancel and end both run onPlayAnimationEnd, so a stopped icon animation is treated the same
     * as one that finished.
     */
    private val iconAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator?) {
            onPlayAnimationEnd(this@CartOnTimeOrFreeViewHolder)
        }

        override fun onAnimationEnd(animator: Animator?) {
            onPlayAnimationEnd(this@CartOnTimeOrFreeViewHolder)
        }

        override fun onAnimationStart(animator: Animator?) {
            // Exceptions from reading the state or cancelling are swallowed, so this callback
            // cannot throw into the animation.
            try {
                // Only an animation still in state 0 may play; any other is stopped
                if (data?.image?.animationData?.currentState == 0) {
                    return
                }
                // With no data bound the state reads as null, which is not 0, so the animation is
                // cancelled then as well.
                animator?.cancel()
            } catch (ignored: Exception) {
            }
        }

        override fun onAnimationRepeat(animator: Animator?) {
        }
    }

    /**
     * Cancel and end both run onCheckboxAnimationEnd, which swaps the animated checkbox for the
     * real one.
     */
    private val checkBoxAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator?) {
            onCheckboxAnimationEnd(this@CartOnTimeOrFreeViewHolder)
        }

        override fun onAnimationEnd(animator: Animator?) {
            onCheckboxAnimationEnd(this@CartOnTimeOrFreeViewHolder)
        }

        override fun onAnimationStart(animator: Animator?) {
            try {
                // The checkbox animation plays only once
                if (data?.isCheckboxAnimated == true) {
                    // This cancel is reported to onAnimationCancel, so a row that has already
                    // animated is still rebound to the real checkbox.
                    animator?.cancel()
                }
            } catch (ignored: Exception) {
            }
        }

        override fun onAnimationRepeat(animator: Animator?) {
        }
    }

    /**
     * The listeners are added once per holder, so after the holder is reused they act on whichever
     * data the last bindCheckBox stored.
     */
    init {
        this.listener = listener
        animatedImage.addAnimatorListener(iconAnimationListener)
        animatedCheckBox.addAnimatorListener(checkBoxAnimationListener)
    }

    /**
     * Keeps [data] as the row's data, which the animation listeners read, and replaces the
     * animated checkbox with the real one. Tapping the box or the whole row toggles
     * selection the same way, and rows without an item name ignore taps.
     */
    fun bindCheckBox(data: CartOnTimeOrFreeData) {
        this.data = data
        animatedCheckBox.visibility = View.GONE
        checkBox.visibility = View.VISIBLE
        // A null selected state shows as unchecked.
        checkBox.isChecked = data.selected ?: false
        checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!TextUtils.isEmpty(data.itemName)) {
                    notifySelection(this@CartOnTimeOrFreeViewHolder, data)
                }
            }
        })
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!TextUtils.isEmpty(data.itemName)) {
                    notifySelection(this@CartOnTimeOrFreeViewHolder, data)
                }
            }
        })
    }

    /**
     * Callbacks from the row to its host: action clicks, selection changes with amount, item name,
     * popup and snippet type, and the ends of both animations.
     */
    interface CartOnTimeOrFreeClickListener {
        fun onActionItemClicked(actionItem: ActionItemData)

        fun isCheckboxEnabled(): Boolean

        fun onItemSelectionChanged(
            isSelected: Boolean,
            amount: Double,
            itemName: String,
            applyPopupObject: PopupObject?, snippetType: DELIVERY_FEATURE_SNIPPET_TYPE?
        )

        fun onAnimationCompleted()

        val isPlayingAnimation: Boolean

        fun onCheckboxAnimated()

        fun onBottomContainerClicked(actionItem: ActionItemData)

        fun onBottomRightButtonClicked(actionItem: ActionItemData)
    }

    companion object {
        /**
         * Runs on both cancel and end of the icon animation. The listener is notified even when no
         * data is bound.
         */
        private fun onPlayAnimationEnd(holder: CartOnTimeOrFreeViewHolder) {
            try {
                // Mark the animation as finished
                holder.data?.image?.animationData?.currentState = 2
                if (holder.data != null) {
                    holder.data!!.playAnimation =
                        false
                }
                holder.listener.onAnimationCompleted()
            } catch (ignored: Exception) {
            }
        }

        private fun onCheckboxAnimationEnd(holder: CartOnTimeOrFreeViewHolder) {
            try {
                // Because the flag is set first, any later start of the checkbox animation is
                // cancelled at once.
                if (holder.data != null) {
                    holder.data!!.isCheckboxAnimated =
                        true
                }
                holder.listener.onCheckboxAnimated()
                if (holder.data != null) {
                    // Rebinding hides the animated checkbox and shows the real one. With no data
                    // bound, the view stays as it is.
                    holder.bindCheckBox(holder.data!!)
                }
            } catch (ignored: Exception) {
            }
        }

        private fun notifySelection(holder: CartOnTimeOrFreeViewHolder, data: CartOnTimeOrFreeData) {
            // TextUtils.isEmpty counts null as empty, so passing this check also makes the
            // itemName!! below hold.
            if (!TextUtils.isEmpty(data.itemName)) {
                // The new state is the inverse of selected, with null counted as unselected, and
                // it is forced to false whenever a popup must be applied. For example,
                // selected=false gives true, null gives true, true gives false, and any popup
                // gives false. data.selected itself is not changed here.
                holder.checkBox.isChecked = (if (data.selected != null) !data.selected!! else true) && data.applyPopupObject == null
                // A null amount is reported as 0.0.
                holder.listener.onItemSelectionChanged(
                    holder.checkBox.isChecked,
                    if (data.amount != null) data.amount!!.toDouble() else 0.0,
                    data.itemName!!,
                    data.applyPopupObject, data.snippetType
                )
            }
        }
    }
}
