/*
 * Shows the payment methods for one of three page types (manage, select, add) and reacts to taps
 * in one of two ways: it ends with the chosen method as the activity result, or it opens screens
 * for adding cards, linking wallets, picking banks and verifying cards. onCreate must run first,
 * because it reads the page type and request from the intent extras, builds the view model and
 * wires the list adapter and the LiveData observers. Those observers and the private listener
 * fields route clicks back into this class. Screens it opens report back through onActivityResult
 * by numeric request code; in manage mode most results just call viewModel.fetchData() to reload,
 * while select and add modes finish with a result. tokenisedCard and tokenisationPopupWrapper
 * carry state from a card verification launch to the dialog shown when it completes.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import ab.a.j.base.BaseActivity
import app.payments.upi.common.PaymentUtils
import app.payments.upi.common.PaymentsGlobals
import app.payments.upi.common.ViewModelCreatorFactory
import sdk.core.kit.common.WalletConstants
import sdk.core.kit.databinding.PaymentsActivityPaymentOptionsBinding
import app.payment.network.FormBodyUtils
import app.paymentoptions.callbacks.BackClickListener
import app.paymentoptions.callbacks.BankRemoveMenuListener
import app.paymentoptions.callbacks.CardMenuListener
import app.paymentoptions.callbacks.EmptyNetworkCallback
import app.paymentoptions.callbacks.PaymentOptionsProvider
import app.paymentoptions.callbacks.PaymentOptionsViewModel2
import app.paymentoptions.callbacks.UpiRemoveMenuListener
import app.paymentoptions.callbacks.WalletMenuListener
import payments.options.viewmodel.action.PaymentOptionAction
import payments.methods.adapter.PaymentMethodsAdapter
import payments.methods.adapter.PaymentOptionListItem
import app.payment.pending.PendingPaymentIntentBuilder as TokenisationIntentBuilder
import payments.banners.viewholders.BannerViewHolder
import payments.expandable.viewholders.ExpandableOptionViewHolder
import app.ui.imageheader.ImageHeader
import app.ui.imageheader.ImageHeaderViewHolder
import app.ui.paymentoption.PaymentOption
import app.ui.paymentoption.PaymentOptionViewHolder
import app.ui.sectionfooter.SectionFooterData2
import checkout.sdk.methods.viewholders.sectionfooter.SectionFooterViewHolder
import paykit.core.features.components.textheader.TextHeader as TextHeaderItem
import paykit.core.features.components.textheader.TextHeaderViewHolder
import common.ui.android.utils.colors.ColorUtils
import app.auth.social.ListUtils
import common.base.helpers.utils.iconFontFor
import common.base.helpers.utils.trackEvent
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardActivity

import java.io.Serializable
import java.util.Locale

import kotlin.NoWhenBranchMatchedException

import okhttp3.FormBody

import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.molecules.consentbottomsheettype1.ConsentBottomSheetFragmentType1
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import com.library.zomato.zcardkit.models.ZomatoCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetActivity
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Implements the consent bottom sheet's listener so that the sheet's two buttons reach
 * onPositiveClick and onNegativeClick; onAttachFragment attaches the listener.
 */
class PaymentOptionsActivity : BaseActivity(), ConsentBottomSheetFragmentType1.ConsentActionListener {

    /**
     * Set once in onCreate from the "page_option_page_type" extra; reading it earlier throws, and
     * every later call to toSourceString(pageType) depends on it.
     */
    internal lateinit var pageType: PaymentOptionsPageTypes
    /**
     * The views below are nullable and every use goes through ?., so a layout without one of them
     * just skips that update.
     */
    private var toolbar2: Toolbar? = null
    private var pageTitle: PaymentsTextView? = null
    private var pageSubtitle: PaymentsTextView? = null
    private var backButton: PaymentsTextView? = null
    /**
     * Taken from the "payment_method_request" extra in onCreate; it feeds the view model, the
     * wallet-linking bundle and the wallet ledger's city id.
     */
    private lateinit var paymentMethodRequest: PaymentMethodRequest
    private lateinit var binding: PaymentsActivityPaymentOptionsBinding
    /**
     * Assigned in onCreate before any observer or listener can fire; every click path and every
     * result path goes through it.
     */
    lateinit var viewModel: PaymentOptionsViewModel2
    /**
     * Stored by handleMakePaymentResponse and read when the verification outcome (request code 11)
     * is shown; when it is null, the alert gets null icon, message, colour and subtitle.
     */
    private var tokenisationPopupWrapper: TokenisationPopupWrapper? = null
    /**
     * Card being verified, set either from a card-add result (code 7) or by tapping a card row
     * that has a tokenisation action; its cardId is used for tracking and as tokenisationCardId,
     * with "" when it is null.
     */
    private var tokenisedCard: ZCard? = null
    /**
     * Card id the consent sheet refers to; both consent callbacks do nothing while it is null.
     */
    var vscCardId: Int? = null

    /**
     * Only records the event with the card id; enrollment is left as it is.
     */
    override fun onPositiveClick() {
        vscCardId?.let {
            trackEvent("SDKVSCDisableDeclined", it.toString())
        }
    }

    /**
     * Clears the local single-click enrollment for the card, asks the server to de-enroll it and
     * reloads the list. The request is fire-and-forget, so fetchData runs at once and does not
     * wait for the server's reply.
     */
    override fun onNegativeClick() {
        vscCardId?.let {
            trackEvent("SDKVSCDisableAccepted", it.toString())
            // The client lookup may find nothing; then only the server request and the reload
            // happen.
            val client = viewModel.listCurator.vscManager.clients[it.toLong()]
            client?.clearEnrollment()
            val builder = FormBody.Builder()
            FormBodyUtils.addParam(builder, "card_id", it.toString())
            FormBodyUtils.addParam(builder, "app_id", viewModel.app.packageName)
            // Enqueued asynchronously; EmptyNetworkCallback is given for both success and failure,
            // so no outcome reaches this screen.
            PaymentsGlobals.getPaymentsService().singleClickDeEnroll(builder.build()).enqueue(EmptyNetworkCallback())
            viewModel.fetchData()
        }
    }

    /**
     * Dispatches on the request code the result came back with. Of the codes started in this
     * class, 2 comes from wallet linking or the wallet dashboard, 3 from the bank picker, 7 from
     * card addition, 8 from credit-line signup, 10 from the card verification entry screen and 11
     * from the tokenisation flow. Unknown codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Code 1 returns a linked UPI handle; on RESULT_OK the extras must hold a ZUPICollect
            // under "linked_vpa", or the non-null cast throws.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Manage mode only refreshes the list; select and add end this screen with the
                    // handle as the result.
                    when (pageType) {
                        PaymentOptionsPageTypes.MANAGE -> viewModel.fetchData()
                        PaymentOptionsPageTypes.SELECT, PaymentOptionsPageTypes.ADD -> {
                            val vpa = intent?.extras?.getSerializable("linked_vpa") as ZUPICollect
                            val sectionTitle = intent?.extras?.getString("section_title", "") ?: ""
                            finishWithUpiCollect(vpa, sectionTitle)
                        }
                    }
                }
            }
            // Code 7 is the card-add screen; on RESULT_OK it either continues into card
            // tokenisation or returns a newly added card.
            7 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A nullable Boolean, compared with == true, so a missing extra counts as
                    // false and takes the plain card path.
                    val isTokenisationFlow = intent?.extras?.getBoolean("is_tokenisation_flow")
                    if (isTokenisationFlow == true) {
                        // Stored before the response is handled so that handleMakePaymentResponse
                        // and the later code-11 handling can send and track this card's id.
                        tokenisedCard = intent?.extras?.getSerializable("tokenisation_card_object") as? ZCard
                        (intent?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse)?.let {
                            handleMakePaymentResponse(it)
                        }
                    } else {
                        when (pageType) {
                            PaymentOptionsPageTypes.MANAGE -> viewModel.fetchData()
                            PaymentOptionsPageTypes.SELECT, PaymentOptionsPageTypes.ADD -> {
                                // On this path the extras must carry a ZomatoCard under "card".
                                // PaymentUtils.toZCard may yield null, and then nothing is
                                // returned and the screen stays open.
                                val card = intent?.extras?.getSerializable("card") as ZomatoCard
                                val convertedCard = PaymentUtils.toZCard(card)
                                // Read with getSerializable and defaulted to "" before being cast
                                // to String for finishWithCard.
                                val sectionTitle = intent?.extras?.getSerializable("section_title") ?: ""
                                convertedCard?.let { finishWithCard(it, sectionTitle as String) }
                            }
                        }
                    }
                }
            }
            // Codes 2 and 8 both return a linked wallet, so wallet linking, the wallet dashboard
            // and credit-line signup share this handling; in select or add mode the
            // "linked_wallet" extra must be a ZWallet.
            2, 8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (pageType) {
                        PaymentOptionsPageTypes.MANAGE -> {
                            viewModel.fetchData()
                        }
                        PaymentOptionsPageTypes.SELECT, PaymentOptionsPageTypes.ADD -> {
                            val wallet = intent?.extras?.getSerializable("linked_wallet") as ZWallet
                            val sectionTitle =
                                intent?.extras?.getString("section_title", "") ?: ""
                            finishWithWallet(wallet, sectionTitle)
                        }
                    }
                }
            }
            // Code 3 is the bank picker and does not check resultCode; a cancelled picker usually
            // returns no extras, so both banks stay null and nothing happens.
            3 -> {
                val savedBank = intent?.extras?.getSerializable("saved_bank")
                val transferBank = intent?.extras?.getSerializable("bank_transfer")
                val sectionTitle = intent?.extras?.getString("section_title", "") ?: ""
                when (pageType) {
                    PaymentOptionsPageTypes.MANAGE -> {
                        // Manage mode hands the bank to the view model with its kind ("netbanking"
                        // or "bank_transfer") instead of finishing.
                        savedBank?.let { viewModel.addBank(it as ZBank, "netbanking") }
                        transferBank?.let { viewModel.addBank(it as ZBank, "bank_transfer") }
                    }
                    PaymentOptionsPageTypes.SELECT, PaymentOptionsPageTypes.ADD -> {
                        // The extra key passed here ("saved_bank" or "bank_transfer") becomes both
                        // the result extra name and the tracked type.
                        savedBank?.let { finishWithBank(it as ZBank, "saved_bank", sectionTitle) }
                        transferBank?.let { finishWithBank(it as ZBank, "bank_transfer", sectionTitle) }
                    }
                }
            }
            // Codes 4, 5, 6 and 9 carry no data that is read here; a RESULT_OK from any of them
            // only reloads the list.
            4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            9 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            10 -> {
                // Code 10 is the verification entry screen opened from a card row; its
                // MakePaymentResponse goes on to handleMakePaymentResponse, which may start code
                // 11.
                if (resultCode == Activity.RESULT_OK) {
                    (intent?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse)?.let {
                        handleMakePaymentResponse(it)
                    }
                }
            }
            // Code 11 is the tokenisation flow's outcome. A "success" status shows the popup's
            // success state; any other status, including a missing one, shows the failure state.
            // Both end with a reload. A cancelled flow also shows the failure state, and other
            // result codes do nothing.
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val status = intent?.extras?.getString("status")
                    if (status == "success") {
                        // The card id falls back to "" when no card was stored, so the event is
                        // still sent.
                        trackEvent("SDKVerifiedSuccessLoaded", (tokenisedCard?.cardId ?: "").toString(), null,
                            null, toSourceString(pageType))
                        val manager = supportFragmentManager
                        // Each field is read through a null-safe chain on the stored popup, so a
                        // missing part becomes null rather than throwing; the icon code is turned
                        // into an icon-font value first.
                        val data = AlertBoxType2Data(
                            tokenisationPopupWrapper?.successState?.iconData?.code?.let {
                                it.iconFontFor()
                            },
                            tokenisationPopupWrapper?.successState?.message,
                            tokenisationPopupWrapper?.successState?.iconData?.color,
                            tokenisationPopupWrapper?.successState?.subtitle,
                            true,
                            true,
                            false,
                            R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp
                        )
                        val fragment = AlertBoxType2Fragment.newInstance(data)
                        // Every outcome alert in this class uses the same fragment tag.
                        fragment.show(manager, "Alert_box_fragment_type2")
                    } else {
                        trackEvent("SDKVerifiedFailLoaded", (tokenisedCard?.cardId ?: "").toString(), null,
                            null, toSourceString(pageType))
                        val manager = supportFragmentManager
                        val data = AlertBoxType2Data(
                            tokenisationPopupWrapper?.failureState?.iconData?.code?.let {
                                it.iconFontFor()
                            },
                            tokenisationPopupWrapper?.failureState?.message,
                            tokenisationPopupWrapper?.failureState?.iconData?.color,
                            tokenisationPopupWrapper?.failureState?.subtitle,
                            true,
                            true,
                            false,
                            R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp
                        )
                        val fragment = AlertBoxType2Fragment.newInstance(data)
                        fragment.show(manager, "Alert_box_fragment_type2")
                    }
                    viewModel.fetchData()
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    trackEvent("SDKVerifiedFailLoaded", (tokenisedCard?.cardId ?: "").toString(), null,
                        null, toSourceString(pageType))
                    val manager = supportFragmentManager
                    val data = AlertBoxType2Data(
                        tokenisationPopupWrapper?.failureState?.iconData?.code?.let {
                            it.iconFontFor()
                        },
                        tokenisationPopupWrapper?.failureState?.message,
                        tokenisationPopupWrapper?.failureState?.iconData?.color,
                        tokenisationPopupWrapper?.failureState?.subtitle,
                        true,
                        true,
                        false,
                        R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp
                    )
                    val fragment = AlertBoxType2Fragment.newInstance(data)
                    fragment.show(manager, "Alert_box_fragment_type2")
                    viewModel.fetchData()
                }
            }
        }
    }


    /**
     * Saves the response's popup first, because the outcome alert for code 11 is built from it.
     * Any status other than "failed", including null, starts the tokenisation flow with code 11. A
     * "failed" status shows the failure alert at once, and that path does not reload the list.
     */
    private fun handleMakePaymentResponse(response: MakePaymentResponse) {
        tokenisationPopupWrapper = response.tokenisationPopup
        if (response.status != "failed") {
            // Service type and country come from PaymentsGlobals; the card id is the stored
            // tokenisedCard's id, or "" when none is set.
            val paymentRequest =
                PaymentRequest(
                    serviceType = PaymentsGlobals.serviceType,
                    countryId = PaymentsGlobals.countryId,
                    tokenisationCardId = tokenisedCard?.cardId?.toString() ?: ""
                )
            startActivityForResult(
                TokenisationIntentBuilder(this, response, paymentRequest)
                    .buildIntent(),
                11
            )
        } else {
            trackEvent("SDKVerifiedFailLoaded", (tokenisedCard?.cardId ?: "").toString(), null,
                null, toSourceString(pageType))
            val manager = supportFragmentManager
            val data = AlertBoxType2Data(
                tokenisationPopupWrapper?.failureState?.iconData?.code?.let {
                    it.iconFontFor()
                },
                tokenisationPopupWrapper?.failureState?.message,
                tokenisationPopupWrapper?.failureState?.iconData?.color,
                tokenisationPopupWrapper?.failureState?.subtitle,
                true,
                true,
                false,
                R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp
            )
            val fragment = AlertBoxType2Fragment.newInstance(data)
            fragment.show(manager, "Alert_box_fragment_type2")
        }
    }

    /**
     * Returns the bank under the given key with RESULT_OK and closes the screen. The same key is
     * sent as the tracked type, e.g. key "bank_transfer" gives extra "bank_transfer" and type
     * "bank_transfer".
     */
    private fun finishWithBank(bank: ZBank, key: String, sectionTitle: String?) {
        val intent = Intent()
        intent.putExtra(key, bank)
        trackEvent("SDKPaymentOptionsSelected", bank.id.toString(), key, sectionTitle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the card under "saved_card" and tracks it with type "card" before closing.
     */
    private fun finishWithCard(card: ZCard, sectionTitle: String?) {
        val intent = Intent()
        intent.putExtra("saved_card", card)
        trackEvent("SDKPaymentOptionsSelected",
            card.cardId.toString(),
            "card",
            sectionTitle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the UPI handle under "upi_collect", tracked by its vpaID.
     */
    private fun finishWithUpiCollect(vpa: ZUPICollect, sectionTitle: String?) {
        val intent = Intent()
        intent.putExtra("upi_collect", vpa)
        trackEvent("SDKPaymentOptionsSelected", vpa.vpaID.toString(), "upi_collect", sectionTitle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the wallet under "linked_wallet", tracked by its wallet_id.
     */
    private fun finishWithWallet(wallet: ZWallet, sectionTitle: String?) {
        val walletIntent = Intent()
        walletIntent.putExtra("linked_wallet", wallet)
        trackEvent("SDKPaymentOptionsSelected",
            wallet.wallet_id.toString(),
            "wallet",
            sectionTitle)
        setResult(Activity.RESULT_OK, walletIntent)
        finish()
    }

    /**
     * Runs for each attached fragment, including ones the fragment manager restores after
     * recreation, so a restored consent sheet gets its listener again.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ConsentBottomSheetFragmentType1) {
            fragment.listener = this
        }
    }

    /**
     * The event is recorded after super, so it is sent even though the screen is already
     * finishing; pageType must have been set by then.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        trackEvent("SDKPaymentPageClosed",
            source = toSourceString(pageType))

    }

    /**
     * Order matters here: the layout and views first, then the required extras, then the binding
     * and view model, and only then the adapter and observers that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payments_activity_payment_options)

        toolbar2 = findViewById(R.id.billTotalToolBar)
        pageTitle = findViewById(R.id.page_title)
        pageSubtitle = findViewById(R.id.page_subtitle)
        backButton = findViewById(R.id.back_button)
        // A missing or wrong-typed page type ends onCreate with a RuntimeException; the screen
        // cannot start without it.
        val pageType = intent.extras?.getSerializable("page_option_page_type") as? PaymentOptionsPageTypes
        this.pageType = pageType
            ?: throw RuntimeException("[CRASH] SDK could not figure out the request is for select or manage")

        // The payment method request is required as well and throws in the same way when it is
        // absent.
        val paymentMethodRequest = intent.extras?.getSerializable("payment_method_request") as? PaymentMethodRequest
            ?: throw RuntimeException("[CRASH] payment methods request not present")
        this.paymentMethodRequest = paymentMethodRequest

        // Only manage mode gets a fixed title here; select mode sets its title once header data
        // arrives, and add mode keeps whatever the layout shows.
        if (this.pageType == PaymentOptionsPageTypes.MANAGE) {
            val manageTitle: String = getString(R.string.payments_manage_payment_methods_title)
            setPageTitle(manageTitle)
        }

        // Binds to the container that setContentView already inflated instead of inflating a new
        // view.
        binding = PaymentsActivityPaymentOptionsBinding.bind(findViewById(R.id.payment_options_container))

        // The factory lambda runs only when no view model exists yet for this activity; after
        // recreation the existing instance comes back, and the page type and request are not
        // passed in again.
        viewModel = ViewModelProvider(
            this,
            ViewModelCreatorFactory {
                PaymentOptionsViewModel2(
                    this.pageType,
                    this.paymentMethodRequest,
                    application
                )
            }
        ).get(PaymentOptionsViewModel2::class.java)

        binding.viewModel = viewModel


        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this

        // The adapter reads each listener through this provider. The getters return the private
        // listener fields declared below; those fields are initialised when the object is
        // constructed, so they already exist when onCreate runs.
        val adapter = PaymentMethodsAdapter(
            object : PaymentOptionsProvider {
                override val netBankingModel: PaymentOptionViewHolder.OnPaymentOptionClickListener get() {
                    return netBankingProvider
                }

                override val upiModel: TextHeaderViewHolder.TextHeaderListener get() {
                    return upiProvider
                }

                override val cardModel: ExpandableOptionViewHolder.OnOptionActionListener get() {
                    return cardProvider
                }

                override val walletModel: SectionFooterViewHolder.SectionFooterListener get() {
                    return walletProvider
                }

                override val bankTransferModel: BannerViewHolder.OnBannerClickListener get() {
                    return bankTransferProvider
                }

                override val walletRechargeModel: ImageHeaderViewHolder.OnItemClickListener get() {
                    return walletRechargeOnItemClickListener
                }
            }
        )

        val recyclerView = binding.paymentOptionsList
        recyclerView.adapter = adapter

        // Each new combined list from the view model is submitted to the adapter as is.
        viewModel.combinedOptionsLiveData.observe(this, PaymentListObserver(adapter))

        // Only select mode reacts to header data. A null header falls back to the plain select
        // title. A non-null header hides the default toolbar, shows toolbar2 as the action bar
        // with its own back button and hides the action bar's title so the custom title views are
        // the only ones shown.
        viewModel.headerData.observe(this, Observer {
            if (this.pageType == PaymentOptionsPageTypes.SELECT) {
                if (it == null) {
                    setPageTitle(
                        getString(R.string.payments_select_payment_method_title)
                    )
                } else {
                    toolbar?.visibility = View.GONE
                    toolbar2?.visibility = View.VISIBLE
                    setupToolbar(toolbar2)
                    backButton?.setOnClickListener(BackClickListener(this))
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                    showTitle(it)
                }
            }
        })

        viewModel.actionLiveData.observe(this, Observer {
            // Null actions are ignored, so clearing the LiveData does not trigger anything.
            val paymentAction = it ?: return@Observer
            // Non-null only when the action's option is a PaymentOption; the branches that go
            // through paymentOption?.let do nothing for other option kinds.
            val paymentOption: PaymentOption? =
                if (paymentAction.paymentOption !is PaymentOption) null else paymentAction.paymentOption as PaymentOption?
            // Actions are matched by their declaration position
            when (paymentAction.actions.ordinal) {
                // Branch 0 treats the option itself as a ZUPICollect and returns it; the section
                // title comes from paymentOption, or "" when the option is not a PaymentOption.
                0 -> {
                    val vpa = paymentAction.paymentOption as ZUPICollect
                    val sectionTitle = paymentOption?.sectionTitle ?: ""
                    finishWithUpiCollect(vpa, sectionTitle)
                }
                // Branch 1 opens wallet linking. An ExpandablePaymentOption goes to
                // LinkWalletActivity, while a PaymentOption goes to the wallet dashboard. Both are
                // started with code 2, so a linked wallet comes back through the code 2 handling.
                1 -> {
                    val intent = Intent()
                    val bundle = Bundle()

                    when (paymentAction.paymentOption) {
                        is ExpandablePaymentOption -> {
                            intent.setClass(this@PaymentOptionsActivity, LinkWalletActivity::class.java)
                            val paymentOption = paymentAction.paymentOption as ExpandablePaymentOption
                            bundle.putString("WALLET_NAME", paymentOption.title)
                            bundle.putString("wallet_type", paymentOption.type)
                            bundle.putString("PAYMENT_CATEGORY", paymentOption.paymentCategory)
                            bundle.putSerializable("payment_method_request", this.paymentMethodRequest)
                            bundle.putSerializable("payment_method_request", this.paymentMethodRequest)
                            // The action's message is passed as the phone number; for the
                            // cardProvider's "link_wallet" action this message is the typed input
                            // text.
                            bundle.putString("WALLET_PHONE_NO", paymentAction.message)
                            bundle.putString("section_title", paymentOption.sectionTitle)
                            trackEvent("SDKPaymentOptionsOpenWalletLinking", paymentOption.type)
                        }
                        is PaymentOption -> {
                            // Without an onboarding intent the dashboard is not opened at all: the
                            // exception is logged and the observer returns before anything is
                            // started.
                            if (PaymentsGlobals.onboardingIntent == null) {
                                ListUtils.logException(Exception("PPI Wallet Onboarding flow intent is null"), "manage_payments_screen")
                                return@Observer
                            }
                            intent.setClass(this@PaymentOptionsActivity, EvlaVikDashboardActivity::class.java)
                            // The cast gives the null a type so that Kotlin can choose which
                            // putExtra overload to call.
                            intent.putExtra("init_model", null as Serializable?)
                            bundle.putString("source", toSourceString(this.pageType))
                            intent.putExtras(bundle)
                        }
                    }
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 2)
                }
                // Branch 2 is a selection. Manage mode ignores it. Select and add modes finish
                // with the option's object under an extra that depends on its runtime type. An
                // object of none of the listed types matches no case, so nothing happens.
                2 -> {
                    when (this.pageType) {
                        PaymentOptionsPageTypes.MANAGE -> {
                        }
                        PaymentOptionsPageTypes.SELECT, PaymentOptionsPageTypes.ADD -> {
                            paymentOption?.let { option ->
                                when (val optionObject = option.optionObject) {
                                    is Subtype -> {
                                        val intent = Intent()
                                        // Subtype options are returned under
                                        // "generic_payment_method" and tracked with their own id
                                        // and type.
                                        intent.putExtra("generic_payment_method", optionObject)
                                        trackEvent("SDKPaymentOptionsSelected",
                                            optionObject.id.toString(),
                                            optionObject.type,
                                            option.sectionTitle)
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }
                                    is ZUPICollect -> finishWithUpiCollect(optionObject, option.sectionTitle)
                                    is ZWallet -> finishWithWallet(optionObject, option.sectionTitle)
                                    is ZCard -> finishWithCard(optionObject, option.sectionTitle)
                                    is ZUpi -> {
                                        val intent = Intent()
                                        trackEvent("SDKPaymentOptionsSelected",
                                            optionObject.upiId.toString(),
                                            "upi",
                                            option.sectionTitle)
                                        intent.putExtra("upi_data", optionObject)
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }
                                    is ZBank -> {
                                        // option types are matched by their declaration position
                                        val bankKey = when (option.optionType.ordinal) {
                                            3 -> "saved_bank"
                                            6 -> "bank_transfer"
                                            else -> ""
                                        }
                                        finishWithBank(optionObject, bankKey, option.sectionTitle)
                                    }
                                    is ZPayOnDelivery -> {
                                        val intent = Intent()
                                        // Pay-on-delivery is returned under
                                        // "saved_pay_on_delivery" and tracked as
                                        // "pay_on_delivery".
                                        intent.putExtra("saved_pay_on_delivery", optionObject)
                                        trackEvent("SDKPaymentOptionsSelected",
                                            optionObject.id.toString(),
                                            "pay_on_delivery",
                                            option.sectionTitle)
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
                // Branch 3 opens card addition. It needs a PaymentOption whose object is a
                // Subtype, since the cast throws otherwise. The result comes back as code 7.
                3 -> {
                    paymentOption?.let { option ->
                        val subtype = option.optionObject as Subtype
                        val intent = Intent(
                            this@PaymentOptionsActivity,
                            ZomatoAddCardActivity::class.java
                        )
                        intent.putExtra("subtype", subtype)
                        intent.putExtra("section_title", option.sectionTitle)
                        // In manage mode two extra flags are passed to the card screen along with
                        // the subtype and section title.
                        if (this.pageType == PaymentOptionsPageTypes.MANAGE) {
                            intent.putExtra("source", "accounts_page")
                            intent.putExtra("payment_settings_page", "1")
                        }
                        trackEvent("SDKPaymentOptionsOpenCardAddition",
                            source = toSourceString(this.pageType))

                        startActivityForResult(intent, 7)
                    }
                }
                // Branch 4 opens the bank picker with code 3. A null option object starts nothing.
                // Any Subtype type other than "netbanking" or "bank_transfer" is tracked as
                // invalid and falls back to NETBANKING, e.g. type "upi" is tracked and still opens
                // net banking.
                4 -> {
                    val intent =
                        Intent(this@PaymentOptionsActivity, BankOptionsActivity::class.java)
                    val optionObject = paymentOption?.optionObject
                    if (optionObject != null) {
                        val bankType = when ((optionObject as? Subtype)?.type) {
                            "netbanking" -> BankTypes.NETBANKING
                            "bank_transfer" -> BankTypes.BANK_TRANSFER
                            else -> {
                                trackEvent("SDKInvalidBankType",
                                    (optionObject as? Subtype)?.type)
                                BankTypes.NETBANKING
                            }
                        }

                        trackEvent("SDKPaymentOptionsOpenBankSelection",
                            (optionObject as? Subtype)?.type)

                        intent.putExtra("bank_type", bankType)
                        startActivityForResult(intent, 3)
                    }
                }
                // Branch 5 opens the wallet ledger for the request's city with plain
                // startActivity, so no result comes back.
                5 -> {
                    val intent = Intent(this@PaymentOptionsActivity, WalletActivity::class.java)
                    intent.putExtra("city_id", this.paymentMethodRequest.cityId)
                    trackEvent("SDKPaymentOptionsOpenTransactionLedger")
                    startActivity(intent)
                }
                // Branch 6 opens credit-line signup with code 8, whose result is handled like a
                // wallet link.
                6 -> {
                    val intent = Intent(this@PaymentOptionsActivity, CreditLineWalletSignUpActivity::class.java)
                    trackEvent("SDKPaymentOptionsCreditLineLinking")
                    startActivityForResult(intent, 8)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        })

        // Null messages are skipped; each non-null message shows once as a short toast.
        viewModel.messageLiveData.observe(this, Observer {
            val message = it ?: return@Observer
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })

        // Retry just calls fetchData again; the view model decides what the list shows after that.
        binding.retryButton.setRetryListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.fetchData()
            }

        })
    }

    /**
     * Fills the custom title views from header data. The title always gets a colour: the header's
     * own or a default black. The subtitle is shown only when present, with its colour or a blue
     * default; a null subtitle leaves that view's visibility as it already was.
     */
    private fun showTitle(header: Header) {
        pageTitle?.text = header.title
        header.titleColor?.let { pageTitle?.setTextColor(ColorUtils.parseColor(it)) }
            ?: pageTitle?.setTextColor(resources.getColor(R.color.renamedsushi_color_black))
        val subtitle = header.subtitle
        if (subtitle != null) {
            pageSubtitle?.visibility = View.VISIBLE
            pageSubtitle?.text = subtitle
            val subtitleColor = header.subtitleColor
            if (subtitleColor != null) {
                pageSubtitle?.setTextColor(ColorUtils.parseColor(subtitleColor))
            } else {
                pageSubtitle?.setTextColor(resources.getColor(R.color.payments_blue_500))
            }
        }
    }

    /**
     * A banner opens the tokenisation bottom sheet only when it carries a bottom-sheet response;
     * otherwise the tap is only tracked.
     */
    private val bankTransferProvider = object : BannerViewHolder.OnBannerClickListener {
        override fun onBannerClicked(banner: BannerData) {
            trackEvent("SDKBannerTapped", source = toSourceString(pageType))
            val bottomSheet = banner.bottomSheetResponseWrapper
            val bottomSheetResponse = bottomSheet?.response ?: return
            val intent = Intent(this@PaymentOptionsActivity, CardTokenisationBottomSheetActivity::class.java)
            intent.putExtra("init_data", bottomSheetResponse)
            startActivity(intent)
        }
    }

    /**
     * Tapping an image header asks the view model to insert options for that header's id and
     * tracks a shrink of that section.
     */
    private val walletRechargeOnItemClickListener = object : ImageHeaderViewHolder.OnItemClickListener {
        override fun onItemClick(item: ImageHeader) {
            viewModel.insertOptions(item.id)
            trackEvent("SDKPaymentOptionsShrinkSection", item.id.toString())
        }
    }

    /**
     * Expands one section in the current list. It copies the list, removes the section's collapsed
     * rows, and the removal returns the index where the section began. It then rebuilds the full
     * section (divider, title with a collapse chevron, data, then moreData) and inserts it there,
     * e.g. sectionId 2 removed from index 5 puts sections[2]'s rows starting at index 5. The
     * result gets wallet balances applied and is published to combinedOptions. A null current list
     * does nothing apart from the tracking.
     */
    private val walletProvider = object : SectionFooterViewHolder.SectionFooterListener {
        override fun onItemClick(sectionItem: SectionFooterData2) {
            val sectionId = sectionItem.id
            viewModel.combinedOptionsLiveData.value?.let { currentList ->
                val curator = viewModel.listCurator
                val sections = viewModel.paymentOptionsResource.value?.data?.value?.sections
                val updatedList = currentList.toMutableList()
                val insertIndex = with(curator) { updatedList.removeSection(sectionId) }.toInt()
                val sectionItems = ArrayList<PaymentOptionListItem>()
                if (sections != null) {
                    // The section id is used directly as an index into sections, so ids must match
                    // positions in that list or this throws.
                    val section = sections[sectionId.toInt()]
                    curator.addDivider(sectionItems, sectionId)
                    curator.addTitle(sectionItems, sectionId, section.sectionTitle,
                        curator.application.resources.getString(R.string.payments_icon_font_chevron_up_circle), section.sectionImage, section.sectionSubtitle)
                    val sectionTitle = section.sectionTitle ?: ""
                    curator.addPaymentItems(sectionItems, section.data ?: ArrayList(), sectionTitle)
                    curator.addPaymentItems(sectionItems, section.moreData ?: ArrayList(), sectionTitle)
                }
                // When sections is null the section's rows have been removed and nothing is
                // inserted back.
                updatedList.addAll(insertIndex, sectionItems)
                viewModel.combinedOptions.value =
                    curator.updateWalletBalances(updatedList, viewModel.walletsResource.value?.data)
            }
            trackEvent("SDKPaymentOptionsExpandSection", sectionId.toString(), sectionItem.title)
        }
    }

    /**
     * Handles actions typed into expandable rows; actions other than "add_vpa" and "link_wallet"
     * are ignored.
     */
    private val cardProvider = object : ExpandableOptionViewHolder.OnOptionActionListener {
        override fun onOptionAction(expandedPaymentOptionItem: ExpandablePaymentOption) {
            when (expandedPaymentOptionItem.action) {
                "add_vpa" -> {
                    trackEvent("SDKPaymentOptionsOpenVPAAddition")
                    val inputText = expandedPaymentOptionItem.inputText
                    if (inputText != null) {
                        val builder = FormBody.Builder()
                        // The handle is lowercased with a fixed English locale so the result does
                        // not depend on the device language; a null input text records the event
                        // but fetches nothing.
                        FormBodyUtils.addParam(builder, "vpa", inputText.lowercase(Locale.ENGLISH))
                        viewModel.repository.fetchBankAccounts(builder.build())
                    }
                }
                "link_wallet" -> {
                    // Linking is not started here. The action is placed in the view model,
                    // carrying the row and its input text, and the action observer's
                    // wallet-linking branch starts the screen.
                    viewModel.actionData.value = PaymentOptionAction(
                        Actions.LINK_WALLET,
                        expandedPaymentOptionItem,
                        expandedPaymentOptionItem.inputText
                    )
                }
            }
        }
    }

    /**
     * Tapping a text header asks the view model to insert options for that header's id and tracks
     * it as a shrink of the section.
     */
    private val upiProvider = object : TextHeaderViewHolder.TextHeaderListener {
        override fun onItemClick(section: TextHeaderItem) {
            viewModel.insertOptions(section.id)
            trackEvent("SDKPaymentOptionsShrinkSection", section.id.toString(), section.title)
        }
    }

    private val netBankingProvider = object : PaymentOptionViewHolder.OnPaymentOptionClickListener {
        // Only card rows whose extra data has a tokenisation action start verification. The card
        // is stored as tokenisedCard first and the verification entry screen opens with code 10;
        // any other row tap does nothing.
        override fun onItemClick(view: View, item: PaymentOption) {
            val card = item.optionObject as? ZCard
            val tokenisationInfoData = card?.let { item.extraData?.tokenisationInfoData?.action }
            val decoratedCard = tokenisationInfoData?.let { card }
            decoratedCard?.let {
                tokenisedCard = it
                val intent = PaymentsFragmentContainerActivity.createIntent(this@PaymentOptionsActivity, it,
                    toSourceString(pageType), toSourceString(pageType))
                startActivityForResult(intent, 10)
                trackEvent("SDKVerifyNowTapped", it.cardId.toString(), source = toSourceString
                    (pageType))
            }
        }

        // A "select" action always selects the option. Otherwise the option type's position picks
        // the handling: 0 selects, 1 opens the card menu, 2 opens the wallet menu, 3 and 6 open
        // the bank menu, 5 opens the UPI menu, and any other position does nothing. Each menu
        // casts the option's object to its own type.
        override fun onActionClick(view: View, item: PaymentOption) {
            when (item.action) {
                "select" -> {
                    viewModel.onPaymentOptionSelected(item)
                }
                else -> {
                    // option types are matched by their declaration position
                    when (item.optionType.ordinal) {
                        0 -> {
                            viewModel.onPaymentOptionSelected(item)
                        }
                        1 -> {
                            showCardOptionsMenu(view, item)
                        }
                        2 -> {
                            showWalletOptionsMenu(view, item)
                        }
                        3 -> { showBankOptionsMenu(view, item) }
                        5 -> {
                            showUpiOptionsMenu(view, item)
                        }
                        6 -> { showBankOptionsMenu(view, item) }
                    }
                }
            }
        }

        // The right icon always selects the option, whatever its type or action.
        override fun onRightIconClick(item: PaymentOption) {
            viewModel.onPaymentOptionSelected(item)
        }
    }

    /**
     * Feeds lists from LiveData to the adapter. Null values are skipped, and any other value must
     * be a list of PaymentOptionListItem for the unchecked cast to hold.
     */
    class PaymentListObserver<T>(private val adapter: PaymentMethodsAdapter) : Observer<T> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(it: T) {
            val list = it ?: return
            adapter.submitList(list as MutableList<PaymentOptionListItem>?)
        }
    }

    /**
     * The menu is anchored at the end of the tapped view, and BankRemoveMenuListener handles its
     * item clicks for this option.
     */
    private fun showBankOptionsMenu(view: View, option: PaymentOption) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.inflate(R.menu.renamedaccount_page_bank_options)
        popup.setOnMenuItemClickListener(BankRemoveMenuListener(this, option))
        popup.show()
    }

    /**
     * Same menu setup for a UPI handle, using the UPI option menu and its remove listener.
     */
    private fun showUpiOptionsMenu(view: View, option: PaymentOption) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.inflate(R.menu.renamedupi_vpa_option)
        popup.setOnMenuItemClickListener(UpiRemoveMenuListener(this, option))
        popup.show()
    }

    /**
     * The option's object must be a ZCard. The disable-single-click item stays in the menu only
     * when the card is eligible for single click and its id is among the enrolled card ids; in
     * every other case it is removed.
     */
    private fun showCardOptionsMenu(view: View, option: PaymentOption) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.inflate(R.menu.renamedaccount_page_card_option)
        val card = option.optionObject as ZCard
        if (card.isVSCEligible) {
            if (!viewModel.listCurator.vscManager.enrolledCardIds.contains(card.cardId)) {
                popup.menu.removeItem(R.id.payments_action_disble_single_click)
            }
        } else {
            popup.menu.removeItem(R.id.payments_action_disble_single_click)
        }
        popup.setOnMenuItemClickListener(CardMenuListener(this, card, option))
        popup.show()
    }

    /**
     * A wallet of type "self" is selected directly and gets no menu. Otherwise, recharge is
     * removed when rechargeAvailable is 0, and a "postpaid_wallet" gets a different title on its
     * remove item. Remove is dropped entirely for non-removable wallet types, and since that check
     * comes after the retitle, removal takes effect whenever both apply.
     */
    private fun showWalletOptionsMenu(view: View, option: PaymentOption) {
        if ((option.optionObject as ZWallet).type == "self") {
            viewModel.onPaymentOptionSelected(option)
        } else {
            val popup = PopupMenu(view.context, view, Gravity.END)
            popup.inflate(R.menu.renamedaccount_page_wallet_options)
            val wallet = option.optionObject as ZWallet
            if (wallet.rechargeAvailable == 0) {
                popup.menu.removeItem(R.id.renamedaction_recharge_wallet)
            }
            val removeItem = popup.menu.findItem(R.id.renamedaction_remove_wallet)
            if ("postpaid_wallet" == wallet.getmWalletType() && removeItem != null) {
                removeItem.title = application.getString(R.string.renamedorder_remove_account)
            }
            if (WalletConstants.nonRemovableWalletTypes.contains(wallet.type)) {
                popup.menu.removeItem(R.id.renamedaction_remove_wallet)
            }
            popup.setOnMenuItemClickListener(WalletMenuListener(this, option))
            popup.show()
        }
    }

    companion object {
        /**
         * Gives the source label sent with tracking events and extras. The when covers all three
         * page types as an expression, so adding a page type will not compile until it gets a
         * label here.
         */
        fun toSourceString(pageTypes: PaymentOptionsPageTypes): String {
            return when(pageTypes) {
                PaymentOptionsPageTypes.MANAGE -> "manage"
                PaymentOptionsPageTypes.SELECT -> "select"
                PaymentOptionsPageTypes.ADD -> "add"
            }
        }
    }
}
