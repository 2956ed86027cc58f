/*
 * Defines one combined callback contract for the crystal page's list snippets. It is a single
 * interface that inherits the listener interfaces of many snippet views, renderers, footers,
 * timelines and media players, and adds two action entry points of its own. SnippetListFactory
 * hands one object of this type to each renderer that reports interactions, so the implementing
 * object receives the clicks and events of all those snippets. Actions arrive through
 * handleClickAction, which can carry the source item and list type, or through performAction,
 * which takes only the action. The interface holds no state; any state lives in the implementing
 * class.
 */
package app.crystal.snippets.support

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

import app.cart.billitem.CartDeliveryInstructionsCallback
import app.crystal.interaction.CrystalSnippetInteraction
import app.crystal.type1.listener.CrystalSnippetListener as CrystalSnippetType1Interaction
import app.crystal.type3.CrystalSnippetType3View
import app.ordering.client.library.crystal.views.rating.RatingSnippetView
import app.crystal.snippet.type3.adapter.Type3ActionListener
import app.crystal.snippet.callback.TextCallback
import app.crystal.snippet.type4.CrystalSnippetType4Interaction
import app.crystal.snippet.type6.callback.Type6SnippetListener
import app.ordering.client.library.shared.rv.footer.FooterActionView
import app.ordering.client.library.shared.rv.footer.FooterClickListener
import app.ordering.client.library.shared.rv.renderers.CrystalActionRenderer
import app.ordering.client.library.shared.rv.renderers.CrystalSnippetListener
import app.ui.kit.core.action.api.ActionClickEvent
import f.b.a.b.a.a.r.bind.ListItemGroup
import app.snippet.callbacks.ActionItemCallback
import app.snippet.callbacks.TitleButtonCallback
import app.ui.kit.snippets.base.organisms.imagetext.accordion.view.AccordionInteraction
import app.ui.kit.snippets.base.organisms.imagetext.badge.BadgeInteraction
import app.ui.kit.snippets.base.organisms.imagetext.button.ButtonInteraction
import app.ui.kit.snippets.base.organisms.imagetext.carousel.CarouselItemView
import app.snippet.imagetext43.ImageTextInteraction
import app.ui.kit.snippets.base.organisms.imagetext.gallery.view.GalleryInteraction
import app.ui.kit.snippets.base.organisms.imagetext.header.HeaderSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.info.InfoInteraction
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.media.MediaInteraction
import app.ui.kit.snippets.base.organisms.imagetext.offer.OfferInteraction
import app.ui.kit.snippets.base.organisms.imagetext.order.OrderItemView
import app.ui.kit.snippets.base.organisms.imagetext.pill.view.PillInteraction
import app.ui.kit.snippets.base.organisms.imagetext.quantity.QuantityInteraction
import app.ui.kit.snippets.base.organisms.imagetext.rating.RatingStarsInteraction
import app.ui.kit.snippets.base.organisms.imagetext.review.ReviewInteraction
import app.ui.kit.snippets.base.organisms.imagetext.stepper.StepperInteraction
import app.ui.actionsnippet.ActionSnippetType4View.SwitchClickListener
import app.ui.kit.snippets.base.organisms.imagetext.tags.TagsInteraction
import app.ui.kit.snippets.base.organisms.imagetext.toggle.ToggleInteraction
import app.ui.snippet.imagetext18.ImageTextType18Interaction
import f.b.a.a.a.a.b.snippet.imagetext.type22.ImageTextType22Interaction
import app.snippet.imagetext.type25.ImageTextType25View
import snippet.imagetext.type28.ImageTextType28View.Type28Interaction
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import app.ui.snippet.imagetext.type32.ImageTextType32Interaction
import app.ui.imagetext.type33.ImageTextType33Listener
import app.snippets.imagetext.type35.ImageTextType35Listener
import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View
import app.snippets.imagetext.type5.ImageTextType5Interaction
import imagetext.type16.ImageTextSnippetType16View
import video.player.controls.animation.VideoPlaybackListener
import app.ui.kit.snippets.base.organisms.progress.tracker.view.ProgressInteraction
import app.ui.kit.snippets.base.organisms.sections.banner.listener.BannerInteraction
import app.ui.kit.snippets.base.organisms.sections.instructions.InstructionsView
import app.ui.kit.snippets.base.organisms.share.type1.view.ShareType1Interaction
import timeline.events.TimelineActionListener
import app.snippets.timer.TimerSnippetInteraction
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType36Delegate
import app.ui.kit.snippets.lists.rv.renderers.SnippetActionInteraction
import app.ui.kit.snippets.lists.rv.renderers.SnippetClickInteraction
import app.rv.snippets.SwitcherCallbacks
import app.ui.views.imagetext.type8.ImageTextType8Interaction
import app.ui.snippets.imagetext.type7.ImageTextType7Interaction
import app.ui.snippets.imagetext14.ImageTextType14Snippet
import app.ui.snippets.imagetext.type20.ImageTextType20View
import app.ui.views.imagetext.type21.ImageTextType21View
import app.snippet.imagetext.type13.ImageTextType13View
import app.ui.kit.lib.utils.rv.listeners.ErrorActionListener
import app.snippet.imagetext.type40.ImageTextType40View
import app.snippet.imagetext.type41.ImageTextType41Interaction
import app.snippet.share.ShareType1View
import app.snippet.imagetext.type42.Type42ClickListener
import app.ui.imagetext10.BottomButtonClickListener
import app.snippet.imagetext26.ImageTextType26Snippet

/**
 * The interface only gathers supertypes, so an implementing class must override every abstract
 * member of all of them. When two supertypes declare a member with the same signature, one
 * override serves both; if both give a default body, Kotlin requires an explicit override. The
 * type-1 crystal listener is imported under the alias CrystalSnippetType1Interaction so it can sit
 * beside the renderer package's CrystalSnippetListener. The last ImageTextSnippetType16View is
 * written with its full package name because another type of that simple name is already imported.
 * A new snippet type's listener must be added here before its renderer can accept this object.
 */
interface CrystalSnippetInteractionProvider :
    CrystalSnippetType1Interaction,
    CrystalSnippetInteraction,
    CrystalSnippetListener,
    Type3ActionListener,
    CrystalSnippetType4Interaction,
    FooterClickListener.DropdownStateListener,
    RatingSnippetView.RatingInteraction,
    ListItemGroup.ItemInteraction,
    ImageTextSnippetView.ImageTextSnippetListener,
    RatingStarsInteraction,
    StepperInteraction,
    TitleButtonCallback,
    ImageTextSnippetType37View.InteractionListener,
    ImageTextType33Listener,
    CrystalActionRenderer.Interaction,
    FooterActionView.ActionInteraction,
    TextCallback,
    ImageTextType22Interaction,
    TagsInteraction,
    InfoInteraction,
    ImageTextType3Listener,
    OfferInteraction,
    ImageTextType5Interaction,
    BadgeInteraction,
    ButtonInteraction,
    ToggleInteraction,
    ReviewInteraction,
    GalleryInteraction,
    OrderItemView.OrderItemInteraction,
    ActionItemCallback,
    ZImageTextSnippetType15.Interaction,
    CarouselItemView.CarouselItemInteraction,
    CarouselGalleryView.CarouselGalleryInteraction,
    Type28Interaction,
    AccordionInteraction,
    ImageTextType18Interaction,
    ImageTextSnippetType16View.Interaction,
    MediaInteraction,
    PillInteraction,
    SnippetActionInteraction,
    VideoPlaybackListener,
    HorizontalListOverlayViewHolder.BGActionListener,
    HeaderSnippetView.HeaderInteraction,
    ZViewPagerSnippetType1.ViewPagerInteraction,
    ImageTextType36Delegate.Interaction,
    BannerInteraction,
    ImageTextType25View.ClickListener,
    ShareType1Interaction,
    ProgressInteraction,
    CartDeliveryInstructionsCallback,
    InstructionsView.InstructionsInteraction,
    ImageTextInteraction,
    Type6SnippetListener,
    TimelineActionListener,
    CrystalSnippetType3View.Type3Interaction,
    TimelineType2VH.Interaction,
    ImageTextType35Listener,
    ImageTextType32Interaction,
    QuantityInteraction,
    SnippetClickInteraction,
    ZV2ImageTextSnippetType44.Interaction,
    SwitcherCallbacks,
    TimerSnippetInteraction,
    SwitchClickListener,
    ImageTextType7Interaction,
    ImageTextType8Interaction,
    ImageTextType13View.Interaction,
    ImageTextType14Snippet.Interaction,
    ImageTextType20View.ImageTextType20Interaction,
    ImageTextType21View.Interaction,
    ImageTextType40View.Interaction,
    ImageTextType41Interaction,
    Type42ClickListener,
    ShareType1View.ShareType1Interaction,
    ErrorActionListener,
    BottomButtonClickListener,
    ImageTextType26Snippet.ImageTextType26Interaction,
    app.ui.imagetext16.ImageTextSnippetType16View.InteractionListener {

    // Only actionItemData is required, and it may be null here, unlike in performAction. The other
    // three parameters default to null, so a caller holding only the action can pass one argument.
    // parentZData is the list item the action came from, and rvType is the kind of list it sits
    // in. actionClickListener has the ActionClickEvent type that InvoiceDownloadListener
    // implements, so such a listener can be passed along with an API-call action.
    // DownloadInvoiceHelper keeps exactly this pair, an action and an ActionClickEvent, which
    // match the first and fourth parameters.
    fun handleClickAction(
        actionItemData: ActionItemData?,
        parentZData: UniversalRvData? = null,
        rvType: RVType? = null,
        actionClickListener: ActionClickEvent? = null
    )

    // Opens the action right away, without offering it to the page first.
    fun performAction(actionItemData: ActionItemData)
}
