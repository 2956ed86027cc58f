package app.cart.messages

import app.ui.imagetext.snippets.TitleSnippetPresenter
import app.snippet.callbacks.TitleButtonCallback
import app.textbutton.type2.binder.TextButtonBinder
import app.textbutton.type2.holder.TextButtonViewHolder
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer
import shared.app.ui.lib.universal.rv.renderers.ztextview.ZTextViewItemViewHolder
import app.menu.rv.ActionRenderer
import app.menu.filter.MenuItemImageViewHolder
import app.ui.imagetext.snippets.ImageTextType18Delegate
import app.ui.snippet.imagetext18.ImageTextType18Interaction
import app.ui.imagetext.snippets.ImageTextType22Delegate
import app.ui.imagetext.snippets.VallaVoType2Delegate
import app.ui.imagetext.snippets.SnackbarType1Delegate
import app.snackbar.type1.OfferSnackbarType1View
import app.ui.imagetext.snippets.ImageTextType21Presenter
import app.ui.views.imagetext.type21.ImageTextType21View
import app.ui.imagetext.snippets.ImageTextType7Delegate
import app.ui.snippets.imagetext.type7.ImageTextType7Interaction
import app.ui.imagetext.snippets.ImageTextType15Delegate
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import app.ui.imagetext.snippets.ImageTextType16Delegate
import imagetext.type16.ImageTextSnippetType16View
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import app.rv.snippets.SwitcherCallbacks
import app.base.ui.snippets.imagetext.types.renderers.ImageTextType8Delegate
import app.rv.snippets.SectionHeaderViewHolder
import app.snippet.imagetext.type13.ImageTextType13View
import app.snippet.imagetext.type40.ImageTextType40View
import app.snippet.imagetext.type42.Type42ClickListener
import app.ui.imagetext.snippets.CarouselGalleryDelegate
import app.ui.imagetext.snippets.ImageTextType12Delegate
import app.ui.imagetext.snippets.ImageTextType13Delegate
import app.ui.imagetext.snippets.ImageTextType14Delegate
import app.ui.imagetext.snippets.ImageTextType33Delegate
import app.ui.imagetext.snippets.ImageTextType40Delegate
import app.ui.imagetext.snippets.ImageTextType42Delegate
import app.ui.imagetext.snippets.ImageTextType43Delegate
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType11Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType17Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType19Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType23Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType24Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType31Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType34Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType36Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType5Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType6Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType9Delegate
import app.ui.snippets.imagetext14.ImageTextType14Snippet
import app.ui.views.imagetext.type8.ImageTextType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import uilib.snippets.imagetext.type12.ImageTextSnippetListener
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.menu.cart.adapters.AdsIdentifierAdapter
import app.menu.cart.adapters.BottomSpacingType0
import app.menu.cart.adapters.HeroRailDelegate
import app.menu.cart.adapters.MenuBrandingDelegate
import app.menu.cart.adapters.MenuCategoryHeaderRenderer
import app.menu.cart.adapters.MenuHeaderDelegate
import app.menu.cart.adapters.MenuItemDelegate
import app.menu.cart.adapters.MenuItemWithCarouselDelegate
import app.menu.cart.adapters.MenuItemWithImageAdapter
import app.menu.cart.adapters.MenuPromoV2Adapter
import app.menu.cart.adapters.MenuSnippetCardDelegate
import app.menu.cart.adapters.PreviousOrderRailDelegate
import app.menu.cart.adapters.bundlePackageViewHolder
import app.menu.cart.adapters.bundlePlansViewHolder
import app.menu.cart.adapters.bundlePlansWithOthersViewHolder
import app.menu.cart.adapters.createButtonRendererZD1
import app.menu.cart.adapters.createPromoBannerDelegate
import app.menu.cart.adapters.createSnippetSectionVR
import app.menu.cart.adapters.createSubZoneOptionType1ViewHolder
import app.menu.cart.adapters.createToggleCarouselSnippetHV8
import app.menu.cart.adapters.createVarietiesViewHolderByType
import app.menu.cart.adapters.extraInfoViewHolder
import app.menu.cart.adapters.fullWidthRVRenderer
import app.menu.cart.adapters.horizontalCarouselRenderer
import app.menu.cart.adapters.multiBannerRenderer
import app.menu.cart.adapters.savedPlansWithItemsViewHolder
import app.menu.discovery.discoveryCard
import app.menu.rv.BaseCartItemViewHolder
import f.b.a.b.a.a.r.bind.ListItemGroup
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ordering.SnippetDataHelper
import app.ordering.plans.createImageTextType109Adapter
import app.ordering.plans.createSelectedPlansViewHolder
import app.ordering.rv.horizontalRvRenderer
import app.resources3.ResourceUtils
import app.rv.snippets.BottomImageSwitcherVR
import ui.horizontaloverlay.HorizontalOverlayViewRenderer
import app.sdk.util.SessionPrefs
import app.search.autosuggest.mapping.SnippetCurator
import app.search.separator.ResSeparatorDelegate
import app.ui.imagetext.snippets.arrowLottieSnippet
import app.ui.imagetext.snippets.createButtonWrapperVR
import app.ui.imagetext.snippets.createChildBookmarkCollectionViewType
import app.ui.imagetext.snippets.createFoodDownloadCouponTypeRenderer
import app.ui.imagetext.snippets.createImageTextOnlySnippetType9VR
import app.ui.imagetext.snippets.createImageTextTypeTextButtonSnippetType1
import app.ui.imagetext.snippets.createImageTextTypeTitleSubtitleHtvItemType3VR
import app.ui.imagetext.snippets.createSimplePromoSnippetHV9
import app.ui.imagetext.snippets.createTagType3
import app.ui.imagetext.snippets.createTagTypeLayout2
import app.ui.imagetext.snippets.createTextSnippetType2WithLinkItemVR
import app.ui.imagetext.snippets.createV2ImageTextType19
import app.ui.imagetext.snippets.createVR24
import app.ui.imagetext.snippets.createVR29
import app.ui.imagetext.snippets.createVR30
import app.ui.imagetext.snippets.imageTextOffererType4
import app.ui.imagetext.snippets.imageTextSnippetType19
import app.ui.imagetext.snippets.vallaVoType1
import app.ui.imagetext.snippets.itemCondensedType6
import app.ui.imagetext.snippets.simpleRestaurantCardType3
import app.ui.imagetext.snippets.videoSnippetType2HandleBottomButtonVR
import app.ui.items.EditionProgressItem
import app.ui.lib.renderers.createImageTextTypeTitleSubtitleItemType5VR
import app.ui.lib.text.textType2Renderer
import app.ui.organisms.createTextSnippetType14VR
import app.ui.organisms.nested.NestedRecyclerViewSnippetAdapter
import app.ui.organisms.text.text20
import app.ui.organisms.textBgSwipe
import app.ui.organisms.textonly.createImageTextTypeTextOnlyItemType0VR
import app.ui.rv.SpanLayoutProvider
import app.ui.rv.renderers.createSpacingSnippetHtv20
import app.ui.utils.getMaxLinesForWidth
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.GridItemHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import app.ui.data.interfaces.VisibleCardsHolder
import app.ui.views.SeparatorSnippetRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelperSpacing10_1
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelperSpacing16
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelperSpacing9_1
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRenderer
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.getResourceFloat
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2Items
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Holds no state of its own; every entry point lives in the companion object and reads resources,
 * screen width and session prefs at the moment it is called.
 */
class SnippetListConverter {

  /**
   * Every function is reached through the companion, so callers use
   * SnippetListConverter.convertSnippets and friends without creating an instance.
   */
  companion object {

    /** Converts a list of SnippetResponseData to the list used by the RV. */
    fun convertSnippets(
        originalList: List<SnippetResponseData>?,
        filterInfo: SearchData.FilterInfo? = null
    ): List<UniversalRvData> {
      // SnippetCurator is used as an object reference; it handles the multi-line text layout and
      // the media layouts further down, appending straight into finalList.
      val snippetCurator = SnippetCurator
      val finalList = ArrayList<UniversalRvData>()
      // A null input yields a new, empty list rather than null, so callers can always iterate or
      // extend the result.
      if (originalList == null) {
        return finalList
      }
      // Each response contributes rows in a fixed order: optional top separator, content rows,
      // optional bottom separator. The separators are added even when the data matches no branch
      // below, so an unrecognised snippet still leaves its separators in the list.
      for (snippetResponseData in originalList) {
        val data = snippetResponseData.snippetData
        val layoutType: String? = snippetResponseData.layoutData?.snippetType
        // Called for every response before its type is inspected, including when snippetData is
        // null, so whatever it prepares is already in place for the branches below.
        SnippetDataHelper.prepare(data)
        val snippetConfig = snippetResponseData.snippetConfig
        if (snippetConfig != null) {
          val topSeparator = snippetConfig.topSeparator
          if (topSeparator != null) {
            val separatorType = topSeparator.snippetConfigSeparatorType
            if (separatorType != null) {
              // The separator type object is itself a row model and is appended as is; a config
              // without a top separator, or a separator without a type, adds nothing.
              finalList.add(separatorType)
            }
          }
        }
        // List responses are checked first; the other runtime types are tested in the order
        // written and only the first matching branch runs. The unchecked cast lets the item list
        // be treated as UniversalRvData rows; individual layouts below filter by concrete type
        // where they need one.
        if (data is SnippetItemListResponse<*>) {
          @Suppress("UNCHECKED_CAST")
          val data = data as SnippetItemListResponse<UniversalRvData>
          // visibleCards from the layout is pushed into every item before any layout branch, so
          // the media path handed to SnippetCurator sees it too.
          applyVisibleCards(snippetResponseData)
          // image_text_snippet_type_19 and media_snippet_type_1 skip all the layout handling here
          // and go to addMediaSnippets in the else at the end of this block.
          if (layoutType != "image_text_snippet_type_19" && layoutType != "media_snippet_type_1") {
            if (layoutType == "image_text_snippet_type_30") {
              val itemList = data.itemList
              if (itemList != null) {
                // Only ImageTextSnippetDataType30 items are kept; other items in the list are
                // dropped. Each kept item is added directly, with no title row and no horizontal
                // wrapper.
                for (item in itemList.filterIsInstance<ImageTextSnippetDataType30>()) {
                  val titleData = item.titleData
                  if (titleData != null) {
                    // Defaults apply only when the response sent no font, so a server font wins: a
                    // title with a null font becomes semibold 400, one with a font keeps it.
                    titleData.font = titleData.font ?: TextSizeData("semibold", "400")
                  }
                  val subtitleData = item.subtitleData
                  if (subtitleData != null) {
                    subtitleData.font = subtitleData.font ?: TextSizeData("medium", "200")
                  }
                  val rightIcon = item.rightIcon
                  if (rightIcon != null) {
                    // Icon size falls back to the pixel size of the textsize_500 dimension only
                    // when the response left it null.
                    rightIcon.size = rightIcon.size
                        ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_500)
                  }
                  // Unlike the fonts, the layout config is always overwritten, discarding any
                  // value the item carried.
                  item.layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.size14, 0,
                      R.dimen.sushi_spacing_base)
                  finalList.add(item)
                }
              }
            } else if (layoutType == "ticker_snippet_type_1") {
              // When itemList is null, tickerItems is null and the ticker row is still added with
              // that null list; items that are not ResBottomContainer are dropped.
              val tickerItems = data.itemList?.filterIsInstance<ResBottomContainer>()
              finalList.add(BottomImageSubtitleRendererData(tickerItems))
            } else if (layoutType == "image_text_snippet_type_36") {
              // Produces a title row followed by one wrapper holding only the type 36 items; here
              // the title row is added even when the title is empty, unlike the default branch.
              val type36Items = ArrayList<ImageTextSnippetDataType36>()
              val itemList = data.itemList
              if (itemList != null) {
                for (item in itemList) {
                  val type36 = item as? ImageTextSnippetDataType36
                  if (type36 != null) {
                    type36Items.add(type36)
                  }
                }
              }
              // Letter spacing is zero only when letterSpacingDisabled is exactly true; false and
              // null both use the letter_spacing_2 resource value.
              val letterSpacing = if (data.letterSpacingDisabled == true) 0.0f
                  else ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
              finalList.add(TitleRvData(data.titleData, data.subtitleData, null, data.rightButton,
                  data.titleImage, false, false, null, letterSpacing, null, data.verticalSubtitles))
              // All type 36 cards go into a single row model, so they are one element of finalList
              // rather than one row per card.
              finalList.add(ImageTextSnippetDataType36Item(type36Items))
            } else if (layoutType == "info_rail_type_2") {
              val vallaVoItems = ArrayList<VallaVoType2>()
              val itemList = data.itemList
              if (itemList != null) {
                for (item in itemList) {
                  val vallaVo = item as? VallaVoType2
                  if (vallaVo != null) {
                    vallaVoItems.add(vallaVo)
                  }
                }
              }
              // The list's own bgColor travels with the wrapper; items that are not VallaVoType2
              // are skipped without notice.
              finalList.add(VallaVoType2Items(data.bgColor, vallaVoItems))
            } else if (layoutType == "multi_line_text_snippet_type_1") {
              // The curator appends its rows directly to finalList, so they sit between this
              // response's separators.
              snippetCurator.addMultiLineTextSnippets(data, finalList)
            } else if (layoutType == "tag_layout_type_1") {
              val tagItems = ArrayList<UniversalRvData>()
              val itemList = data.itemList
              // Items are copied only when the list is an ArrayList; any other List
              // implementation, or null, leaves tagItems empty and the tag layout row is built
              // with no tags.
              if (itemList is ArrayList) {
                tagItems.addAll(itemList)
              }
              val letterSpacing = if (data.letterSpacingDisabled == true) 0.0f
                  else ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
              finalList.add(TitleRvData(data.titleData, data.subtitleData, null, data.rightButton,
                  data.titleImage, false, false, null, letterSpacing, null, data.verticalSubtitles))
              // Both the title row and the tag row are appended even for an empty or null item
              // list.
              finalList.add(TagLayoutDataType1(tagItems))
            } else {
              // Default path for every other layout type: decorate each item, then emit either
              // separate grid rows or one horizontal row, then an optional bottom button.
              val itemLayoutData = snippetResponseData.layoutData
              val bgColor = data.bgColor
              val itemList = data.itemList
              if (itemList != null) {
                for (item in itemList) {
                  // Items that provide a span layout get a config built from the layout's
                  // layoutType and sectionCount; items that do not implement SpanLayoutProvider
                  // are left untouched.
                  if (itemLayoutData != null) {
                    (item as? SpanLayoutProvider)?.spanLayoutConfig = (
                        SpanLayoutConfig.create(
                            SpanLayoutConfigData(itemLayoutData.layoutType, itemLayoutData.sectionCount)
                        )
                    )
                  }
                  // The list-level background colour overwrites each holder item's own bgColor; a
                  // null list colour leaves the items' colours as they are.
                  if (bgColor != null) {
                    (item as? BackgroundColorHolder)?.bgColor = bgColor
                  }
                }
              }
              val snippetItems = data.itemList
              // Everything below, the bottom button included, is skipped when the item list is
              // null, so such a response adds nothing but its separators.
              if (snippetItems != null) {
                // Only created when a list action exists, so the action can follow the title's visibility
                val visibilityLiveData: MutableLiveData<Boolean>? =
                    if (data.listAction != null) MutableLiveData<Boolean>() else null
                // A white background is treated as no container colour: type "white" in any letter
                // case gives null, which then flows into the title row, the horizontal wrappers
                // and the button renderer. Any other type, or a null bgColor, passes through
                // unchanged.
                val containerBgColor =
                    if ("white".equals(data.bgColor?.type, ignoreCase = true)) null else data.bgColor
                // The title row is emitted when either the title text or the title image URL is
                // non-empty, so a null titleData with an image URL still gets a title row.
                if (!TextUtils.isEmpty(data.titleData?.text) || !TextUtils.isEmpty(data.titleImage?.url)) {
                  val letterSpacing = if (data.letterSpacingDisabled == true) 0.0f
                      else ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
                  // When the title row is skipped, the list action below still receives the
                  // LiveData, but no title row carries it.
                  finalList.add(TitleRvData(data.titleData, data.subtitleData, containerBgColor,
                      data.rightButton, data.titleImage, false, false, null, letterSpacing,
                      visibilityLiveData, data.verticalSubtitles))
                }
                // Grid layouts add each item to finalList on its own and flag GridItemHolder items
                // as grid items; listAction and bgLayout are not used on this path.
                if (snippetResponseData.layoutData?.layoutType == "grid") {
                  for (item in snippetItems) {
                    (item as? GridItemHolder)?.isGridItem = true
                    if (item is ImageTextSnippetDataType24) {
                      val id = item.id
                      // A type 24 banner is kept only if it has an id that is not among the
                      // dismissed banners in session prefs, so a banner with a null id is always
                      // dropped. The continue skips the generic add so a kept banner is not added
                      // twice.
                      if (id != null && !SessionPrefs.getDismissedBanners().contains(id)) {
                        finalList.add(item)
                      }
                      continue
                    }
                    if (item is V2ImageTextSnippetDataType19) {
                      // Grid styling for V2 type 19 cards: the bottom tag radius follows its
                      // height, the multi-tag view tag type is set to 2, and the title gets its
                      // own padding config.
                      item.bottomTagRadiusEqualToHeight = true
                      item.bottomTagMultiTagViewTagType = 2
                      item.titlePaddingLayoutConfigData =
                          LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_base)
                      finalList.add(item)
                      continue
                    }
                    finalList.add(item)
                  }
                } else {
                  // Non-grid layouts copy the items into a new list, so the list action can be
                  // appended as the last card without changing data.itemList.
                  val horizontalItems = ArrayList<UniversalRvData>(snippetItems)
                  val listAction = data.listAction
                  if (listAction != null) {
                    // The action receives the visibility LiveData before being added, and it is
                    // always the last element of the horizontal row.
                    data.listAction?.visibleLD = visibilityLiveData
                    horizontalItems.add(listAction)
                  }
                  // Which min-lines pass runs depends on the first item only: if it is type 3,
                  // every type 3 item in the list gets subtitle and title min lines, and items of
                  // other types are passed over by the safe casts. The values depend only on the
                  // list, so each item gets the same numbers.
                  if (snippetItems.getOrNull(0) is ImageTextSnippetDataType3) {
                    for (item in snippetItems) {
                      (item as? ImageTextSnippetDataType3)?.subtitleMinLines = getSubtitleMinLines(snippetItems)
                      (item as? ImageTextSnippetDataType3)?.titleMinLines = getTitleMinLines(snippetItems)
                    }
                  }
                  // Type 41 rows equalise only the titles, using the same width rules as type 3
                  // titles.
                  if (snippetItems.getOrNull(0) is ImageTextSnippetDataType41) {
                    for (item in snippetItems) {
                      (item as? ImageTextSnippetDataType41)?.titleMinLines = getTitleMinLines(snippetItems)
                    }
                  }
                  // Type 42 computes the value once and then applies it to every type 42 item in
                  // the row.
                  if (snippetItems.getOrNull(0) is ImageTextSnippetDataType42) {
                    val subtitleMinLines = getMaxSubtitleLinesType42(snippetItems)
                    for (item in snippetItems) {
                      (item as? ImageTextSnippetDataType42)?.subtitleMinLines = subtitleMinLines
                    }
                  }
                  // The flag passed to HorizontalRvData is false only when the first item is
                  // V2ImageTextSnippetDataType1; an empty list makes getOrNull return null, which
                  // is not that type, so the flag is true.
                  val isNotV2ImageTextType1 = snippetItems.getOrNull(0) !is V2ImageTextSnippetDataType1
                  val bgLayout = data.bgLayout
                  // A non-null bgLayout selects the overlay row model, which also takes that
                  // layout; otherwise a plain horizontal row is used. Either row contains the list
                  // action when one exists.
                  if (bgLayout != null) {
                    finalList.add(HorizontalOverlayRvData(bgLayout, horizontalItems, containerBgColor))
                  } else {
                    finalList.add(HorizontalRvData(horizontalItems, containerBgColor, null, null,
                        isNotV2ImageTextType1))
                  }
                }
                // A bottom button row is added only when the button exists and its text is
                // non-empty, and it comes after the grid items or the horizontal row.
                if (data.bottomButton != null) {
                  if (!TextUtils.isEmpty(data.bottomButton?.text)) {
                    // -1 and -2 are the Android LayoutParams values MATCH_PARENT and WRAP_CONTENT:
                    // type 38 buttons wrap their content, every other layout gets a full-width
                    // button, and the height always wraps.
                    val buttonWidth = if (layoutType == "image_text_snippet_type_38") -2 else -1
                    val buttonHeight = -2
                    // Missing type and size fall back to solid and large; the empty-string
                    // fallback for the text only satisfies the type, since the text was checked to
                    // be non-empty above.
                    val buttonType = data.bottomButton?.type ?: "solid"
                    val buttonSize = data.bottomButton?.size ?: "large"
                    val buttonText = data.bottomButton?.text ?: ""
                    val buttonTextData = TextData(buttonText, null, null)
                    val clickAction = data.bottomButton?.clickAction
                    // The button colour is fixed to the red 400 resource; no colour from the
                    // response's bottomButton is read here.
                    val buttonColor = ResourceUtils.getColor(R.color.sushi_red_400)
                    val prefixIcon = data.bottomButton?.prefixIcon
                    val suffixIcon = data.bottomButton?.suffixIcon
                    // Padding depends on the layout: type 38 gets its own margin set, v2 type 1
                    // gets one only when the button's type is among ZButton's known types, and
                    // every other case uses the default LayoutConfigData().
                    val buttonLayoutConfig = if (layoutType == "image_text_snippet_type_38") {
                      LayoutConfigData(R.dimen.dimen_0, R.dimen.dimen_0, 0, 0,
                          R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro,
                          R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_base)
                    } else if (layoutType == "v2_image_text_snippet_type_1" &&
                        data.bottomButton?.type in ZButton.getButtonTypes()) {
                      LayoutConfigData(0, R.dimen.size_20, R.dimen.dimen_10, R.dimen.dimen_10)
                    } else {
                      LayoutConfigData()
                    }
                    val buttonItemData = ZButtonItemData(null, buttonWidth, buttonHeight, buttonType,
                        buttonSize, buttonTextData, prefixIcon, suffixIcon, clickAction, null, null, null,
                        null, buttonColor, 0, false, buttonLayoutConfig)
                    // The renderer background comes from containerBgColor, so a white list
                    // background hands getColorFromData a null colour.
                    val buttonRendererData = ZButtonItemRendererData(buttonItemData,
                        getColorFromData(ResourceUtils.appContext, containerBgColor))
                    // The tracking fields are copied from the server button, so the rebuilt
                    // renderer data carries the same tracking data as the response.
                    val trackingButton = data.bottomButton
                    if (trackingButton != null) {
                      buttonRendererData.extractAndSaveBaseTrackingData(trackingButton)
                    }
                    finalList.add(buttonRendererData)
                  }
                }
              }
            }
          } else {
            // Media layouts let the curator read both the list and the full response, and its rows
            // land between this response's separators.
            snippetCurator.addMediaSnippets(data, snippetResponseData, finalList)
          }
        } else if (data is TextButtonSnippetDataType2) {
          // These data types need no conversion and are appended as the row model itself.
          finalList.add(data)
        } else if (data is AccordionSnippetDataType5) {
          finalList.add(data)
        } else if (data is ImageTextSnippetDataType20) {
          // These single snippets are added as they are after receiving a fixed spacing
          // configuration object, which replaces any spacing set earlier.
          data.spacingConfiguration = MenuRvListHelperSpacing9_1()
          finalList.add(data)
        } else if (data is VideoTextSnippetDataType2) {
          data.spacingConfiguration = MenuRvListHelperSpacing10_1()
          finalList.add(data)
        } else if (data is ImageTextSnippetDataType12) {
          finalList.add(data)
        } else if (data is VideoTextSnippetDataType1) {
          // Type 1 video text data is not added itself; a new showcase model is filled from it and
          // added in its place.
          val ztvs = ZVideoShowcaseSnippetData()
          ztvs.setFrom(data)
          finalList.add(ztvs)
        } else if (data is ViewPagerSnippetType1Data) {
          finalList.add(data)
        } else if (data is ViewPagerSnippetType2Data) {
          finalList.add(data)
        } else if (data is SimpleRestaurantCardType1) {
          finalList.add(data)
        } else if (data is TagLayoutItemDataType3) {
          finalList.add(data)
        } else if (data is ImageTextSnippetDataType28) {
          finalList.add(data)
        } else if (data is ErrorType1Data) {
          // The error image is always set to the generic error drawable, replacing any image in
          // the data, and the data is wrapped in the renderer's own row type.
          data.imageDrawable = R.drawable.error_something_went_wrong
          finalList.add(ErrorType1Renderer.ErrorType1RVData(data))
        } else if (data is SectionHeaderData) {
          finalList.add(SectionHeaderVR.Data(data))
        } else if (data is ActionSnippetType2Data) {
          // Without buttonData nothing is added for this snippet, though its separators still are.
          // Width -1 and height -2 give a full-width, wrap-height button, and a missing colour
          // falls back to red 400.
          val buttonData = data.buttonData
          if (buttonData != null) {
            val buttonLayoutConfig = ZButtonItemData(null, -1, -2, buttonData.type,
                buttonData.size,
                TextData(buttonData.text ?: "", null, null),
                buttonData.prefixIcon, buttonData.suffixIcon,
                buttonData.clickAction, null,
                buttonData.color
                    ?: ColorData("red", "400"), null)
            val viewData =
                ZButtonItemRendererData(buttonLayoutConfig)
            // Tracking is taken from the snippet data as a whole, not from buttonData.
            viewData.extractAndSaveBaseTrackingData(data)
            finalList.add(viewData)
          }
        } else if (data is ActionSnippetType1Data) {
          // Maps into a plain action button model; the deeplink is set only when the click
          // action's data is a DeeplinkActionData and stays null otherwise.
          val actionDataType68 = ActionButtonData(image = data.image?.url,
              title = data.title?.text,
              deeplink = (data.clickAction?.actionData as? DeeplinkActionData)?.url,
              subtitle = data.subtitle?.text)
          actionDataType68.extractAndSaveBaseTrackingData(data)
          finalList.add(actionDataType68)
        } else if (data is TextSnippetType1Data) {
          // The title becomes a single text row built through ZTextData.create with the constant
          // 25 and the theme's primary text colour attribute.
          val htv27Data = ZTextData.create(25, data.titleData)
          finalList.add(
              ZTextViewItemRendererData(
                  ZTextViewItemData(
                      htv27Data,
                      null,
                      android.R.attr.textColorPrimary
                  )
              )
          )
        } else if (data is TextSnippetType2Data) {
          finalList.add(data)
        } else if (data is AutoSuggestData.RecommendedSearchData) {
          finalList.add(RecommendedSearchViewRenderer.Data(data))
        } else if (data is VideoTextSnippetDataType3) {
          // One video text type 3 snippet yields up to three rows in this order: a title row when
          // the title text is non-empty, the video player when video is present, and a description
          // text row when the description is non-empty.
          if (!TextUtils.isEmpty(data.title?.text)) {
            finalList.add(
              TitleRvData(
                titleData = data.title, subtitleData = null, letterSpacing = ResourceUtils.getFloatValue(
                              R.dimen.letter_spacing_2
                      )
              )
            )
          }

          val video = data.video
          if (video != null) {
            // The player model gets rounded corners and a black thumbnail background before being
            // added.
            val type1data = VideoAllControlsType1Data(video).apply {
              setMakeCornersRounded(true)
              thumbBackgroundColor = ResourceUtils.getColor(R.color.sushi_black)
            }
            finalList.add(type1data)
          }

          if (!TextUtils.isEmpty(data.description?.text)) {
            val htv59 = ZTextData.create(13, data.description)
            finalList.add(
                ZTextViewItemRendererData(
                    ZTextViewItemData(htv59, null, android.R.attr.textColorSecondary)
                )
            )
          }

        } else if (data is ImageTextSnippetDataType30) {
          // A type 30 snippet at the top level gets a different layout config from the one given
          // to type 30 items inside an image_text_snippet_type_30 list.
          data.layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_base)
          finalList.add(data)
        } else if (data is SnackbarSnippetDataType2) {
          // Snackbar type 2 gets a fixed spacing configuration, replacing any set earlier, before
          // being added.
          data.spacingConfiguration = MenuRvListHelperSpacing16()
          finalList.add(data)
        } else if (data is ImageTextSnippetDataType13) {
          finalList.add(data)
        }

        // The config is read again from the response, so the bottom separator is emitted after all
        // content rows of this response and before the next response's top separator.
        val snpConfig: SnippetConfig? = snippetResponseData.snippetConfig
        if (snpConfig != null) {
          val bottomSeparator = snpConfig.bottomSeparator
          if (bottomSeparator != null) {
            val separatorType = bottomSeparator.snippetConfigSeparatorType
            if (separatorType != null) {
              finalList.add(separatorType)
            }
          }
        }
      }
      // Rows keep the order of originalList, and the rows of each response stay next to each
      // other.
      return finalList
    }

    /** Largest number of lines any ImageTextSnippetDataType3 subtitle needs at the card width. */
    fun getSubtitleMinLines(
        snippetDataList: List<UniversalRvData>,
        itemsPerScreen: Int = R.dimen.items_per_screen_image_text_type_3
    ): Int {
      // Each item adds one string, empty when it is not type 3 or has no subtitle, so the measured
      // list has one entry per item.
      val subtitleList = ArrayList<String>()
      for (item in snippetDataList) {
        subtitleList.add((item as? ImageTextSnippetDataType3)?.subtitleData?.text ?: "")
      }
      val spacingL = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
      // itemsPerScreen is a resource id that is read as a float, so a caller changes how many
      // cards share the width by passing another dimen.
      val imageTextType3ItemPerScreen =
          ResourceUtils.appContext.getResourceFloat(
              itemsPerScreen
          )
      // Width of one card: screen width minus both page-side paddings, divided by the
      // cards-per-screen value. For example a 1080 px screen, 48 px padding and 2.5 cards per
      // screen give (1080 - 96) / 2.5 = 393.6, truncated to 393.
      val availableWidth =
          ((ViewUtils.getScreenWidth() - 2 * spacingL) / imageTextType3ItemPerScreen).toInt()
      val spacingR = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
      // The value passed alongside the card width is the sum of two page-side spacings, for
      // example 48 + 48 = 96 px.
      val spanningTextWidth =
          ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side) + spacingR
      val typeface =
          ResourcesCompat.getFont(
              ResourceUtils.appContext,
              R.font.okra_regular
          )
      // If the regular font cannot be loaded, Int.MIN_VALUE is returned instead of a line count.
      // Otherwise maxOf with Int.MIN_VALUE cannot change the measured value, so the result is
      // exactly what getMaxLinesForWidth returns for textsize_200.
      var maxLines = Int.MIN_VALUE
      if (typeface != null) {
        maxLines = maxOf(
            Int.MIN_VALUE,
            ResourceUtils.appContext.getMaxLinesForWidth(
                subtitleList,
                Int.MIN_VALUE,
                spanningTextWidth,
                typeface,
                ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                availableWidth.toFloat()
            )
        )
      }
      return maxLines
    }

    /** Marks the items of a previous order as selected in the menu item, descending into nested groups. */
    fun applyPreviousOrder(porItem: PreviousOrderItem, zMenuItem: ZMenuItem) {
      // Nothing changes unless both the previous-order item and the menu item have at least one
      // group; this check is also where the recursion stops.
      if (porItem.groups?.isNotEmpty() == true && zMenuItem.groups?.isNotEmpty() == true) {
        val porGroups = porItem.groups
        if (porGroups != null) {
          for (porGroup in porGroups) {
            val porGroupId: String? = porGroup.id
            var group: ZMenuGroup? = null
            // Groups are matched by id, ignoring case, and the first match wins; a previous-order
            // group whose id matches no menu group is skipped, and a menu group with a null id
            // never matches.
            val groupsList = zMenuItem.groups?.toMutableList()
            if (groupsList != null) {
              for (groupItem in groupsList) {
                val groupItemId: String? = groupItem.id
                if (groupItemId != null && groupItemId.equals(porGroupId, ignoreCase = true)) {
                  group = groupItem
                  break
                }
              }
            }
            if (group != null) {
              val porItems = porGroup.items
              if (porItems != null) {
                // The loop variable shadows the parameter porItem, so the recursive call below
                // passes the nested previous-order item, not the outer one.
                for (porItem in porItems) {
                  val porItemId: String? = porItem.id
                  var parentItem: ZMenuItem? = null
                  val itemsList = group.items.toMutableList()
                  for (matchItem in itemsList) {
                    if (matchItem.id.equals(porItemId, ignoreCase = true)) {
                      parentItem = matchItem
                      break
                    }
                  }
                  if (parentItem != null) {
                    // The matched item is marked selected with the previous quantity, or 1 when
                    // that is null, and its own groups are then handled the same way, so
                    // selections at every nesting depth are applied.
                    parentItem.isSelected = true
                    parentItem.quantity = porItem.quantity ?: 1
                    applyPreviousOrder(porItem, parentItem)
                  }
                }
              }
            }
          }
        }
      }
    }

    /**
     * Copies the layout's visibleCards count, as a Float, onto each item that implements
     * VisibleCardsHolder. Non-list data, a null item list or a null count leave everything
     * unchanged, and the count is read from layoutData again for each item.
     */
    fun applyVisibleCards(snippetResponseData: SnippetResponseData) {
      val rvDataSrl =
          snippetResponseData.snippetData
      if (rvDataSrl is SnippetItemListResponse<*>) {
        val itemList = rvDataSrl.itemList
        if (itemList != null) {
          for (data in itemList) {
            val srcVR = data as? VisibleCardsHolder
            val visibleCards = snippetResponseData.layoutData?.visibleCards
            visibleCards?.toFloat()?.let { srcVR?.visibleCards = it }
          }
        }
      }
    }

    /**
     * Builds the renderers passed to nested list containers. listOfNotNull drops the entries made
     * through ?.let when the provider does not implement the needed interface, and the type 33
     * entry when the provider is null, so the list can be shorter than written. Most delegates get
     * a trailing 2 that the top-level set omits, and each call constructs new renderer objects.
     */
    fun createSnippetRenderers(
        communicator: MenuCartInteractionListener,
        snippetInteractionProvider: BaseSnippetInteractionProvider?
    ): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
      return listOfNotNull(
          DishTypeTagVR(communicator),
          createSnippetSectionVR(communicator),
          horizontalCarouselRenderer(communicator),
          createImageTextType109Adapter(communicator),
          createButtonRendererZD1(communicator),
          createV2ImageTextType19(communicator),
          fullWidthRVRenderer(communicator, 2),
          MenuPromoV2Adapter(communicator),
          ResSeparatorDelegate(),
          simpleRestaurantCardType3(snippetInteractionProvider, 2),
          imageTextOffererType4(snippetInteractionProvider, 2),
          ImageTextType5Delegate(snippetInteractionProvider, 2),
          itemCondensedType6(snippetInteractionProvider, 2),
          ImageTextType6Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener, 2),
          (snippetInteractionProvider as? ImageTextType7Interaction)?.let { ImageTextType7Delegate(it, 2) },
          ImageTextType8Delegate(snippetInteractionProvider as? ImageTextType8Interaction, 2),
          ImageTextType12Delegate(snippetInteractionProvider as? ImageTextSnippetListener),
          ImageTextType14Delegate(snippetInteractionProvider as? ImageTextType14Snippet.Interaction, 2),
          (snippetInteractionProvider as? ZImageTextSnippetType15.Interaction)?.let { ImageTextType15Delegate(it) },
          (snippetInteractionProvider as? ImageTextSnippetType16View.Interaction)?.let { ImageTextType16Delegate(it) },
          ImageTextType13Delegate(snippetInteractionProvider as? ImageTextType13View.Interaction, 2),
          createVR29(snippetInteractionProvider, 2),
          createVR24(snippetInteractionProvider, 2),
          createVR30(snippetInteractionProvider, 2),
          ImageTextType31Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener, 2),
          snippetInteractionProvider?.let { ImageTextType33Delegate(it, 2) },
          ImageTextType9Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener, 2),
          ImageTextType23Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener, 2),
          CarouselGalleryDelegate(snippetInteractionProvider as? CarouselGalleryView.CarouselGalleryInteraction),
          createChildBookmarkCollectionViewType(snippetInteractionProvider, 2),
          createFoodDownloadCouponTypeRenderer(snippetInteractionProvider, 2),
          createTagTypeLayout2(snippetInteractionProvider, 2),
          NestedRecyclerViewSnippetAdapter(2)
      )
    }

    /**
     * Builds the full top-level renderer set. The provider here is non-null, so listOfNotNull can
     * only drop the interface-cast ?.let entries. The list group, the horizontal overlay renderer
     * and the multi-banner renderer each receive a separately built list from
     * createSnippetRenderers rather than sharing one.
     */
    fun createAllRenderers(
        communicator: MenuCartInteractionListener,
        snippetInteractionProvider: BaseSnippetInteractionProvider
    ): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
      return listOfNotNull(
          EditionProgressItem(),
          MenuBrandingDelegate(),
          MenuCategoryHeaderRenderer(),
          createPromoBannerDelegate(communicator),
          MenuHeaderDelegate(),
          MenuSnippetCardDelegate(snippetInteractionProvider),
          HeroRailDelegate(communicator),
          PreviousOrderRailDelegate(communicator),
          createVarietiesViewHolderByType(communicator),
          MenuItemDelegate(MenuItemImageViewHolder.ImageRowListener(communicator)),
          MenuItemWithImageAdapter(communicator),
          MenuItemWithCarouselDelegate(communicator),
          createSubZoneOptionType1ViewHolder(communicator),
          ResSeparatorDelegate(),
          AdsIdentifierAdapter(),
          MenuPromoV2Adapter(communicator),
          simpleRestaurantCardType3(snippetInteractionProvider),
          imageTextOffererType4(snippetInteractionProvider),
          ImageTextType5Delegate(snippetInteractionProvider),
          itemCondensedType6(snippetInteractionProvider),
          ImageTextType6Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener),
          (snippetInteractionProvider as? ImageTextType7Interaction)?.let { ImageTextType7Delegate(it) },
          ImageTextType8Delegate(snippetInteractionProvider as? ImageTextType8Interaction),
          ImageTextType9Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener),
          ImageTextType11Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener),
          ImageTextType12Delegate(snippetInteractionProvider as? ImageTextSnippetListener),
          ImageTextType13Delegate(snippetInteractionProvider as? ImageTextType13View.Interaction),
          ImageTextType14Delegate(snippetInteractionProvider as? ImageTextType14Snippet.Interaction),
          (snippetInteractionProvider as? ZImageTextSnippetType15.Interaction)?.let { ImageTextType15Delegate(it) },
          (snippetInteractionProvider as? ImageTextSnippetType16View.Interaction)?.let { ImageTextType16Delegate(it) },
          ImageTextType17Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener),
          ImageTextType18Delegate(snippetInteractionProvider as? ImageTextType18Interaction),
          ImageTextType19Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener),
          createImageTextTypeTextButtonSnippetType1(snippetInteractionProvider),
          imageTextSnippetType19(snippetInteractionProvider),
          ImageTextType22Delegate(snippetInteractionProvider),
          ImageTextType23Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener),
          ImageTextType24Delegate(snippetInteractionProvider as? ImageTextSnippetView.ImageTextSnippetListener),
          vallaVoType1(snippetInteractionProvider),
          VallaVoType2Delegate(snippetInteractionProvider),
          CarouselGalleryDelegate(snippetInteractionProvider as? CarouselGalleryView.CarouselGalleryInteraction),
          createVR24(snippetInteractionProvider),
          ErrorType1Renderer(),
          createButtonWrapperVR(snippetInteractionProvider),
          createTagTypeLayout2(snippetInteractionProvider),
          SectionHeaderVR(communicator as? SectionHeaderViewHolder.SectionHeaderListener),
          SectionHeaderVR(),
          text20(snippetInteractionProvider),
          ImageTextType34Delegate(),
          ActionRenderer(snippetInteractionProvider),
          ImageTextType21Presenter(snippetInteractionProvider as? ImageTextType21View.Interaction),
          TitleSnippetPresenter(snippetInteractionProvider as? TitleButtonCallback),
          textType2Renderer(snippetInteractionProvider),
          ImageTextType36Delegate(snippetInteractionProvider as? ImageTextType36Delegate.Interaction),
          createImageTextTypeTitleSubtitleHtvItemType3VR(snippetInteractionProvider),
          SeparatorSnippetRenderer(),
          createSpacingSnippetHtv20(snippetInteractionProvider),
          createImageTextTypeTitleSubtitleItemType5VR(snippetInteractionProvider),
          textBgSwipe(),
          ImageTextType40Delegate(snippetInteractionProvider as? ImageTextType40View.Interaction),
          ImageTextType42Delegate(snippetInteractionProvider as? Type42ClickListener),
          ImageTextType43Delegate(snippetInteractionProvider),
          createTagType3(),
          createTextSnippetType14VR(snippetInteractionProvider),
          createImageTextTypeTextOnlyItemType0VR(snippetInteractionProvider),
          BaseCartItemViewHolder(snippetInteractionProvider),
          createChildBookmarkCollectionViewType(snippetInteractionProvider),
          bundlePlansWithOthersViewHolder(communicator),
          createSelectedPlansViewHolder(communicator, 1, 2),
          bundlePlansViewHolder(communicator),
          savedPlansWithItemsViewHolder(communicator),
          bundlePackageViewHolder(communicator),
          fullWidthRVRenderer(communicator),
          createFoodDownloadCouponTypeRenderer(snippetInteractionProvider),
          arrowLottieSnippet(),
          discoveryCard(communicator, false, 1),
          ListItemGroup(createSnippetRenderers(communicator, snippetInteractionProvider)),
          HorizontalOverlayViewRenderer(
              createSnippetRenderers(
                  communicator,
                  snippetInteractionProvider
              ).toMutableList<Any>(),
                  snippetInteractionProvider as? HorizontalListOverlayViewHolder.BGActionListener
          ),
          horizontalRvRenderer(),
          extraInfoViewHolder(),
          horizontalCarouselRenderer(communicator, 0),
          BottomImageSwitcherVR(snippetInteractionProvider as? SwitcherCallbacks),
          multiBannerRenderer(
              communicator,
              createSnippetRenderers(communicator, snippetInteractionProvider)
          ),
          BottomSpacingType0(communicator),
          ZTextViewRenderer(snippetInteractionProvider as? ZTextViewItemViewHolder.Interaction),
          createImageTextOnlySnippetType9VR(snippetInteractionProvider),
          videoSnippetType2HandleBottomButtonVR(snippetInteractionProvider),
          TextButtonBinder(snippetInteractionProvider as? TextButtonViewHolder.TextButtonListener),
          createTextSnippetType2WithLinkItemVR(snippetInteractionProvider),
          SnackbarType1Delegate(snippetInteractionProvider as? OfferSnackbarType1View.SnackbarInteraction),
          createSimplePromoSnippetHV9(snippetInteractionProvider),
          createToggleCarouselSnippetHV8(snippetInteractionProvider),
          NestedRecyclerViewSnippetAdapter()
      )
    }

    /** Largest number of lines any ImageTextSnippetDataType42 subtitle needs next to its image. */
    fun getMaxSubtitleLinesType42(items: List<UniversalRvData>): Int {
      // One string per item, empty for items that are not type 42 or have no subtitle.
      val subtitles = ArrayList<String>()
      for (item in items) {
        subtitles.add((item as? ImageTextSnippetDataType42)?.subtitleData?.text ?: "")
      }
      val paddingHorizontal = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
      val imageTextType42ItemsPerScreen =
          ResourceUtils.appContext.getResourceFloat(
              R.dimen.items_per_screen_image_text_type_42
          )
      // Card width uses the type 42 cards-per-screen resource, for example (1080 - 2 * 48) / 2 =
      // 492 px.
      val widthScreen =
          ((ViewUtils.getScreenWidth() - 2 * paddingHorizontal) / imageTextType42ItemsPerScreen).toInt()
      val leftSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
      val imageWithSpacing = ResourceUtils.getDimension(R.dimen.snippet_type_42_image_width) + leftSpacing
      val middleSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side) + imageWithSpacing
      // The width passed as occupiedWidth adds three page-side spacings and the image width: with
      // 48 px spacing and a 200 px image, 200 + 48 + 48 + 48 = 344 px.
      val occupiedWidth = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side) + middleSpacing
      val typeface =
          ResourcesCompat.getFont(
              ResourceUtils.appContext,
              R.font.okra_medium
          )
      // A missing medium font yields Int.MIN_VALUE; otherwise the measured value at textsize_400
      // is returned unchanged, since maxOf with Int.MIN_VALUE cannot lower it.
      return if (typeface == null) Int.MIN_VALUE else maxOf(
          Int.MIN_VALUE,
          ResourceUtils.appContext.getMaxLinesForWidth(
                subtitles,
              Int.MIN_VALUE,
              occupiedWidth,
              typeface,
              ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
              widthScreen.toFloat()
          )
      )
    }

    /** Largest number of lines any item title needs at the card width. */
    fun getTitleMinLines(items: List<UniversalRvData>): Int {
      // Titles are read through TitleDataHolder, so any item type with title data is measured, not
      // only type 3; other items add an empty string.
      val titles = ArrayList<String>()
      for (item in items) {
        titles.add((item as? TitleDataHolder)?.titleData?.text ?: "")
      }
      val paddingHorizontal = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
      val itemsPerScreen =
          ResourceUtils.appContext.getResourceFloat(
              R.dimen.items_per_screen_image_text_type_3
          )
      // Card width always uses the type 3 cards-per-screen resource, including when called for
      // type 41 rows.
      val availableWidth =
          ((ViewUtils.getScreenWidth() - 2 * paddingHorizontal) / itemsPerScreen).toInt()
      // Only one page-side spacing is passed alongside the width here, for example 48 px, where
      // the type 3 subtitle helper passes two.
      val sidePadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
      val typeface =
          ResourcesCompat.getFont(
              ResourceUtils.appContext,
              R.font.okra_medium
          )
      // As in the subtitle helper, the result is Int.MIN_VALUE without the medium font and
      // otherwise the measured count at textsize_300.
      var maxLines = Int.MIN_VALUE
      if (typeface != null) {
        maxLines = maxOf(
            Int.MIN_VALUE,
            ResourceUtils.appContext.getMaxLinesForWidth(
                titles,
                Int.MIN_VALUE,
                sidePadding,
                typeface,
                ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                availableWidth.toFloat()
            )
        )
      }
      return maxLines
    }
  }
}
