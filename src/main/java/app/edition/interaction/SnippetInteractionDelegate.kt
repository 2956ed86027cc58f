/*
 * Routes clicks from edition snippet views to one EditionCompositeListener and builds the renderer
 * set used to show those snippets. The delegate forwards most listener calls to the wrapped
 * interaction through Kotlin delegation. It adds the multi-button and type 40 view callbacks,
 * mapping each one to the matching composite method. Many of the renderers it builds are given the
 * delegate itself, so they reach the wrapped listener through it. buildAllRenderers joins a flat
 * renderer list with three group renderers. Each group holds its own separately built list, and
 * the lists differ only in the view type chosen for dynamic snippets.
 */
package app.edition.interaction

import androidx.recyclerview.widget.RecyclerView
import app.rv.snippets.MultiButtonView
import app.snippet.imagetext.type40.ImageTextType40View
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data
import core.modules.features.edition.common.renderers.EditionSnippetGroup
import app.ui.imagetext.snippets.AlertSnippetDelegate
import app.ui.imagetext.snippets.AnimatedSnippetDelegate
import app.ui.imagetext.snippets.ButtonSnippetDelegate
import app.ui.imagetext.snippets.DynamicSnippetDelegate
import app.ui.imagetext.snippets.ImageTextSnippetDelegate
import app.ui.imagetext.snippets.ImageTextType40Delegate
import app.ui.imagetext.snippets.ImageTextType43Delegate
import app.ui.imagetext.snippets.ProgressSnippetDelegate
import app.ui.imagetext.snippets.SnippetTextDelegate
import app.ui.imagetext.snippets.TextImageDelegate
import app.ui.imagetext.snippets.TextSnippetDelegate
import app.ui.imagetext.snippets.TextSnippetType5Delegate
import app.ui.imagetext.snippets.TimelineSnippetDelegate
import app.ui.imagetext.snippets.V2ImageTextType30Delegate
import app.ui.items.EditionHeaderItem
import app.ui.items.EditionProgressItem
import app.ui.rv.renderers.ActionRenderer
import app.ui.rv.renderers.DividerRenderer
import app.ui.rv.renderers.EmptyRenderer
import core.modules.uikit.widgets.snippets.common.renderers.ImageTextSnippet
import app.ui.views.SeparatorSnippetRenderer
import f.b.a.b.a.a.r.bind.ListItemGroup
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import edition.dashboard.DashboardFooterDelegate
import edition.dashboard.DashboardHeaderDelegate
import edition.dashboard.DashboardItemDelegate
import edition.header.HeaderAdapter
import edition.onboarding.OnboardingBinding
import edition.onboarding.OnboardingListRenderer
import edition.sections.ContainerRenderer
import edition.sections.SectionFooterRenderer
import edition.sections.SectionHeaderRenderer
import edition.snippets.ActionSnippetAdapter
import edition.snippets.ButtonSnippetAdapter
import edition.snippets.CarouselAdapter
import edition.snippets.ImageSnippetAdapter
import edition.snippets.ImageTextSnippetType1Adapter
import edition.snippets.ImageTextVerticalAdapter
import edition.snippets.ImageTextVerticalType2Adapter
import edition.snippets.ListSnippetAdapter
import edition.snippets.RadioButtonType2Adapter
import edition.snippets.SnippetListAdapter
import edition.snippets.SnippetSpacerAdapter
import edition.snippets.SpaceAdapter
import edition.snippets.TextSnippetAdapter
import edition.snippets.TextSnippetBoxAdapter
import edition.snippets.ZMultiButtonSnippetAdapter

/**
 * Every EditionCompositeListener method not overridden here goes straight to interaction. This
 * lets the class be handed to renderers wherever a composite listener, multi-button listener or
 * type 40 interaction is expected.
 */
class SnippetInteractionDelegate(val interaction: EditionCompositeListener) : EditionCompositeListener
by interaction, MultiButtonView.OnButtonClickListener, ImageTextType40View.Interaction {

    /** A button of a multi-button snippet: handled like the composite's multi-button tap. */
    override fun onButtonClicked(data: ZMultiButtonSnippetType1Data, index: Int) {
        // The tapped button's index is passed on unchanged.
        interaction.onMultiButtonSnippetClicked(data, index)
    }

    /** A type 40 card: handled like the composite's type 40 item tap. */
    override fun onImageTextType40Click(data: ImageTextSnippetDataType40?) {
        interaction.onType40ItemClicked(data)
    }

    // Builds new renderer instances on every call. useAlternateLayout changes only the view type
    // given to DynamicSnippetDelegate: 2 when true, 1 otherwise. Every other renderer is built the
    // same way in both cases.
    fun buildRenderers(useAlternateLayout: Boolean): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
            listOf(
            AlertSnippetDelegate(this, 1),
                    EmptyRenderer(),
                    ContainerRenderer(),
                    ImageTextSnippet(this, 1),
                    SectionHeaderRenderer(this),
                    SectionFooterRenderer(this),
                    ActionRenderer(this),
                    ButtonSnippetDelegate(this),
                    SeparatorSnippetRenderer(),
                    ImageTextSnippetType1Adapter(),
                    TextSnippetAdapter(this),
                    ImageTextSnippetDelegate(this),
                    OnboardingBinding(this),
                    ProgressSnippetDelegate(this),
                    TextSnippetBoxAdapter(),
                    TextSnippetType5Delegate(),
                    ImageTextVerticalAdapter(),
                    EditionProgressItem(),
                    ImageTextVerticalType2Adapter(),
                    ImageSnippetAdapter(),
                    DividerRenderer(this),
                    DynamicSnippetDelegate(viewType = if (useAlternateLayout) 2 else 1),
                    DashboardItemDelegate(this),
                    DashboardHeaderDelegate(this),
                    DashboardFooterDelegate(),
                    SpaceAdapter(),
                    CarouselAdapter(this),
                    EditionHeaderItem(),
                    ImageTextType40Delegate(this),
                    ImageTextType43Delegate(this, alignment = TextData.ALIGNMENT.center),
                    SnippetListAdapter(this, 1),
                    TextImageDelegate(this),
                    AnimatedSnippetDelegate(),
                    SnippetSpacerAdapter(),
                    HeaderAdapter(this),
                    ListSnippetAdapter(this),
                    TimelineSnippetDelegate(this),
                    ButtonSnippetAdapter(),
                    ActionSnippetAdapter(this),
                    V2ImageTextType30Delegate(this),
                    ZMultiButtonSnippetAdapter(this),
                    TextSnippetDelegate(this),
                    SnippetTextDelegate(this),
                    RadioButtonType2Adapter(this)
                    )

    // Calls buildRenderers four times, so the top-level list and each of the three groups get
    // their own instances rather than sharing renderer objects.
    fun buildAllRenderers(): List<RvRenderer<*, *>> {
        val list = ArrayList<RvRenderer<*, *>>()
        // Top-level renderers use the default layout, so dynamic snippets here get view type 1.
        list += buildRenderers(false)
        // ListItemGroup and EditionSnippetGroup wrap the alternate set, so dynamic snippets nested
        // in them get view type 2. OnboardingListRenderer keeps view type 1.
        list += listOf(
                ListItemGroup(buildRenderers(true)),
                OnboardingListRenderer(buildRenderers(false)),
                EditionSnippetGroup(buildRenderers(true))
        )
        return list
    }

    // Declares a single getter for a UniversalAdapter. It is nested here, but this class does not
    // implement it.
    interface AdapterProvider{
        fun getAdapter(): UniversalAdapter
    }

}
