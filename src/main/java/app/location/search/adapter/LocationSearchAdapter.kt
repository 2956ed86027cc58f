/*
 * Builds the view holders for the location search list. onCreateViewHolder maps each row type from
 * LocationSearchRvData to a layout, a view model and, for tappable rows, a small click listener
 * class that keeps a reference back to this adapter. Those listeners read the adapter's nullable
 * listener when the tap happens and call one of its methods, so a null listener makes those taps
 * do nothing; top-snippet actions other than using the current location go to
 * StringUtils.performAction instead. Most rows pair a data binding with its view model inside
 * BaseCartItemViewHolder, the see-more and top-snippet rows pass the raw view, and unknown types
 * get an empty view.
 */
package app.location.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ImageItemBinding
import com.library.zomato.ordering.databinding.LocationItemAddAddressBinding
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationBinding
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationV2Binding
import com.library.zomato.ordering.databinding.LocationItemErrorBinding
import com.library.zomato.ordering.databinding.LocationItemLocationBinding
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getPrimaryTextColor

import app.ui.recycler.AdapterInteractionListener
import app.ui.recycler.ViewHolderFactory
import app.base.items.SearchItem
import app.ui.header.SnippetHeaderItem
import app.ui.loader.LoaderViewHolder
import app.ui.databinding.ItemHeaderLayoutBinding
import app.ui.viewholder.BaseCartItemViewHolder
import app.resources3.ResourceUtils
import location.search.items.ErrorViewModel
import location.search.items.CurrentLocationViewHolder
import location.search.items.CurrentLocationViewModel
import location.search.items.AddAddressViewModel
import location.search.items.ImageItemViewHolder
import location.search.items.SeeMoreButtonViewHolder
import location.search.items.TopSearchSnippetViewHolder
import location.search.items.TopSearchSnippetV2ViewHolder
import location.search.items.LocationItemViewModel

class LocationSearchAdapter(
    val listener: Listener?
) : ViewHolderFactory<SearchItem>() {

    /**
     * Recomputed from the dimension resource on every read, not cached; the error and header rows
     * use it for both horizontal paddings.
     */
    val sidePadding: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding)

    /**
     * Callbacks that the row click listeners invoke. The source and query strings are hard-coded
     * by each listener, for example "location_page" from the current-location rows and "search"
     * from the top snippets.
     */
    interface Listener : AdapterInteractionListener {
        fun onCurrentLocationRequested(source: String)
        fun onEditLocation(data: LocationItemData)
        fun onDeleteLocation(data: LocationItemData)
        fun onAddAddressClicked()
        fun onSearchRequested(query: String)
        fun onLocationItemSelected(data: LocationItemData, source: String)
        fun onSeeMoreClicked()
        fun onLoadingChanged(loading: Boolean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCartItemViewHolder<*, *> {

        // Every branch that inflates a layout passes attachToRoot false, because RecyclerView adds
        // the row to its parent itself and would reject a view that is already attached.
        return when (viewType) {

            // ---------------- ERROR / INFO ----------------
            LocationSearchRvData.NO_RESULT_MSG -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_item_error, parent, false)

                // Error row: side padding on the left and right, none on top, a small gap below.
                view.setPadding(
                    sidePadding,
                    0,
                    sidePadding,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.padding_bit_small)
                )
                val viewModel = ErrorViewModel()
                val binding = LocationItemErrorBinding.bind(view).apply {
                    data = viewModel
                }
                BaseCartItemViewHolder(binding, viewModel)
            }

            // ---------------- CURRENT LOCATION (V1) ----------------
            LocationSearchRvData.CURRENT_LOCATION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_item_current_location, parent, false)

                val viewModel = CurrentLocationViewModel(
                    CurrentLocationClickListener(this)
                )
                val binding = LocationItemCurrentLocationBinding.bind(view)
                binding.viewmodel = viewModel
                BaseCartItemViewHolder(binding, viewModel)
            }

            // ---------------- CURRENT LOCATION (V2) ----------------
            LocationSearchRvData.CURRENT_LOCATION_V2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_item_current_location_v2, parent, false)

                // This branch builds a CurrentLocationViewHolder and uses it as the view model;
                // its listener calls onSearchRequested rather than onCurrentLocationRequested.
                val viewModel = CurrentLocationViewHolder(
                    CurrentLocationV2ClickListener(this)
                )
                val binding = LocationItemCurrentLocationV2Binding.bind(view)
                binding.viewmodel = viewModel
                BaseCartItemViewHolder(binding, viewModel)
            }

            // ---------------- ADD ADDRESS ----------------
            LocationSearchRvData.ADD_ADDRESS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_item_add_address, parent, false)

                val viewModel = AddAddressViewModel(
                    AddAddressClickListener(this)
                )
                val binding = LocationItemAddAddressBinding.bind(view)
                binding.viewmodel = viewModel
                BaseCartItemViewHolder(binding, viewModel)
            }

            // ---------------- SECTION HEADER ----------------
            LocationSearchRvData.SECTION_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_header_layout, parent, false)

                // Header row: padding on top and none below, the reverse of the error row's
                // bottom-only gap.
                view.setPadding(
                    sidePadding,
                    ResourceUtils.getDimensionPixelSize(R.dimen.nitro_padding_8),
                    sidePadding,
                    0
                )
                val viewModel = SnippetHeaderItem()
                val binding = ItemHeaderLayoutBinding.bind(view).apply {
                    // Text style and colour are set in code on the inflated header before the view
                    // model is attached.
                    headerText.setTextViewType(25)
                    headerText.setTextColor(parent.context.getPrimaryTextColor())
                    this.viewmodel = viewModel
                }
                BaseCartItemViewHolder(binding, viewModel)
            }

            // ---------------- NORMAL LOCATION ITEM ----------------
            LocationSearchRvData.LOCATION_ITEM -> {
                // Location row; this is the only branch that wires a popup menu and computed
                // accessibility text.
                val binding = LocationItemLocationBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.location_item_location, parent, false)
                )
                val viewModel = LocationItemViewModel()
                // The listener holds this same view model instance, so a tap reads whatever item
                // was bound most recently, not the one present at creation.
                viewModel.clickListener = LocationItemClickListener(this, viewModel)
                viewModel.notifyPropertyChanged(399)
                binding.viewmodel = viewModel

                // The tag gets a rounded fill with a stroke from colour and size resources,
                // applied once per holder rather than on every bind.
                ViewUtils.setRoundedBackgroundWithStroke(
                    binding.locationTag,
                    ResourceUtils.getColor(R.color.sushi_green_100),
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_micro),
                    ResourceUtils.getColor(R.color.sushi_green_300),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )

                BaseCartItemViewHolder(binding, viewModel).apply {
                    // This is read from the item bound when the row is described or tapped. A null
                    // item or a null location also counts as an address, because null != 0 is true.
                    fun isAddress() = viewModel.item?.zomatoLocation?.addressId != 0
                    // Example: an addressId of 0 picks the saved-location description, and any
                    // other id, such as 42, picks the address description.
                    fun contentDescriptionRes() =
                        if (isAddress())
                            R.string.accessibility_location_address_action
                        else
                            R.string.accessibility_location_saved_action

                    // This text comes from the item held at creation; the delegate below
                    // recomputes it each time accessibility describes the button, so it follows
                    // later binds.
                    binding.edit.contentDescription =
                        ResourceUtils.getString(contentDescriptionRes())
                    binding.edit.accessibilityDelegate = object : View.AccessibilityDelegate() {
                        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.contentDescription = ResourceUtils.getString(contentDescriptionRes())
                        }
                    }


                    // A new menu listener is built on each tap, so isAddress() is evaluated then
                    // and the dialog wording matches the row bound at that moment; parent becomes
                    // the container whose context the dialog uses.
                    binding.edit.setOnClickListener { v ->
                        LocationItemMenuClickListener(
                            this@LocationSearchAdapter,
                            binding,
                            viewModel,
                            parent,
                            isAddress()
                        ).onClick(v)
                    }
                }
            }

            // ---------------- LOADER ----------------
            LocationSearchRvData.LOADER -> {
                LoaderViewHolder(parent.context, 1)
            }

            // ---------------- SEE MORE ----------------
            LocationSearchRvData.SEE_MORE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_see_more_button_layout, parent, false)

                // The see-more tap is set on the row's root view, and its listener needs only the
                // adapter.
                view.setOnClickListener(SeeMoreClickListener(this))
                val viewModel = SeeMoreButtonViewHolder(view)
                BaseCartItemViewHolder(view, viewModel)
            }

            // ---------------- TOP SNIPPET ----------------
            LocationSearchRvData.TOP_SNIPPET -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_item_top_snippet, parent, false)

                // The view model is built first because the click listener keeps it and reads its
                // snippet when the row is tapped.
                val viewModel = TopSearchSnippetViewHolder(view)
                view.setOnClickListener(TopSnippetClickListener(this, viewModel))
                BaseCartItemViewHolder(view, viewModel)
            }

            // ---------------- BOTTOM LOGO ----------------
            LocationSearchRvData.BOTTOM_LOGO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.image_item, parent, false)

                val viewModel = ImageItemViewHolder()
                val binding = ImageItemBinding.bind(view).apply {
                    this.viewmodel = viewModel
                }
                BaseCartItemViewHolder(binding, viewModel)
            }

            // ---------------- TOP SNIPPET V2 ----------------
            LocationSearchRvData.TOP_SNIPPET_V2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_item_top_snippet_v2, parent, false)

                val viewModel = TopSearchSnippetV2ViewHolder(view)
                // Same wiring as the first top snippet, but the V2 listener sends the
                // current-location action to onSearchRequested.
                view.setOnClickListener(TopSnippetV2ClickListener(this, viewModel))
                BaseCartItemViewHolder(view, viewModel)
            }

            // ---------------- FALLBACK ----------------
            else -> {
                // Unknown view types get a blank View with a null view model, so an unexpected
                // type shows an empty row instead of failing here.
                BaseCartItemViewHolder(View(parent.context), null)
            }
        }
    }

    companion object
}
