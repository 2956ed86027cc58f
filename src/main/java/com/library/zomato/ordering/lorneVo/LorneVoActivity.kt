/*
 * Hosts a single LorneVoFragment. createIntent packs deeplink query parameters into an InitModel
 * extra, and onCreate turns that extra into the fragment's arguments and adds it under a fixed
 * tag. Activity results are passed on to the added fragments, and the back arrow finishes the
 * activity.
 */
package com.library.zomato.ordering.lorneVo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity2
import app.ui.util2.StatusBarUtils
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.utils.findActivity
import kotlinx.android.synthetic.main.activity_zomato_awards.*

class LorneVoActivity : BaseActivity2() {

    companion object {
        fun createIntent(context: Context, queryMap: HashMap<String, String>): Intent {
            val initModel = LorneVoFragment.InitModel(
                type = LorneVoFragment.Companion.EntryPoint.TYPE_DEEPLINK,
                deeplinkQueryParams = queryMap
            )
            return Intent(context, LorneVoActivity::class.java).apply {
                // onCreate reads this same key, so the two must match.
                putExtra("KEY_CONFIG", initModel)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment that is still added gets the same result; fragments that are not added are
        // skipped.
        for (fragment: Fragment in supportFragmentManager.fragments) {
            if (fragment.isAdded)
                fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zomato_awards)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarColor(this, R.color.sushi_white)

        // Skips creation when a fragment with this tag already exists, for example one restored
        // after a configuration change, so no duplicate is added.
        if (supportFragmentManager.findFragmentByTag("LorneVoFragment") !is LorneVoFragment) {
            // A missing extra, or one of another type, yields null, and then no fragment is added
            // at all.
            when (val inputObject = intent.extras?.get("KEY_CONFIG")) {
                is LorneVoFragment.InitModel -> {
                    val args = Bundle()
                    args.putSerializable("init_model", inputObject)
                    LorneVoFragment().apply { arguments = args }
                }
                else -> null
            }?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.zomato_awards_fragment_container,
                    it,
                    "LorneVoFragment"
                )
                transaction.commit()
            }
        }

        toolbar_arrow_back?.setOnClickListener {
            this.findActivity()?.takeIf { it is LorneVoActivity }?.let {
                // Finishing is skipped if the activity is already finishing or destroyed.
                it.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    it.findActivity()?.finish()
                }
            }
        }
    }
}
