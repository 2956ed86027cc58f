/*
 * Shows the refresh progress container titled with an emitted ZTextData, or hides it when the
 * value is null. It also switches the refresh message's text color between the white and black
 * resources.
 */
package app.lornevio.cart

import android.view.View
import com.application.zomato.R
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData

class RefreshMessageObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val refreshMessage = t as ZTextData?
        val binding = cartFragment.binding
        if (refreshMessage == null) {
            binding.refreshProgressContainer.visibility = View.GONE
            // The color is set only when the fragment has a context; without one, the message
            // keeps its previous color.
            cartFragment.context?.let {
                binding.refreshMessage.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.sushi_black
                    )
                )
            }
        } else {
            binding.refreshProgressContainer.visibility = View.VISIBLE

            // Only the title is bound from the data; the message's own text is not changed here.
            binding.refreshTitle.setZTextData(refreshMessage)
            cartFragment.context?.let {
                binding.refreshMessage.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.sushi_white
                    )
                )
            }
        }
    }
}
