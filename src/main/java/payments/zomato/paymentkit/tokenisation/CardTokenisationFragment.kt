/*
 * Hosts the card tokenisation screen: it shows a list of cards, handles verifying a card, and
 * reports the outcome in an alert. When the view is created it reads init data from the arguments,
 * wires the retry and icon clicks, sets the list adapter, binds the view model's live data to
 * observers, and loads the data. Verification takes two steps: a result for request code 10
 * carries a payment response that launches a web view under request code 11. The result for code
 * 11 then shows a success or failure alert using the popup wrapper stored during step 10.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.payments.upi.common.PaymentsGlobals
import app.payments.upi.common.ViewModelCreatorFactory
import app.tokenisation.CardVerifyClickProvider
import app.tokenisation.HeaderDataObserver
import app.tokenisation.PopupObserver
import app.tokenisation.TokenisationAdapter
import app.tokenisation.TokenisationListObserver
import app.tokenisation.TokenisationViewModel
import app.tokenisation.ToastMessageObserver
import app.payments.upi.web.helper.GenericWebViewConfig
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.ui.android.iconFonts.IconFontTextView
import java.lang.ref.WeakReference
import unnamed.FragmentClickListener
import unnamed.CardTokenisationObserver

/**
 * Also listens for alert dismissal so that a flagged alert can close the host activity.
 */
class CardTokenisationFragment : Fragment(), AlertBoxType2Fragment.Listener {
    var initData: TokenisationInitData? = null
    /**
     * Stays null until onViewCreated, so before then the safe calls in onActivityResult skip
     * fetchData.
     */
    var viewModel: TokenisationViewModel? = null
    var adapter: TokenisationAdapter? = null
    /**
     * Set from the code 10 response and read again for the code 11 alerts; if it is null, the
     * alert is built with null icon, message and subtitle.
     */
    var popupWrapper: TokenisationPopupWrapper? = null
    /**
     * Its cardId goes into the payment identifiers and the tracking label, with an empty string
     * used when the card or id is null.
     */
    var card: ZCard? = null

    /**
     * A null data or a flag that is not true leaves the activity open.
     */
    override fun onDismissed(data: AlertBoxType2Data?) {
        if (data?.shouldFinishActivity == true) {
            activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                // The safe cast gives null when the extra is missing or of another type, and then
                // nothing further happens for this result.
                val makePaymentResponse = data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse
                if (makePaymentResponse != null) {
                    popupWrapper = makePaymentResponse.tokenisationPopup
                    // With no context (fragment detached), the whole branch is skipped, including
                    // the alert and the refetch.
                    context?.let { context ->
                        if (makePaymentResponse.status != "failed") {
                            // The result of this web view comes back to this method as request
                            // code 11.
                            startActivityForResult(GenericWebViewConfig(context, makePaymentResponse,
                                    PaymentRequest(serviceType = PaymentsGlobals.getServiceType(),
                                            countryId = PaymentsGlobals.getCountryId(),
                                            identifiers = (card?.cardId ?: "").toString()))
                                    .generateIntent(), 11)
                        } else {
                            ListUtils.trackEvent("SDKVerifiedFailLoaded",
                                    (card?.cardId ?: "").toString(), null, null, "deeplink",12)
                            val failureState = popupWrapper?.failureState
                            AlertBoxType2Fragment.newInstance(AlertBoxType2Data(failureState?.iconData?.code?.let { code ->
                                ListUtils.getIconFontText(
                                    code)
                            },
                                    failureState?.message,
                                    failureState?.iconData?.color,
                                    failureState?.subtitle,
                                    true,
                                    true,
                                    false,
                                    R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp)).show(childFragmentManager,"Alert_box_fragment_type2")
                            // Reloads the list after a failed payment response, so the screen
                            // reflects the server state.
                            viewModel?.fetchData()
                        }
                    }
                }
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the exact string "success" counts; a missing extras bundle or any other
                // status leads to the failure alert.
                if (data?.extras?.getString("status") == "success") {
                    ListUtils.trackEvent("SDKVerifiedSuccessLoaded",
                            (card?.cardId ?: "").toString(), null, null, "deeplink", 12)
                    val successState = popupWrapper?.successState
                    AlertBoxType2Fragment.newInstance(AlertBoxType2Data(successState?.iconData?.code?.let { code ->
                        ListUtils.getIconFontText(
                            code)
                    },
                            successState?.message,
                            successState?.iconData?.color,
                            successState?.subtitle,
                            true,
                            true,
                            false,
                            R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp)).show(childFragmentManager, "Alert_box_fragment_type2")
                }
                else {
                    ListUtils.trackEvent("SDKVerifiedFailLoaded",
                            (card?.cardId ?: "").toString(), null, null, "deeplink",12)
                    val failureState = popupWrapper?.failureState
                    AlertBoxType2Fragment.newInstance(AlertBoxType2Data(failureState?.iconData?.code?.let { code ->
                        ListUtils.getIconFontText(
                            code)
                    },
                            failureState?.message,
                            failureState?.iconData?.color,
                            failureState?.subtitle,
                            true,
                            true,
                            false,
                            R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp)).show(childFragmentManager, "Alert_box_fragment_type2")
                }
                // Runs after both the success and the failure alert whenever the result is
                // RESULT_OK.
                viewModel?.fetchData()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                ListUtils.trackEvent("SDKVerifiedFailLoaded",
                    (card?.cardId ?: "").toString(), null, null, "deeplink",12)
                val failureState = popupWrapper?.failureState
                AlertBoxType2Fragment.newInstance(AlertBoxType2Data(failureState?.iconData?.code?.let { code ->
                    ListUtils.getIconFontText(
                        code)
                },
                    failureState?.message,
                    failureState?.iconData?.color,
                    failureState?.subtitle,
                    true,
                    true,
                    false,
                    R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp)).show(childFragmentManager, "Alert_box_fragment_type2")
                viewModel?.fetchData()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToRoot because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.payments_fragment_card_tokenisation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key leave initData null, and that null is still passed to
        // the view model factory.
        initData = getArguments()?.getSerializable("init_data") as? TokenisationInitData
        // The retry and icon clicks are both routed through FragmentClickListener with this
        // fragment, and are told apart by the indices 0 and 1.
        requireView().findViewById<PaymentsNoContentView>(R.id.ncv).setRetryListener(FragmentClickListener(0, this))
        requireView().findViewById<IconFontTextView>(R.id.icon).setOnClickListener(FragmentClickListener(1, this))
        adapter = TokenisationAdapter(CardVerifyClickProvider(this))
        requireView().findViewById<RecyclerView>(R.id.rv).setAdapter(adapter)
        // The factory lambda runs only when this fragment's store holds no TokenisationViewModel
        // yet, so a retained instance keeps the initData it was first created with.
        viewModel = ViewModelProvider(this, ViewModelCreatorFactory {
            TokenisationViewModel(WeakReference(context), initData)
        }).get(TokenisationViewModel::class.java)
        // Observers are tied to the view lifecycle, so they are removed at view destruction and
        // registered again on every onViewCreated.
        viewModel?.header?.observe(getViewLifecycleOwner(), HeaderDataObserver(this))
        viewModel?.items?.observe(getViewLifecycleOwner(),
                TokenisationListObserver(this))
        viewModel?.message?.observe(getViewLifecycleOwner(),
                ToastMessageObserver(this))
        viewModel?.popup?.observe(getViewLifecycleOwner(),
                PopupObserver(this))
        // completed and loading share the CardTokenisationObserver class and are distinguished by
        // the indices 0 and 1.
        viewModel?.completed?.observe(getViewLifecycleOwner(),
                CardTokenisationObserver<Boolean>(0, this))
        viewModel?.loading?.observe(getViewLifecycleOwner(),
                CardTokenisationObserver<Boolean>(1, this))
        // Called after all observers are registered, so the values this fetch emits reach them.
        viewModel?.fetchData()
    }

    companion object {
    }
}
