/*
 * Opens the promo screen with each observed bundle, but only while the fragment is added and its
 * activity is neither finishing nor destroyed; otherwise the event is dropped.
 */
package app.lornevio.cart

import android.content.Intent
import android.os.Bundle
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import androidx.lifecycle.Observer

class PromoResultObserver(private val fragment: LorneVioV3CartFragment) : Observer<Bundle?> {
    override fun onChanged(bundle: Bundle?) {
        val context = fragment.takeIf { it.isAdded }
        context?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.run {
                val intent = Intent(context.context, PromoActivity::class.java)
                intent.putExtras(bundle!!)
                // The result comes back to the fragment under request code 2929.
                context.startActivityForResult(intent, 2929)
            }
    }
}
