/*
 * Forwards any click to the holder's communicator as a selection of the data it was built with; it
 * never calls onUnselected.
 */
package app.menu.filter

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data

class CustomisationClickListener(
    private val holder: CustomisationWithImageViewHolder,
    private val data: MenuCustomisationGroupTemplateWithImage1Data
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        holder.communicator.onSelected(data)
    }
}
