package app.ordering.feature.main.someone.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R

/**
 * Outline of the sheet's bottom button bar: its top corners are rounded and its bottom edge is
 * pushed below the view, so the bar's elevation shadows only the list above it.
 */
class ButtonOutlineProvider(private val buttonContainer: View) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
        outline.setRoundRect(0, 0, buttonContainer.width, buttonContainer.height + cornerRadius.toInt(), cornerRadius)
    }
}
