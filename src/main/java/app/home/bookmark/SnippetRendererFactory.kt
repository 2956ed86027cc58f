package app.home.bookmark

import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext43.ImageTextInteraction
import app.snippets.timer.TimerSnippetDelegate
import app.snippets.timer.TimerSnippetInteraction
import app.ui.imagetext.snippets.ImageTextType33Delegate
import app.ui.imagetext.snippets.ImageTextType3Delegate
import app.ui.imagetext.snippets.ImageTextType43Delegate
import app.ui.imagetext.snippets.V2ImageTextType48Delegate
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import app.ui.imagetext.type33.ImageTextType33Listener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** Builds the renderer list of a page's adapter. */
object SnippetRendererFactory {

    /**
     * The page's own renderers, the standard snippet renderers for [interaction] (the page's
     * snippet interaction), then its pill renderers; the adapter picks the first renderer whose
     * type matches an item.
     */
    @JvmStatic
    fun getSnippetsForRenderers(
        interaction: Any?,
        renderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
        pillRenderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
    ): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = buildSnippets(interaction, renderers) + pillRenderers

    /**
     * The page's [extraRenderers] first (the adapter picks the first renderer whose type matches an
     * item, so a page's own renderer wins), then the app's standard snippet renderers: one for each
     * snippet interaction that [interactionProvider] implements. With [isDisabled] the standard
     * snippets are shown but ignore taps (their timers still report the end).
     */
    @JvmStatic
    @JvmOverloads
    fun buildSnippets(
        interactionProvider: Any?,
        extraRenderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>? = null,
        isDisabled: Boolean = false
    ): MutableList<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
        val renderers = ArrayList<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>()
        extraRenderers?.let { renderers.addAll(it) }
        val interaction = if (isDisabled) disabledInteraction(interactionProvider) else interactionProvider
        for (renderer in standardRenderers(interaction)) {
            // A standard renderer is left out when a page renderer already shows the same item type.
            if (renderers.none { it.type == renderer.type }) renderers.add(renderer)
        }
        return renderers
    }

    /** The page's renderers plus the standard ones for [interactionProvider]. */
    @JvmStatic
    fun createRenderers(
        interactionProvider: Any?,
        extraRenderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>?
    ): MutableList<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        buildSnippets(interactionProvider, extraRenderers)

    /** The standard renderers for [interactionProvider] alone. */
    @JvmStatic
    fun createSnippets(interactionProvider: Any?): MutableList<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        buildSnippets(interactionProvider)

    private fun standardRenderers(interaction: Any?): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
        val list = ArrayList<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>()
        if (interaction is ImageTextType3Listener) list.add(ImageTextType3Delegate(interaction))
        if (interaction is ImageTextType33Listener) list.add(ImageTextType33Delegate(interaction))
        if (interaction is ImageTextInteraction) list.add(ImageTextType43Delegate(interaction))
        if (interaction is app.snippet.imagetext.ImageTextInteraction) list.add(V2ImageTextType48Delegate(interaction))
        if (interaction is TimerSnippetInteraction) list.add(TimerSnippetDelegate(interaction))
        // Scratch cards (scratch_card_snippet_type_1) report the card's taps to the page.
        if (interaction is ui.snippet.scratchcard.ScratchCardInteraction) list.add(app.ui.imagetext.snippets.ScratchCardDelegate(interaction))
        if (interaction is app.radiobutton.type3.RadioButtonType3View.Interaction) list.add(app.radiobutton.type3.RadioButtonType3Delegate(interaction))
        // Restaurant cards (v2_res_snippet_type_3) open the restaurant through the page's restaurant-click callback.
        if (interaction is app.snippet.callbacks.RestaurantClickCallback) list.add(app.ui.imagetext.snippets.V2RestaurantCardType3Delegate(interaction))
        if (interaction is app.ui.headers.HeaderSnippetType5Listener) list.add(app.ordering.client.library.shared.rv.renderers.CrystalHeaderRenderer(interaction))
        if (interaction is app.ui.headers.SectionHeaderType4Listener) list.add(app.ordering.client.library.shared.rv.renderers.CrystalInfoRenderer(interaction))
        // Loading placeholders (ShimmerCardData) show the shimmer layout their overlay data names.
        list.add(app.ui.kit.snippets.base.organisms.layouts.cards.CardGridVR())
        // Text-button rows show whether or not the page listens to their taps.
        list.add(app.snippets.textbutton.TextButtonSnippetDelegate(interaction as? app.snippets.textbutton.TextButtonSnippetView.TextButtonSnippetInteraction))
        // Type-6 restaurant cards (v2_res_snippet_type_6) hand card and button taps to the page's card listener.
        if (interaction is com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6.ActionListener) list.add(app.ui.imagetext.snippets.V2RestaurantCardType6Delegate(interaction))
        if (interaction is com.library.zomato.ordering.home.BaseSnippetInteractionProvider) {
            // Section headers and crystal type-1 rows (e.g. the gifting page's) hand their taps to the page's provider.
            list.add(com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR(object : app.rv.snippets.SectionHeaderViewHolder.SectionHeaderListener {
                override fun onRightActionClicked(data: com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR.Data?) = interaction.onRightActionClicked(data)
                override fun onBottomButtonClicked(data: com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR.Data?) = interaction.onBottomButtonClicked(data)
            }))
            list.add(app.ordering.client.library.crystal.views.renderers.CrystalSnippetType1VR(object : app.crystal.type1.listener.CrystalSnippetListener {
                override fun onCrystalSnippet1Clicked(snippetData: com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1?) { snippetData?.let { interaction.onCrystalSnippet1Clicked(it) } }
                override fun onLeftImageClicked(snippetData: com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1?) { snippetData?.let { interaction.onLeftImageClicked(it) } }
                override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, snippetData: com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1?, position: Int) =
                    interaction.onCrystalSnippet1RatingViewClicked(actionItemData, snippetData, position)
                override fun onRightButtonClicked(snippetData: com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1?) { snippetData?.let { interaction.onRightButtonClicked(it) } }
                override fun onBottomButtonClicked(snippetData: com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1?) { snippetData?.let { interaction.onBottomButtonClicked(it) } }
            }))
            // Rate-this rows (text_snippet_type_9) hand the stars set to the page's provider.
            list.add(app.ui.imagetext.snippets.TextSnippetType9Delegate(object : com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9.Interaction {
                override fun onTextSnippetType9RatingChanged(type9Data: com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data?, rating: Int) =
                    interaction.onTextSnippetType9RatingChanged(type9Data, rating)
            }))
            // The page's snippet provider answers the accordion's expand taps (it opens the row in its list).
            list.add(app.accordion.type1.AccordionSnippetType1Delegate(object : app.accordion.type1.AccordionSnippetType1ViewHolder.AccordionSnippetType1Interaction {
                override fun onAccordionSnippetType1ExpandClicked(data: com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1) =
                    interaction.onAccordionSnippetType1ExpandClicked(data)
            }))
            // Form text fields hand each edit and focus change to the page's provider (which collects the form).
            val formInteraction = object : com.zomato.ui.lib.data.textfield.FormFieldInteraction {
                override fun handleFormField(formFieldData: com.zomato.ui.lib.data.textfield.FormFieldData?) {
                    formFieldData?.let { interaction.handleFormField(it) }
                }

                override fun onFocusChange(hasFocus: Boolean) = interaction.onFocusChange(hasFocus)
            }
            list.add(app.ui.snippets.renderers.TextFieldRenderer(formInteraction))
            // Type-2 text fields (a form sheet's fields, textfield_snippet_type_2) report to the same provider.
            list.add(object : f.b.a.b.a.a.r.bind.BaseItemViewType<com.zomato.ui.lib.data.textfield.TextFieldType2Data>(
                com.zomato.ui.lib.data.textfield.TextFieldType2Data::class.java
            ) {
                override fun createViewHolder(parent: android.view.ViewGroup): RecyclerView.ViewHolder {
                    val view = app.form.textfield2.TextFieldType2View(parent.context, null, 0, formInteraction, null)
                    view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    return f.b.a.b.a.a.r.bind.BaseViewHolder(view, view)
                }
            })
            // Action rows of three buttons (action_snippet_type_3, e.g. a sheet's call button) hand the tapped button's action to the provider.
            list.add(object : f.b.a.b.a.a.r.bind.BaseItemViewType<com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data>(
                com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data::class.java
            ) {
                override fun createViewHolder(parent: android.view.ViewGroup): RecyclerView.ViewHolder {
                    val view = app.ui.actionsnippet.ActionSnippetType3View(parent.context, interaction = object : app.ui.actionsnippet.ActionSnippetType3Listener {
                        override fun onActionSnippetType3ButtonClick(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) = interaction.onActionSnippetType3ButtonClick(action)
                    })
                    view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    return f.b.a.b.a.a.r.bind.BaseViewHolder(view, view)
                }
            })
        }
        return list
    }

    /**
     * Stands for a provider whose snippets are disabled: taps are dropped; a timer's end still goes
     * to the provider. Implements only the interactions the provider itself implements.
     */
    private fun disabledInteraction(provider: Any?): Any? {
        if (provider == null) return null
        val interactions = ArrayList<Class<*>>()
        if (provider is com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6.ActionListener) interactions.add(com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6.ActionListener::class.java)
        if (provider is ImageTextType3Listener) interactions.add(ImageTextType3Listener::class.java)
        if (provider is ImageTextType33Listener) interactions.add(ImageTextType33Listener::class.java)
        if (provider is ImageTextInteraction) interactions.add(ImageTextInteraction::class.java)
        if (provider is app.snippet.imagetext.ImageTextInteraction) interactions.add(app.snippet.imagetext.ImageTextInteraction::class.java)
        if (provider is TimerSnippetInteraction) interactions.add(TimerSnippetInteraction::class.java)
        if (provider is app.snippet.callbacks.RestaurantClickCallback) interactions.add(app.snippet.callbacks.RestaurantClickCallback::class.java)
        if (provider is app.ui.headers.HeaderSnippetType5Listener) interactions.add(app.ui.headers.HeaderSnippetType5Listener::class.java)
        if (provider is app.ui.headers.SectionHeaderType4Listener) interactions.add(app.ui.headers.SectionHeaderType4Listener::class.java)
        if (provider is ui.snippet.scratchcard.ScratchCardInteraction) interactions.add(ui.snippet.scratchcard.ScratchCardInteraction::class.java)
        if (provider is app.radiobutton.type3.RadioButtonType3View.Interaction) interactions.add(app.radiobutton.type3.RadioButtonType3View.Interaction::class.java)
        if (provider is com.library.zomato.ordering.home.BaseSnippetInteractionProvider) interactions.add(com.library.zomato.ordering.home.BaseSnippetInteractionProvider::class.java)
        if (interactions.isEmpty()) return null
        return java.lang.reflect.Proxy.newProxyInstance(
            SnippetRendererFactory::class.java.classLoader,
            interactions.toTypedArray()
        ) { _, method, args ->
            if (method.declaringClass == Any::class.java) {
                method.invoke(provider, *(args ?: emptyArray()))
            } else if (provider is TimerSnippetInteraction && method.name == "onTimerFinish") {
                provider.onTimerFinish(args?.getOrNull(0) as? ActionItemData)
            } else if (method.returnType == java.lang.Boolean.TYPE) {
                false
            } else {
                null
            }
        }
    }
}
