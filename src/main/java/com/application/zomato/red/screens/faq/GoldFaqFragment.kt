/*
 * Shows an FAQ page as a RecyclerView of expandable sections with a floating pill above it.
 * onViewCreated reads the GoldFaqInitModel from the arguments and picks a data source by its page
 * type. It hands that source to a BaseCartItemViewHolder from ViewModelProvider, whose
 * contentData, errorData and pillData feed observers built around this fragment, and then calls
 * fetchData. Section clicks toggle selection flags in the adapter's items, retry calls fetchData
 * again, and action clicks go to the host activity only while it is alive.
 */
package com.application.zomato.red.screens.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.AndroidUtils.handleActionItemData
import app.feedback.FeedbackRepository
import app.feedback.FeedbackService
import app.gold.faq.GoldFaqRepository
import app.gold.faq.model.ZomalandFaqModel
import app.gold.faq.ui.actions.FaqActionListener
import app.gold.faq.vm.BaseCartItemViewHolder
import app.gold.faq.vm.ContentObserver
import app.gold.faq.vm.ErrorObserver
import app.gold.faq.vm.FaqSectionRenderer
import app.gold.faq.vm.GenericFaqModel
import app.gold.faq.vm.PillObserver
import app.menu.cart.adapters.PlaceholderSnippet
import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setGradientColors
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView

class GoldFaqFragment : Fragment(),
                        FaqActionListener,
                        FloatingPillView.Interaction,
                        PlaceholderSnippet.Listener {
  
  companion object {
    /**
     * The floating pill gets this share of the screen width, so a width of 1080 gives 864.
     */
    private const val widthRatio = 0.8f
  }
  
  internal var listener: TitleListener? = null
  internal var floatingPill : FloatingPillView? = null
  private var viewModel: BaseCartItemViewHolder? = null
  internal val adapter = UniversalAdapter(
      listOf(FaqSectionRenderer(this), PlaceholderSnippet(this))
  )
  
  override fun onActionItemClick(actionItemData: ActionItemData) {
    // The action is dropped when the activity is null, finishing or destroyed.
    activity?.let { (if (!it.isFinishing and !it.isDestroyed) it else null)?.let { current -> handleActionItemData(actionItemData, current) } }
  }
  
  override fun onSectionClicked(itemFaqSectionData: ItemFaqSectionData) {
    
    // Stays null if the clicked item is not in the adapter. Its flag still flips below, but no row
    // is refreshed.
    var targetPosition: Int? = null
    
    adapter.items.forEachIndexed { index, universalRvData ->
      
      if (universalRvData is ItemFaqSectionData) {
        
        // Collapse any other expanded section when the clicked one is about to expand
        if (itemFaqSectionData.isSelected || !universalRvData.isSelected) {
          null
        } else {
          universalRvData
        }?.let {
          // Only the rows that were collapsed are refreshed, not the whole list.
          it.isSelected = false
          adapter.notifyItemChanged(index)
        }
        
      }
      
      // Matching uses equals(). If several items compare equal, the last index wins.
      if (universalRvData == itemFaqSectionData) {
        targetPosition = index
      }
    }
    
    // The flag is toggled after the loop, so the check above sees the state before the click.
    // Clicking a closed section collapses any open one; clicking an open one just closes it.
    itemFaqSectionData.isSelected = !itemFaqSectionData.isSelected
    targetPosition?.let { adapter.notifyItemChanged(it)}
  }
  
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The listener stays null when the host does not implement TitleListener.
    listener = context as? TitleListener
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.cc_faq_fragment, container, false)
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
  }
  
  /**
   * Results return through the observers registered in onViewCreated.
   */
  override fun onRetryClicked() {
    viewModel?.repository?.fetchData()
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    floatingPill = this.view?.findViewById(R.id.floatingPill) as FloatingPillView?
    floatingPill?.layoutParams?.width = ((ViewUtils.getScreenWidth().toFloat()) * widthRatio).toInt()
    floatingPill?.setInteraction(this)
    
    // Paints a gradient from the black colour through half-black to transparent behind the pill.
    requireView()
        .findViewById<FrameLayout>(R.id.floatingPillContainer)
        .setGradientColors(colorList = intArrayOf(R.color.sushi_black,
            R.color.sushi_black_50,
            R.color.sushi_black_50,
            R.color.sushi_transparent))
    this.view?.findViewById<RecyclerView>(R.id.rv)?.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@GoldFaqFragment.adapter
    }
    // Arguments are used first, since they are restored with the fragment. If that bundle lacks
    // "init_model", the result is null.
    val additionalData = (arguments ?: savedInstanceState)?.getSerializable("init_model") as? GoldFaqInitModel
    
    // A null init model or TYPE_GOLD falls through to GenericFaqModel. Only the awards type
    // creates a network service here.
    val model = when (additionalData?.type) {
      FaqPageType.TYPE_ZOMALAND -> ZomalandFaqModel(initModel = additionalData)
      FaqPageType.TYPE_ZOMATO_AWARDS -> FeedbackRepository(additionalData,RetrofitHelper.createService(FeedbackService::class.java))
      FaqPageType.TYPE_LEADERBOARD -> GoldFaqRepository(additionalData)
      else -> GenericFaqModel(additionalData)
    }
    // The factory is used only when no instance exists yet for this fragment. Otherwise the
    // existing instance is returned and the model built above goes unused.
    viewModel = ViewModelProvider(this, BaseCartItemViewHolder.Factory(model)).get(BaseCartItemViewHolder::class.java).apply {
      // The observers are tied to viewLifecycleOwner, so they detach with the view and are not
      // stacked when the view is recreated.
      contentData.observe(viewLifecycleOwner, ContentObserver(this@GoldFaqFragment))
      errorData.observe(viewLifecycleOwner, ErrorObserver(this@GoldFaqFragment))
      pillData.observe(viewLifecycleOwner, PillObserver(this@GoldFaqFragment))
      // This runs on every view creation, including when an existing instance is reused.
      repository.fetchData()
    }
  }
  
  /**
   * Implemented by the host activity to receive the page title.
   */
  interface TitleListener {
    fun setTitle(title: String?)
  }
  
}
