package app.common.ui.lib.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Base of the app's plain screens: a toolbar (the layout's "toolbar" view) with a title and, when
 * asked, a back arrow handled by the given listener.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** iconRes: the navigation icon, 0 for the default back arrow. */
    fun setUpToolbar(title: String?, showBack: Boolean, iconRes: Int, listener: View.OnClickListener?) {
        val toolbar = findViewById<Toolbar>(com.zomato.library.payments.R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar.title = title
            if (showBack) {
                if (iconRes != 0) toolbar.setNavigationIcon(iconRes)
                else supportActionBar?.setDisplayHomeAsUpEnabled(true)
                toolbar.setNavigationOnClickListener(listener)
            }
        } else {
            setTitle(title)
        }
    }
}
