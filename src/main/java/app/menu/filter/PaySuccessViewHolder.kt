/*
 * A plain holder, not a RecyclerView view holder, for a payment success view. It looks up its
 * text, animation and button children once from the given view and keeps the done callback
 * alongside them.
 */
package app.menu.filter

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class PaySuccessViewHolder(
    val itemView: View,
    val interaction: PaySuccessInteraction
) {

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val descriptionView: ZTextView = itemView.findViewById(R.id.description)
    val successImage: ZLottieAnimationView = itemView.findViewById(R.id.success_image)
    val doneButton: ZButton = itemView.findViewById(R.id.done)

    interface PaySuccessInteraction {
        fun onDoneClicked()
    }
}
