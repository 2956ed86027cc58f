/*
 * Flattens an instructions fetch response into the ordered list of rows a recycler view shows.
 * Each response item that is not hidden contributes an optional top separator, its content rows
 * and an optional bottom separator. List content becomes one of three things: a carousel gallery,
 * a title row followed by one row per grid entry, or a title row followed by a single horizontal
 * row. Any other content is added as a single row. The result always ends with a spacer sized by
 * whether a footer exists, and a location header, when present, is placed first.
 */
package app.instructions.mapper

import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.rv.SpanLayoutProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import androidx.lifecycle.MutableLiveData
import ui.snippet.carousel.CarouselItem

class DefaultInstructionsResponseMapper : InstructionsResponseMapper {
    override fun map(response: InstructionsFetchResponse): List<UniversalRvData> {
        val dataList = mutableListOf<UniversalRvData>()

        // Items keep their response order. A null items list still yields the spacer and the
        // header rows.
        response.items?.forEach { item ->
            if (item.snippetConfig?.shouldHide == true) {
                // A hidden item adds nothing, not even its separators.
                return@forEach
            }

            //TOP SEPARATOR
            item.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                dataList.add(it)
            }

            //CONTENT
            if (item.snippetData is SnippetItemListResponse<*>) {
                // A type 19 list becomes a single carousel row. Entries that are not type 19 data
                // are dropped from it, and no title row is added.
                if (item.layoutConfig?.snippetType == "image_text_snippet_type_19") {
                    val carouselItems = ArrayList<CarouselItem>()
                    item.snippetData.itemList?.forEach { snippetData ->
                        if (snippetData is ImageTextSnippetDataType19) {
                            carouselItems.add(
                                CarouselItem(
                                    "type_19",
                                    snippetData
                                )
                            )
                        }
                    }

                    dataList.add(
                        ZCarouselGalleryRvData(
                            carouselItems,
                            item.layoutConfig?.shouldAutoScroll
                        )
                    )
                } else {
                    val layoutConfig = item.layoutConfig
                    val bgColor = item.snippetData.bgColor
                    // Before any rows are built, each entry that supports it receives the layout's
                    // span config and the list background colour. Other entries are left
                    // unchanged.
                    item.snippetData.itemList?.forEach { snippetData ->
                        layoutConfig?.run {
                            (snippetData as? SpanLayoutProvider)?.spanLayoutConfig =
                                SpanLayoutConfig.create(
                                    SpanLayoutConfigData(
                                        layoutType,
                                        sectionCount
                                    )
                                )
                        }
                        bgColor?.run {
                            (snippetData as? BackgroundColorHolder)?.bgColor = bgColor
                        }
                    }

                    // A null item list adds no title or content row, although the item's
                    // separators are still added.
                    item.snippetData.itemList?.let {
                        val hasListAction = item.snippetData.listAction != null
                        // When a list action exists, one visibility LiveData is shared between the
                        // title row's right button and the list action entry, which links the two
                        // rows.
                        val visibleLiveData =
                            if (hasListAction) MutableLiveData<Boolean>() else null
                        // A white background is dropped, compared case-insensitively, for the
                        // title and horizontal rows. For example, type "WHITE" gives null, while
                        // any other colour passes through unchanged.
                        val listBgColor =
                            if ("white".equals(item.snippetData.bgColor?.type, ignoreCase = true))
                                null else item.snippetData.bgColor

                        // The title row is added only when the title text or the title image URL
                        // is non-empty. A subtitle alone is not enough.
                        if (item.snippetData.titleData?.text.isNullOrEmpty().not() || item.snippetData.titleImage?.url.isNullOrEmpty().not()) {
                            dataList.add(
                                TitleRvData(
                                    item.snippetData.titleData,
                                    item.snippetData.subtitleData,
                                    listBgColor,
                                    item.snippetData.rightButton,
                                    item.snippetData.titleImage,
                                    letterSpacing = if (item.snippetData.letterSpacingDisabled == true) {
                                        // Letter spacing is zero only when it is explicitly
                                        // disabled. A null or false flag uses the dimension
                                        // resource.
                                        0.0f
                                    } else {
                                        ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
                                    },
                                    hideRightButtonLD = visibleLiveData,
                                )
                            )
                        }

                        // In a grid, every entry becomes its own row. Type 12 entries are marked
                        // as crystal data, form fields are unwrapped to their field data, and
                        // anything else is added as is. The list action is not appended in this
                        // branch.
                        if (layoutConfig?.layoutType == "grid") {
                            it.forEach { value ->
                                if (value is ImageTextSnippetDataType12) {
                                    value.isDataForCrystal = true
                                    dataList.add(value)
                                } else if ((value as? FormField)?.formFieldData is FormFieldData) {
                                    // The form field is unwrapped only when its data is a
                                    // FormFieldData. Otherwise the field itself falls to the last
                                    // branch.
                                    dataList.add((value as FormField).formFieldData as FormFieldData)
                                } else {
                                    dataList.add(value)
                                }
                            }
                        } else {
                            // When the first entry is type 12, its type 12 entries are marked
                            // as crystal data.
                            if (it.isNotEmpty() && it.first() is ImageTextSnippetDataType12) {
                                it.forEach { value ->
                                    (value as? ImageTextSnippetDataType12)?.isDataForCrystal = true
                                }
                            }

                            // This is a new list, so the list action can be appended without
                            // changing the response's item list.
                            val horizontalItemList = it.toMutableList<UniversalRvData>()

                            item.snippetData.listAction?.let { data ->
                                data.visibleLD = visibleLiveData
                                // The list action becomes the last horizontal entry, bound to the
                                // same visibility LiveData as the title.
                                horizontalItemList.add(data)
                            }

                            // With a background layout, the row is an overlay that carries that
                            // layout; otherwise it is a plain horizontal row. Both use the
                            // white-filtered colour.
                            item.snippetData.bgLayout?.let {
                                dataList.add(
                                    HorizontalOverlayRvData(
                                        it,
                                        horizontalItemList,
                                        listBgColor
                                    )
                                )
                            } ?: dataList.add(
                                HorizontalRvData(
                                    horizontalItemList,
                                    bgColor = listBgColor
                                )
                            )
                        }
                    }
                }
            } else {
                item.snippetData?.let {
                    // Non-list content must be a UniversalRvData, or this cast throws
                    // ClassCastException.
                    dataList.add(it as UniversalRvData)
                }
            }

            //BOTTOM SEPARATOR
            item.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                dataList.add(it)
            }
        }

        // The spacer comes after all items. Its height is size_150 when a footer exists and
        // size_36 otherwise.
        dataList.add(
            EmptySnippetData(
                height = if (response.footerData != null)
                    ResourceUtils.getDimensionPixelOffset2(R.dimen.size_150)
                else ResourceUtils.getDimensionPixelOffset2(R.dimen.size_36)
            )
        )

        response.locationHeaderData?.let {
            // The header is inserted at index 0 last, so it sits above the first item's top
            // separator.
            dataList.add(0, it)
        }

        return dataList
    }
}
