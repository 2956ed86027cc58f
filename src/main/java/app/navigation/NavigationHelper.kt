package app.navigation

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.HomeActivity

/** Moves between the app's top-level screens. */
object NavigationHelper {

    /** Brings the home screen back to the top, closing the screens above it. */
    @JvmStatic
    fun returnHome(context: Context) {
        val intent = Intent(context, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }
}
