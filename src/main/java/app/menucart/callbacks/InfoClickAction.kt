package app.menucart.callbacks

import app.menucart.rv.renderers.CustomisationInfoRenderer
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

/** A tap on a header's info mark in the customisation sheet shows the item's info, as the main header's does. */
class InfoClickAction(private val fragment: MenuCustomizationFragment) : CustomisationInfoRenderer.InfoClickListener {
    override fun onInfoClicked(data: MenuCustomisationSmallHeaderData) {
        fragment.headerCallback.onInfoTapped()
    }
}
