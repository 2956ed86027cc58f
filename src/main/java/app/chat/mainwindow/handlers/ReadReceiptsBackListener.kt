/*
 * Click listener that triggers the host activity's back handling for a ReadReceiptsFragment, and
 * does nothing when the activity is missing or is not an AppCompatActivity.
 */
package app.chat.mainwindow.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment

class ReadReceiptsBackListener(private val fragment: ReadReceiptsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as? AppCompatActivity)?.onBackPressed()
    }
}
