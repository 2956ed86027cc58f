/*
 * Declares the contract for a preference screen's view model: observable state (header, bottom
 * button container, overlay, payload list and snippet list), a dismiss event, and three
 * operations: `fetchPreferenceOptions`, `savePreference` and `handleDismiss`. Every other member
 * re-declares a callback from `BaseSnippetInteractionProvider` with `override` and no body. In
 * Kotlin that makes each of those callbacks abstract again here, so a concrete implementor must
 * supply its own body even where the parent interface has a default. The interface only fixes
 * signatures and nullability; it sets no call order and holds no state of its own.
 */
package com.library.zomato.ordering.preferences.domain

import android.view.View

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.HeaderData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.preferences.data.UserPrefButtonContainerUiData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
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
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import app.ordering.library.common.rv.payloads.PayloadListData as FeedbackService
import ui.snippet.gallery.CarouselGalleryItemData
import ui.snippet.carousel.CarouselItem
import app.ui.action.ActionClickEvent
import app.analytics2.SingleLiveEvent

import app.ui.provider.HorizontalListProvider
import app.core.ui.atoms.tracking.TrackingProvider

import java.lang.ref.WeakReference

/**
 * Because the inherited members below are redeclared without bodies, a class implementing this
 * interface cannot fall back on any default body from `BaseSnippetInteractionProvider`. It must
 * implement each redeclared callback itself, though a body may be empty. Members of the parent
 * that are not redeclared here keep whatever the parent gives them.
 */
interface UserPreferenceViewModel : BaseSnippetInteractionProvider {
    /**
     * The element type is nullable, so observers must handle a null header both as a posted value
     * and as the result of reading `value` before anything has been set.
     */
    val headerDataLD: LiveData<HeaderData?>
    /**
     * Nullable like the header stream. An observer can receive null and must decide what to show
     * for the button container in that case.
     */
    val bottomButtonLD: LiveData<UserPrefButtonContainerUiData?>
    /**
     * The type argument is non-null, unlike the header and button streams, so an implementor
     * cannot post null through this type. `LiveData.getValue` still returns null until the first
     * value is set, so readers of `value` must allow for that.
     */
    val overlayLD: LiveData<NitroOverlayData>
    /**
     * Declared as the concrete `SingleLiveEvent` type rather than `LiveData`. Observers therefore
     * get whatever delivery behaviour that class defines. The `Boolean` carried with each event is
     * the only data the dismiss signal holds.
     */
    val dismissSheet: SingleLiveEvent<Boolean>
    /**
     * `FeedbackService` is an import alias for `PayloadListData`, so this stream carries lists of
     * `PayloadListData`. Both the list and its elements are non-null by type.
     */
    val payloadsLD : LiveData<List<FeedbackService>>
    /**
     * Redeclared without a value, so every implementor must provide this property. Null is a
     * permitted value.
     */
    override val locationSearchSource: LocationSearchSource?
    val preferenceSnippetDataLD: LiveData<List<UniversalRvData?>>
    /**
     * `eventName` is non-null, so callers must pass a string even when they have no particular
     * event to report. An empty string is still accepted by the type.
     */
    fun handleDismiss(eventName: String)
    /**
     * Takes no input and returns `Unit`. Any outcome a caller can observe must therefore come
     * through the exposed `LiveData` fields or through other side effects of the implementation.
     */
    fun fetchPreferenceOptions()
    /**
     * `actionData` is required, but `data` may be null, empty, or contain null entries. An
     * implementation must decide what to do with each of those three cases, since the type rules
     * out none of them.
     */
    fun savePreference( actionData: ApiCallActionData, data: List<UniversalRvData?>?)
    /**
     * From here on, each member redeclares a `BaseSnippetInteractionProvider` callback that a
     * snippet view can invoke. Most of them pass the snippet's data object, and several allow it
     * to be null.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    /**
     * An impression callback rather than a click: it reports that the type 18 snippet was shown.
     * `onImageTextType18Click` further down handles taps on the same data type.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    /**
     * Unlike the neighbouring callbacks, this one takes a non-null `ActionItemData`, so the caller
     * must already hold an action before invoking it.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData)
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)
    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?)
    override fun onTimerFinish(actionItemData: ActionItemData?)

    override fun onActionItem1Clicked(actionItemData: ActionItemData?)
    override fun onActionItem2Clicked(actionItemData: ActionItemData?)
    /**
     * `actionItemData` is non-null here, and `isSelected` carries the item's selection state at
     * the time of the click, so implementors do not need to look it up themselves.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean)
    /**
     * Only `buttonType` is non-null. The id, the label and the action may each be null, so an
     * implementation that switches on the button must be able to rely on `buttonType` alone.
     */
    override fun onActionButtonClicked(buttonId: String?, buttonType: String, buttonLabel: String?, actionItemData: ActionItemData?)

    /**
     * Both the previous and the new index are passed, so an implementor can compare them without
     * storing the last selection. The two may be equal, since the signature does not exclude it.
     */
    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText)
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)
    /**
     * Reports whether the soft keyboard became visible (`true`) or hidden (`false`) for the tips
     * snippet. It carries no snippet data.
     */
    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean)
    /**
     * The tip amount arrives as a nullable `String`, not a number. An implementation that does
     * arithmetic on it must parse it and handle null or non-numeric text.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipAmount: String?)
    /**
     * `isChecked` is the checkbox's new state and is non-null. The accompanying action may be
     * null.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?)
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)
    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?)
    override fun onTipsSnippetType1ResetClick(data: ButtonData?)
    /**
     * `isSelected` is a nullable `Boolean`, so implementations must treat three cases (`true`,
     * `false`, null) rather than two.
     */
    override fun onTipRiderButtonClicked(isSelected: Boolean?)
    /**
     * The tracking list may be null or empty. `position` is a `Long`, not the `Int` used by the
     * list-position callbacks elsewhere in this interface.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, position: Long)
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    /**
     * `tag` is non-null while `view` is nullable, so any logic that needs the view must check it
     * before use.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, tag: CharSequence, view: View?)
    /**
     * The rating is a plain `Int`. The type imposes no range, so an implementation that needs
     * bounds must check them itself.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        currentRating: Int
    )
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    /**
     * Like the order-history rating callback, `newRating` carries no range guarantee from its
     * type. The snippet data and the action may both be null.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionItemData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        newRating: Int
    )
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, buttonText: ActionItemData?)
    /**
     * Takes no arguments. It is the only member here named for clearing the provider, and it is
     * abstract like every other redeclared member.
     */
    override fun onProviderCleared()
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)
    /**
     * `position` is a non-null `String` here rather than an `Int`, so callers pass whatever text
     * form the toggle uses.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, position: String)
    override fun onVallaVoType5AnimationStarted(model: VallaVoType5Data?)
    override fun onVallaVoType5AnimationFinished(model: VallaVoType5Data?)
    override fun onVallaVoType5ButtonClicked(model: VallaVoType5Data?)
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    /**
     * All three arguments are nullable. An implementation may receive a click event with no action
     * item and no click-handler data at all.
     */
    override fun handleClickActionEvent(
            actionItemData: ActionItemData?,
            clickHandlerData: SnippetClickHandlerData?,
            clickEvent: ActionClickEvent?
    )
    /**
     * The name begins with a capital `O` and puts the type number at the end. Overrides must match
     * it exactly, or they will not compile as overrides.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    /**
     * `model` is typed `Any?`, so an implementation must check its runtime type and handle null
     * before using it.
     */
    override fun onType14ItemClicked(model: Any?)
    override fun onCopyTapped(data: ZShareSnippetDataType1?)
    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onTextSnippetType10Clicked(actionItemData: ActionItemData?)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    /**
     * The action is non-null here, unlike `onTextSnippetType10Clicked` just above, which accepts
     * null.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData)
    /**
     * `actionEvent` lets the implementor see which click event triggered the icon. Both arguments
     * may be null.
     */
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, actionEvent: ActionClickEvent?)
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onZV2ResCardType6ActionButtonClicked(actionItemData: ActionItemData?)
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?)
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    /**
     * The deeplink string may be null, so an implementation must decide what a null or empty link
     * does.
     */
    override fun fireDeeplink(deepLink: String?)
    /**
     * Both the action and its tracking data are nullable and independent, so tracking may be
     * absent even when an action is present.
     */
    override fun fireAction(actionItemData: ActionItemData?, eventTrackingData: BaseTrackingData?)
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
    /**
     * Passes the card data together with two separate, optional actions. Any of the three may be
     * null.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        favActionId: ActionItemData?,
        shareActionId: ActionItemData?
    )
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?)
    /**
     * This is the first of three `onBottomButtonClicked` overloads. It takes a non-null
     * `CrystalSnippetDataType1`.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    override fun onLeftImageClicked(data: CrystalSnippetDataType1)
    override fun onRightButtonClicked(data: CrystalSnippetDataType1)
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    /**
     * This overload and the `V2ImageTextSnippetDataType10?` one both take nullable parameters. A
     * call with a bare `null` literal is therefore ambiguous and needs a cast to pick one.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    /**
     * `keys` is a callback that the implementation can invoke with a `Boolean`. The signature does
     * not say when, or how many times, it must be called.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        keys: (Boolean) -> Unit
    )

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)
    /**
     * `position` is an `Int` and `data` is non-null, so callers must always supply the add-ons
     * data.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    override fun onRightTextTapped(actionItemData: ActionItemData)
    /**
     * Overloaded with the `ImageTextSnippetDataType38?` version below. Because both take nullable
     * parameters, a null literal argument must be cast to one type.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)
    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?)
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?
    )
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    /**
     * `data` is non-null, so the form field is always present when this is called.
     */
    override fun handleFormField(data: FormFieldData)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    /**
     * Carries only the focus state of an edit text, with no reference to which field or snippet it
     * belongs to.
     */
    override fun onFocusChange(hasFocusOnEditText: Boolean)
    override fun onRetryClicked()
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?)
    /**
     * `isChecked` gives the item's checked state. The action and the data may each be null
     * independently.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isChecked: Boolean
    )
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    /**
     * The view is held through a `WeakReference`, so `get()` may return null once the view is
     * collected. Implementations must check that result before using the view.
     */
    override fun onType39ViewImpression(viewReference: WeakReference<View>, data: ImageTextSnippetDataType39?)
    override fun handleButtonClickInteraction(actionItemData: ActionItemData)
    override fun titleButtonClicked(data: TitleRvData)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    /**
     * The parameter is named `type` but holds the type 31 snippet data, and it may be null.
     */
    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    /**
     * `clickEventPosition` is nullable, so an implementation cannot assume a position is always
     * reported.
     */
    override fun onMellaVioItemClicked(item: BaseMellaVioItem?, clickEventPosition: Int?)
    /**
     * Pairs with `onMellaVioItemClicked` to report deselection. It receives the item but no
     * position.
     */
    override fun onMellaVioItemUnSelected(item: BaseMellaVioItem?)
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
    /**
     * Differs from the timer-snippet `onButtonClicked` below by arity (one parameter versus two),
     * so the two overloads never clash.
     */
    override fun onButtonClicked(data: ActionItemData?)
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)
    /**
     * This is the only callback here that returns a value besides `videoPlaybackEnded`. The
     * implementation decides whether the radio button may take `newValue`, and it is given no
     * snippet data to base that decision on.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean
    /**
     * Here `keys` is a nullable `ImageTextSnippetDataType37`, while `onSnippetType37Clicked` below
     * takes the same type as non-null.
     */
    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, keys: ImageTextSnippetDataType37?)
    override fun onSnippetType37Clicked(data: ActionItemData?, keys: ImageTextSnippetDataType37)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    /**
     * The `View` is non-null, so the implementation always receives the view that was clicked.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
    override fun onBottomRightButtonClicked(data: ActionItemData?)
    /**
     * Like the type 20 and type 40 callbacks, this passes the clicked `View` as non-null alongside
     * nullable data.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)
    override fun onZV2ResCardType6Clicked(
        data: V2RestaurantCardDataType6?,
        primaryAction: ActionItemData?,
        secondaryAction: ActionItemData?
    )
    override fun onV2ImageTextSnippetType46Clicked(data : V2ImageTextSnippetDataType46?)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onHorizontalRailImpression(horizontalListProvider: HorizontalListProvider, view: View?)
    /**
     * Overloaded with `onItemClicked(RailItemsData?)` further down. Only that overload accepts
     * null, so a null literal resolves to it without a cast.
     */
    override fun onItemClicked(carouselGalleryItemData: CarouselGalleryItemData)
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    /**
     * The action and the timer data are both nullable and independent of each other.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?, data: TimerSnippetDataType2?)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    /**
     * This is the first of three `onSnippetClicked` overloads and takes non-null
     * `ImageTextSnippetDataType12`. The type 24 and type 15 overloads are both nullable, so a null
     * literal must be cast to pick between them.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
    /**
     * Identifies the video only by component name and carousel id, and both may be null.
     */
    override fun onVideoCompleted(componentName: String?, carouselId: String?)
    /**
     * `currentPos` is a non-null `Int`, while the component id may be null.
     */
    override fun updateCurrentSwitcherPosition(currentPos: Int, componentId: String?)
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    /**
     * Paired with the type 24 overload above, which is equally nullable. Calls passing a null
     * literal are ambiguous without a cast.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    override fun onItemClicked(item: RailItemsData?)
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)
    override fun onCarouselGalleryItemClicked(carouselItem: CarouselItem)
    override fun onFullScreenClicked(item: BaseVideoData, playbackInfo: PlaybackInfo)
    /**
     * Passes non-null radio data together with its `Int` position in the group.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)
    override fun onCarouselTouch()
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?)
    override fun onVideoShowcaseButtonClicked(item: ActionItemData?, data: ZVideoShowcaseSnippetData?)
    /**
     * `dimensionId` is required, but `itemId` may be null, so a selection can be reported without
     * an item.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(dimensionId: String, itemId: String?)
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    )
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    /**
     * `headerId` is required, while `headerLabel` may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionItemData: ActionItemData,
        headerId: String,
        headerLabel: String?
    )

    /**
     * Has the same shape as `onZPlanWidgetSnippetType2ItemSelected`: a required header id and an
     * optional item id.
     */
    override fun onZViewPagerSnippetType2ItemSelected(headerId: String, itemId: String?)
    override fun onZViewPagerSnippetType2ButtonTapped(
        actionItemData: ActionItemData,
        headerId: String,
        headerLabel: String?
    )

    /**
     * `isSelected` gives the new selection state alongside the possibly null data.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean)
    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)
    /**
     * `isExpanded` carries the timeline's expansion state, and `id` may be null.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        isExpanded: Boolean,
        id: String?
    )
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)
    /**
     * Takes no arguments and returns a `Boolean`, which the implementation computes from its own
     * state.
     */
    override fun videoPlaybackEnded(): Boolean
    /**
     * Has the same parameter list as `trackPlay` below. The two flags report whether playback
     * finished and whether the user caused the pause.
     */
    override fun trackPause(
        item: BaseVideoData,
        playbackPosition: Long,
        duration: Long,
        videoCompleted: Boolean,
        isUserInteracted: Boolean
    )
    /**
     * The action and the multiline snippet data are both nullable.
     */
    override fun onMultilineButtonClicked(item: ActionItemData?, data: MultilineTextSnippetDataType1?)
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    /**
     * `isDragged` is a nullable `Boolean`, so three cases must be handled: `true`, `false` and
     * null.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isDragged: Boolean?)
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?)
    /**
     * Mirrors `trackPause`. Both receive non-null video data plus a position and a duration as
     * `Long` values.
     */
    override fun trackPlay(
        item: BaseVideoData,
        playbackPosition: Long,
        duration: Long,
        videoCompleted: Boolean,
        isUserInteracted: Boolean
    )
    /**
     * `playbackState` is passed as a `String` rather than a typed value, so implementations
     * compare it as text.
     */
    override fun trackVideoLag(item: BaseVideoData, downTimeInSec: Long, playbackState: String)
    override fun trackError(item: BaseVideoData)
    /**
     * `enableAudio` is the new sound state, and `currentPosition` is where playback stood when the
     * sound was toggled.
     */
    override fun trackSoundToggle(item: BaseVideoData, enableAudio: Boolean, currentPosition: Long)

    /**
     * `data` is non-null, so the error button data is always available.
     */
    override fun onErrorButtonClicked(data: ButtonData)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?)
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?)
    /**
     * Adds an optional `TrackingProvider` to the usual action and carousel data.
     */
    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingProvider: TrackingProvider?
    )

    /**
     * Although named for a res card, it receives `V2ImageTextSnippetDataType2` data, which may be
     * null.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)
    override fun onTimelineContainerButtonClicked(data: ButtonData?)
    /**
     * Receives only an `ActionItemData`, not a snippet data object, despite the parameter's name.
     */
    override fun onImageTextType43Click(
        imageTextSnippetDataType43: ActionItemData?
    )

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    /**
     * Pairs with `onZV2ImageTextSnippetType27StepperIncrease`. The same data type is passed for
     * decrease and increase, and the method name alone tells them apart.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
    /**
     * The type 23 stepper reports decrements and failed increments as separate callbacks, so an
     * implementation handles each case on its own.
     */
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
    /**
     * Carries the whole type 2 multiline snippet data, while the bottom-button callback after it
     * passes only `ButtonData`.
     */
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?)
    /**
     * Receives only the action, which may be null, with no snippet data.
     */
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)
}
