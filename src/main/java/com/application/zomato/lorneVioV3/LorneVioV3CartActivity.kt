/*
 * Hosts the cart fragment for the init model passed in the launching intent, and turns the
 * fragment's callbacks into activity actions. onCreate reads the init model before the lazy
 * fragment is first touched, so the fragment's arguments carry it. The fragment is then found by
 * its tag or created, and added once. Back presses first dismiss the fragment's failure view.
 * Login requests store a callback, which onActivityResult runs only after a successful login.
 */
package com.application.zomato.lorneVioV3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.lorneVioV3.data.LorneVioV3InitModel
import app.cache.LoginUtils
import app.ui.base.BaseActivity
import app.ui.base.SearchTabsCallback
import f.a.a.a.callbacks.ContextLauncher

class LorneVioV3CartActivity :
    BaseActivity(),
    LorneVioV3CartFragment.CartListener,
    SearchTabsCallback,
    ContextLauncher {
    private var initModel: LorneVioV3InitModel? = null

    /**
     * Reuses the fragment already registered under this tag, for example after the activity is
     * recreated; the tag must match the one used when adding it in onCreate.
     */
    private val fragment: LorneVioV3CartFragment by lazy {
        (supportFragmentManager.findFragmentByTag("ZomatoPayV3CartFragment") as? LorneVioV3CartFragment)
            ?.let { return@lazy it }
        val fragment = LorneVioV3CartFragment()
        val bundle = Bundle()
        bundle.putSerializable("init_model", initModel)
        fragment.arguments = bundle
        fragment
    }

    /**
     * Returns true only when it hid a visible failure view; otherwise the view model handles the
     * back press and false is returned.
     */
    override fun handleBackPress(): Boolean {
        fragment.hideKeyboard()
        val pgFailure = fragment.binding.pgFailure
        return if (pgFailure != null && pgFailure.visibility == View.VISIBLE) {
            fragment.binding.pgFailure.visibility = View.GONE
            true
        } else {
            fragment.viewModel.handleBack()
            false
        }
    }

    private var postLoginCallback: ((Context) -> Unit)? = null

    override fun withContext(onPostLogin: (Context) -> Unit, requireKitchenSdk: Boolean?) {
        postLoginCallback = onPostLogin
        LoginUtils.launchLogin(true, this, initModel?.map?.get("source"))
    }

    override fun onCartClosed() = onBackPressed()

    override fun onCartRetry() {
        if (!this.isFinishing) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                postLoginCallback?.invoke(this)
            }

            // Cleared on every result for this request code, so a cancelled login never leaves a
            // stale callback to run on a later login.
            postLoginCallback = null
        }
    }

    companion object {
        const val LOGIN_REQUEST_CODE = 19993

        /** The intent that opens the pay-at-restaurant cart; the link router starts it. */
        fun start(context: Context, initModel: LorneVioV3InitModel): Intent =
            Intent(context, LorneVioV3CartActivity::class.java).putExtra("init_model", initModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.extras?.getSerializable("init_model") as? LorneVioV3InitModel
        setContentView(R.layout.activity_zomato_pay_v3)

        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    fragment,
                    "ZomatoPayV3CartFragment",
                )
                .commit()
        }
    }
}
