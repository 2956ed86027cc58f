package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.payment.CustomisationCart
import app.cart.rv.items.CartOrderItemRenderer
import app.commons.ui.android.providers.OrderSdkComponentProviderContract
import app.menucart.offers.snackbar.CustomisationViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import unnamed.RepeatCustomisationClickListener

/**
 * The sheet a menu dish with choices opens when the cart already holds it: it shows the dish's
 * last cart line (its choices, with a stepper) under a header, "Repeat last" adds that line once
 * more, "Add new" opens the dish's customisation sheet. [itemData] names the dish (and the line,
 * by its uuid); [listener], the host, shows the sheets the view model hands on.
 */
open class RepeatCustomisationFragment : BottomSheetDialogFragment() {

    @JvmField
    var viewModel: CustomisationViewModel? = null

    var listener: MenuFragment.CommunicatorInterface? = null

    val itemData: CustomizationHelperData
        get() = arguments?.getSerializable(ITEM_DATA) as? CustomizationHelperData ?: CustomizationHelperData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? MenuFragment.CommunicatorInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_repeat_customisation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cart = (context as? OrderSdkComponentProviderContract)?.get(CustomisationCart::class.java)
        if (cart == null) {
            dismissAllowingStateLoss()
            return
        }
        // The dish is in the cart already (mode 1: not a new item).
        val model = ViewModelProvider(this, CustomisationViewModel.CustomisationViewModelFactory(cart, itemData, 1, CustomizationType.Repeat))
            .get(CustomisationViewModel::class.java)
        viewModel = model
        val title = view.findViewById<TextView>(R.id.repeat_title)
        val adapter = UniversalAdapter(listOf(CartOrderItemRenderer(model)))
        view.findViewById<RecyclerView>(R.id.repeat_items).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        model.getItems().observe(viewLifecycleOwner, Observer { items ->
            title.text = items.filterIsInstance<MenuCustomisationSmallHeaderData>().firstOrNull()?.title
            adapter.setItems(items.filterIsInstance<CartOrderItemData>())
        })
        view.findViewById<View>(R.id.add_new).setOnClickListener(RepeatCustomisationClickListener(0, this))
        view.findViewById<View>(R.id.repeat_last).setOnClickListener(RepeatCustomisationClickListener(1, this))
        // "Add new" hands the dish on to the sheet that fits it; the host shows it.
        val handOn = Observer<CustomizationHelperData> { data ->
            listener?.showCustomizationBottomSheet(data)
            dismissAllowingStateLoss()
        }
        model.addToCartEvent.observe(viewLifecycleOwner, handOn)
        model.moveToBoxEvent.observe(viewLifecycleOwner, handOn)
        model.moveToComboEvent.observe(viewLifecycleOwner, handOn)
        model.moveToDineoutEvent.observe(viewLifecycleOwner, handOn)
        model.moveToPopUpEvent.observe(viewLifecycleOwner, handOn)
        // The stepper took the last line out: nothing is left to repeat.
        model.cartEmptied.observe(viewLifecycleOwner, Observer { dismissAllowingStateLoss() })
        model.trackAdd(0)
    }

    /** "Add new": the dish's choices are made afresh. */
    fun addNewCustomisation() {
        viewModel?.onAddClicked(0, itemData.itemId, itemData.uuid)
    }

    companion object {
        private const val ITEM_DATA = "item_data"

        /** The tag the menu page shows the sheet under. */
        const val TAG = "RepeatCustomisationFragment"

        fun newInstance(data: CustomizationHelperData): RepeatCustomisationFragment =
            RepeatCustomisationFragment().apply { arguments = Bundle().apply { putSerializable(ITEM_DATA, data) } }
    }
}
