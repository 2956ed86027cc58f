/*
 * Opens POCActivity for an emitted action, building its init model from the action's address id
 * and postback params plus ids read from the fragment's view model. Nothing starts when the action
 * or its address id is null, or the activity is finishing or destroyed.
 */
package app.crystal.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.dranovik.data.POCInitModel
import com.library.zomato.ordering.dranovik.data.DranoVikActionData
import com.library.zomato.ordering.dranovik.view.POCActivity

class DranoVikObserver<T>(
    private val fragment: CrystalBottomSheetFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        val pocActionData = value as DranoVikActionData?
        if (pocActionData != null) {
            val addressId = pocActionData.addressId?.toInt()
            if (addressId != null) {
                val viewModel = fragment.viewModel
                // With no view model the cart id becomes an empty string, while the other view
                // model values stay null.
                val cartId = viewModel?.getCartId() ?: ""
                val orderId = viewModel?.getCrystalAddressId()
                val postbackParams = pocActionData.postbackParams
                val fragmentActivity = fragment.activity
                if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                    val pocInitModel =
                        POCInitModel(
                            cartId,
                            viewModel?.getResId(),
                            orderId,
                            addressId.toString(),
                            postbackParams,
                        )
                    // The model travels under the "init_model" extra, so the receiving activity
                    // must read that key.
                    val intent = Intent(fragmentActivity, POCActivity::class.java)
                    intent.putExtra("init_model", pocInitModel)
                    // Started from the activity, not the fragment, so the result reaches the
                    // activity's onActivityResult with request code 601.
                    fragmentActivity.startActivityForResult(intent, 601)
                }
            }
        }
    }
}
