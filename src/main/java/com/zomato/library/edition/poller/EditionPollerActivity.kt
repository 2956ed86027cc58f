/*
 * A screen that polls an endpoint and renders each response as a toolbar, a list of snippets, a
 * footer and an overlay. onCreate reads the endpoint, poller type and request map from intent
 * extras and binds the views. It then observes the view model's LiveData and starts polling. The
 * view model is created lazily from those extras, so they must be assigned before its first use.
 */
package com.zomato.library.edition.poller

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.overlay.EditionOverlayUtils
import app.edition.interaction.SnippetInteractionDelegate
import app.edition.poller.ui.ActionClickListener
import app.edition.poller.ui.ContentObserver
import app.edition.poller.ui.PollerCompositeListener
import app.edition.poller.ui.EditionPollerViewModel
import app.edition.poller.ui.EditionPollerViewModel.Companion.ViewModelFactory
import app.edition.poller.ui.ListObserver
import app.edition.poller.ui.OverlayObserver
import app.edition.poller.ui.PollerInteraction
import app.edition.poller.ui.PollerState
import app.core.library.edition.poller.SpacingProvider
import app.edition.poller.ui.SpanItemProvider
import app.edition.poller.ui.ToolbarListener
import app.edition.poller.ui.ToolbarObserver
import app.ui.base.BaseActivity
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Open, with open view fields, so a subclass can supply its own views or values.
 */
open class EditionPollerActivity : BaseActivity() {
    open var toolbar: EditionToolbar? = null
    var footerButton: ZButton? = null
    var footerText: ZTextView? = null

    open var recyclerView: RecyclerView? = null

    open var endpoint: String? = null
    open var pollerType: EditionPollerType? = null
    open var overlay : NitroOverlay<NitroOverlayData>? = null

    /**
     * Built when the activity is constructed; its renderers report interactions through listeners
     * that hold a reference to this activity.
     */
    val adapter: UniversalAdapter = UniversalAdapter(
            SnippetInteractionDelegate(
                PollerCompositeListener(
                    this,
                    PollerInteraction(this)
                )
            ).buildAllRenderers()
        )

    /**
     * This block runs on the first access to viewModel. If endpoint or pollerType is still null at
     * that moment, it throws IllegalStateException, which is why onCreate assigns both before it
     * touches viewModel.
     */
    private val viewModelFactory by lazy {
        val repository = PollerState(
            this,
            endpoint ?: throw IllegalStateException("Endpoint not specified"),
            pollerType ?: throw IllegalStateException("Polling type not specified")
        )
        // The provider is bound to this activity's viewModelStore, so an instance already in the
        // store is returned instead of a new one being built.
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(repository)
        )
    }

    val viewModel: EditionPollerViewModel by lazy {
        viewModelFactory[EditionPollerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_poller)
        // A missing extra throws, and onCreate does not go on.
        endpoint =
            intent.getStringExtra("key_poller_endpoint")
                ?: throw IllegalStateException("Endpoint not specified")
        pollerType =
            intent.getSerializableExtra("key_poller_type") as? EditionPollerType
                ?: throw IllegalStateException("Polling type not specified")
        // The cast checks only that the extra is a HashMap; the key and value types are not
        // checked at runtime.
        viewModel.requestBody =
            intent.getSerializableExtra("key_request_map") as? HashMap<String, Any>
                ?: throw IllegalStateException("Request body not specified")
        toolbar = findViewById(R.id.toolbar_edition_poller)
        recyclerView = findViewById(R.id.rv_edition_poller)
        overlay = findViewById(R.id.overlay_poller)
        footerButton = findViewById(R.id.btn_edition_poller_footer)
        footerText = findViewById(R.id.tv_edition_poller_footer)
        toolbar?.interaction = ToolbarListener(this)
        toolbar?.setCloseIcon()
        // A grid whose span for each item comes from SpanItemProvider.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(this, spanLayoutConfigProvider = SpanItemProvider(this))
        recyclerView?.addItemDecoration(SpacingDecoration(SpacingProvider(this)))
        recyclerView?.adapter = adapter
        footerButton?.setOnClickListener(ActionClickListener(this))
        // These observers are tied to this activity's lifecycle, so they stop getting updates once
        // it is destroyed.
        viewModel.pollResponseLD.observe(this, ToolbarObserver(this))
        viewModel.listItems.observe(this, ListObserver(this))
        viewModel.footerData.observe(this, ContentObserver(this))
        viewModel.overlayData.observe(this, OverlayObserver(this))
        // Polling starts only after requestBody has been set above.
        viewModel.startPolling()
        // A loading overlay is shown while the first response is awaited; a null overlay is passed
        // through as is.
        EditionOverlayUtils.showOverlayWithDefaultSize(overlay, EditionOverlayUtils.buildLoadingOverlayData(
            isSnapRefresh = true))
        overlay?.setSizeType(5)
    }

    private companion object {
        const val INITIAL_VALUE = 0
    }
}
