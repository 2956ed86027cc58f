package app.consumer.core.settings.generic.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import com.zomato.ui.android.R

/**
 * A settings page: the subclass's settings list fragment fills the screen under a toolbar titled
 * with the page title. The fragment is added once; after a recreation the restored one is kept.
 */
abstract class BaseSettingsActivity : BaseActivity() {

    /** The page that opened this one (the "trigger_page" extra), for the page's events. */
    @JvmField
    var triggerPage: String? = null

    abstract fun createSettingsFragment(): Fragment

    abstract fun getPageTitle(): String?

    abstract fun getPageSubtitle(): String?

    /** Called when the page has nothing to show. */
    abstract fun showNoContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        triggerPage = intent.getStringExtra("trigger_page")
        val container = FrameLayout(this)
        container.id = R.id.fragment_container
        setContentView(container)
        setupToolbar(null, getPageTitle(), true, 0, null)
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, createSettingsFragment(), FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "settings_list"
    }
}
