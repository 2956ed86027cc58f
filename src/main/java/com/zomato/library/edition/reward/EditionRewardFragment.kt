/*
 * Shows the edition reward screen as one RecyclerView driven by a single UniversalAdapter, whose
 * renderer list is fixed at construction. onCreateView wires the list with a grid layout sized by
 * SpanSizeProvider and spacing from EditionRewardSpacingConfiguration. It also subscribes
 * observers to the view model's LiveData and registers an EventBus listener that onDestroyView
 * removes. onViewCreated then calls fetchData. The companion's onDateSwitched updates the request
 * model, disables the switcher arrows, places the month layout over the selected row and starts a
 * redemption request.
 */
package com.zomato.library.edition.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import app.events.Event
import app.events.EventBus
import app.edition.deeplink.EditionApi
import shared.app.library.edition.onboarding.views.renderers.EditionCardRenderer
import shared.app.library.edition.onboarding.views.renderers.EditionInfoRenderer
import app.base.library.edition.dashboard.renderers.EditionSwitcherRenderer
import app.edition.overlay.EditionOverlayUtils
import app.edition.interaction.ClassNameKey as EditionRefreshEvent
import edition.ui.contract.EditionToolbarListener
import app.base.library.edition.misc.renderers.EditionSpacerAdapter
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer
import edition.snippets.ImageTextVerticalAdapter
import edition.snippets.SpaceAdapter
import app.base.library.edition.rewards.ActionListener
import app.base.library.edition.rewards.BarButtonObserver
import app.base.library.edition.rewards.DetailClickListener
import app.base.library.edition.rewards.EditionRewardRepository
import app.base.library.edition.rewards.EditionRewardViewModel
import app.base.library.edition.rewards.EventBusListener
import app.base.library.edition.rewards.HeaderClickListener
import app.base.library.edition.rewards.InfoClickListener
import app.base.library.edition.rewards.ItemListener
import app.base.library.edition.rewards.ProgressClickListener
import app.base.library.edition.rewards.ProgressObserver
import app.base.library.edition.rewards.RewardItemListener
import app.base.library.edition.rewards.RewardStateObserver
import app.base.library.edition.rewards.SpanSizeProvider
import app.base.library.edition.rewards.SwitcherClickListener
import app.base.library.edition.rewards.TitleListener
import app.ui.rv.SpacingDecoration
import app.lib.modules.edition.misc.renderers.EditionBannerRenderer
import f.b.a.b.a.a.r.bind.ListItemGroup
import f.b.a.b.a.a.r.bind.ListItemGroup as HorizontalListItemGroup
import app.base.ui.snippets.common.organisms.progress.renderer.ProgressRenderer
import app.ui.imagetext.snippets.ImageTextType12Delegate
import app.ui.imagetext.snippets.ImageTextType3Delegate
import app.base.ui.snippets.imagetext.types.renderers.ImageTextType4Delegate
import app.base.ui.snippets.imagetext.types.renderers.ImageTextType6Delegate
import app.ui.imagetext.snippets.ImageTextType7Delegate
import app.base.ui.snippets.imagetext.types.renderers.ImageTextType8Delegate
import app.ui.items.EditionProgressItem
import unnamed.RewardDataObserver

class EditionRewardFragment : BaseFragment() {

    /**
     * Created with the fragment and shared by position with the spacing provider, the text
     * checker, the scroll updater and onDateSwitched, so they all index the same items list.
     * ListItemGroup is listed twice, once through its alias, and each entry has its own nested
     * renderer list.
     */
    val adapter = UniversalAdapter(
        listOf(
            ImageTextType3Delegate(ActionListener()),
            ImageTextType4Delegate(),
            SpaceAdapter(),
            HorizontalListItemGroup(
                listOf(EditionSpacerAdapter())
            ),
            EditionSpacerAdapter(),
            EditionBannerRenderer(HeaderClickListener(this)),
            ProgressRenderer(ProgressClickListener()),
            EditionSwitcherRenderer(SwitcherClickListener(this)),
            ListItemGroup(
                listOf(
                    ImageTextType6Delegate(2),
                    EditionCardRenderer(),
                    EditionSpacerAdapter(),
                    ImageTextType8Delegate(ItemListener())
                )
            ),
            EditionInfoRenderer(InfoClickListener(this)),
            ImageTextType7Delegate(DetailClickListener()),
            ImageTextType8Delegate(RewardItemListener(this)),
            ImageTextType12Delegate(ActionListener()),
            ZTextViewRenderer(TitleListener(this)),
            ImageTextVerticalAdapter(),
            EditionProgressItem()
        )
    )
    /**
     * Set in onCreateView; setMonthVisible reads its layout manager to find the selected row's
     * view.
     */
    private var rewardRecyclerView: RecyclerView? = null
    /**
     * Non-null only while attached to a host that implements EditionToolbarListener; onDetach
     * clears it.
     */
    var listener: EditionToolbarListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionToolbarListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edition_reward, container, false)
        rewardRecyclerView = view.findViewById(R.id.rv_edition_reward)
        rewardRecyclerView?.adapter = adapter
        // Spacing for each position comes from EditionRewardItemSpacingProvider and the color flag
        // from EditionRewardTextItemChecker, and both read this adapter.
        rewardRecyclerView?.addItemDecoration(SpacingDecoration(EditionRewardSpacingConfiguration(adapter)))
        rewardRecyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(activity, spanLayoutConfigProvider = SpanSizeProvider(this))
        overlay = view.findViewById(R.id.overlay_edition_reward)
        monthLayout = view.findViewById(R.id.fl_reward_month)
        // The first access to viewModel here creates it through the lazy ViewModelProvider.
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.rewardModel.observe(viewLifecycleOwner, ProgressObserver(this))
        // RewardDataObserver serves two LiveData sources, told apart only by its first argument.
        viewModel.rewardResult.observe(viewLifecycleOwner, RewardDataObserver(0, this))
        viewModel.getRequestEvent().observe(viewLifecycleOwner, RewardStateObserver(this))
        viewModel.items.observe(viewLifecycleOwner, RewardDataObserver(1, this))
        viewModel.buttonData.observe(viewLifecycleOwner, BarButtonObserver(this))

        // Kept in eventObserver so onDestroyView unsubscribes the exact instance that was subscribed.
        val observer: Observer<Event> = EventBusListener(this)
        eventObserver = observer
        // Registered on every onCreateView and balanced by the removal in onDestroyView.
        EventBus.addListener(EditionRefreshEvent, observer)
        return view
    }

    var overlay: NitroOverlay<NitroOverlayData>? = null
    var monthLayout: FrameLayout? = null
    private var eventObserver: Observer<Event>? = null
    /**
     * Shows the month layout over the row at viewModel.selectedPosition, or hides it. Each missing
     * piece ends the method early. If the selected row is scrolled off screen, findViewByPosition
     * returns null, and the layout becomes visible but keeps its previous y and height.
     */
    fun setMonthVisible(visibility: Boolean) {

        if (visibility) {
            monthLayout?.setVisibility(View.VISIBLE)
            val layoutManager = rewardRecyclerView?.layoutManager ?: return
            val view = layoutManager.findViewByPosition(viewModel.selectedPosition ?: return) ?: return
            // Aligns the layout with the selected row; a row whose top is at 240 px gives y =
            // 240f.
            monthLayout?.y = view.top.toFloat()
            val layoutParams = monthLayout?.layoutParams ?: return
            layoutParams.height = EditionOverlayUtils.getNavigationAwareHeight(activity ?: return)
            monthLayout?.layoutParams = layoutParams
        } else {
            monthLayout?.setVisibility(View.GONE)
        }
    }

    companion object {
        @JvmStatic
        fun onDateSwitched(fragment: EditionRewardFragment, data: EditionSwitchData?, position: Int) {
            data?.id?.let {
                fragment.viewModel.requestModel.dateIdentifier = it
                fragment.viewModel.selectedPosition = position
                val idx = fragment.adapter.items.indexOfFirst {
                    it is EditionSwitcherModel
                }
                (
                    fragment.adapter.getItem(idx)
                        as? EditionSwitcherModel
                    )?.apply {
                    // Both arrows are disabled on the switcher model and the row is rebound so the
                    // change shows. The as? cast skips this when the found item is not a switcher
                    // model.
                    leftAction?.disabled = true
                    rightAction?.disabled = true
                    fragment.adapter.notifyItemChanged(idx)
                }

                fragment.setMonthVisible(true)
                fragment.viewModel.performRedemptionRequest()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same observer instance that onCreateView subscribed, then clears the field
        // so a later call removes nothing.
        eventObserver?.let {
            EventBus.removeListener(EditionRefreshEvent, it)
        }
        eventObserver = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the LiveData observers are in place before data is
        // requested; it runs again each time the view is recreated.
        viewModel.fetchData()
    }

    /**
     * Built with each fragment instance; the factory only uses it when ViewModelProvider has no
     * existing view model for this fragment.
     */
    private val repository = EditionRewardRepository(
        RetrofitHelper.createService(
            EditionApi::class.java
        )
    )

    /**
     * Scoped to this fragment, so the same view model outlives view recreation within the
     * fragment's lifetime.
     */
    val viewModel by lazy {
        ViewModelProvider(this, EditionRewardViewModel.Factory(repository))
            .get(EditionRewardViewModel::class.java)
    }
}
