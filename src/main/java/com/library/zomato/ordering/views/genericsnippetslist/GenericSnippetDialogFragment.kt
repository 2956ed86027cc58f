/*
 * Shows a frameless, full-width dialog that lists the snippet items of a GenericDialogData in a
 * grid RecyclerView. newInstance stores the data as a serializable argument, onAttach picks a
 * listener, onCreate sets the style and onCreateView inflates the layout. Once the view exists,
 * onActivityCreated reads the data back, sets up the recycler's layout manager, decorations and
 * adapter, adjusts spacing on the converted items and hands them to the adapter. Action clicks run
 * the shared snippet interaction handling first and are then passed to the listener.
 */
package com.library.zomato.ordering.views.genericsnippetslist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import app.home.bookmark.SnippetRendererFactory
import app.resources3.ResourceUtils
import app.search.autosuggest.mapping.SnippetCurator
import app.ui.rv.SpacingDecoration
import app.order.base.core.views.genericsnippets.GenericSnippetItemDecoration
import app.order.base.core.views.genericsnippets.GenericSnippetListener
import app.order.base.core.views.genericsnippets.GenericSnippetSpacingProvider
import app.order.base.core.views.genericsnippets.GenericSnippetSpanConfig

class GenericSnippetDialogFragment : DialogFragment() {

    companion object {

        /**
         * Bundle key that setupProps reads from both the saved-state bundle and the creation
         * arguments.
         */
        private const val INITIALIZATION_MODEL = "init_model"

        fun newInstance(genericBottomSheetData: GenericDialogData): GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(INITIALIZATION_MODEL, genericBottomSheetData)
                }
            }
    }

    /**
     * Source tag passed to SnippetInteractionProvider for clicks raised from this dialog's
     * snippets.
     */
    private val interactionSource = "key_interaction_source_generic_popup"

    /**
     * Null until onActivityCreated builds it; that one instance is attached to the recycler and
     * later given the adjusted list.
     */
    var adapter: UniversalAdapter? = null

    /**
     * Set in onAttach. It stays null when neither the parent fragment nor the activity implements
     * GenericSnippetListener, and then clicks get only the base handling.
     */
    private var listener: GenericSnippetListener? = null

    private var dialogData: GenericDialogData? = null

    private fun setupProps(savedInstanceState: Bundle?) {
        // The saved-state bundle wins when it holds the key, otherwise the arguments are used. A
        // missing key or a value of another type leaves dialogData null, so no items are shown and
        // outside touches do not cancel.
        dialogData = (savedInstanceState?.getSerializable(INITIALIZATION_MODEL)
                ?: arguments?.getSerializable(INITIALIZATION_MODEL)) as? GenericDialogData
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All setup is skipped while the fragment has no activity.
        if (activity != null) {
            setupProps(savedInstanceState)
            activity?.let {
                requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.apply {
                    setHasFixedSize(true)
                    // Grid layout whose per-item spans come from GenericSnippetSpanConfig, which
                    // is given this fragment; children go back to the pool when the recycler
                    // detaches.
                    layoutManager = SpanLayoutConfigGridLayoutManager(
                        this@GenericSnippetDialogFragment.context,
                        spanLayoutConfigProvider = GenericSnippetSpanConfig(this@GenericSnippetDialogFragment)
                    ).apply {
                        recycleChildrenOnDetach = true
                    }
                }

                adapter = UniversalAdapter(
                    SnippetRendererFactory
                        .buildSnippets(
                            interactionProvider = object : SnippetInteractionProvider(
                                activity = it,
                                interactionSource = interactionSource
                            ) {
                                override fun onActionItemClicked(
                                    actionItemData: ActionItemData,
                                    fromInteraction: Boolean
                                ) {
                                    // Base handling runs before the listener is told, so the
                                    // listener sees the click after the provider has acted on it.
                                    super.onActionItemClicked(actionItemData, fromInteraction)
                                    listener?.onActionItemClick(actionItemData)
                                }
                            }
                        )
                ).also {
                    // Both decorations are added before the adapter is attached.
                    // GenericSnippetItemDecoration takes dimen_14 as a pixel offset and size20 as
                    // a pixel size, and SpacingDecoration asks GenericSnippetSpacingProvider for
                    // spacing.
                    requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view).addItemDecoration(
                        GenericSnippetItemDecoration(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_14),
                            ResourceUtils.getDimensionPixelSize(R.dimen.size20)
                        )
                    )
                    (requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)).addItemDecoration(
                        SpacingDecoration(GenericSnippetSpacingProvider(this@GenericSnippetDialogFragment))
                    )
                    requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view).adapter = it
                }
                // Cancelling on an outside touch is off unless the data sets the flag to true; a
                // null flag or null data both give false.
                dialog?.setCanceledOnTouchOutside(
                    dialogData?.cancellableOnOutsideTouch ?: false
                )
                dialogData?.items?.let {
                    // The adjustments below change the converted objects in place, so setItems
                    // receives them already adjusted.
                    val list = SnippetCurator.convertSnippetList(it)
                    list.forEachIndexed { index, snippet ->
                        with(snippet as UniversalRvData) {
                            (list.getOrNull(index - 1) as? UniversalRvData).let {
                                when (this) {
                                    is MultilineTextSnippetDataType2 -> {
                                        // Multiline text snippets get card data built from
                                        // size_10_point_five and dimen_0, plus a spacing
                                        // configuration with sushi_spacing_mini as the second
                                        // argument and zero in the others.
                                        cardUIData = CardUIData(
                                            ResourceUtils.getDimension(R.dimen.size_10_point_five),
                                            ResourceUtils.getDimension(R.dimen.dimen_0)
                                        )
                                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                                            0, R.dimen.sushi_spacing_mini, 0, 0
                                        )
                                    }
                                    is ZTextViewItemRendererData -> {
                                        // Only text rows that have a background colour get
                                        // padding_side at the start and end and
                                        // sushi_spacing_macro at the top and bottom. These are
                                        // resource ids, not pixel values.
                                        if (this.bgColorData != null) {
                                            this.textViewItemData.let {
                                                it.layoutConfigData = it.layoutConfigData.apply {
                                                    paddingStart = R.dimen.padding_side
                                                    paddingEnd = R.dimen.padding_side
                                                    paddingTop = R.dimen.sushi_spacing_macro
                                                    paddingBottom = R.dimen.sushi_spacing_macro
                                                }
                                            }
                                        }
                                    }
                                    is ZButtonItemRendererData -> {
                                        // A button gets a dimen_10 top margin only when the item
                                        // before it is not a button; a first item counts because
                                        // null fails the check. For example, with text, button,
                                        // button, only the middle item gets the margin.
                                        if (it !is ZButtonItemRendererData)
                                            this.zButtonItemData.layoutConfigData.marginTop =
                                                R.dimen.dimen_10
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                    // The whole adjusted list is set at once.
                    adapter?.setItems(list)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked first, and the activity is used only when the parent does
        // not implement the listener.
        listener = parentFragment as? GenericSnippetListener
            ?: activity as? GenericSnippetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame is drawn and the transparent full-width theme is used, so the inflated layout
        // supplies the whole look of the dialog.
        setStyle(STYLE_NO_FRAME, R.style.dialog_transparent_full_width)
    }

    /**
     * Inflated without attaching to the container; the dialog hosts the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.layout_generic_snippet_list, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
