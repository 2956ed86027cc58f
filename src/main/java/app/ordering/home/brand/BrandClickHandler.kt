package app.ordering.home.brand

import android.view.View
import app.ui.click.DelayedClickListener2

/**
 * The brand card's click action: hands the tap to the card's view model.
 */
class BrandClickHandler(private val viewModel: BrandItemViewModel) : DelayedClickListener2.ClickAction {
    override fun onClick(view: View?) {
        viewModel.onBrandClicked()
    }
}
