/*
 * Hosts CardTokenisationFragment full-screen under a transparent status bar. onCreate sets a
 * placeholder layout and restyles the window. It then adds the fragment into R.id.root, handing it
 * the whole intent extras bundle as arguments. getIntent is the entry point and puts
 * TokenisationInitData under "init_data".
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.commit

import ab.a.j.base.BaseStateActivity

import payments.zomato.paymentkit.R

class CardTokenisationActivity : BaseStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_placeholder)
        window.updateStatusBar()
        // The FragmentManager restores added fragments after recreation, so looking up the tag
        // first prevents a second copy being stacked on top.
        val fragment = supportFragmentManager.findFragmentByTag("CardTokenisationFragment")
        if (fragment !is CardTokenisationFragment) {
            val cardTokenisationFragment = CardTokenisationFragment()
            cardTokenisationFragment.arguments = intent.extras
            supportFragmentManager.commit {
                add(
                    R.id.root,
                    cardTokenisationFragment,
                    "CardTokenisationFragment"
                )
            }
        }
    }

    private fun Window.updateStatusBar() {
        // statusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, hence these two flags come first.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The light status bar flag only exists from API 23, so older devices get
        // layout-fullscreen alone and keep the default icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_FULLSCREEN lets content extend behind the status bar, and the light flag
            // switches the status icons to dark.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        statusBarColor = Color.TRANSPARENT
    }

    companion object {
        /** Opens the tokenisation page; the fragment reads its inputs from these extras. */
        @JvmStatic
        fun getIntent(context: Context, initData: TokenisationInitData): Intent =
            Intent(context, CardTokenisationActivity::class.java).putExtra("init_data", initData)
    }
}
