/*
 * Gathers 58 snippet and renderer listener interfaces into one type, so a single object can be
 * handed to the renderers RendererFactory builds and answer all of their callbacks. It declares
 * one method of its own, onActionClicked. A concrete class implementing it must supply each
 * abstract member of all 58 parents plus onActionClicked. Members that parents already implement
 * by default carry over unchanged.
 */
package ordering.snippet.callbacks

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

import app.cart.billitem.CartDeliveryInstructionsCallback
import app.crystal.snippet.type4.CrystalSnippetType4Interaction
import app.crystal.snippet.callback.TextCallback
import app.crystal.snippet.type6.callback.Type6SnippetListener
import ordering.snippet.views.holders.ItemViewHolder
import ordering.snippet.views.holders.ListViewHolder
import ordering.snippet.views.holders.MessageViewHolder
import ordering.snippet.views.renderers.CrystalCardRenderer
import ordering.snippet.views.renderers.CrystalRendererCallback
import ordering.snippet.views.renderers.CrystalRendererListener
import uikit.crystal.list.nested.NestedListRenderer
import app.snippet.callbacks.ActionItemCallback
import app.snippet.callbacks.TitleButtonCallback
import uikit.snippets.cards.header.CardHeaderRenderer
import uikit.snippets.crystal.action.CrystalActionListener
import app.crystal.type1.listener.CrystalSnippetListener
import uikit.snippets.feedback.stars.StarRatingView
import uikit.snippets.feedback.submission.FunnelSubmissionView
import uikit.snippets.imagetext.accordion.AccordionSnippetView
import uikit.snippets.imagetext.banner.BannerSnippetInteraction
import uikit.snippets.imagetext.checkbox.CheckboxSnippetInteraction
import uikit.snippets.imagetext.counter.CounterSnippetInteraction
import uikit.snippets.imagetext.gallery.GallerySnippetView
import uikit.snippets.imagetext.info.InfoSnippetInteraction
import uikit.snippets.imagetext.listener.ImageTextSnippetListener
import uikit.snippets.imagetext.offer.OfferSnippetInteraction
import uikit.snippets.imagetext.promo.PromoSnippetInteraction
import uikit.snippets.imagetext.rail.RailSnippetView
import uikit.snippets.imagetext.rating.RatingSnippetInteraction
import uikit.snippets.imagetext.stepper.StepperSnippetInteraction
import uikit.snippets.imagetext.stories.StoriesSnippetView
import uikit.snippets.imagetext.tag.TagSnippetInteraction
import uikit.snippets.imagetext.timer.TimerSnippetInteraction
import uikit.snippets.imagetext.toggle.ToggleSnippetInteraction
import imagetext.type16.ImageTextSnippetType16View
import app.ui.snippet.imagetext18.ImageTextType18Interaction
import uikit.snippets.imagetext.type21.ImageTextType21Delegate
import f.b.a.a.a.a.b.snippet.imagetext.type22.ImageTextType22Interaction
import app.snippet.imagetext.type25.ImageTextType25View
import snippet.imagetext.type28.ImageTextType28View
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import app.ui.snippet.imagetext.type32.ImageTextType32Interaction
import app.ui.imagetext.snippets.ImageTextType33Delegate
import app.snippets.imagetext.type35.ImageTextType35Listener
import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View
import app.snippet.imagetext43.ImageTextInteraction
import app.snippets.imagetext.type5.ImageTextType5Interaction
import video.player.controls.animation.VideoPlaybackListener
import uikit.snippets.payments.PaymentOptionView
import uikit.snippets.renderers.ItemSubtitlesRVData
import uikit.snippets.renderers.SnippetRendererInteraction
import uikit.snippets.renderers.SnippetRendererListener
import uikit.snippets.share.ShareType1View
import uikit.snippets.timeline.TimelineActionListener

/**
 * Kotlin requires an implementing class to override any member that two or more of these parents
 * both implement by default. The parents also cannot declare the same signature with incompatible
 * return types, and the compiler reports such clashes here. Adding a parent obliges every
 * implementation to provide that parent's abstract members. Removing one means implementations no
 * longer count as that parent type wherever it is expected.
 */
interface SnippetInteractionProvider2 :
    CrystalSnippetListener,
    CrystalActionListener,
    CrystalRendererListener,
    CrystalRendererCallback,
    CrystalSnippetType4Interaction,
    ItemViewHolder.Interaction,
    MessageViewHolder.Interaction,
    NestedListRenderer.Interaction,
    ImageTextSnippetListener,
    RatingSnippetInteraction,
    StepperSnippetInteraction,
    TitleButtonCallback,
    ImageTextSnippetType37View.InteractionListener,
    ImageTextType33Delegate,
    CrystalCardRenderer.Interaction,
    ListViewHolder.Listener,
    TextCallback,
    ImageTextType22Interaction,
    TagSnippetInteraction,
    OfferSnippetInteraction,
    ImageTextType3Listener,
    BannerSnippetInteraction,
    ImageTextType5Interaction,
    CounterSnippetInteraction,
    ToggleSnippetInteraction,
    TimerSnippetInteraction,
    InfoSnippetInteraction,
    AccordionSnippetView.Interaction,
    RailSnippetView.Interaction,
    ActionItemCallback,
    ZImageTextSnippetType15.Interaction,
    GallerySnippetView.Interaction,
    CarouselGalleryView.Interaction,
    ImageTextType28View.Type28Interaction,
    ImageTextType21Delegate.Interaction,
    ImageTextType18Interaction,
    CardHeaderRenderer.Interaction,
    PromoSnippetInteraction,
    ImageTextSnippetType16View.Interaction,
    SnippetRendererInteraction,
    VideoPlaybackListener,
    HorizontalListOverlayViewHolder.BGActionListener,
    StoriesSnippetView.Interaction,
    ZViewPagerSnippetType1.Interaction,
    ItemSubtitlesRVData.Interaction,
    StarRatingView.Interaction,
    ImageTextType25View.ClickListener,
    ShareType1View.ShareType1Interaction,
    PaymentOptionView.Interaction,
    CartDeliveryInstructionsCallback,
    FunnelSubmissionView.Interaction,
    ImageTextInteraction,
    Type6SnippetListener,
    TimelineActionListener,
    ImageTextType35Listener,
    ImageTextType32Interaction,
    CheckboxSnippetInteraction,
    SnippetRendererListener {
    // The only member declared directly in this file. action and data are non-null, but type may
    // be null, so an implementation must handle calls that carry no RVType.
    fun onActionClicked(action: ActionItemData, data: UniversalRvData, type: RVType?)
}
