/*
 * Builds the lists of renderers that turn crystal-page list data into snippet views. Both
 * functions pass one CrystalSnippetInteractionProvider into every renderer that takes one, so
 * callbacks from those snippets reach the same object. createFullSnippets produces the page-level
 * set. It calls createBasicSnippets twice to give the two container renderers, the horizontal
 * overlay and ListItemGroup, their own inner renderer lists. Each call constructs new renderer
 * instances, so separate calls share no renderer objects; they share only the provider and the
 * other arguments passed in.
 */
package app.crystal.snippets.support

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer
import app.address.viewmodel.RadiusSeekControl
import app.cart.rv.items.AudioPlayerVrInteraction
import app.timeline.type2.TimelineAdapterDelegate
import app.ordering.client.library.crystal.views.renderers.CrystalSnippetType1VR
import app.ordering.client.library.crystal.views.renderers.CrystalSnippetType2VR
import app.ordering.client.library.crystal.views.renderers.CrystalSnippetType4VR
import app.ordering.client.library.crystal.views.renderers.CrystalSnippetType5VR
import app.crystal.snippet.type3.adapter.Type3SnippetDelegate
import app.search.separator.ResSeparatorDelegate
import app.ordering.client.library.shared.rv.renderers.BookmarksDataManager
import app.ordering.client.library.shared.rv.renderers.CrystalActionRenderer
import app.ordering.client.library.shared.rv.renderers.CrystalCardRenderer
import app.ui.views.SeparatorSnippetRenderer
import app.ordering.client.library.shared.rv.renderers.CrystalHeaderRenderer
import app.ordering.client.library.shared.rv.renderers.CrystalInfoRenderer
import app.ordering.client.library.shared.rv.renderers.CrystalMediaRenderer
import app.ordering.client.library.shared.rv.renderers.CrystalTitleRenderer
import f.b.a.b.a.a.r.bind.ListItemGroup
import app.ui.kit.extras.divider.DividerSnippetVR
import app.ui.kit.extras.spacing.space.renderer.SpaceSnippetVR
import app.ui.kit.snippets.base.organisms.layouts.cards.CardGridVR
import app.ui.kit.snippets.base.organisms.layouts.cards.CardListVR
import app.alert.ui.ImageTextType16Renderer
import app.ui.kit.snippets.base.organisms.sections.banner.BannerVR
import app.ui.kit.snippets.base.organisms.sections.header.HeaderBannerVR
import app.ui.kit.snippets.base.organisms.sections.instructions.InstructionsVR
import app.ui.imagetext.snippets.CarouselGalleryDelegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType1Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType2Delegate
import app.ui.imagetext.snippets.ImageTextType3Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType4Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType5Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType6Delegate
import app.ui.imagetext.snippets.ImageTextType7Delegate
import app.ui.imagetext.snippets.ImageTextType8Presenter
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType9Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType10Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType11Delegate
import app.ui.imagetext.snippets.ImageTextType12Delegate
import app.ui.imagetext.snippets.ImageTextType13Delegate
import app.ui.imagetext.snippets.ImageTextType14Delegate
import app.ui.imagetext.snippets.ImageTextType15Delegate
import app.ui.imagetext.snippets.ImageTextType16Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType17Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType19Delegate
import app.ui.imagetext.snippets.ImageTextType20Delegate
import app.ui.imagetext.snippets.ImageTextType21Presenter
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType23Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType24Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType26Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType27Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType29Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType30Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType31Delegate
import app.ui.imagetext.snippets.ImageTextType33Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType34Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType36Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType38Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType39Delegate
import app.ui.imagetext.snippets.ImageTextType40Delegate
import app.ui.imagetext.snippets.ImageTextType41Delegate
import app.ui.imagetext.snippets.ImageTextType42Delegate
import app.ui.imagetext.snippets.ImageTextType43Delegate
import app.ui.kit.snippets.lists.rv.renderers.ImageTextType44Delegate
import app.ui.imagetext.snippets.ShareType1Delegate
import app.ui.imagetext.snippets.SimpleRestaurantCardType1Delegate
import app.ui.imagetext.snippets.TimelineSnippetDelegate
import app.ui.imagetext.snippets.TitleSnippetPresenter
import ui.horizontaloverlay.HorizontalOverlayViewRenderer
import app.rv.snippets.BottomImageSwitcherVR

/**
 * Holds no fields. Each function returns a new ArrayList, so changing one result does not affect
 * later calls.
 */
object SnippetListFactory {

    // Renderers for the items of nested horizontal and grouped lists
    fun createBasicSnippets(interactionProvider: CrystalSnippetInteractionProvider) = arrayListOf<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>().apply {
        // The out projections in the element type let renderers typed for different data and
        // view-holder subclasses share one list. apply returns that list, which becomes the
        // function's inferred return type.
        add(ImageTextType8Presenter(interactionProvider, 2))
        add(ImageTextType9Delegate(interactionProvider, 2))
        add(ImageTextType10Delegate(interactionProvider, 2))
        add(ImageTextType1Delegate(interactionProvider, 2))
        add(ImageTextType2Delegate(interactionProvider, 2))
        add(ImageTextType3Delegate(interactionProvider, 2))
        add(ImageTextType4Delegate(interactionProvider, 2))
        add(ImageTextType5Delegate(interactionProvider, 2))
        add(ImageTextType6Delegate(interactionProvider, 2))
        add(ImageTextType7Delegate(interactionProvider, 2))
        add(ImageTextType11Delegate(interactionProvider, 2))
        add(ImageTextType14Delegate(interactionProvider, 2))
        add(ImageTextType17Delegate(interactionProvider, 2))
        add(ImageTextType19Delegate(interactionProvider, 2))
        add(ImageTextType20Delegate(interactionProvider, 2))
        add(ImageTextType23Delegate(interactionProvider, 2))
        add(ImageTextType21Presenter(interactionProvider, 2))
        add(ImageTextType24Delegate(interactionProvider, 2))
        add(ImageTextType26Delegate(interactionProvider, 2))
        // ImageTextType12Delegate and ImageTextType27Delegate are built with the provider alone.
        // They are built the same way in the full list. Every other renderer here also receives
        // the argument 2, which the full list omits for the same types.
        add(ImageTextType12Delegate(interactionProvider))
        add(ImageTextType27Delegate(interactionProvider))
        add(ImageTextType33Delegate(interactionProvider, 2))
    }

    /**
     * rvType and radiusSeekControl may be null. lifecycleOwner and radiusSeekControl go only to
     * the audio and media renderers near the end, and rvType only to TimelineSnippetDelegate.
     */
    fun createFullSnippets(
            interactionProvider: CrystalSnippetInteractionProvider,
            lifecycleOwner: LifecycleOwner,
            radiusSeekControl: RadiusSeekControl?,
            rvType: RVType?) = arrayListOf<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>().apply {
        // Each crystal-specific renderer receives the provider directly.
        add(CrystalSnippetType1VR(interactionProvider))
        add(CrystalSnippetType2VR(interactionProvider))
        add(Type3SnippetDelegate(interactionProvider))
        add(CrystalInfoRenderer(interactionProvider))
        add(CrystalTitleRenderer(interactionProvider))
        add(CrystalHeaderRenderer(interactionProvider))
        add(CrystalSnippetType4VR(interactionProvider))
        add(CrystalCardRenderer(interactionProvider))
        add(CrystalSnippetType5VR(interactionProvider))
        // Built without the provider, like SectionHeaderVR, ResSeparatorDelegate,
        // ImageTextType34Delegate, CardGridVR, ImageTextType38Delegate and
        // SeparatorSnippetRenderer.
        add(SpaceSnippetVR())
        add(ImageTextType12Delegate(interactionProvider))
        add(ImageTextType27Delegate(interactionProvider))
        // rvType?.name gives the list type's name, or null when rvType is null, because ?. stops
        // before name is read.
        add(TimelineSnippetDelegate(interactionProvider, rvType?.name))
        // A separate timeline renderer beside TimelineSnippetDelegate, and it gets no rvType.
        add(TimelineAdapterDelegate(interactionProvider))
        // Same image-text types as in the basic list, built here without the extra 2.
        add(ImageTextType1Delegate(interactionProvider))
        add(ImageTextType2Delegate(interactionProvider))
        add(ImageTextType3Delegate(interactionProvider))
        add(ImageTextType4Delegate(interactionProvider))
        add(ImageTextType5Delegate(interactionProvider))
        add(ImageTextType6Delegate(interactionProvider))
        add(ImageTextType7Delegate(interactionProvider))
        add(ImageTextType9Delegate(interactionProvider))
        add(ImageTextType8Presenter(interactionProvider))
        add(ImageTextType17Delegate(interactionProvider))
        add(ImageTextType11Delegate(interactionProvider))
        add(ImageTextType14Delegate(interactionProvider))
        add(ImageTextType15Delegate(interactionProvider))
        add(ImageTextType13Delegate(interactionProvider))
        add(CarouselGalleryDelegate(interactionProvider))
        add(ImageTextType29Delegate(interactionProvider))
        add(ImageTextType26Delegate(interactionProvider))
        add(ImageTextType16Delegate(interactionProvider))
        add(ImageTextType30Delegate(interactionProvider))
        add(ImageTextType24Delegate(interactionProvider))
        // Error rows also report through the provider, which extends ErrorActionListener.
        add(ErrorType1Renderer(interactionProvider))
        add(SectionHeaderVR())
        add(ImageTextType16Renderer(interactionProvider))
        add(ResSeparatorDelegate())
        add(SimpleRestaurantCardType1Delegate(interactionProvider))
        add(ImageTextType31Delegate(interactionProvider))
        add(DividerSnippetVR(interactionProvider))
        // Gets a fresh basic list. The ListItemGroup entry below builds another, so the two
        // containers never share inner renderer instances.
        add(HorizontalOverlayViewRenderer(createBasicSnippets(interactionProvider), interactionProvider))
        add(ImageTextType34Delegate())
        add(CardGridVR())
        add(ImageTextType36Delegate(interactionProvider))
        add(ImageTextType38Delegate())
        add(ImageTextType39Delegate(interactionProvider))
        add(ImageTextType40Delegate(interactionProvider))
        add(ImageTextType41Delegate(interactionProvider))
        add(CardListVR(interactionProvider))
        add(HeaderBannerVR(interactionProvider))
        add(BannerVR(interactionProvider))
        // Also appears in the basic list; there it gets the extra 2.
        add(ImageTextType33Delegate(interactionProvider))
        add(CrystalActionRenderer(interactionProvider))
        add(TitleSnippetPresenter(interactionProvider))
        add(BookmarksDataManager(interactionProvider))
        add(SeparatorSnippetRenderer())
        // The second createBasicSnippets call, independent of the overlay's.
        add(ListItemGroup(createBasicSnippets(interactionProvider), interactionProvider))
        add(ShareType1Delegate(interactionProvider))
        // This renderer and CrystalMediaRenderer below receive the same lifecycleOwner and the
        // same possibly null radiusSeekControl.
        add(AudioPlayerVrInteraction(interactionProvider, radiusSeekControl, lifecycleOwner))
        add(InstructionsVR(interactionProvider))
        add(ImageTextType43Delegate(interactionProvider))
        add(CrystalMediaRenderer(interactionProvider, radiusSeekControl, lifecycleOwner))
        add(ImageTextType42Delegate(interactionProvider))
        add(BottomImageSwitcherVR(interactionProvider))
        // The same type sits in the provider's supertypes as
        // ZV2ImageTextSnippetType44.Interaction, so its callbacks reach the provider.
        add(ImageTextType44Delegate(interactionProvider))
    }
}
