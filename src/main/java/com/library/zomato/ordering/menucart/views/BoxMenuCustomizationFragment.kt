/*
 * Shows the customisation screen for one slot of a box or combo. initViewModel builds a
 * BoxMenuCustomisationViewModel that wraps a combo view model and a data curator, both created
 * over the same cart instance. onCreateView binds the proceed bar, price and tax labels.
 * observeViewModel then swaps the proceed bar for the action button as the progress state changes,
 * and shows error text. Add and remove taps forward the item id and list position to the combo
 * view model, and createItemList supplies the list renderers.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cart.payment.BoxComboCustomisationViewModel
import app.cart.payment.CustomisationCart
import app.menu.cart.adapters.CustomisationHeaderRenderer
import app.menu.cart.adapters.MenuCustomisationsCarouselRenderer
import app.menu.cart.adapters.MenuItemDelegate
import app.menu.cart.adapters.MenuItemWithCarouselDelegate
import app.menu.cart.adapters.MenuItemWithImageAdapter
import app.menucart.rv.renderers.CustomisationSpacingRenderer as MenuSpacingRenderer
import app.menu.filter.MenuItemImageViewHolder
import app.order.lib.features.menucart.viewmodels.BoxMenuCustomisationViewModel
import app.menucart.offers.snackbar.CustomisationScreenView
import app.resources3.ResourceUtils
import app.ui.util.FadeOutRunnable
import app.ui.items.EditionProgressItem
import app.ui.kit.utils.views.FadeInListener
import app.ui.kit.utils.views.FadeOutListener
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomizationDataCuratorImpl
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData

class BoxMenuCustomizationFragment : BaseMenuCustomizationFragment(), MenuItemImageViewHolder.MenuItemImageListener {

    /**
     * Stays null when initViewModel finds no cart, so every use below goes through safe calls and
     * quietly does nothing in that case.
     */
    override var viewModel : BoxMenuCustomisationViewModel? = null
    var proceedContainer : LinearLayout? = null
    var totalPriceText : ZTextView? = null
    var taxesText : ZTextView? = null
    var itemCountText: ZTextView? = null


    companion object BoxMenuCustomizationCompanion {
    }

    override fun initViewModel() {
        // A missing arguments bundle or a missing key both give slot 0.
        val position = arguments?.getInt("position") ?: 0

        val cart = get(CustomisationCart::class.java)
        if (cart != null) {
            // The provider is scoped to this fragment, so the factory runs only when no instance
            // exists yet and a recreated view gets the same view model back.
            viewModel = ViewModelProvider(
                this,
                BoxMenuCustomisationViewModel.Factory(
                    BoxComboCustomisationViewModel(position, cart, customizationHelperData),
                    MenuCustomizationDataCuratorImpl(cart)
                )
            )
                .get(BoxMenuCustomisationViewModel::class.java)
        }
    }


    override fun onFavoriteButtonClicked(item : MenuItemData,position: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mView is read right after this call, so the base call has to run first.
        super.onCreateView(inflater, container, savedInstanceState)
        proceedContainer = mView.findViewById (R.id.customisations_proceed)
        buttonContainer = mView.findViewById ( R.id.button_container);
        totalPriceText = mView.findViewById ( R.id.total_price);
        taxesText = mView.findViewById ( R.id.taxes_text)
        itemCountText = mView.findViewById(R.id.item_count)

        // Only the top padding is cleared; start, end and bottom keep their current values.
        recyclerView.let { it.setPadding(it.paddingStart, 0, it.paddingEnd, it.paddingBottom) }
        // The proceed bar starts visible and the action button hidden; the READY state in
        // observeViewModel swaps them.
        proceedContainer?.visibility = View.VISIBLE
        buttonContainer?.visibility = View.GONE
        // The total is read once here; it is not observed, so later price changes do not update
        // this label.
        totalPriceText?.text = viewModel?.comboViewModel?.getTotalPriceText()

        // Uses the box's own taxes text when present, otherwise the generic plus-taxes string;
        // with no view model, null is passed.
        taxesText?.setTextData(viewModel?.let {
            it.comboViewModel.customizationHelperData.boxDetails?.taxesText
                ?: TextData(ResourceUtils.getString(R.string.payment_plus_taxes))
        })

        return mView
    }

    override fun onMenuItemClicked(item: MenuItemData, position: Int) {

    }

    override fun onMenuItemDescClicked(data: MenuItemData?) {

    }

    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, resumeAfterClick: Boolean) {

    }

    override fun onMenuItemDescriptionExpanded(item : MenuItemData) {

    }

    override fun onItemViewed(item : MenuItemData) {

    }

    override fun onBottomButtonClicked(data: MenuItemData?, buttonText: ActionItemData?) {

    }

    override fun initDependencies(context: Context) {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.comboViewModel?.subtitleLiveData?.observe(this, Observer{
            itemCountText?.setText(it)
        })
        viewModel?.comboViewModel?.progressStateLD?.observe(this, Observer{

           // On READY the proceed bar fades to 0 over 300 ms. The button container is set to alpha
           // 0 and made visible before it slides to translationY 0 and fades in over 400 ms, so it
           // does not flash at full opacity.
           if(it == CustomisationsProgressState.READY) {
               proceedContainer?.animate()?.alpha(0f)?.setDuration(300)
               buttonContainer?.apply {
                   alpha = 0f
                   visibility = View.VISIBLE
                   animate().translationY(0F).alpha(1f)
                       .setDuration(400)
                       .setListener(FadeInListener())
               }

           } else if(it == CustomisationsProgressState.PROGRESS) {
               proceedContainer?.animate()?.alpha(1f)?.setDuration(400)

               // Slides the button down by its own measured height while fading out over 300 ms;
               // FadeOutListener receives the container.
               buttonContainer?.let { container ->
                   container.animate().translationY(container.height.toFloat()).alpha(0f)
                       .setDuration(300)
                       .setListener(FadeOutListener(container))
               }


               viewModel?.updateProgressState(1, false, 0)


           } else if(it == CustomisationsProgressState.ERROR ) {

               // On ERROR without error text nothing is shown. Otherwise the text fades in over
               // 300 ms, and a fade-out is posted to run 1500 ms later.
               viewModel?.comboViewModel?.errorText?.let {
                   buttonMessage.setTextData(it)
                   buttonMessage.animate().alpha(1f).setDuration(300)
                   buttonMessage.postDelayed(FadeOutRunnable(buttonMessage), 1500);
               }
           }

        })
    }

    override fun addItem(item: MenuItemData,pos : Int) {
        // An item with a null id returns early and is never selected; the position is passed
        // through unchanged.
        viewModel?.comboViewModel?.selectItem(item.id ?: return, pos)
    }

    override fun removeItem(item: MenuItemData,pos : Int) {
        // Mirrors addItem: a null id skips removal.
        viewModel?.comboViewModel?.removeItem(item.id ?: return, pos)
    }

    override fun onMaxQuantityReached(itemId: String) {
        // The same combo-level error is shown whichever item reached its maximum.
        viewModel?.comboViewModel?.showMaxSelectionError(false);
    }

    /**
     * viewModel is read at call time, so calling this before initViewModel hands the carousel
     * renderer a null model.
     */
    override fun createItemList() : MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return arrayOf<Any>(
            CustomisationHeaderRenderer(headerCallback),
            MenuCustomisationsCarouselRenderer(pageChangeListener, viewModel?.carouselModel),
            EditionProgressItem(),
            MenuItemWithImageAdapter(this),
            MenuItemDelegate(MenuItemImageViewHolder.ImageRowListener(this)),
            MenuSpacingRenderer(),
            MenuItemWithCarouselDelegate(this)
        ).toMutableList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun provideViewModel(): CustomisationScreenView? {
        // Null when no cart was found, since viewModel was never set.
        return viewModel
    }
}
