package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ab.a.j.cards.payment.CardCvvViewModel
import ab.a.j.cards.payment.CardCvvViewModelFactory
import ab.a.j.cards.payment.CardRecacheRepository
import ab.a.j.cards.payment.CardRecacheState
import app.cards.addcard.AddCardPresenter
import com.zomato.commons.network.Resource
import payments.cards.network.CardApi
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The CVV page of a saved card: the user types the card's CVV, the card is recached at the card
 * vault with it and, in the tokenisation flow, its verification payment then starts. The page
 * closes with the payment's answer under "make_payment_response" (or with RESULT_OK alone when a
 * plain recache succeeds); a failure shows its message and lets the user try again.
 */
class CardCvvFragment : Fragment() {

    lateinit var viewModel: CardCvvViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_fragment_card_cvv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = requireArguments().getSerializable(ARG_MODEL) as CardRecacheModel
        val repo = CardRecacheRepository(vaultApi(requireArguments().getString(ARG_VAULT)))
        viewModel = ViewModelProvider(this, CardCvvViewModelFactory(this, model, repo, requireActivity().application))
            .get(CardCvvViewModel::class.java)

        val title = view.findViewById<TextView>(R.id.page_desc)
        val header = view.findViewById<TextView>(R.id.enter_cvv)
        val help = view.findViewById<TextView>(R.id.what_is_cvv)
        val field = view.findViewById<EditText>(R.id.cvv_edit_text)
        val error = view.findViewById<TextView>(R.id.cvv_error)
        val progress = view.findViewById<ProgressBar>(R.id.cvv_progress)
        val submit = view.findViewById<Button>(R.id.submit_button)

        viewModel.titleText.observe(viewLifecycleOwner) { title.text = it }
        viewModel.headerText.observe(viewLifecycleOwner) { header.text = it }
        viewModel.cvvHelpTitle.observe(viewLifecycleOwner) { help.text = it }
        viewModel.submitButton.observe(viewLifecycleOwner) { submit.text = it?.text }
        viewModel.cvvValid.observe(viewLifecycleOwner) { submit.isEnabled = it == true }
        viewModel.loading.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }

        field.setText(viewModel.cvvText.value)
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                error.visibility = View.GONE
                viewModel.cvvText.value = s?.toString() ?: ""
            }
        })
        submit.setOnClickListener { viewModel.showConsentPopupOrSubmit() }

        viewModel.recacheState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CardRecacheState.Success -> if (state.shouldFinish) finishWith(Activity.RESULT_OK, Intent())
                is CardRecacheState.Failure -> showError(error, state.message)
                // No one-click enrollment runs without the card network's SDK: the page is done.
                is CardRecacheState.VscEnrollmentInitiated, CardRecacheState.VscEnrollmentFailed ->
                    finishWith(Activity.RESULT_OK, Intent())
                null -> Unit
            }
        }
        viewModel.paymentResource.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Resource.Status.SUCCESS ->
                    finishWith(Activity.RESULT_OK, Intent().putExtra("make_payment_response", result.data))
                Resource.Status.ERROR -> showError(error, getString(R.string.payments_generic_error_message))
                else -> Unit
            }
        }
    }

    /** The card vault's API; its answers arrive on the main thread, where the page's live data is set. */
    private fun vaultApi(baseUrl: String?): CardApi = Retrofit.Builder()
        .baseUrl(baseUrl ?: AddCardPresenter.vaultBaseUrl ?: "http://localhost/")
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(CardApi::class.java)

    private fun showError(view: TextView, message: String) {
        view.text = message
        view.visibility = View.VISIBLE
    }

    private fun finishWith(resultCode: Int, data: Intent) {
        val activity = activity ?: return
        activity.setResult(resultCode, data)
        activity.finish()
    }

    companion object {
        const val TAG = "CardCvvFragment"
        private const val ARG_MODEL = "card_recache_model"
        private const val ARG_VAULT = "vault"

        /** The page for [model]'s card; [vaultBaseUrl] null takes the app's card vault setting. */
        @JvmStatic
        fun newInstance(model: CardRecacheModel, vaultBaseUrl: String?): CardCvvFragment =
            CardCvvFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MODEL, model)
                    putString(ARG_VAULT, vaultBaseUrl)
                }
            }
    }
}
