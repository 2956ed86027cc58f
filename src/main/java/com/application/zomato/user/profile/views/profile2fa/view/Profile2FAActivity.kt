/*
 * Runs a profile two-factor step inside one container screen. onCreate puts the serialized user
 * data into the view model and starts the SFA request for the intent's entity type, which defaults
 * to "email". It then observes the result. The progress bar is visible only while the request is
 * loading. On success it records the entity type and shows the OTP fragment; on error it shows a
 * message, returns a cancelled result and finishes. Fragments that scope the view model to this
 * activity share the same instance.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.user.network.EditProfileData
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVM
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZProgressBar
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import app.ui.base.BaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import java.util.concurrent.TimeUnit

class Profile2FAActivity : BaseActivity() {

    private var viewCache: HashMap<Int, View>? = null

    companion object {
        /**
         * 30 seconds expressed in milliseconds, so 30000.
         */
        val timeoutMillis = TimeUnit.SECONDS.toMillis(30)
    }

    private var viewModel: Profile2FAVM? = null
    var entityType: String? = null

    var handler: Handler? = null

    override fun onSaveInstanceState(outState: Bundle) {
        // When this remote config flag is true, super is skipped and the activity saves no
        // instance state.
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            return
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Swaps whatever occupies R.id.container and tags it by class name; only an explicit true adds
     * a back stack entry, while null or false commit without one.
     */
    fun replaceFragment(fragment: Fragment, addToStack: Boolean? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, fragment.javaClass.name)
        if (addToStack == true) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_profile)
        supportActionBar?.hide()
        handler = Handler()
        viewModel = ViewModelProvider(this, Profile2FAVMFactory())
            .get(Profile2FAVM::class.java)
        // The safe cast leaves editProfileData null when the extra is missing or is of another
        // type.
        viewModel?.editProfileData = intent?.extras?.getSerializable("user_data") as? EditProfileData
        viewModel?.let {
            it.initiateSFA(
                null,
                false,
                intent?.getStringExtra("entity_type") ?: "email"
            ).observe(
                this,
                { resource ->
                    (findCachedViewById(R.id.progresBar) as? ZProgressBar)?.visibility =
                            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // Uses the same "email" default as the request, so both agree when the
                            // extra is absent.
                            viewModel?.pendingHash = intent?.getStringExtra("entity_type") ?: "email"
                            replaceFragment(Otp2FAFragment.newInstance(null))
                        }
                        Resource.Status.ERROR -> {
                            val error = resource.message ?: ResourceUtils.getString(R.string.error_generic)
                            ListUtils.showError(this, error)
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                        else -> {

                        }
                    }
                }
            )
        }
    }

    /**
     * Builds the map on first use and caches only non-null views; a missed id is looked up again
     * on every call.
     */
    private fun findCachedViewById(id: Int): View? {
        return (if (viewCache == null) {
            viewCache = HashMap()
            findViewById<View>(id).apply { if (this != null) viewCache?.put(id, this) }
        } else {
            viewCache!![id] ?: findViewById<View>(id).apply { if (this != null) viewCache?.put(id, this) }
        })
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so none runs after the activity
        // is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
