/*
 * Submits a signup from the bottom sheet. It reads the cached city, calls the signup API and then
 * acts on the sheet found by tag in whichever activity is current when the reply arrives. Failure
 * stops the submit button's progress, and success dismisses the sheet and posts a plans-page
 * refresh event.
 */
package app.zomato.bridge

import app.http.Callback
import app.cache.CurrentActivityHolder
import app.location.LocationCacheManager
import app.actions.api.PremiumCheckoutRebuildHandler
import app.auth.token.NetworkUtils
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.events.Event
import app.events.EventBus
import app.utils.AndroidUtils
import app.signup.CallbackAdapter
import app.signup.SignupApi
import app.signup.SignupResponse
import app.signup.SignupTracker
import androidx.fragment.app.FragmentActivity

class SignupSheetListener(private val listener: AppNavigationImpl, private val sourceType: Int) : GenericSignupBottomSheet.SignupListener {
    override fun onSignupClicked(email: String, phone: String, i: Int) {
        val tracker = SignupTracker()
        val callback = object : Callback<SignupResponse> {
            override fun onFailure(e: Throwable?) {
                // The activity is looked up at reply time rather than captured, so if it is gone
                // or is not a FragmentActivity, the UI step is skipped.
                val activity = CurrentActivityHolder.currentContext() as? FragmentActivity
                if(activity != null) {
                    val fragment = activity.supportFragmentManager.findFragmentByTag("GoldSignupBottomSheet")
                    if(fragment != null && fragment is GenericSignupBottomSheet) {
                        fragment.viewHolder?.submitButton?.showProgress(false)
                    }
                }
            }

            override fun onSuccess(response: SignupResponse) {
                val activity = CurrentActivityHolder.currentContext() as? FragmentActivity
                if(activity != null) {
                    val fragment = activity.supportFragmentManager.findFragmentByTag("GoldSignupBottomSheet")
                    if(fragment != null && fragment is GenericSignupBottomSheet) {
                        fragment.dismiss()
                    }
                }

                // Posted even when no sheet was found, so the refresh does not depend on the UI
                // lookup.
                EventBus.post(Event(PremiumCheckoutRebuildHandler.PLANS_PAGE_REFRESH, null))
            }
        }
        val source = sourceType
        val cityId = LocationCacheManager.instance.locationStore.zomatoLocation?.city?.id
        if(cityId == null) {
            // no city known: report the failure through the callback
            AndroidUtils.notifyFailure(callback)
        } else {
            val api = RetrofitHelper.createService(SignupApi::class.java)
            // Sends the email, phone, city id, the sourceType given at construction and the
            // version map. CallbackAdapter bridges the Retrofit reply to the callback above.
            api.signUp(email, phone, cityId, source, NetworkUtils.getVersionMap()).enqueue(CallbackAdapter(callback))
        }
    }
}
