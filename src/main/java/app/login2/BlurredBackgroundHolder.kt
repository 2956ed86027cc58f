/*
 * Holds the login screen's blurred background, sets the inherited divider and keeps the background
 * image view for callers.
 */
package app.login2

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import eightbitlab.com.blurview.BlurView

open class BlurredBackgroundHolder(rootView: View) : LoginViewHolder(rootView) {
    init {
        // Assigns the divider declared by LoginViewHolder, not a field of this class.
        divider = rootView.findViewById(R.id.divider)
        // Looked up without keeping the result
        rootView.findViewById<BlurView>(R.id.blur_view)
        rootView.findViewById<ConstraintLayout>(R.id.main_root)
    }
    @JvmField
    val backgroundImage: ImageView = rootView.findViewById(R.id.bg_image)
}
