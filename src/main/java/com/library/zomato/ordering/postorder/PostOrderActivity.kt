/*
 * Shows one after-order page for the PostOrderActivityStater read from its extras into
 * currencyCode. PostOrderViewModel fetches the page and exposes five LiveData values, each
 * observed by a helper bound to this activity. Typed instructions are kept, trimmed, as they
 * change, and updateHeader draws the header from headerData and showHeader.
 */
package com.library.zomato.ordering.postorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.bookmark.SnippetRendererFactory
import app.ordering.library.core.postorder.ButtonObserver
import app.ordering.library.core.postorder.HeaderObserver
import app.ordering.library.core.postorder.ItemsObserver
import app.ordering.library.core.postorder.OverlayObserver
import app.ordering.library.core.postorder.SpacingItemDecoration
import app.ordering.library.core.postorder.ToggleObserver
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.postorder.data.PostOrderButtonData
import com.library.zomato.ordering.postorder.data.PostOrderHeaderData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A page of the after-order flow (changing or cancelling an order): its header, the page's rows,
 * the instructions the user types and a button to the next page, which needs those instructions.
 */
class PostOrderActivity : ZBaseActivity() {

    companion object {
        const val STATER = "Post_order_stater"

        /**
         * Puts the stater in the extras under STATER. onCreate reads it back with a safe cast, so
         * a missing extra yields null and the page loads from order/post_order with no params.
         */
        fun start(activity: Activity, stater: PostOrderActivityStater) {
            activity.startActivity(Intent(activity, PostOrderActivity::class.java).putExtra(STATER, stater))
        }
    }

    /** The stater this page was opened with; its tip settings go on to the next page. */
    var currencyCode: PostOrderActivityStater? = null
    /**
     * Trimmed text of the instruction field, updated on each edit; null until the field first
     * changes.
     */
    var instructions: String? = null
    var headerData: PostOrderHeaderData? = null
    /**
     * Read by updateHeader together with headerData; true until it is changed.
     */
    var showHeader = true
    var adapter: UniversalAdapter? = null

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order)
        currencyCode = intent.getSerializableExtra(STATER) as? PostOrderActivityStater
        adapter = UniversalAdapter(SnippetRendererFactory.buildSnippets(object : SnippetInteractionProvider(this@PostOrderActivity, "key_interaction_source_post_order") {}))
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@PostOrderActivity)
            adapter = this@PostOrderActivity.adapter
            addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)))
        }
        val instructionField = findViewById<EditText>(R.id.instruction)
        // Trimming here means a field holding only spaces stores an empty string, not null.
        instructionField.doAfterTextChanged { instructions = it?.toString()?.trim() }

        // Scoped to this activity, so the ViewModel and its values outlive a rotation.
        val viewModel = ViewModelProvider(this)[PostOrderViewModel::class.java]
        viewModel.header.observe(this, HeaderObserver<PostOrderHeaderData>(this))
        viewModel.showHeader.observe(this, ToggleObserver<Boolean>(this))
        viewModel.items.observe(this, ItemsObserver<ArrayList<UniversalRvData>>(this))
        viewModel.overlay.observe(this, OverlayObserver(this))
        viewModel.button.observe(this, ButtonObserver<PostOrderButtonData>(this))
        // The instructions go with the button: a page without one (the last) asks for none.
        viewModel.button.observe(this) { instructionField.visibility = if (it == null) View.GONE else View.VISIBLE }
        // Fetches only on a fresh create; after a rotation the retained LiveData hands the last
        // page to the new observers, so nothing is fetched twice.
        if (savedInstanceState == null) viewModel.load(currencyCode)
    }

    fun updateHeader() {
        // The header is shown only when showHeader is true and headerData is non-null; either one
        // alone keeps it gone.
        findViewById<View>(R.id.header_container).visibility = if (showHeader && headerData != null) View.VISIBLE else View.GONE
        // Null texts clear the views, so a page without a subtitle shows none.
        findViewById<TextView>(R.id.title).text = headerData?.title?.text
        findViewById<TextView>(R.id.subtitle).text = headerData?.subtitle?.text
    }
}
