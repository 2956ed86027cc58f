/*
 * Gathers into one contract the callbacks that snippets on a list page may raise, so that a page
 * implements a single provider for all of them. It extends the listed snippet interfaces and adds
 * its own callbacks. The members marked override restate members inherited from those interfaces
 * without giving them bodies, so they stay abstract. Most callbacks take the snippet's data or its
 * ActionItemData as nullable, so an implementation must cope with a snippet whose data is missing.
 * Several names are overloaded by parameter type, and where two overloads both accept null, a
 * caller must pass a typed value rather than a bare null.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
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
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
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
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import app.actions.api.ApiCallActions
import app.actions.api.CartAnalytics
import app.analytics.AnalyticsEvent
import app.cart.messages.DialogDismissListener
import app.home.bookmark.ScrollToItemListener
import app.navigation.ActionHandlers
import app.resources3.ResourceUtils
import app.sdk.util.SessionPrefs
import app.tracking.SnippetTracker
import app.analytics.AnalyticsTracker
import app.ui.json.holder.JsonHolder
import app.ui.utils.AppUiHelpers
import app.ui.utils.StringUtils
import app.ui.action.ActionClickEvent
import app.ui.dialog.AlertDialogBuilder
import app.utils.ActivityUtils
import app.ui.provider.HorizontalListProvider
import ui.snippet.carousel.CarouselItem
import ui.snippet.gallery.CarouselGalleryItemData
import app.ui.actions.data.SecondaryActionsProvider
import app.core.ui.atoms.tracking.TrackingProvider
import java.lang.ref.WeakReference

/**
 * Every snippet callback a page's interaction provider answers: the snippet interfaces it
 * implements, plus the callbacks declared here.
 */
interface BaseSnippetInteractionProvider :
    app.alert.ui.ActionInteraction,
    app.ui.snippet.imagetext.type20.V2ImageTextSnippetType20Interaction,
    app.snippet.callbacks.RestaurantClickCallback,
    app.snippet.imagetext.v2type29.Type29ClickListener,
    app.snippet.imagetext43.ImageTextInteraction,
    app.snippet.tab.MellaVioInteraction,
    app.snippets.imagetext.type5.ImageTextType5Interaction,
    app.snippets.timer.TimerSnippetInteraction,
    app.radiobutton.type3.RadioButtonType3View.Interaction,
    app.ui.content.ContentState,
    app.ui.headers.HeaderSnippetType5Listener,
    app.ui.headers.SectionHeaderType4Listener,
    app.ui.imagetext.snippets.SnippetInteraction,
    app.ui.imagetext.type3.listener.ImageTextType3Listener,
    app.ui.imagetext.type33.ImageTextType33Listener,
    app.ui.snippet.imagetext.type32.ImageTextType32Interaction,
    app.ui.snippets.EditionSnippetListener,
    f.b.a.a.a.a.b.snippet.imagetext.type22.ImageTextType22Interaction,
    imagetext.v2.ButtonClickListener,
    snippet.imagetext.v2type18.V2Interaction,
    timeline.events.TimelineActionListener,
    video.player.controls.animation.VideoPlaybackListener,
    com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6.ActionListener,
    ui.snippet.scratchcard.ScratchCardInteraction {
    /**
     * All three arguments are nullable, so an implementation must accept a missing action, missing
     * handler data or a missing click event and still return normally.
     */
    fun handleClickActionEvent(actionItemData: ActionItemData?, snippetClickHandlerData: SnippetClickHandlerData?, clickEvent: ActionClickEvent?)
    /**
     * Both identifiers are nullable strings; an implementation cannot rely on either being
     * present.
     */
    fun onVideoCompleted(impressionId: String?, itemId: String?)
    /**
     * This and the following onImageTextTypeNClick callbacks each take their own snippet data
     * type, nullable, so each snippet type reaches a distinct method without casting.
     */
    fun onImageTextType23Click(type23: ImageTextSnippetDataType23?)
    fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    /**
     * One of four callbacks on V2ImageTextSnippetDataType14, with 550, 621 and 700; each takes the
     * same nullable data, so an implementation tells the gesture apart only by which method was
     * called.
     */
    fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    /**
     * Takes the crystal data as non-null, unlike most callbacks here. Of the other crystal
     * callbacks, 659, 662 and 710 are also non-null, while 660 takes it nullable.
     */
    fun onLeftImageClicked(crystalSnippetDataType1: CrystalSnippetDataType1)
    fun onImageTextSnippetType11Click(type11: ImageTextSnippetDataType11?)
    /**
     * This and the next callback receive only the ActionItemData, not the snippet it came from, so
     * an implementation has just the action to act on.
     */
    fun onBottomRightButtonClicked(actionItemData: ActionItemData?)
    fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    /**
     * Unlike its neighbours, this callback takes its data as non-null.
     */
    fun onImageTextType16Click(type16: ImageTextSnippetDataType16)
    fun onImageTextType17Click(type17: ImageTextSnippetDataType17?)
    fun onImageTextType18Click(item: ImageTextSnippetDataType18?)
    /**
     * Paired with the click callback above on the same data type, so views and taps of one type 18
     * snippet arrive with the same object.
     */
    fun onImageTextType18Impression(item: ImageTextSnippetDataType18?)
    fun onImageTextType21Click(item: ImageTextSnippetDataType21?)
    fun onImageTextType21Impression(item: ImageTextSnippetDataType21?)
    fun onImageTextType25Click(type25: ImageTextSnippetDataType25?)
    fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?)
    fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    fun onCopyTapped(data : ZShareSnippetDataType1?)
    /**
     * Takes non-null ButtonData, whereas onTipsSnippetType1ResetClick and
     * onMultilineType2BottomContainerButtonClick take it nullable.
     */
    fun onErrorButtonClicked(buttonData: ButtonData)
    fun onTextSnippetType2Clicked(item: ActionItemData)
    /**
     * Takes no arguments, so an implementation must itself hold whatever the retry needs.
     */
    fun onRetryClicked()
    /**
     * Passes the switch's View as non-null alongside nullable snippet data.
     */
    fun onSwitchClicked(switchView: View, data: ActionSnippetType4Data?)
    /**
     * The section id is nullable, so a position may arrive with no section to tie it to.
     */
    fun updateCurrentSwitcherPosition(position: Int, sectionId: String?)
    /**
     * Carries two positions, position and switchPosition, together with non-null switch data.
     */
    fun onPositionSelected(position: Int, switchPosition: Int, data: ZTvSwitchDataWithEndText)
    /**
     * Only trackingData is non-null; the deeplink, the title and the click action may each be
     * null.
     */
    fun onActionButtonClicked(deeplink: String?,
        trackingData: String,
        title: String?,
        clickAction: ActionItemData?)
    fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    /**
     * This and the next callback share the same non-null V2 type 32 data, so which method is
     * called is the only thing that separates the action button from the snippet body.
     */
    fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    /**
     * The action is nullable but the snippet data is non-null; the right-button callback below
     * takes both nullable, and the bottom-button one takes non-null data.
     */
    fun onSnippetType37Clicked(actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37)
    fun onSnippetType37RightButtonClicked(button: ActionItemData?,
        sourceSnippet: ImageTextSnippetDataType37?)
    fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)
    fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    /**
     * The Boolean b is a required third argument; the action and the data are nullable.
     */
    fun onType36ItemClicked(snippetData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        b: Boolean)
    /**
     * One of the type 36 stepper callbacks, with 705 and 706. The same pattern of increment,
     * decrement and increment-failed appears for type 38 at 570 and 571, and for V2 type 23 at 572
     * to 575.
     */
    fun onType36ItemIncremented(data: ImageTextSnippetDataType36?)
    fun onType38ItemClicked(snippet: ImageTextSnippetDataType38?)
    fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)
    /**
     * Takes a click action and its tracking data, both nullable, so either may be absent when the
     * action is fired.
     */
    fun fireAction(clickAction: ActionItemData?, trackingData: BaseTrackingData?)
    /**
     * The provider is non-null but the View is nullable, so an impression may arrive with no view
     * attached.
     */
    fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?)
    fun onTimelineFooterRightIconClicked(data: ActionItemData?)
    fun onRatingInfoClicked(actionItemData: ActionItemData)
    /**
     * The source id is a non-null String, while the toggle data may be null.
     */
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String)
    fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)
    fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    /**
     * Passes the view through a WeakReference, so an implementation may keep it without keeping
     * the view alive, but must check get() for null before use.
     */
    fun onType39ViewImpression(viewWeakReference: WeakReference<View>, data: ImageTextSnippetDataType39?)
    fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    /**
     * Takes the same nullable ActionClickEvent as handleClickActionEvent, together with the
     * action.
     */
    fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, clickEvent: ActionClickEvent?)
    /**
     * Takes no arguments.
     */
    fun onProviderCleared()
    fun onFavoriteIconClicked(itemData: ImageTextSnippetDataType38?)
    fun onType38ItemDecremented(itemData: ImageTextSnippetDataType38?)
    fun onType38ItemIncrementFailed(itemData: ImageTextSnippetDataType38?)
    fun onV2ImageTextSnippetType23Decremented(itemData: V2ImageTextSnippetDataType23?)
    fun onV2ImageTextSnippetType23Clicked(itemData: V2ImageTextSnippetDataType23?,
        isFromAddButton: Boolean)
    fun onV2ImageTextSnippetType23IncrementFailed(itemData: V2ImageTextSnippetDataType23?)
    fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType38?)
    fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    fun onActionItem1Clicked(actionItemData: ActionItemData?)
    fun onActionItem2Clicked(actionItemData: ActionItemData?)
    /**
     * The typed text is a non-null CharSequence (possibly empty), and the third argument is a
     * nullable View named actionButtonItemData.
     */
    fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, actionButtonItemData: View?)
    /**
     * The form field is non-null.
     */
    fun handleFormField(formField: FormFieldData)
    /**
     * The only property in the contract; it is nullable and read-only, so an implementer may back
     * it with a field or compute it in a getter.
     */
    val locationSearchSource : LocationSearchSource?
    fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)
    fun onTextSnippetType10Clicked(clickAction: ActionItemData?)
    /**
     * Takes the action and the type 27 data separately, both nullable; the stepper callbacks below
     * take only the data.
     */
    fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, dataType27: ZV2ImageTextSnippetDataType27?)
    fun onImageTextType42Click(type: ImageTextSnippetDataType42?)
    fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)
    fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
    fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
    fun onV2ImageTextSnippetType30Clicked(clickAction: ZV2ImageTextSnippetDataType30?)
    fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?)
    /**
     * Takes an Int position with non-null collapsible data.
     */
    fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData)
    /**
     * The rating is a plain Int even when the snippet data is null.
     */
    fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)
    fun onMultilineType2SnippetClick(multilineTextSnippetType2: MultilineTextSnippetDataType2?)
    fun onMultilineButtonClicked(actionItemData: ActionItemData?, multilineTextSnippetType1: MultilineTextSnippetDataType1?)
    fun onRiderTipAmountClicked(actionItemData: ActionItemData?)
    /**
     * The argument is a nullable Boolean, so it carries three states: true, false or null.
     */
    fun onTipRiderButtonClicked(buttonData: Boolean?)
    fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)
    fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?)
    /**
     * The string key is nullable and independent of the nullable pill data.
     */
    fun onTipsSnippetType1Click(data: ZTipPillViewData?, stringKey: String?)
    fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?)
    fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)
    fun onVallaVoType5ButtonClicked(data: VallaVoType5Data?)
    fun onVallaVoType5AnimationStarted(data: VallaVoType5Data?)
    fun onVallaVoType5AnimationFinished(data: VallaVoType5Data?)
    /**
     * An override restating an inherited member without a body, so it remains abstract and every
     * implementer still provides it; the same holds for each override below.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, dataType20: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(dataType220: V2ImageTextSnippetDataType20?)
    fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
    fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)
    fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?)
    /**
     * Typed Any?, so an implementation must check the runtime type itself before using the data.
     */
    fun onType14ItemClicked(snippetData: Any?)
    fun titleButtonClicked(itemData: TitleRvData)
    /**
     * The tracking list is nullable; audioMode is a Long.
     */
    fun trackVideoShowcaseClicked(videoTrackingData: List<TrackingData>?, audioMode: Long)
    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(actionItemData: V2ImageTextSnippetDataType14?)
    /**
     * clearItemData is a nullable Boolean, so an implementation must decide how to treat null.
     */
    fun updateCarousalGalleryCurrentItemId(itemId: String?, clearItemData: Boolean?)
    fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, item: UniversalRvData?)
    fun onCarouselGalleryItemClicked(item: CarouselItem)
    /**
     * All three arguments are nullable, including the TrackingProvider.
     */
    fun onCarouselBottomRightTagClicked(actionData: ActionItemData?, item: ZCarouselGalleryRvData?, trackingProvider: TrackingProvider?)
    fun onCarouselCloseIconClicked(clickAction: ActionItemData?, item: ZCarouselGalleryRvData?)
    /**
     * The only function in this contract that returns a value; its Boolean answer is the
     * implementer's verdict on whether a new selection is allowed, given valueCanBeSame.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(valueCanBeSame: Boolean) : Boolean
    override fun onRadioButtonSnippet3SelectedChanged(item: ZRadioButton3Data?)
    fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?)
    /**
     * tabId is non-null and clickActionData is nullable; the view pager type 2 pair at 695 and 696
     * has the same parameter lists.
     */
    fun onZPlanWidgetSnippetType2ButtonTapped(clickAction: ActionItemData, tabId: String, clickActionData: String?)
    fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, clickActionData: String?)
    /**
     * Passes the checked item together with its adapter position.
     */
    fun onZRadioButtonChecked(item: ZRadioButtonData, adapterPosition: Int)
    /**
     * Takes only the focus state, with no snippet data.
     */
    fun onFocusChange(focusIn: Boolean)
    fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, itemData: ViewPagerSnippetType6Data?)
    fun onZViewPagerSnippetType1ItemClicked(uniVersalRvData: ActionItemData?)
    fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    fun onOrderHistoryType1SnippetRightButtonClicked(button: ActionItemData?)
    fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    fun onRightActionClicked(data: SectionHeaderVR.Data?)
    fun onCarouselTouch()
    /**
     * Takes a non-null ActionItemData.
     */
    fun handleButtonClickInteraction(actionItemData: ActionItemData)
    fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    /**
     * Takes its type 13 data as non-null.
     */
    fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    /**
     * This and the next callback share one parameter list: non-null video data, two Long times and
     * two flags. The other track methods also take the video data as non-null.
     */
    fun trackPlay(videoData: BaseVideoData, playTime: Long, totalTime: Long, isAutoPlay: Boolean, isManualPlay: Boolean)
    fun trackPause(videoData: BaseVideoData, playTime: Long, totalTime: Long, isAutoPlay: Boolean, isManualPlay: Boolean)
    fun trackError(videoData: BaseVideoData)
    /**
     * The resolution is a non-null String.
     */
    fun trackVideoLag(videoData: BaseVideoData, duration: Long, resolution: String)
    fun trackSoundToggle(videoData: BaseVideoData, muted: Boolean, duration: Long)
    fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)
    fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    /**
     * The scratch card data is nullable here and in onScratchCardSnippetType1Clicked.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
    fun onRightButtonClicked(crystal: CrystalSnippetDataType1)
    /**
     * The action and the crystal data are nullable; the Int i is required.
     */
    fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?,  crystalSnippetDataType1: CrystalSnippetDataType1?, i: Int)
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    fun onCrystalSnippet1Clicked(it: CrystalSnippetDataType1)
    fun onVideoShowcaseButtonClicked(bottomButton: ActionItemData?, actionButton: ZVideoShowcaseSnippetData?)
    fun onSnippetDismissed(type24: ImageTextSnippetDataType24?)
    /**
     * Every argument is nullable, including both the primary and the secondary click actions.
     */
    override fun onRestaurantClick(resCard :ZResCardBaseData?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?)
    fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    /**
     * Restates an inherited member with a non-null View and nullable data.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)
    fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)
    fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    /**
     * Overloaded with the onItemClicked at 712. A bare null argument resolves to the
     * RailItemsData? version, because this one takes non-null CarouselGalleryItemData.
     */
    fun onItemClicked(item: CarouselGalleryItemData)
    fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)
    fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?)
    /**
     * Carries an Int rating with nullable data and a nullable action.
     */
    fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int)
    fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
    fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
    fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?)
    fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)
    fun onRightTextTapped(actionItemData: ActionItemData)
    fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?)
    fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    /**
     * The two type 6 restaurant card members are restated from the
     * ZV2RestaurantCardType6.ActionListener super-interface.
     */
    override fun onZV2ResCardType6ActionButtonClicked(actionItemData: ActionItemData?)
    override fun onZV2ResCardType6Clicked(type: V2RestaurantCardDataType6?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?)
    fun onZViewPagerSnippetType2ButtonTapped(clickAction: ActionItemData, tabId: String, clickActionData: String?)
    fun onZViewPagerSnippetType2ItemSelected(tabId: String, clickActionData: String?)
    fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?)
    fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    /**
     * The result is handed back through the callback rather than a return value, so an
     * implementation may answer later; the Boolean it passes is the only thing sent back.
     */
    fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit)
    /**
     * Takes only whether the keyboard is open.
     */
    fun onTipsSnippetType1ToggleKeyboard(isOpen: Boolean)
    fun onType36ItemDecremented(itemData: ImageTextSnippetDataType36?)
    fun onType36ItemIncrementFailed(itemData: ImageTextSnippetDataType36?)
    fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?)
    /**
     * Overloaded with 538 and 709. Both this and 538 accept null, so a bare null call is ambiguous
     * and fails to compile; callers pass a typed value.
     */
    fun onSnippetClicked(type: ImageTextSnippetDataType15?)
    fun onSnippetClicked(data: ImageTextSnippetDataType12)
    /**
     * Overloaded with 561 and 711. Those two both take nullable data, so a bare null call is
     * ambiguous, while this version requires non-null crystal data.
     */
    fun onBottomButtonClicked(crystal: CrystalSnippetDataType1)
    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    /**
     * Takes nullable rail data, unlike the non-null carousel overload at 678.
     */
    fun onItemClicked(data: RailItemsData?)
    /**
     * Overloaded with 576; both take nullable data, so a bare null call is ambiguous and callers
     * must pass a typed type 36 or type 38 value.
     */
    fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType36?)
}
