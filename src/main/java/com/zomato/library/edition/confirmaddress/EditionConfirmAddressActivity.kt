/*
 * Posts to the okyc address confirm path through EditionListRepository and renders the returned
 * title, message, toolbar and up to two buttons. While the request runs, a loading overlay is
 * shown; on failure, an error overlay is shown whose retry repeats the request. onCreate binds
 * views and listeners and observes the repository's listResult before it triggers the first load.
 * The load is skipped when there is saved state, so a recreated screen reuses the view model's
 * last result instead of asking again. showPage copies the submit and skip buttons onto the view
 * model, which is what the click listeners are constructed with access to. The class acts as its
 * own EditionToolbarListener.
 */
package com.zomato.library.edition.confirmaddress

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.base.edition.lib.viewmodel.EditionToolbarInteraction
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.interaction.EditionBaseFragment
import app.edition.overlay.EditionOverlayUtils
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import edition.data.repository.EditionListRepository
import edition.ui.contract.EditionToolbarListener
import org.json.JSONObject
import unnamed.ConfirmAddressClickListener

/**
 * Asks the user to confirm the address the KYC returned. The page (okyc address confirm) gives a
 * title, a message and two buttons; ConfirmAddressClickListener runs the primary (kind 0) and
 * secondary (kind 1) button's action. "serviceable" from the deeplink goes with the request.
 */
class EditionConfirmAddressActivity : EditionBaseFragment(), EditionToolbarListener {

    /** Holds the page result and the two buttons the click listener reads. */
    class ConfirmAddressViewModel(val repository: EditionListRepository) : ViewModel() {
        /**
         * Taken from the page's submitButtonData in showPage; null until a page loads
         * successfully.
         */
        @JvmField
        var primaryButton: EditionButtonData? = null

        /**
         * Taken from the page's skipButtonData in showPage; null until a page loads successfully.
         */
        @JvmField
        var secondaryButton: EditionButtonData? = null

        /**
         * The body holds "serviceable" only when it is non-null. For example, "1" gives
         * {"serviceable":"1"}, while null gives an empty JSON object.
         */
        fun load(serviceable: String?) {
            val body = JSONObject().apply { if (serviceable != null) put("serviceable", serviceable) }.toString()
            // Returns nothing; the outcome arrives through repository.listResult, which onCreate
            // observes.
            repository.loadForm(EditionDeeplinkRouter.getOkycAddressConfirmPath(), APIRequestType.POST, body)
        }

        /**
         * Ignores modelClass and always builds a ConfirmAddressViewModel, so it only suits
         * requests for that class.
         */
        class Factory(private val repository: EditionListRepository) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConfirmAddressViewModel(repository) as T
        }
    }

    /**
     * Lazily fetched from ViewModelProvider with this screen as owner, so the loaded buttons and
     * the repository survive recreation.
     */
    private val pageViewModel: ConfirmAddressViewModel by lazy {
        ViewModelProvider(
            this,
            ConfirmAddressViewModel.Factory(EditionListRepository(RetrofitHelper.createService(EditionApi::class.java)))
        ).get(ConfirmAddressViewModel::class.java)
    }

    fun getViewModel(): ConfirmAddressViewModel = pageViewModel

    private var titleView: ZTextView? = null
    private var messageView: ZTextView? = null
    private var primaryButtonView: ZButton? = null
    private var secondaryButtonView: ZButton? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * toolbar stays null until onCreate finds it, so calls before then do nothing.
     */
    override fun setTextData(title: TextData) {
        toolbar?.setToolbarTitle(ZTextData.create(23, title))
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bind(model, this)
    }

    /**
     * Left empty because this screen's buttons are set from the page in showPage, not through the
     * listener.
     */
    override fun setButtonData(buttonData: ButtonData) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_confirm_address)
        toolbar = findViewById(R.id.toolbar_edition)
        // The interaction is attached before any toolbar model is bound, so the bound toolbar
        // already has its handler.
        toolbar?.interaction = EditionToolbarInteraction(this)
        toolbar?.setCloseIcon()
        titleView = findViewById(R.id.tv_confirm_address_title)
        messageView = findViewById(R.id.tv_confirm_address_message)
        primaryButtonView = findViewById(R.id.btn_confirm_address_primary)
        secondaryButtonView = findViewById(R.id.btn_confirm_address_secondary)
        overlay = findViewById(R.id.overlay_confirm_address)
        // Kind 0 is the primary button and kind 1 the secondary; both listeners are given this
        // screen.
        primaryButtonView?.setOnClickListener(ConfirmAddressClickListener(0, this))
        secondaryButtonView?.setOnClickListener(ConfirmAddressClickListener(1, this))

        // Observed with this screen as owner, so a recreated screen receives the last result
        // without a new request.
        pageViewModel.repository.listResult.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> EditionOverlayUtils.showOverlayWithDefaultSize(
                    overlay, EditionOverlayUtils.buildLoadingOverlayData(true)
                )
                // Falls back to the generic error string when the resource has no message. Retry
                // reads the same "serviceable" extra as the first load.
                Resource.Status.ERROR -> EditionOverlayUtils.showOverlayWithDefaultSize(
                    overlay,
                    EditionOverlayUtils.buildErrorOverlayData(-1, resource.message ?: getString(R.string.something_went_wrong_generic), "") {
                        pageViewModel.load(intent.getStringExtra("serviceable"))
                    }
                )
                // Passing null overlay data clears the overlay before the page is drawn.
                Resource.Status.SUCCESS -> {
                    EditionOverlayUtils.showOverlayWithDefaultSize(overlay, null)
                    showPage(resource.data as? EditionGenericListResponse)
                }
            }
        }
        // Only a fresh start loads; after recreation, the observer above redelivers the stored
        // result.
        if (savedInstanceState == null) pageViewModel.load(intent.getStringExtra("serviceable"))
    }

    private fun showPage(page: EditionGenericListResponse?) {
        // Stops when the data is null or is not an EditionGenericListResponse, because the `as?`
        // cast yields null.
        page ?: return
        page.pageTitle?.let { titleView?.setTextData(ZTextData.create(25, it)) }
        page.submitFooterData?.let { messageView?.setTextData(ZTextData.create(13, it)) }
        page.toolbarModel?.let { setToolbarModel(ZEditionToolbarModel.fromEditionToolbarModel(it)) }
        pageViewModel.primaryButton = page.submitButtonData
        pageViewModel.secondaryButton = page.skipButtonData
        // A button with no data is hidden rather than left showing stale content.
        primaryButtonView?.visibility = if (page.submitButtonData == null) View.GONE else View.VISIBLE
        secondaryButtonView?.visibility = if (page.skipButtonData == null) View.GONE else View.VISIBLE
        page.submitButtonData?.let { primaryButtonView?.setButtonData(it) }
        page.skipButtonData?.let { secondaryButtonView?.setButtonData(it) }
        // The toast appears only for a non-empty message whose status is not "success". For
        // example, status "failed" with message "Try again" shows a toast, while status "success"
        // never does.
        if (!page.message.isNullOrEmpty() && page.status != "success") {
            Toast.makeText(this, page.message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object
}
