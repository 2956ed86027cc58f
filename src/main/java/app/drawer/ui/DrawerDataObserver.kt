/*
 * Turns the drawer's dynamic data into the flat list of rows the drawer adapter shows, and
 * re-wires the sign-out subscription each time new data arrives. onChanged replaces the fragment's
 * click helper and hooks the helper's sign-out event to a DrawerRefreshObserver that holds this
 * observer. It then hands the curated rows to the adapter. curateUpdatedData walks the sections in
 * order, maps each known section type to one or more rows, and decides for each section whether a
 * separator row follows.
 */
package app.drawer.ui

import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import app.drawer.section.DrawerBottomSection
import app.drawer.section.DrawerImageData
import app.drawer.section.DrawerListingSectionData
import app.drawer.section.DrawerTagSection
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerClickHandlerImpl
import com.application.zomato.user.drawer.DrawerDataCurator
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Observer that mostly handles the curation and binding of data to the adapter.
 */
class DrawerDataObserver<T>(val fragment: DrawerFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Any value that is not DynamicDrawerData is treated as null, so curateUpdatedData returns
        // an empty list and the adapter receives no rows.
        val data = t as? DynamicDrawerData
        // The old helper's sign-out observers are removed before the helper is replaced; otherwise
        // they would stay attached to the discarded helper's event.
        fragment.helper?.getSignOutEvent()?.removeObservers(fragment.viewLifecycleOwner)
        fragment.helper = DrawerClickHandlerImpl(fragment.activity, fragment.viewModel)
        // The subscription is tied to the view lifecycle owner, so it ends when the fragment's
        // view is destroyed.
        fragment.helper?.getSignOutEvent()?.observe(fragment.viewLifecycleOwner,  DrawerRefreshObserver<Any?>(this))
        // With no adapter, the curated list is never built.
        fragment.adapter?.let {
            it.setItems(curateUpdatedData(data))
        }
    }

    /**
     * Returns rows in section order, and null data or null sections give an empty list. Example:
     * sections [listing with 2 items, tag, image] give a header, 2 listing rows, a spaced
     * separator, a tag row, a default separator and an image snippet, for 7 rows.
     */
    fun curateUpdatedData(data: DynamicDrawerData?): List<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        val dataCurator = DrawerDataCurator()
        var addSeparatorItem: Boolean
        var addSpaceBefore: Boolean
        data?.sections?.forEach { section ->
            addSeparatorItem = true
            addSpaceBefore = true
            val itemData: Any?
            when (val sectionData = section.data) {
                is DrawerListingSectionData -> {
                    // The header gets extra spacing above and the between spacing below, and one
                    // row per listing item follows it.
                    val top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    val bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
                    items.add(
                        ZTextRvData(
                            ZTextData.create(
                                23,
                                sectionData.title,
                                color = R.color.sushi_grey_600
                            ),
                            spacingConfiguration = dataCurator.getSpacingConfiguration(top, bottom),
                            isHeader = true
                        )
                    )
                    // Each item row copies its tracking lists from the item, not from the section,
                    // and has between spacing above and none below.
                    sectionData.items.forEach {
                        (items as MutableList<Any?>)?.add(
                            TextListingData(
                                TextData(it.title?.text),
                                it.icon,
                                it.tag,
                                it.clickAction,
                                dataCurator.getSpacingConfiguration(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                                )
                            ).apply {
                                this.trackingDataList = it.trackingDataList
                                this.cleverTapTrackingDataList = it.cleverTapTrackingDataList
                            }
                        )
                    }
                }
                is ActionItemsBarData -> {
                    // Action bar data is added as the row itself, with no separator after it.
                    items.add(sectionData)
                    addSeparatorItem = false
                    addSpaceBefore = false
                }
                is DrawerImageData -> {
                    // Image sections become a type 12 image-text snippet that takes its tracking
                    // lists from the section; no separator follows.
                    itemData = ImageTextSnippetDataType12(imageData = sectionData.image, clickAction = sectionData.clickActionData).apply {
                        this.trackingDataList = section.trackingDataList
                        this.cleverTapTrackingDataList = section.cleverTapTrackingDataList
                    }
                    items.add(itemData)
                    addSeparatorItem = false
                    addSpaceBefore = false
                }
                is DrawerBottomSection -> {
                    // Only the first bottom item gets the between spacing on top, and later items
                    // use the default spacing; none of these rows carry an icon, tag or tracking
                    // lists.
                    sectionData.items.mapIndexed { index, itemData ->
                        TextListingData(
                            TextData(itemData.title?.text),
                            null,
                            null,
                            itemData.clickAction,
                            if (index == 0) dataCurator.getSpacingConfiguration(
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                            ) else dataCurator.getDefaultSpacingConfiguration()
                        )
                    }.let(items::addAll)
                    addSeparatorItem = false
                    addSpaceBefore = false
                }
                is DrawerTagSection -> {
                    // Tag sections keep the separator but clear addSpaceBefore, so the separator
                    // after them uses the default spacing.
                    itemData = TextTagItemData(
                        sectionData.title,
                        sectionData.tagData,
                        sectionData.clickAction,
                        sectionData.icon,
                        dataCurator.getDefaultSpacingConfiguration(),
                        sectionData.ratingSnippetItemData
                    ).apply {
                        this.trackingDataList = section.trackingDataList
                        this.cleverTapTrackingDataList = section.cleverTapTrackingDataList
                    }
                    items.add(itemData)
                    addSpaceBefore = false
                }
                else -> {
                    // Unknown section types add no row and no separator, so they do not appear in
                    // the drawer.
                    addSeparatorItem = false
                    addSpaceBefore = false
                }
            }
            // Only listing sections (spaced separator) and tag sections (default separator) reach
            // here with the flag still set.
            if (addSeparatorItem) {
                items.add(
                    ResSeperatorData(
                        spacingConfiguration =
                            if (addSpaceBefore) {
                                dataCurator.getSpacingConfiguration(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                                )
                            } else {
                                dataCurator.getDefaultSpacingConfiguration()
                            }
                    ).apply {
                        topPaddingEnabled = false
                        bottomPaddingEnabled = false
                    }
                )
            }
        }
        return items
    }
}
