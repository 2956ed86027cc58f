/*
 * Shows the status of a poll that runs against an endpoint given in the launch intent. onCreate
 * reads the endpoint, poller type and request map from intent extras. It binds the status views,
 * toolbar, snippet, overlay and buttons, then attaches observers and starts polling. The view
 * model comes from a lazy chain: a factory builds a LegacyPollRepository from endPoint and
 * pollerType. Because of this, both fields must be set before the view model is first read. Both
 * buttons only close the screen.
 */
package com.zomato.library.edition.poller.legacy

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import f.b.b.b.poll.legacy.EditionLegacyPollerViewModel
import f.b.b.b.poll.legacy.LegacyOverlayObserver
import f.b.b.b.poll.legacy.LegacyPollRepository
import f.b.b.b.poll.legacy.LegacySnippetClickListener
import f.b.b.b.poll.legacy.LegacyStatusObserver
import f.b.b.b.poll.legacy.LegacyToolbarListener
import app.ui.base.BaseActivity
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45

open class EditionLegacyPollerActivity : BaseActivity() {

    companion object {
        /**
         * Also used by the poller as the starting retry count and as the fallback polling
         * interval.
         */
        const val DEFAULT_VALUE = 0
    }

    private var endPoint: String? = null
    private var pollerType: EditionPollerType? = null

    var statusTitleView: ZTextView? = null
    var statusTextView: ZTextView? = null
    var snippetView: ZImageTextSnippetType45? = null
    var descriptionButton: ZButton? = null
    var statusImageView: ImageView? = null
    var loaderView: ZLottieAnimationView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var toolbar: EditionToolbar? = null
    var bottomButton: ZButton? = null

    /**
     * Built on first use so that endPoint and pollerType are read only after onCreate has filled
     * them; any earlier access throws IllegalStateException.
     */
    private val factoryLazy = lazy {
        ViewModelProvider(
            viewModelStore,
            EditionLegacyPollerViewModel.Companion.ViewModelFactory(
                LegacyPollRepository(
                    this@EditionLegacyPollerActivity,
                    endPoint ?: throw IllegalStateException("Endpoint not specified"),
                    pollerType ?: throw IllegalStateException("Polling type not specified")
                )
            )
        )
    }

    private val viewModelLazy = lazy {
        factoryLazy.value.get(EditionLegacyPollerViewModel::class.java)
    }

    /**
     * The first read builds the factory, repository and view model in one step, so its timing
     * depends on the order of statements in onCreate.
     */
    val viewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_legacy_poller)

        // Both values must be assigned before the next statement, because that statement is the
        // first read of viewModel.
        endPoint = intent.getStringExtra("key_poller_endpoint") ?: throw IllegalStateException("Endpoint not specified")
        pollerType = intent.getSerializableExtra("key_poller_type") as? EditionPollerType ?: throw IllegalStateException("Polling type not specified")
        // A missing extra, or one that is not a HashMap, leaves null after the safe cast and ends
        // in IllegalStateException.
        viewModel.requestBody = intent.getSerializableExtra("key_request_map") as? HashMap<String, Any> ?: throw IllegalStateException("Request body not specified")

        statusTitleView = findViewById(R.id.tv_edition_poller_header)
        statusTitleView = findViewById(R.id.tv_edition_status_title)
        statusTextView = findViewById(R.id.tv_edition_status_text)
        snippetView = findViewById(R.id.snippet_type_45)
        descriptionButton = findViewById(R.id.btn_description)
        statusImageView = findViewById(R.id.iv_edition_status)
        toolbar = findViewById(R.id.toolbar_edition_poller)
        loaderView = findViewById(R.id.lottie_poller)
        overlay = findViewById(R.id.overlay_poller)
        bottomButton = findViewById(R.id.btn_bottom_action)
        toolbar?.interaction = LegacyToolbarListener(this)
        toolbar?.setCloseIcon()
        bottomButton?.setOnClickListener {
            finish()
        }
        descriptionButton?.setOnClickListener {
            finish()
        }

        snippetView?.interaction = LegacySnippetClickListener(this)

        // The observers receive this activity and are tied to its lifecycle, so updates stop
        // reaching the views once it is destroyed.
        viewModel.pollResponseLD.observe(this, LegacyStatusObserver<Any?>(this))
        viewModel.overlayData.observe(this, LegacyOverlayObserver(this))

        viewModel.startPolling()
    }
}
