/*
 * Shows the schedule form as a RecyclerView fed by one UniversalAdapter, whose renderers cover
 * banners, radio groups, cells, text and separators. onCreateView wires the views, the grid
 * layout, the spacing and the submit click. onViewCreated then binds the overlay and error state
 * to the presenter, attaches observers to its LiveData and starts the first fetch, in that order.
 * View references exist only between onCreateView and onDestroyView, and the toolbar listener only
 * between onAttach and onDetach. The companion helpers and the two mark methods are public helpers
 * over the adapter items for code that holds the fragment.
 */
package com.zomato.library.edition.form.schedule.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import core.modules.uikit.widgets.snippets.common.renderers.ImageTextSnippet
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer
import app.ui.rv.SpacingDecoration
import app.edition.form.schedule.listener.ListCellStateChangeListener
import app.edition.form.schedule.listener.GroupRadioCheckListener
import app.edition.form.schedule.listener.HorizontalCellStateChangeListener
import app.edition.form.schedule.listener.RadioButtonCheckListener
import app.edition.form.schedule.listener.ScheduleActionListener
import app.edition.form.schedule.listener.ScheduleActionObserver
import app.edition.form.schedule.listener.ScheduleFormClickListener
import app.edition.form.schedule.listener.ScheduleItemProvider
import app.edition.form.schedule.listener.ScheduleListObserver
import app.edition.form.schedule.listener.ScheduleSpacingProvider
import app.edition.form.schedule.listener.ToolbarResponseObserver
import core.modules.features.edition.form.schedule.repository.FeedbackRepoImplForm
import app.edition.interaction.EditionFormHandler
import app.lib.modules.edition.misc.renderers.EditionBannerRenderer
import core.modules.features.edition.common.renderers.EditionSnippetGroup
import edition.snippets.SpaceAdapter
import edition.ui.contract.EditionRvListener
import edition.ui.contract.EditionToolbarListener
import f.b.a.b.a.a.r.bind.ListItemGroup
import core.modules.features.edition.form.schedule.viewmodel.EditionFormPresenter
import core.modules.features.edition.form.base.overlay.FeedbackService
import app.ui.views.SeparatorSnippetRenderer
import core.modules.features.edition.form.snippets.RadioGroupSnippet
import com.zomato.library.edition.R
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.cell.ZCellData
import app.ui.marker.data.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class EditionScheduleFormFragment : BaseFragment(),EditionRvListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so they are null outside that window and
     * must be read with ?.
     */
    var recyclerView: RecyclerView? = null
    var submitButton: ZButton? = null
    var footerView: ZTextView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Set only if the host Context implements EditionToolbarListener; otherwise it stays null.
     */
    var listener: EditionToolbarListener? = null
    /**
     * Read from the kyc_type argument and sent as flowType by fetchFormData.
     */
    var kycType: String? = null

    /**
     * Used once, in onViewCreated, to tie the overlay, error and list LiveData to the view.
     */
    private val binder = FeedbackService()
    /**
     * Receives both EditionRvListener callbacks unchanged.
     */
    private val delegate = EditionFormHandler()

    /**
     * Lazy, so the first read goes through viewModel and creates the presenter if needed.
     */
    private val curatedListLiveData by lazy {
        viewModel.curatedListLiveData
    }

    private val viewSectionLiveData by lazy {
        viewModel.viewSectionLiveData
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes. The factory hands it a new FeedbackRepoImplForm.
     */
    val viewModel: EditionFormPresenter by lazy {
        ViewModelProvider(this, EditionFormPresenter.Providers.EditionFormPresenterFactory(FeedbackRepoImplForm()))
                .get(EditionFormPresenter::class.java)
    }

    /**
     * Held by the fragment rather than the view, so the same adapter and its items outlive view
     * recreation. Each renderer's listener is built with this fragment.
     */
    val adapter by lazy {
        UniversalAdapter(listOf(
                SpaceAdapter(),
                EditionBannerRenderer(ScheduleActionListener(this@EditionScheduleFormFragment)),
                RadioGroupSnippet(GroupRadioCheckListener(this@EditionScheduleFormFragment)),
                ImageTextSnippet(ListCellStateChangeListener(this@EditionScheduleFormFragment), 1),
                ZTextViewRenderer(),
                ListItemGroup(listOf(ImageTextSnippet(HorizontalCellStateChangeListener(this@EditionScheduleFormFragment)))),
                SeparatorSnippetRenderer(),
                EditionSnippetGroup(listOf(RadioGroupSnippet(RadioButtonCheckListener(this@EditionScheduleFormFragment))), 1))
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? EditionToolbarListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_edition_form, container, false)
        arguments?.getString("form_type")
        kycType = arguments?.getString("kyc_type")
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        footerView = view.findViewById(R.id.tv_edition_form_footer)
        overlay = view.findViewById(R.id.overlay_edition_form)
        overlay?.setSizeType(5)
        recyclerView?.adapter = adapter
        // Span sizes per item come from ScheduleItemProvider, which is given this fragment.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(activity, spanLayoutConfigProvider = ScheduleItemProvider(this))
        recyclerView?.addItemDecoration(SpacingDecoration(ScheduleSpacingProvider(this)))
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        submitButton?.setOnClickListener(ScheduleFormClickListener(this))

        return view
    }

    override fun onDestroyView() {
        // Unregisters the RecyclerView from the fragment-long adapter so the old view tree is not
        // kept reachable through it.
        recyclerView?.adapter = null
        recyclerView = null
        submitButton = null
        footerView = null
        overlay = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs only if the overlay view was found. fetchFormData is passed by reference so
        // the overlay LiveData can trigger a fetch.
        overlay?.let {
            binder.bind(this, viewModel.formDataHandler.getOverlayLiveData(::fetchFormData),
                    viewModel.formDataHandler.getErrorMessageLiveData(), overlayView = it,
                    curatedListLD = curatedListLiveData, adapter = adapter)
        }
        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again on the next onViewCreated.
        viewSectionLiveData.observe(viewLifecycleOwner, ToolbarResponseObserver(this))
        viewModel.scheduleListLiveData.observe(viewLifecycleOwner, ScheduleListObserver(this))
        viewModel.actionLiveData.observe(viewLifecycleOwner, ScheduleActionObserver(this))

        // Runs on every view creation, after all observers are attached.
        fetchFormData()
    }

    /**
     * Builds a new request on each call, so flowType follows the current kycType while date and
     * address stay null.
     */
    private fun fetchFormData() {
        viewModel.formDataHandler.fetchCurationCall(EditionFormScheduleGetRequestModel().apply {
            flowType = kycType
        })
    }

    override fun onAdapterItemChanged(adapterPosition: Int, newItemId: String?, adapter: UniversalAdapter?) {
        delegate.onAdapterItemChanged(adapterPosition, newItemId, adapter)
    }

    override fun onRecyclerItemChanged(previousPosition: Int, id: String?, recyclerView: RecyclerView?) {
        delegate.onRecyclerItemChanged(previousPosition, id, recyclerView)
    }

    companion object {

        // Id of the selected radio button inside the first grid item, if any.
        @JvmStatic
        fun getSelectedRadioId(fragment: EditionScheduleFormFragment): String? {
            // Only the first EditionRvGridData is inspected; later grid items are ignored.
            val i = fragment.adapter.items.indexOfFirst {
                it is EditionRvGridData
            }

            if (i != -1) {
                (fragment.adapter.getItem(i) as? EditionRvGridData)?.horizontalListItems?.forEach {
                    // Items that are not ZRadioButtonData are skipped.
                    val data = it as? ZRadioButtonData
                    if (data?.isSelected == true) {
                        // Returns on the first selected button, so if two are selected the earlier
                        // one wins. A selected button with null radioButtonData gives null.
                        return data.radioButtonData?.id
                    }
                }
            }

            return null
        }

        // Drops every adapter item after the given position.
        @JvmStatic
        fun removeItemsAfter(fragment: EditionScheduleFormFragment, itemPosition: Int) {
            // Example: with 10 items and itemPosition 3, this removes 10 - 3 - 1 = 6 items
            // starting at 4, keeping indices 0 to 3. If itemPosition is the last index, the count
            // is 0.
            fragment.adapter.removeItems(itemPosition + 1, fragment.adapter.itemCount - itemPosition - 1)
        }
    }

    /**
     * A cell of [cellGroupId] was just picked at [position]: the group's other cells that are still
     * selected go back to [oldState], so one cell per group stays selected.
     */
    fun markExistingSelectedCells(cellGroupId: String?, adapter: UniversalAdapter, oldState: ItemMarker, position: Int) {
        // Scans the whole adapter on each call. A null cellGroupId matches cells whose cellGroupID
        // is also null.
        adapter.items.forEachIndexed { index, item ->
            if (index != position && item is ZCellData && item.cellGroupID == cellGroupId && item.state == ItemMarker.Selected) {
                item.state = oldState
                // Each reset row is redrawn on its own; the row at position is not touched here.
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The same for cells shown in the horizontal list whose listType is [cellGroupId]; [position]
     * is the picked cell's place in that list. The list's row is redrawn when a cell changed.
     */
    fun markExistingSelectedHorizontalCells(cellGroupId: String?, adapter: UniversalAdapter, oldState: ItemMarker, position: Int) {
        // Every HorizontalRvData whose listType matches is scanned, and position is used as an
        // index inside each such list.
        adapter.items.forEachIndexed { index, item ->
            if (item is HorizontalRvData && item.listType == cellGroupId) {
                // Collects resets so the outer row is notified once rather than once per cell. For
                // example, if cells 0 and 2 are selected and position is 2, cell 0 goes to
                // oldState and the row redraws once.
                var changed = false
                item.horizontalListItems?.forEachIndexed { i, cell ->
                    if (i != position && cell is ZCellData && cell.state == ItemMarker.Selected) {
                        cell.state = oldState
                        changed = true
                    }
                }
                // Rows with no reset are left alone, so an unchanged list is not rebound.
                if (changed) adapter.notifyItemChanged(index)
            }
        }
    }
}
