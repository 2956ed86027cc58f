/*
 * Declares what a generic bottom sheet's view model offers its screen: observable state for the
 * page rows, up to two bottom buttons, a bottom text, an overlay and a list payload, plus calls
 * that load content, record dismissal and replace a single row. Most members are marked override
 * and come from BaseSnippetInteractionProvider, so the snippets drawn in the sheet send their
 * taps, impressions, stepper changes and video events to this one object, usually passing their
 * own data model and often an ActionItemData. Nearly every call returns Unit; getOverlayContent,
 * isRadioButtonSnippet3NewSelectedValueAllowed and videoPlaybackEnded are the ones that answer
 * directly, and the LiveData properties are the state exposed for observing. pageContent hands
 * observers a MutableList, and LiveData notifies only on setValue or postValue, so editing that
 * list in place does not by itself reach observers.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.view.View

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import app.ordering.library.common.rv.payloads.PayloadListData as FeedbackService
import ui.snippet.gallery.CarouselGalleryItemData
import ui.snippet.carousel.CarouselItem
import app.ui.action.ActionClickEvent

import app.ui.provider.HorizontalListProvider
import app.core.ui.atoms.tracking.TrackingProvider

import java.lang.ref.WeakReference

/**
 * Every member here lacks a body, so each is abstract, including the inherited ones re-declared
 * with override, and an implementation must supply all of them. An override must also match the
 * inherited parameter types and their nullability exactly, because Kotlin treats a changed
 * parameter type as a new function and then rejects the override modifier on it.
 */
interface GenericBottomSheetVM : BaseSnippetInteractionProvider {
    /**
     * Maps a Resource.Status to overlay data, and may return null when there is none for that
     * status. It returns the same type that overlayLiveData carries, so a result can be posted
     * there or used directly.
     */
    fun getOverlayContent(status: Resource.Status): NitroOverlayData?
    val getBottomSheetData: GenericBottomSheetData?
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean
    /**
     * Non-null, so an implementation must have a LocationSearchSource ready from construction
     * onward. As an overriding val, it may narrow the inherited type to a subtype but never widen
     * it.
     */
    override val locationSearchSource: LocationSearchSource
    /**
     * Read-only through this interface, with writes going through setVoteApiHelperData. The setter
     * accepts a pair whose parts may be null, but this property exposes only non-null parts, so a
     * pair holding a null ActionItemData or String cannot be returned here as it stands.
     */
    val voteApiHelperData: Pair<ActionItemData, String>?
    val pageContent: LiveData<MutableList<UniversalRvData>>
    /**
     * Read-only LiveData of a nullable ButtonData. LiveData delivers null like any other value, so
     * observers receive it as an ordinary update and have to handle it.
     */
    val bottomButtonLD: LiveData<ButtonData?>
    /**
     * A nullable Boolean gives three states. A check written as bottomButtonExists == true treats
     * null like false, while a plain !bottomButtonExists does not compile. As a plain property
     * rather than LiveData, reading it gives a snapshot with no change notification.
     */
    val bottomButtonExists: Boolean?
    val bottomTextLD: LiveData<ZTextData?>
    /**
     * Carries the same NitroOverlayData type that getOverlayContent returns. A null value reaches
     * observers as an update like any other.
     */
    val overlayLiveData: LiveData<NitroOverlayData?>
    /**
     * A second button stream, independent of bottomButtonLD, with its own existence flag below.
     * Observers have to subscribe to each stream separately.
     */
    val bottomButton2LD: LiveData<ButtonData?>
    /**
     * Same three-state rule as bottomButtonExists: null, false and true are distinct, and only an
     * explicit comparison folds null into false.
     */
    val bottomButton2Exists: Boolean?
    val pageRvPayload: LiveData<FeedbackService?>
    override fun handleFormField(data: FormFieldData)

    /**
     * Takes nullable data, unlike the type 1 accordion callback below, so an implementation must
     * check for null before reading any fields.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)

    /**
     * Non-null data, so the caller must already hold the AccordionSnippetDataType1 it expanded.
     */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)

    /**
     * Accepts a null pair or a pair with null parts. Those cases must be resolved before anything
     * is exposed through voteApiHelperData, whose parts are non-null.
     */
    fun setVoteApiHelperData(data: Pair<ActionItemData?, String?>?)

    /**
     * Declared by this interface rather than inherited. It takes no arguments, so whatever it
     * records comes from state the implementation already holds.
     */
    fun trackDismissEvent()

    /**
     * Returns Unit and takes no arguments, so callers cannot read its outcome from the call; the
     * LiveData properties above are the observable state this interface offers.
     */
    fun loadBottomSheetContent()

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        itemData: ZVideoShowcaseSnippetData?
    )

    /**
     * Both arguments are nullable, so an implementation must handle a missing row or a missing
     * response. The row to replace is typed as UniversalRvData, the same element type as
     * pageContent's list.
     */
    fun updateUiSnippet(
        snippetToBeReplaced: UniversalRvData?,
        response: SnippetResponseData?
    )

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?)

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)

    /**
     * trackingData may be null. currentPosition is a Long, like the position arguments of the
     * other video tracking calls below.
     */
    override fun trackVideoShowcaseClicked(
        trackingData: List<TrackingData>?,
        currentPosition: Long
    )
    /**
     * The deeplink is nullable, so a snippet without one can still call this. Any null check
     * happens in the implementation, not at the call site.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * Both the action and its tracking data are nullable, so a tap with an action but no tracking
     * data, or the reverse, still fits this signature.
     */
    override fun fireAction(
        action: ActionItemData?, trackingData: BaseTrackingData?
    )

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)

    override fun onTextSnippetType2Clicked(data: ActionItemData)

    /**
     * Takes no arguments, so the Boolean it returns can rest only on state inside the
     * implementation.
     */
    override fun videoPlaybackEnded(): Boolean

    /**
     * Both identifiers are nullable, so a completion event may arrive without either a post id or
     * a video URL.
     */
    override fun onVideoCompleted(
        postId: String?, videoUrl: String?
    )
    override fun trackError(data: BaseVideoData)

    /**
     * trackCase is a non-null String, so each lag report must name a case, even an empty one.
     */
    override fun trackVideoLag(data: BaseVideoData, currentPosition: Long, trackCase: String)

    /**
     * trackPause and trackPlay take the same list: two Long positions followed by two Booleans.
     * Swapping currentPosition with bufferedPosition, or didTap with isAutoPlayMode, still
     * compiles, so named arguments keep calls correct. For example, trackPause(data, 5000L, 8000L,
     * true, false) passes 5000 as currentPosition.
     */
    override fun trackPause(
        data: BaseVideoData,
        currentPosition: Long,
        bufferedPosition: Long,
        didTap: Boolean,
        isAutoPlayMode: Boolean
    )

    /**
     * Parameter order is identical to trackPause, so the same positional mix-up rule applies.
     */
    override fun trackPlay(
        data: BaseVideoData,
        currentPosition: Long,
        bufferedPosition: Long,
        didTap: Boolean,
        isAutoPlayMode: Boolean
    )

    /**
     * Unlike trackPause and trackPlay, currentPosition comes last here, after the Boolean, so
     * positional arguments copied from those calls would not line up.
     */
    override fun trackSoundToggle(data: BaseVideoData, isSoundOn: Boolean, currentPosition: Long)

    /**
     * Both arguments are non-null, so a full-screen request always carries the PlaybackInfo to
     * resume from.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun handleButtonClickInteraction(data: ActionItemData)

    /**
     * Both arguments are nullable, itemPosition included, so it must be checked before use as a
     * list index.
     */
    override fun onMellaVioItemClicked(data: BaseMellaVioItem?, itemPosition: Int?)

    override fun onMellaVioItemUnSelected(data: BaseMellaVioItem?)

    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)

    /**
     * The rating is a non-null Int, while the action and snippet data may be null, so a rating can
     * arrive with no snippet attached.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int
    )

    /**
     * One of three onBottomButtonClicked overloads. A non-null CrystalSnippetDataType1 argument
     * selects this one, and a null literal can never match it because this parameter is non-null.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)

    /**
     * Both arguments are nullable, so the savings snippet may report a tap with no action or with
     * no savings data.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?, savings: ZSavingSnippetDataType1?
    )

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?, model: ViewPagerSnippetType6Data?
    )

    /**
     * The increase and decrease calls take the same nullable model, so the method called carries
     * the direction and the model carries the row.
     */
    override fun onType7SnippetStepperIncrease(model: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperDecrease(model: ZTextSnippetType7Data?)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)

    /**
     * snippetData is non-null here but nullable in the right-button callback below, so only this
     * handler can read the snippet without a null check.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType37)

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType37?)

    /**
     * The outcome goes back through sendAndVerifyCallback rather than a return value, so the
     * result can be delivered after this method has returned, and the caller acts only when the
     * callback runs.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        sendAndVerifyCallback: (success: Boolean) -> Unit
    )

    /**
     * A nullable Boolean, so null, false and true are three separate inputs to the implementation.
     */
    override fun onTipRiderButtonClicked(isTipSelected: Boolean?)

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?)

    /**
     * toggleText is nullable here, but the same-named argument of onToggleInteracted is non-null.
     */
    override fun onTipsSnippetType1Click(
        data: ZTipPillViewData?, toggleText: String?
    )
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)

    /**
     * toggleText is a non-null String, so callers must pass some text, even an empty string.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, toggleText: String)

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?)

    override fun onTipsSnippetType1ResetClick(data: ButtonData?)

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    /**
     * This name starts with a capital O. Kotlin names are case-sensitive, so implementations and
     * calls must use this exact spelling.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)

    /**
     * Overloaded by arity: a call with one argument resolves here, and a call adding a
     * TimerSnippetDataType2? resolves to the next declaration, even when that second argument is
     * null.
     */
    override fun onButtonClicked(data: ActionItemData?)

    override fun onButtonClicked(data: ActionItemData?, spData: TimerSnippetDataType2?)

    /**
     * Non-null data and a non-null isChecked, so this callback always reports a definite checked
     * state.
     */
    override fun onActionItemClicked(data: ActionItemData, isChecked: Boolean)

    /**
     * id is the only non-null argument, so every action button call identifies itself even when
     * its text, type or action is null.
     */
    override fun onActionButtonClicked(
        text: String?, id: String, type: String?, actionItemData: ActionItemData?
    )

    override fun onBottomRightButtonClicked(actionData: ActionItemData?)

    override fun onCarouselTouch()

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?, carouselItemData: UniversalRvData?
    )

    /**
     * Non-null CarouselItem, unlike most carousel callbacks here, which take nullable data.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselItem)

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?)

    /**
     * All three arguments are nullable, so a restaurant tap may carry a card with no primary or
     * secondary action, or actions with no card.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?, resActionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?
    )

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onVallaVoType5ButtonClicked(item: VallaVoType5Data?)

    override fun onVallaVoType5AnimationStarted(item: VallaVoType5Data?)

    override fun onVallaVoType5AnimationFinished(item: VallaVoType5Data?)

    /**
     * Overloaded with the RailItemsData? version below. A null literal resolves only to that one,
     * because this parameter is non-null; a non-null CarouselGalleryItemData resolves here.
     */
    override fun onItemClicked(item: CarouselGalleryItemData)

    override fun onItemClicked(item: RailItemsData?)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    override fun onFocusChange(hasFocus: Boolean)

    /**
     * phoneNumber is a non-null CharSequence but may be empty. view is nullable, so an
     * implementation cannot rely on having a View to anchor UI to.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?, phoneNumber: CharSequence, view: View?
    )

    /**
     * Takes the name isLefProcessingSelected as it stands; it is a non-null Boolean, while the
     * action, timeline data and orderId may all be null.
     */
    override fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?, data: TimelineDataType1?, isLefProcessingSelected: Boolean, orderId: String?
    )

    override fun onTimelineContainerButtonClicked(data: ButtonData?)

    override fun onTimerFinish(actionData: ActionItemData?)

    /**
     * pos is a non-null Int and text is nullable, so a switch position can be reported without any
     * label.
     */
    override fun updateCurrentSwitcherPosition(pos: Int, text: String?)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    /**
     * Three onSnippetClicked overloads exist. A null literal matches both this one and the
     * ImageTextSnippetDataType15? one, so onSnippetClicked(null) is ambiguous and needs a cast
     * such as null as ImageTextSnippetDataType24?. The ImageTextSnippetDataType12 overload is
     * non-null and never takes null.
     */
    override fun onSnippetClicked(item: ImageTextSnippetDataType24?)

    override fun onSnippetDismissed(item: ImageTextSnippetDataType24?)

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?)

    override fun onImageTextType1Click(
        data: ImageTextSnippetDataType1?
    )
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    /**
     * Impression calls sit beside click calls for the same snippet types, 18, 21 and 22, and take
     * the same nullable data, so an implementation must tell them apart only by which method was
     * called.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)

    override fun onMultilineButtonClicked(data: ActionItemData?, spData: MultilineTextSnippetDataType1?)

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    /**
     * Takes only an ActionItemData? rather than a snippet model, so the implementation gets the
     * action without the snippet it came from.
     */
    override fun onImageTextType43Click(data: ActionItemData?)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    /**
     * A null literal matches both this SectionHeaderVR.Data? overload and the
     * V2ImageTextSnippetDataType10? one, so onBottomButtonClicked(null) is ambiguous and needs a
     * typed null.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?)

    /**
     * The non-null member of the onSnippetClicked overloads, so a call passing
     * ImageTextSnippetDataType12 always has data to read.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?)

    /**
     * data and viewpagerClickType are non-null, but promoCode is nullable here.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData, viewpagerClickType: String, promoCode: String?
    )

    /**
     * promoCode is non-null here, while uniqueId may be null.
     */
    override fun onZViewPagerSnippetType2ItemSelected(promoCode: String, uniqueId: String?)

    override fun onPlanWidgetSnippetType3Click(v: View, data: PlanWidgetSnippetDataType3?)

    /**
     * promoCode is non-null, unlike in the view pager type 2 button callback, so plan widget taps
     * always carry a code.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData, promoCode: String, uniqueId: String?
    )

    override fun onZPlanWidgetSnippetType2ItemSelected(promoCode: String, uniqueId: String?)

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    /**
     * The position is non-null here, unlike onMellaVioItemClicked.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, itemPosition: Int)

    /**
     * Pairs with isRadioButtonSnippet3NewSelectedValueAllowed, which answers with a Boolean; this
     * callback returns nothing.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)

    /**
     * shouldRemoveItem is a non-null flag passed with the tap, so one handler serves both the
     * removing and the non-removing case.
     */
    override fun onType36ItemClicked(data: ActionItemData?, tappedData: ImageTextSnippetDataType36?, shouldRemoveItem: Boolean)

    override fun onType36ItemIncremented(removeZomatoFabItemData: ImageTextSnippetDataType36?)

    override fun onType36ItemDecremented(removeZomatoFabItemData: ImageTextSnippetDataType36?)

    override fun onType36ItemIncrementFailed(removeZomatoFabItemData: ImageTextSnippetDataType36?)

    /**
     * Takes Any?, so an implementation must test the runtime type with is or as? before using the
     * data, and must handle null.
     */
    override fun onType14ItemClicked(data: Any?)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)

    override fun onActionItem1Clicked(itemData: ActionItemData?)

    override fun onActionItem2Clicked(itemData: ActionItemData?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)

    override fun onShareButtonTapped(snippet: ZShareSnippetDataType1?)

    override fun onCopyTapped(copyDataToClipboard: ZShareSnippetDataType1?)

    override fun onSwitchClicked(switchView: View, actionSnippetData: ActionSnippetType4Data?)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)

    /**
     * Overloaded with the ImageTextSnippetDataType38? version. Both parameters are nullable, so
     * onMenuItemDescriptionExpanded(null) is ambiguous and needs a typed null.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    override fun onMultilineTextSnippet1Clicked(
        multilineData: MultilineTextSnippetDataType1?
    )

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    override fun onTimelineFooterRightIconClicked(actionData: ActionItemData?)

    override fun onTextSnippetType10Clicked(actionData: ActionItemData?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)

    override fun onZV2ResCardType6Clicked(data: V2RestaurantCardDataType6?, resCardAction: ActionItemData?, deleteAction: ActionItemData?)

    override fun onZV2ResCardType6ActionButtonClicked(actionButtonItemData: ActionItemData?)

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?)

    /**
     * The position is a non-null Int and the model is non-null, so both are always present for
     * this callback.
     */
    override fun onAddOnsCollapsibleClicked(addOnsCollapsibleButtonPosition: Int, model: AddOnsCollapsibleData)

    override fun onRiderTipAmountClicked(actionData: ActionItemData?)

    override fun onRatingInfoClicked(actionData: ActionItemData)

    /**
     * newRating is a non-null Int, while the snippet data may be null.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, newRating: Int)

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)

    /**
     * The TrackingProvider is nullable, so tracking for this tag tap may be absent.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, item: ZCarouselGalleryRvData?, mTrackingProvider: TrackingProvider?)

    override fun titleButtonClicked(data: TitleRvData)

    /**
     * Takes no arguments, so anything it clears must already be held by the implementation.
     */
    override fun onProviderCleared()

    override fun onHorizontalRailImpression(provider: HorizontalListProvider, itemViewType: View?)

    /**
     * The ActionClickEvent is nullable, so a right-icon tap may arrive without event details.
     */
    override fun onTextSnippetType3RightIconClick(actionData: ActionItemData?, event: ActionClickEvent?)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)

    override fun onErrorButtonClicked(data: ButtonData)

    override fun onRetryClicked()

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText)

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)

    /**
     * shouldHideSnippet is non-null, so every tap states whether the snippet should be hidden.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, shouldHideSnippet: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    /**
     * The tapped View is non-null here, as in the type 40 callback below, so an implementation can
     * always anchor UI to it.
     */
    override fun onZV2ImageTextSnippetType20Clicked(v: View, data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType40Clicked(v: View, data: V2ImageTextSnippetDataType40?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)

    override fun onRightTextTapped(data: ActionItemData)

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)

    /**
     * The view is held through a WeakReference, so get() may return null once the view is
     * collected, and holding the reference does not keep the view alive.
     */
    override fun onType39ViewImpression(viewWeakReference: WeakReference<View>, data: ImageTextSnippetDataType39?)

    override fun onBGActionButtonClicked(data: ActionItemData?)

    /**
     * All three arguments are nullable, so a click may come with any mix of action, handler data
     * and event missing.
     */
    override fun handleClickActionEvent(actionItemData: ActionItemData?, clickHandlerData: SnippetClickHandlerData?, actionClickEvent: ActionClickEvent?)

    /**
     * A non-null V2ImageTextSnippetDataType10 argument resolves here; a null literal also matches
     * the SectionHeaderVR.Data? overload and must be cast.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)

    /**
     * checkVisibility is a nullable Boolean, so null, false and true are three separate inputs.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, checkVisibility: Boolean?)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    /**
     * newRating is a non-null Int, like the rating arguments of the other rating callbacks.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, newRating: Int)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
}
