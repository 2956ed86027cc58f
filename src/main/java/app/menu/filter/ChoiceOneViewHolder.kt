package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.OrderUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup

class ChoiceOneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val radioGroup: ZCheckableStripRadioGroup = view.findViewById(R.id.radio_group)


    /**
     * Only an exact zero gives an empty string, so no price is shown. Other values are formatted
     * with the currency and its placement.
     */
    fun formatDeltaPrice(deltaPrice: Double, customisationData: ChooseOneCustomisationData): String {
        if (deltaPrice == 0.0)
            return ""
        return OrderUtils.formatPriceWithText(
            customisationData.currency,
            deltaPrice,
            customisationData.isCurrencySuffix
        )
    }
}
