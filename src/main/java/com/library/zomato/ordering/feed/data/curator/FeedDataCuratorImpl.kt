/*
 * Turns server snippet responses into one flat list of UniversalRvData rows for a recycler view.
 * curateData walks each SnippetResponseData through getRvDataListFromSnippet, which wraps the
 * content in optional top and bottom separators. Item-list responses go through
 * handleItemListResponseFlow, which sets span and background, then adds a title bar, a grid or a
 * carousel, and a bottom button. FeedPostData copies its identifiers and tracking data into its
 * child snippets and recurses into them, and anything else is mapped by castToRvData through
 * FeedCurationUtil. Several steps change the input snippet objects in place, and screenType, fixed
 * at construction, decides whether the comment-specific rows appear.
 */
package com.library.zomato.ordering.feed.data.curator

import android.text.TextUtils

import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedPostData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import com.zomato.ui.atomiclib.data.interfaces.GridItemHolder as AddressViewActions
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.kit.views.nocontent.applyDiscountOffers
import ui.kit.lib.snippets.data.interfaces.PostDataHolder as FeedbackService
import app.ui.rv.SpanLayoutProvider
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

/**
 * screenType is the only state held, so calls can come in any order. Several helpers write into
 * the snippet objects they receive (spanLayoutConfig, bgColor, isGridItem, visibleLD, post
 * identifiers), so curating the same responses twice rewrites those fields again.
 */
class FeedDataCuratorImpl(private val screenType: Int) : FeedDataCurator {

    /**
     * A title row is built only when the title text or the title image URL is non-empty, so a
     * subtitle or right button alone produces no row. Example: null titleData with a titleImage
     * URL of "a" still yields a row. The LiveData given here is the same instance that
     * getCarouselLayoutItems binds to listAction.visibleLD, so both rows share one signal.
     */
    private fun checkAndAddGetTitleBar(
        snippetItemListResponse: SnippetItemListResponse<*>,
        data: ColorData?,
        mutableLiveData: MutableLiveData<Boolean>?
    ): TitleRvData? {
        if (!TextUtils.isEmpty(snippetItemListResponse.titleData?.text) || !TextUtils.isEmpty(snippetItemListResponse.titleImage?.url)) {
           return TitleRvData(
                    snippetItemListResponse.titleData,
                    snippetItemListResponse.subtitleData,
                    data,
                    snippetItemListResponse.rightButton,
                    snippetItemListResponse.titleImage,
                    hideRightButtonLD = mutableLiveData,
                    verticalSubtitles = snippetItemListResponse.verticalSubtitles
                )
        }
        return null
    }

    /**
     * Returns null when the bottom button is missing or its text is null or empty. Missing type
     * and size fall back to "solid" and "large". The background always comes from
     * R.color.sushi_red_400 and not from the response's colours.
     */
    private fun checkAndGetBottomButton(
        snippetItemListResponse: SnippetItemListResponse<*>,
        data: ColorData?
    ): ZButtonItemRendererData? {
        if (snippetItemListResponse.bottomButton == null ||
            TextUtils.isEmpty(snippetItemListResponse.bottomButton?.text)
        ) {
            return null
        }

        return ZButtonItemRendererData(
            zButtonItemData = ZButtonItemData(
                id = -1,
                width = -2,
                type = snippetItemListResponse.bottomButton?.type ?: "solid",
                size = snippetItemListResponse.bottomButton?.size ?: "large",
                text = TextData(snippetItemListResponse.bottomButton?.text ?: String(), null, null),
                clickAction = snippetItemListResponse.bottomButton?.clickAction,
                subText = null,
                color = null,
                textColor = null,
                buttonBgColor = ResourceUtils.getColor(R.color.sushi_red_400),
                prefixIcon = snippetItemListResponse.bottomButton?.prefixIcon,
                suffixIcon = snippetItemListResponse.bottomButton?.suffixIcon
            )
        )
    }

    /**
     * Always returns exactly one row that holds the whole carousel. Each item goes through
     * castToRvData, and items that map to null are dropped. Example: three items where one maps to
     * null, plus a listAction, give a row of three children with the action last.
     */
    private fun getCarouselLayoutItems(dataList: List<UniversalRvData>, itemListResponse: SnippetItemListResponse<*>,
                                       mutableLiveData: MutableLiveData<Boolean>?, data: ColorData?): List<UniversalRvData> {
        val rvDataList = mutableListOf<UniversalRvData>()
        val items = ArrayList<UniversalRvData>()
        for (item in dataList) {
            val rvData = castToRvData(item)
            rvData?.let {
                items.add(it)
            }
        }
        // listAction is appended after the mapped items without passing through castToRvData, and
        // its visibility is bound to the shared LiveData first.
        if (itemListResponse.listAction != null) {
            itemListResponse.listAction?.visibleLD = mutableLiveData
            items.add(itemListResponse.listAction!!)
        }
        // A background layout switches the wrapper to HorizontalOverlayRvData. Otherwise a plain
        // HorizontalRvData with no spacing configuration is used.
        if (itemListResponse.bgLayout != null) {
            rvDataList.add(
                HorizontalOverlayRvData(itemListResponse.bgLayout!!, items, data)
            )
        } else {
            rvDataList.add(
                HorizontalRvData(
                    items,
                    data,
                    spacingConfiguration = null
                )
            )
        }
        return rvDataList
    }

    /**
     * Builds the empty-state overlay for a post with no comments, using the empty review drawable
     * and text on an object from applyDiscountOffers.
     */
    private fun getOverlayData(): UniversalOverlayData {
        return UniversalOverlayData().apply {
            sizeType = 2
            overlayType = 1
            ncvType = 2
            noContentViewData = applyDiscountOffers().apply {
                drawableRes = R.drawable.empty_review_state
                textRes = R.string.review_detail_empty_state_text
            }
        }
    }

    /**
     * Recursive. Output order is always top separator, content rows, then bottom separator.
     * isCommentBottomSection is passed unchanged into nested FeedPostData children.
     */
    private fun getRvDataListFromSnippet(snippetData: SnippetResponseData, isCommentBottomSection: Boolean = false): MutableList<UniversalRvData> {
        val rvDataList: MutableList<UniversalRvData> = mutableListOf()

        val snippetItem = snippetData.snippetData
        val layoutData = snippetData.layoutData

        snippetData.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
            rvDataList.add(it)
        }
        when (snippetItem) {
            is SnippetItemListResponse<*> -> {
                rvDataList.addAll(handleItemListResponseFlow(snippetData, snippetItem))
            }
            is FeedPostData -> {
                // Before each child is flattened, a FeedbackService child receives the parent
                // post's review, restaurant, experience and post IDs and its tracking list. A
                // BaseTrackingData child takes tracking data from the parent post. This is done
                // before the recursive call so the mapped rows carry the IDs.
                if (snippetItem.items != null)
                    snippetItem.items?.forEach {
                        if (it.snippetData is FeedbackService) {
                            (it.snippetData as FeedbackService?)?.apply {
                                reviewId = snippetItem.reviewId
                                resId = snippetItem.resId
                                experienceId = snippetItem.experienceId
                                postId = snippetItem.postId
                                feedPostTrackingDataList = snippetItem.trackingDataList
                            }
                        }

                        if (it.snippetData is BaseTrackingData) {
                            (it.snippetData as BaseTrackingData?)?.extractAndSaveBaseTrackingData(
                                snippetData.snippetData as BaseTrackingData
                            )
                        }

                        rvDataList.addAll(getRvDataListFromSnippet(it, isCommentBottomSection))
                    }

                // The empty-comments overlay goes after all the children. It is added only for the
                // comment bottom section on screenType 1 when commentCount equals 0.
                if (isCommentBottomSection && screenType == 1 && snippetItem.commentCount == 0) {
                    rvDataList.add(getOverlayData())
                }
            }
            else -> {
                // Only this branch passes layoutData to castToRvData, which banner snippets need.
                // Snippets that cannot be mapped add nothing.
                castToRvData(snippetItem, layoutData)?.let {
                    rvDataList.add(it)
                }
            }
        }

        snippetData.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
            rvDataList.add(it)
        }

        return rvDataList
    }

    /**
     * Concatenates each snippet's rows in input order. An empty list gives an empty result.
     */
    private fun getRvDataListFromSnippetList(snippetList: List<SnippetResponseData>, isCommentBottomSection: Boolean): MutableList<UniversalRvData> {
        val rvDataList: MutableList<UniversalRvData> = mutableListOf()
        for (snippetData in snippetList) {
            rvDataList.addAll(getRvDataListFromSnippet(snippetData, isCommentBottomSection))
        }
        return rvDataList
    }

    /**
     * If itemList is null, the result is empty, with no title or bottom button either.
     * setSpanAndBgColor runs first so items already carry span and background before they are
     * mapped.
     */
    private fun handleItemListResponseFlow(snippetData: SnippetResponseData, itemListResponse: SnippetItemListResponse<*>): MutableList<UniversalRvData> {
        val rvDataList: MutableList<UniversalRvData> = mutableListOf()
        val layoutData = snippetData.layoutData
        setSpanAndBgColor(snippetData, itemListResponse)
        itemListResponse.itemList?.let {
            // A LiveData is created only when a listAction exists. Otherwise the title bar and
            // carousel get null.
            val mutableLiveData: MutableLiveData<Boolean>? =
                if (itemListResponse.listAction != null) MutableLiveData() else null
            var data: ColorData? = itemListResponse.bgColor
            // A background of type "white", in any letter case, counts as no colour for the title,
            // carousel and button. setSpanAndBgColor has already copied the unfiltered colour into
            // the items.
            if ("white".equals(itemListResponse.bgColor?.type, true))
                data = null
            checkAndAddGetTitleBar(itemListResponse, data, mutableLiveData)?.let {
                rvDataList.add(it)
            }
            // In grid layout each item is added as its own row and AddressViewActions items are
            // flagged as grid items. listAction and bgLayout are not used in this path.
            if (layoutData?.layoutType == "grid") {
                itemListResponse.itemList?.forEach { universalRvData ->
                    if (universalRvData is AddressViewActions) {
                        universalRvData.isGridItem = true
                    }
                    castToRvData(universalRvData)?.let {
                        rvDataList.add(it)
                    }
                }
            } else {
                // Any layout type other than "grid", including a null layoutData, takes the
                // carousel path.
                rvDataList.addAll(
                    getCarouselLayoutItems(
                        itemListResponse.itemList as List<UniversalRvData>,
                        itemListResponse,
                        mutableLiveData,
                        data
                    )
                )
            }

            checkAndGetBottomButton(itemListResponse, data)?.let {
                rvDataList.add(it)
            }

        }
        return rvDataList
    }

    /**
     * Stops at once when itemList is null. For each item, a SpanLayoutProvider gets a span config
     * built from the layout type and section count, but only when layoutData exists. A
     * BackgroundColorHolder gets the list's bgColor when it is non-null.
     */
    private fun setSpanAndBgColor(snippetData: SnippetResponseData, itemListResponse: SnippetItemListResponse<*>) {
        val layoutData = snippetData.layoutData
        val bgColor = itemListResponse.bgColor

        for (item in itemListResponse.itemList ?: return) {

            layoutData?.let { layout ->
                (item as? SpanLayoutProvider)?.spanLayoutConfig =
                    SpanLayoutConfig.create(SpanLayoutConfigData(layout.layoutType, layout.sectionCount))
            }
            if (bgColor != null) {
                (item as? BackgroundColorHolder)?.let {
                    it.bgColor = bgColor
                }
            }
        }
    }

    /**
     * A null snippetList returns an empty list, and the extra button is skipped as well.
     */
    override fun curateData(
        snippetList: List<SnippetResponseData>?,
        addTopSpace: Boolean,
        isCommentBottomSection: Boolean
    ): List<UniversalRvData> {
        val rvDataList: MutableList<UniversalRvData> = mutableListOf()
        val padding = snippetList ?: return rvDataList
        rvDataList.addAll(getRvDataListFromSnippetList(padding, isCommentBottomSection))

        // The "view more comments" text button is appended after all the curated rows. It needs
        // addTopSpace, isCommentBottomSection and screenType 1 together. Its id -2 differs from
        // the -1 used for the list bottom button, and its click sends the "more_comments" action.
        if (addTopSpace && isCommentBottomSection && screenType == 1) {
            rvDataList.add(
                ZButtonItemRendererData(
                    zButtonItemData = ZButtonItemData(
                        id = -2,
                        width = -2,
                        type = "text",
                        size = null,
                        text = TextData(ResourceUtils.getString(R.string.view_more_comments), null, null),
                        prefixIcon = null,
                        clickAction = ActionItemData("more_comments"),
                        subText = null,
                        color = ColorData("red", "400"),
                        textColor = null,
                        layoutConfigData = LayoutConfigData(marginTop = R.dimen.size_40)
                    )
                )
            )
        }

        return rvDataList
    }

    /**
     * Builds a row for a comment the current user has just posted. The user name and thumbnail URL
     * come from preferences, defaulting to an empty string. commentId is also used as reviewId.
     */
    override fun curateCommentData(
        comment: String,
        commentId: String,
        postId: String
    ): UniversalRvData {
        // Edit is added before delete, so that is their order in the long-press action sheet.
        val actionSheetDataList = ArrayList<ActionSheetButtonData>()
        actionSheetDataList.add(
            ActionSheetButtonData(
                title = TextData(ResourceUtils.getString(R.string.edit_text)),
                icon = IconData(_code = "e88b"),
                clickAction = ActionItemData(actionType = "edit_comment")
            )
        )
        actionSheetDataList.add(
            ActionSheetButtonData(
                title = TextData(ResourceUtils.getString(R.string.delete_text)),
                icon = IconData(_code = "e84c"),
                clickAction = ActionItemData(actionType = "delete_comment")
            )
        )

        // The sheet is attached as actionData of a long-click action whose actionType is null.
        return FeedCurationUtil.createFeedType11Data(
            FeedSnippetType11Data(
                titleData = TextData(PrefsHelper.getString("username", "")),
                subtitle1Data = TextData(comment),
                image = ImageData(PrefsHelper.getString("thumbUrl", "")),
                longClickAction = ActionItemData(
                    actionType = null,
                    actionData = NextPageActionSheetData().apply { items = actionSheetDataList }
                ),
                commentId = commentId,
                postId = postId,
                reviewId = commentId
            ),
            1
        )

    }

    /**
     * Maps a known snippet model to its row through FeedCurationUtil. An unknown type is kept only
     * if it already is UniversalRvData, and any other value, including null, returns null, which
     * callers skip. Banner results are cast back to their own type, so a builder result of another
     * type becomes null. A SnippetConfigSeparator is replaced by its separator type.
     */
    private fun castToRvData(data: Any?, layoutData: LayoutData? = null): UniversalRvData? {
        return when (data) {
            is ViewPagerSnippetType3Data -> FeedCurationUtil.createBannerOrNull(data, layoutData) as? ViewPagerSnippetType3Data
            is ViewPagerSnippetType4Data -> FeedCurationUtil.createBannerOrNull(data, layoutData) as? ViewPagerSnippetType4Data
            is FeedSnippetType3Data -> FeedCurationUtil.createFeedType3Data(data, screenType)
            is FeedSnippetType4Data -> FeedCurationUtil.createFeedType4Data(data)
            is FeedSnippetType9Data -> FeedCurationUtil.createFeedType9Data(data)
            is FeedSnippetType11Data -> FeedCurationUtil.createFeedType11Data(data)
            is FeedSnippetType12Data -> FeedCurationUtil.createFeedType12Data(data)
            is TruncatedTextSnippetData -> FeedCurationUtil.createTruncatedTextSnippetData(data, screenType)
            is HorizontalButtonsSnippetData -> FeedCurationUtil.createHorizontalButtonsSnippetData(data)
            is TextSnippetType1Data -> FeedCurationUtil.createZTextViewItemRendererData(data.titleData)
            is SectionHeaderData -> FeedCurationUtil.createSectionHeaderData(data)
            is HorizontalTagsSnippetData -> FeedCurationUtil.createHorizontalTagsSnippetData(data, screenType)
            is SnippetConfigSeparator -> data.snippetConfigSeparatorType
            is ImageCollageSnippetData -> FeedCurationUtil.createImageCollageSnippetData(data)
            else -> data as? UniversalRvData
        }
    }
}
