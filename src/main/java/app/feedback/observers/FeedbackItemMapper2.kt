/*
 * Turns a page of feedback items into the flat list of snippet data a recycler view draws, and
 * refreshes parts of a list that is already shown. createSnippets maps one item to its snippets by
 * the runtime type of its data, recursing into nested sections and sub-sections so that children
 * follow their parent in order. mapToRvData flattens a whole page that way, then makes a second
 * pass that adjusts margins in place by looking at neighbouring snippet types. mapWithPositions
 * matches items to snippets in an existing list by postId and returns new or updated snippets
 * paired with the index they belong at. createRatingSnippet is shared by the first build and the
 * refresh, so a rating snippet comes out the same way in both.
 */
package app.feedback.observers

import app.auth.social.ListUtils
import feedback.rate.items.FeedbackRateHelper
import app.resources3.ResourceUtils
import com.zomato.ui.android.nocontent.NoContentViewData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.feedback.data.EmojiData
import com.library.zomato.ordering.feedback.data.FeedbackItem
import com.library.zomato.ordering.feedback.data.FeedbackMediaItem
import com.library.zomato.ordering.feedback.data.FeedbackPOItem
import com.library.zomato.ordering.feedback.data.FeedbackPOSection
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackRatingItem
import com.library.zomato.ordering.feedback.data.FeedbackReviewInputItem
import com.library.zomato.ordering.feedback.data.FeedbackReviewInputV2Item
import com.library.zomato.ordering.feedback.data.ReviewSectionEmptyData
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputV2SnippetData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FeedbackItemMapper2 : FeedbackItemMapper {
    val validator: FeedbackRateHelper = FeedbackRateHelper()

    /**
     * Works in two passes: first it concatenates the snippets of every item, nested children
     * included, then it walks the flat list once. The second pass mutates the layoutConfigData of
     * snippets that were just built, so its result depends on the final order of the list. An
     * empty page gives an empty range 0..-1, so neither loop does anything and an empty list is
     * returned.
     */
    override fun mapToRvData(pageItems: List<FeedbackItem>): List<UniversalRvData> {
        val finalSnippetList = ArrayList<UniversalRvData>()
        for (feedbackItem in pageItems) {
            val newSnippets = createSnippets(feedbackItem)
            finalSnippetList.addAll(newSnippets)
        }

        // Adjust margins based on the neighbouring snippets
        var lastItem: UniversalRvData? = null
        for (i in 0..finalSnippetList.lastIndex) {
            val itemCurrent = finalSnippetList[i]
            // The following snippet is needed only for a media snippet that comes right after a
            // section header, where the margins depend on what comes next.
            val itemNext = ListUtils.getOrNull(finalSnippetList, i + 1)

            when (itemCurrent) {
                is FeedbackItemRateSnippetData -> {
                    // Example: a media snippet followed by a rate snippet gives the rate snippet a
                    // top margin of size_40, which replaces the top value set when it was built.
                    // This branch reads layoutConfigData without a null check, unlike the two
                    // branches below.
                    if (lastItem is FeedbackMediaSnippetData) {
                        (itemCurrent as FeedbackItemRateSnippetData).layoutConfigData.marginTop = R.dimen.size_40
                    }
                }
                is FeedbackMediaSnippetData -> {
                    // A media snippet is only adjusted when it comes straight after a section
                    // header; anywhere else it keeps the marginStart-only config from
                    // createSnippets.
                    if (lastItem is FeedbackPOSectionSnippetData) {
                        // Section header, media, then review input: the media snippet gets tighter
                        // start and end margins so it lines up with the input below it. Any other
                        // next snippet, or none, gets extra space above and below instead.
                        if(itemNext is FeedbackReviewInputSnippetData) {
                            (itemCurrent as FeedbackMediaSnippetData).layoutConfigData?.marginStart = R.dimen.sushi_spacing_mini
                            (itemCurrent as FeedbackMediaSnippetData).layoutConfigData?.marginTop = R.dimen.sushi_spacing_extra
                            (itemCurrent as FeedbackMediaSnippetData).layoutConfigData?.marginEnd = R.dimen.sushi_spacing_macro
                        }
                        else {
                            (itemCurrent as FeedbackMediaSnippetData).layoutConfigData?.marginTop = R.dimen.sushi_spacing_extra
                            (itemCurrent as FeedbackMediaSnippetData).layoutConfigData?.marginBottom = R.dimen.sushi_spacing_extra
                        }
                    }
                }
                is FeedbackReviewInputSnippetData -> {
                    // A review input right after a media snippet gets small top, start and end
                    // margins so the two read as one block; the ?. calls do nothing if the config
                    // is null.
                    if(lastItem is FeedbackMediaSnippetData)  {
                        (itemCurrent as FeedbackReviewInputSnippetData).layoutConfigData?.marginTop = R.dimen.sushi_spacing_mini
                        (itemCurrent as FeedbackReviewInputSnippetData).layoutConfigData?.marginStart = R.dimen.sushi_spacing_mini
                        (itemCurrent as FeedbackReviewInputSnippetData).layoutConfigData?.marginEnd = R.dimen.sushi_spacing_femto
                    }
                }
            }
            // Set at the end of every iteration, whatever the snippet type, so the next snippet
            // always sees its direct predecessor.
            lastItem = itemCurrent
        }

        return finalSnippetList
    }

    // Maps refreshed snippets to their positions in the source list
    override fun mapWithPositions(
        srcList: List<UniversalRvData>?,
        pageItems: List<FeedbackItem>
    ): List<Pair<Int, UniversalRvData>> {
        val finalMapFromSrcListWithPosition = ArrayList<Pair<Int, UniversalRvData>>()

        for (feedbackItem in pageItems) {
            when (val data = feedbackItem.data) {
                is FeedbackRatingItem -> {
                    // Finds the first rating snippet whose extraData is a rating item with the
                    // same postId; later snippets with a duplicate postId are never updated.
                    val matchedIndex = srcList?.indexOfFirst { it is FeedbackRatingSnippetData && (it.extraData as? FeedbackRatingItem)?.postId == data.postId } ?: -1
                    if (srcList != null && matchedIndex != -1 && matchedIndex < srcList.size) {
                        // A fresh snippet is built only to carry new values; the snippet already
                        // in srcList is changed by modify and returned, so its position keeps the
                        // same object.
                        val ratingSnippetData = createRatingSnippet(data)
                        val nitroSrcSnippet = srcList[matchedIndex]
                            (nitroSrcSnippet as? FeedbackRatingSnippetData)?.modify(ratingSnippetData)
                        finalMapFromSrcListWithPosition.add(matchedIndex to nitroSrcSnippet)
                    }
                }
                is FeedbackPOSection -> {
                    // Sections are matched by the postId stored as extraData on the section header
                    // snippet that createSnippets adds first.
                    val matchedIndex = srcList?.indexOfFirst { it is FeedbackPOSectionSnippetData && (it.extraData as? FeedbackPOSection)?.postId == data.postId } ?: -1
                    if (srcList != null && matchedIndex != -1 && matchedIndex < srcList.size) {
                        // Rebuilds the section header and all of its nested snippets, and gives
                        // them consecutive indexes from the header's index. Example: a header at 4
                        // with three rebuilt snippets maps them to 4, 5 and 6. This relies on
                        // srcList holding the section's snippets next to each other in the same
                        // order and number as the rebuild.
                        val snippets = createSnippets(feedbackItem)
                        for (i in snippets.indices) {
                            val nitroSnippetData : UniversalRvData = snippets[i]
                            finalMapFromSrcListWithPosition.add(matchedIndex + i to nitroSnippetData)
                        }
                    }
                }
            }
        }
        return finalMapFromSrcListWithPosition
    }

    // Builds the snippets for a feedback item, including those of its nested items
    fun createSnippets(feedbackItem: FeedbackItem): List<UniversalRvData> {
        val snippetList = ArrayList<UniversalRvData>()
        feedbackItem.data?.let { data ->
            when(data) {

                is FeedbackRatingItem -> {
                    snippetList.add(createRatingSnippet(data))
                }

                is FeedbackPOSection -> {
                    val titleData = ZTextData.create(25, data.title)
                    val subtitleData = ZTextData.create(11, data.subtitle)
                    // A null isExpanded counts as collapsed.
                    val isVisible = data.isExpanded ?: false
                    // True unless data.shouldHide is exactly true, so null and false both give
                    // true.
                    val shouldHide = data.shouldHide != true
                    val layoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_page_side, paddingEnd = R.dimen.sushi_spacing_page_side)
                    val colorData = ColorData("grey", "050")
                    val spacingConfiguration = DineUtils.getSpacingConfiguration(0, R.dimen.sushi_spacing_macro, 0, 0)
                    snippetList.add(FeedbackPOSectionSnippetData(titleData, subtitleData, isVisible, shouldHide, layoutConfigData, colorData, spacingConfiguration ,data))

                    // Only the first snippet of each child, the child's own header, takes the
                    // section's expanded state. The child's deeper snippets get their state from
                    // the child's own branch below.
                    data.items?.forEach { subItem ->
                        val subSnippets = createSnippets(subItem)
                        subSnippets.forEachIndexed { index, rvData ->
                            if (index == 0) {
                                (rvData as? VisibilityHolder)?.isVisible = data.isExpanded ?: false
                            }
                            snippetList.add(rvData)
                        }
                    }
                }
                is FeedbackPOSubSection -> {
                    val titleData = ZTextData.create(14, data.title)
                    val leftIcon = data.leftIcon
                    val journeyConfig = data.journeyConfig
                    val rateItems = data.rateItems
                    val rateItemsPosition = data.rateItemsPosition
                    val isVisible = data.isExpanded ?: false
                    // The separator is shown only when this sub-section has at least one nested
                    // item; null and empty lists both leave it off.
                    var showSeparator = false
                    if(data.items.isNullOrEmpty().not()) {
                        showSeparator = true
                    }
                    val spacingConfiguration = DineUtils.getSpacingConfiguration(
                        R.dimen.sushi_spacing_page_side,
                        0,
                        R.dimen.sushi_spacing_page_side,
                        0
                    )
                    // The three positional values depend on the first rate item and on
                    // journeyConfig. Example: if the first rate item holds EmojiData, the first
                    // two are nitro_vertical_padding_20. If not, a null journeyConfig gives loose,
                    // macro and femto, while a set journeyConfig with no rate items gives loose,
                    // page_side and page_side.
                    val layoutConfigData =
                        LayoutConfigData(
                            if (rateItems?.let { ListUtils.getOrNull(it, 0) }?.data is EmojiData) {
                                R.dimen.nitro_vertical_padding_20
                            } else {
                                R.dimen.sushi_spacing_loose
                            },
                            if (rateItems?.let { ListUtils.getOrNull(it, 0) }?.data is EmojiData) {
                                R.dimen.nitro_vertical_padding_20
                            } else {
                                if (data.journeyConfig == null) {
                                    R.dimen.sushi_spacing_macro
                                } else {
                                    if (rateItems.isNullOrEmpty()) {
                                        R.dimen.sushi_spacing_page_side
                                    } else {
                                        R.dimen.sushi_spacing_loose
                                    }
                                }
                            },
                            if (data.journeyConfig == null) {
                                R.dimen.sushi_spacing_femto
                            } else {
                                R.dimen.sushi_spacing_page_side
                            }
                        )
                    val clickAction = data.clickAction
                    val shouldDisableTap = data.shouldDisableTap ?: false
                    val starRatingData = data.starRatingData
                    val leftImage = data.leftImage
                    val journeyLeftImage = data.journeyLeftImage
                    snippetList.add(
                        FeedbackItemRateSnippetData(
                            titleData,
                            leftIcon,
                            journeyConfig,
                            rateItems,
                            rateItemsPosition,
                            isVisible,
                            showSeparator,
                            data,
                            spacingConfiguration = spacingConfiguration,
                            layoutConfigData = layoutConfigData,
                            clickAction = clickAction,
                            shouldDisableTap = shouldDisableTap,
                            starRatingData = starRatingData,
                            leftImage = leftImage,
                            journeyLeftImage = journeyLeftImage
                        )
                    )

                    // Every rate snippet produced by the children, at any depth, is set to this
                    // sub-section's expanded state, so this overrides the state that deeper
                    // sub-sections set on their own children.
                    data.items?.forEach { subItem ->
                        val subSnippets = createSnippets(subItem)
                        subSnippets.forEach { rvData ->
                            (rvData as? FeedbackItemRateSnippetData)?.isVisible = data.isExpanded ?: false
                            snippetList.add(rvData)
                        }
                    }
                }
                is FeedbackPOItem -> {
                    val titleData = ZTextData.create(14, data.title)
                    val leftIcon = data.leftIcon
                    val journeyConfig = data.journeyConfig
                    val rateItems = data.rateItems
                    val rateItemsPosition = data.rateItemsPosition
                    val spacingConfiguration = DineUtils.getSpacingConfiguration(R.dimen.sushi_spacing_page_side, 0, R.dimen.sushi_spacing_page_side, 0)
                    // No visibility or separator is passed for a plain item, so the snippet keeps
                    // the constructor defaults for those; journeyConfig only changes the second
                    // and third spacing values.
                    val layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_extra, if(data.journeyConfig == null)  R.dimen.sushi_spacing_macro  else  R.dimen.sushi_spacing_extra , if(data.journeyConfig == null) R.dimen.sushi_spacing_between else R.dimen.sushi_spacing_page_side)
                    // A null isMultiSelect means single selection.
                    val isMultiSelect = data.isMultiSelect ?: false
                    val starRatingData = data.starRatingData
                    val leftImage = data.leftImage
                    snippetList.add(
                        FeedbackItemRateSnippetData(
                            titleData,
                            leftIcon,
                            journeyConfig,
                            rateItems,
                            rateItemsPosition,
                            spacingConfiguration = spacingConfiguration,
                            layoutConfigData = layoutConfigData,
                            isMultiSelect = isMultiSelect,
                            extraData = data,
                            starRatingData = starRatingData,
                            leftImage = leftImage)
                    )
                }

                is FeedbackReviewInputItem -> {
                    val titleData = ZTextData.create(35, null, data.heading, colorAttr = android.R.attr.textColorPrimary)
                    val placeHolderData = ZTextData.create(14, data.placeholder)
                    val journeyConfig = data.journeyConfig
                    val spacingConfiguration = DineUtils.getSpacingConfiguration(R.dimen.sushi_spacing_page_side, 0, R.dimen.sushi_spacing_page_side, 0)
                    val layoutConfigData =
                        LayoutConfigData(R.dimen.sushi_spacing_extra,R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_page_side)

                    // With no limit given this becomes Int.MIN_VALUE, and no text length can be
                    // below that value.
                    val textMinCharLimit = data.minCharLimit ?: Int.MIN_VALUE

                    snippetList.add(
                        FeedbackReviewInputSnippetData(
                            titleData,
                            placeHolder = placeHolderData,
                            mandatory = true,
                            journeyConfig = journeyConfig,
                            extraData = data,
                            spacingConfiguration = spacingConfiguration,
                            minCharLimit = textMinCharLimit,
                            layoutConfigData = layoutConfigData,
                            etFontSize = 14
                        )
                    )
                }

                is FeedbackReviewInputV2Item -> {
                    val placeHolderData = ZTextData.create(14, data.placeholder)
                    // Falls back to one line when the item gives no maxLines.
                    val textMaxLine = data.maxLines ?: 1
                    val journeyConfig = data.journeyConfig
                    val spacingConfiguration = DineUtils.getSpacingConfiguration(R.dimen.sushi_spacing_page_side, 0, R.dimen.sushi_spacing_page_side, 0)
                    val layoutConfigData =
                        LayoutConfigData(marginStart = R.dimen.sushi_spacing_page_side)

                    snippetList.add(
                        FeedbackReviewInputV2SnippetData(
                            placeHolder = placeHolderData,
                            maxLines = textMaxLine,
                            mandatory = true,
                            journeyConfig = journeyConfig,
                            extraData = data,
                            spacingConfiguration = spacingConfiguration,
                            layoutConfigData = layoutConfigData
                        )
                    )
                }

                is FeedbackMediaItem -> {
                    // Unlike the other branches, extraData is set to the postId only, not to the
                    // whole item.
                    val mediaItemSubtitle = ZTextData.create(12, data.title, data.heading, color = R.color.sushi_grey_400)
                    val journeyConfig = data.journeyConfig
                    val postId = data.postId
                    val spacingConfiguration = DineUtils.getSpacingConfiguration(R.dimen.sushi_spacing_page_side, 0, R.dimen.sushi_spacing_page_side, 0)
                    // Only marginStart is set here; the top, end and bottom margins of a media
                    // snippet come from the neighbour pass in mapToRvData.
                    val layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_page_side)

                    snippetList.add(FeedbackMediaSnippetData(mediaItemSubtitle, mandatory = true, journeyConfig = journeyConfig,extraData = postId, spacingConfiguration = spacingConfiguration, layoutConfigData = layoutConfigData))
                }

                is ReviewSectionEmptyData -> {
                    val ncvData = NoContentViewData()
                    val snippetdata = UniversalOverlayData().apply {
                        sizeType = 2
                        overlayType = 1
                        ncvType = 2
                    }
                    ncvData.imageResId = R.drawable.image_blank_rating_prompt
                    // A missing title text becomes an empty string rather than null.
                    ncvData.setTitle(data.title?.text ?: "")
                    snippetdata.noContentViewData = ncvData
                    snippetList.add(snippetdata)
                }

                is SnippetConfigSeparator -> {
                    // Adds the separator type held by the data only when it is not null; otherwise
                    // this item adds no snippet.
                    data.snippetConfigSeparatorType?.let {
                        snippetList.add(it)
                    }
                }
            }
        }

        // Checked after the data branch and independent of it, so an item of this type gets a
        // separator appended after any snippets its data produced. Null data of this type gives
        // only the separator. The type is compared literally, spelling included.
        when(feedbackItem.type) {
            "SEPERATOR_SECTION" -> {
                snippetList.add(SnippetConfigSeparatorType.getType())
            }
        }

        return snippetList
    }

    /**
     * Used both by createSnippets and by mapWithPositions, so a refreshed rating snippet is built
     * exactly like the original one before it is passed to modify.
     */
    fun createRatingSnippet(data: FeedbackRatingItem): FeedbackRatingSnippetData {
        val header = ZTextData.create(15, data.title, color = R.color.sushi_grey_800)
        val title = ZTextData.create(25, data.headerTitle)
        // When the item's color cannot be resolved, getColorFromData returns null and the elvis
        // falls back to sushi_black.
        val bgColor = getColorFromData(ResourceUtils.appContext, data.bgColor)
            ?: ResourceUtils.getColor2(com.zomato.library.mediakit.R.color.sushi_black)
        // A missing original rating is treated as 0.
        val rating = data.originalRating ?: 0
        val spacingConfig = DineUtils.getSpacingConfiguration(R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_macro)
        return FeedbackRatingSnippetData(header, title, bgColor, rating, data, spacingConfig)
    }

}
