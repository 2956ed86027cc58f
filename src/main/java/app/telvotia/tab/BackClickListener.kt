/*
 * Click listener that sends a back press to the fragment's activity when the fragment has one.
 */
package app.telvotia.tab

import android.view.View
import com.application.zomato.user.telvoTia.view.TelvoTiaFragment

class BackClickListener(private val fragment: TelvoTiaFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
    }
}
