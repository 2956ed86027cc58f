package app.commons.ui.android.activities.personaldetails

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import com.zomato.ui.android.R

/**
 * A screen that asks for the user's name and phone: the subclass puts its details form in
 * [fragment] ([createFragment]), which fills the screen, and hears about the saved details
 * through [onDetailsSaved].
 */
abstract class BasePersonalDetailsActivity : BaseActivity() {

    @JvmField
    var fragment: Fragment? = null

    abstract fun createFragment()

    abstract fun onDetailsSaved(name: String?, phone: String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.fragment_container
        setContentView(container)
        val restored = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (restored != null) {
            fragment = restored
            return
        }
        createFragment()
        fragment?.let {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, it, FRAGMENT_TAG).commit()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "personal_details"
    }
}
