/*
 * Builds lists of renderer objects for snippets and creates new instances on every call.
 * buildRenderers returns the full top-level set and passes one SnippetInteractionProvider2 to most
 * renderers, so their events reach the same object. Two container renderers,
 * HorizontalOverlayViewRenderer and NestedListRenderer, each receive their own list from
 * buildCompactRenderers. That list is a smaller set in which most entries get an extra argument of
 * 2. The compact set holds no container renderer, so it offers nothing to draw a container placed
 * inside another container.
 */
package ordering.snippet.callbacks

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import app.address.viewmodel.RadiusSeekControl
import ordering.cart.ui.wrapper.OuterWrapperVRData
import ordering.common.divider.DividerRenderer
import ordering.snippet.views.renderers.CarouselItemTypeRVData
import ordering.snippet.views.renderers.CrystalBannerRenderer
import ordering.snippet.views.renderers.CrystalCardRenderer
import ordering.snippet.views.renderers.CrystalDividerRenderer
import ordering.snippet.views.renderers.CrystalHelpRenderer
import ordering.snippet.views.renderers.CrystalInfoRenderer
import ordering.snippet.views.renderers.CrystalInstructionRenderer
import ordering.snippet.views.renderers.CrystalRiderRenderer
import ordering.snippet.views.renderers.CrystalSpacerRenderer
import ordering.snippet.views.renderers.CrystalStatusRenderer
import ordering.snippet.views.renderers.CrystalTitleRenderer
import uikit.base.button.ButtonRenderer
import uikit.base.spacing.EmptySnippetRenderer
import uikit.crystal.list.nested.NestedListRenderer
import uikit.snippets.cards.CardRenderer
import uikit.snippets.cards.CardSeparatorRenderer
import uikit.snippets.cards.header.CardHeaderRenderer
import uikit.snippets.feedback.funnel.RateYourExperienceFunnelRenderer
import uikit.snippets.feedback.stars.StarRatingRenderer
import uikit.snippets.feedback.submission.RateYourExperienceFunnelSubmissionSnippetRenderer
import uikit.snippets.renderers.ActivityTimelineRVData
import uikit.snippets.renderers.AppleGalleryDataV3VR
import uikit.snippets.renderers.AppleGalleryRVData
import uikit.snippets.renderers.ButtonSystemTypeRVData
import uikit.snippets.renderers.CrystalHeaderData
import uikit.snippets.renderers.HorizontalHeaderData
import uikit.snippets.renderers.ImageTextType13PresenterRVData
import uikit.snippets.renderers.ImageTextType17RVData
import uikit.snippets.renderers.ImageTextType21RVData
import uikit.snippets.renderers.ImageTextType22RVData
import uikit.snippets.renderers.ImageTextType23RVData
import uikit.snippets.renderers.ImageTextType28RVData
import uikit.snippets.renderers.ImageTextType6RVData
import uikit.snippets.renderers.ImageTextType7RVData
import uikit.snippets.renderers.ImageTextType8PresenterRVData
import uikit.snippets.renderers.ItemAccordionTypeRVData
import uikit.snippets.renderers.ItemSubtitlesRVData
import uikit.snippets.renderers.SectionHeaderRVData
import uikit.snippets.renderers.SnippetType12VRData
import uikit.snippets.renderers.TextHeaderData
import uikit.snippets.renderers.TextHeaderRVData
import uikit.snippets.renderers.Type10PartTypeVRData
import uikit.snippets.renderers.Type11CuisineRVData
import uikit.snippets.renderers.Type15V3VRData
import uikit.snippets.renderers.Type17SnippetV3VRData
import uikit.snippets.renderers.Type1DataV3VRData
import uikit.snippets.renderers.Type20BorderedGalleryRVData
import uikit.snippets.renderers.Type20RVData
import uikit.snippets.renderers.Type20VR
import uikit.snippets.renderers.Type24VRData
import uikit.snippets.renderers.Type25SnippetVRData
import uikit.snippets.renderers.Type2RVData
import uikit.snippets.renderers.Type37VR
import uikit.snippets.renderers.Type3RVData
import uikit.snippets.renderers.Type44VRData
import uikit.snippets.renderers.Type46VR
import uikit.snippets.renderers.Type4TypeIdVRData
import uikit.snippets.renderers.Type4VRData
import uikit.snippets.renderers.Type8SnippetV3VRData
import uikit.snippets.renderers.Type9RVData
import uikit.snippets.renderers.VideoCardVRData
import uikit.snippets.renderers.ZBottomHalfCardSnippetType1RVData
import ui.horizontaloverlay.HorizontalOverlayViewRenderer

import java.util.ArrayList

import androidx.lifecycle.LifecycleOwner

/**
 * Holds no state; both functions can be called repeatedly and each call returns an independent
 * list.
 */
object RendererFactory {

    /**
     * crystalSnippetInteractionProvider reaches most entries. lifecycleOwner and radiusSeekControl
     * reach only OuterWrapperVRData and CarouselItemTypeRVData, so leaving radiusSeekControl at
     * its default passes null to those two.
     */
    fun buildRenderers(
        crystalSnippetInteractionProvider: SnippetInteractionProvider2,
        lifecycleOwner: LifecycleOwner,
        radiusSeekControl: RadiusSeekControl? = null,
        type: RVType? = null
    ): ArrayList<Any> {
        // Typed as ArrayList<Any>, so the compiler does not check that an added object is a
        // renderer. Entries keep the order in which they are added, 62 in all.
        val arrayList = ArrayList<Any>()
        arrayList.add(Type3RVData(crystalSnippetInteractionProvider))
        arrayList.add(Type8SnippetV3VRData(crystalSnippetInteractionProvider))
        // One of eight entries built without the provider, along with EmptySnippetRenderer,
        // SectionHeaderVR, DividerRenderer, ImageTextType7RVData, CardSeparatorRenderer,
        // TextHeaderData and CrystalDividerRenderer. These receive no interaction object from
        // here.
        arrayList.add(CrystalSpacerRenderer())
        arrayList.add(CrystalTitleRenderer(crystalSnippetInteractionProvider))
        arrayList.add(CrystalStatusRenderer(crystalSnippetInteractionProvider))
        arrayList.add(CrystalRiderRenderer(crystalSnippetInteractionProvider))
        arrayList.add(CrystalInfoRenderer(crystalSnippetInteractionProvider))
        arrayList.add(CrystalBannerRenderer(crystalSnippetInteractionProvider))
        arrayList.add(CrystalInstructionRenderer(crystalSnippetInteractionProvider))
        arrayList.add(EmptySnippetRenderer())
        arrayList.add(Type25SnippetVRData(crystalSnippetInteractionProvider))
        arrayList.add(Type1DataV3VRData(crystalSnippetInteractionProvider))
        // The only entry given an explicit null as its second constructor argument.
        arrayList.add(Type24VRData(crystalSnippetInteractionProvider, null))
        arrayList.add(Type4VRData(crystalSnippetInteractionProvider))
        // This and several neighbouring ImageText types are also built in buildCompactRenderers,
        // but with the extra argument 2 there. The top-level and compact sets therefore hold
        // separate instances constructed with different arguments.
        arrayList.add(ImageTextType13PresenterRVData(crystalSnippetInteractionProvider))
        arrayList.add(ImageTextType17RVData(crystalSnippetInteractionProvider))
        arrayList.add(ImageTextType28RVData(crystalSnippetInteractionProvider))
        arrayList.add(ImageTextType21RVData(crystalSnippetInteractionProvider))
        arrayList.add(ImageTextType22RVData(crystalSnippetInteractionProvider))
        arrayList.add(ImageTextType23RVData(crystalSnippetInteractionProvider))
        arrayList.add(Type20VR(crystalSnippetInteractionProvider))
        arrayList.add(ImageTextType8PresenterRVData(crystalSnippetInteractionProvider))
        arrayList.add(Type9RVData(crystalSnippetInteractionProvider))
        arrayList.add(Type20RVData(crystalSnippetInteractionProvider))
        arrayList.add(Type17SnippetV3VRData(crystalSnippetInteractionProvider))
        arrayList.add(Type4TypeIdVRData(crystalSnippetInteractionProvider))
        arrayList.add(Type10PartTypeVRData(crystalSnippetInteractionProvider))
        arrayList.add(Type20BorderedGalleryRVData(crystalSnippetInteractionProvider))
        arrayList.add(TextHeaderRVData(crystalSnippetInteractionProvider))
        arrayList.add(Type15V3VRData(crystalSnippetInteractionProvider))
        arrayList.add(ZBottomHalfCardSnippetType1RVData(crystalSnippetInteractionProvider))
        arrayList.add(SectionHeaderRVData(crystalSnippetInteractionProvider))
        arrayList.add(ImageTextType6RVData(crystalSnippetInteractionProvider))
        arrayList.add(ErrorType1Renderer(crystalSnippetInteractionProvider))
        arrayList.add(SectionHeaderVR())
        arrayList.add(CardHeaderRenderer(crystalSnippetInteractionProvider))
        arrayList.add(DividerRenderer())
        arrayList.add(AppleGalleryRVData(crystalSnippetInteractionProvider))
        arrayList.add(ActivityTimelineRVData(crystalSnippetInteractionProvider))
        arrayList.add(ButtonRenderer(crystalSnippetInteractionProvider))
        // buildCompactRenderers is called separately for this renderer and for NestedListRenderer
        // below, so the two containers never share child renderer instances.
        arrayList.add(
            HorizontalOverlayViewRenderer(
                buildCompactRenderers(crystalSnippetInteractionProvider),
                crystalSnippetInteractionProvider
            )
        )
        arrayList.add(ImageTextType7RVData())
        arrayList.add(CardSeparatorRenderer())
        arrayList.add(ItemSubtitlesRVData(crystalSnippetInteractionProvider))
        arrayList.add(TextHeaderData())
        arrayList.add(ItemAccordionTypeRVData(crystalSnippetInteractionProvider))
        arrayList.add(HorizontalHeaderData(crystalSnippetInteractionProvider))
        arrayList.add(CardRenderer(crystalSnippetInteractionProvider))
        arrayList.add(RateYourExperienceFunnelRenderer(crystalSnippetInteractionProvider))
        arrayList.add(StarRatingRenderer(crystalSnippetInteractionProvider))
        arrayList.add(Type2RVData(crystalSnippetInteractionProvider))
        arrayList.add(CrystalCardRenderer(crystalSnippetInteractionProvider))
        arrayList.add(CrystalHeaderData(crystalSnippetInteractionProvider))
        arrayList.add(CrystalHelpRenderer(crystalSnippetInteractionProvider))
        arrayList.add(CrystalDividerRenderer())
        // Gets a second, fresh compact list, so any change to buildCompactRenderers changes what
        // both containers can draw.
        arrayList.add(
            NestedListRenderer(
                buildCompactRenderers(crystalSnippetInteractionProvider),
                crystalSnippetInteractionProvider
            )
        )
        arrayList.add(ButtonSystemTypeRVData(crystalSnippetInteractionProvider))
        // The constructor order here is provider, radiusSeekControl, lifecycleOwner, the reverse
        // of how buildRenderers declares its last two parameters. CarouselItemTypeRVData at the
        // end uses the same order.
        arrayList.add(OuterWrapperVRData(crystalSnippetInteractionProvider, radiusSeekControl, lifecycleOwner))
        arrayList.add(RateYourExperienceFunnelSubmissionSnippetRenderer(crystalSnippetInteractionProvider))
        arrayList.add(Type11CuisineRVData(crystalSnippetInteractionProvider))
        arrayList.add(SnippetType12VRData(crystalSnippetInteractionProvider))
        arrayList.add(CarouselItemTypeRVData(crystalSnippetInteractionProvider, radiusSeekControl, lifecycleOwner))
        // The caller receives a mutable list and may add or remove entries without affecting later
        // calls.
        return arrayList
    }

    // Renderers for the snippets nested inside the horizontal container renderers
    fun buildCompactRenderers(crystalSnippetInteractionProvider: SnippetInteractionProvider2?): ArrayList<Any> {
        // The provider is nullable here, unlike in buildRenderers, so every constructor used below
        // accepts null. buildRenderers itself always passes a non-null provider.
        val arrayList = ArrayList<Any>()
        // Every entry here gets the argument 2 except Type25SnippetVRData and Type1DataV3VRData
        // near the end. Those two use the same single-argument form as in buildRenderers.
        arrayList.add(ImageTextType8PresenterRVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type20VR(crystalSnippetInteractionProvider, 2))
        // VideoCardVRData, Type44VRData, Type46VR, Type37VR and AppleGalleryDataV3VR appear only
        // in this compact set. None of them is added by buildRenderers, so their snippet types get
        // a renderer from this factory only inside a container.
        arrayList.add(VideoCardVRData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type4VRData(crystalSnippetInteractionProvider, 2))
        arrayList.add(ImageTextType13PresenterRVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(ImageTextType17RVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(ImageTextType28RVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(ImageTextType21RVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(ImageTextType22RVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(ImageTextType23RVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type20RVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type17SnippetV3VRData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type9RVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type44VRData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type46VR(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type37VR(crystalSnippetInteractionProvider, 2))
        arrayList.add(AppleGalleryDataV3VR(crystalSnippetInteractionProvider, 2))
        arrayList.add(ImageTextType6RVData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type15V3VRData(crystalSnippetInteractionProvider, 2))
        arrayList.add(Type25SnippetVRData(crystalSnippetInteractionProvider))
        arrayList.add(Type1DataV3VRData(crystalSnippetInteractionProvider))
        // Type2RVData closes the list. Many top-level renderers, including Type3RVData,
        // ButtonRenderer and every Crystal-prefixed one, have no compact counterpart.
        arrayList.add(Type2RVData(crystalSnippetInteractionProvider, 2))
        return arrayList
    }
}
