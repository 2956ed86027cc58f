package uikit.helpers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat

/** Gives the view a round background in the colour resource [colorRes]. */
fun View.setGradientColor(colorRes: Int) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, colorRes))
    }
}

/** A short toast; nothing for an empty message. */
fun showToast(context: Context, message: String?) {
    if (message.isNullOrEmpty()) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
