/*
 * Shows the card tokenisation opt-in as a bottom sheet that loads its content through a view model
 * and, by default, finishes the host activity when dismissed. onAttach picks the result listener.
 * onViewCreated reads the init model from the arguments and builds the view model with it. It then
 * registers observers for page data and submit state before starting the fetch. The companion
 * helpers let those observers show the error view or a toast.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.auth.social.ListUtils

import app.payments.ui.common.view.outline.RoundedCornerOutlineProvider

import app.payments.upi.common.ViewModelCreatorFactory

import app.tokenisation.BottomSheetHeightRunnable
import app.tokenisation.CloseClickListener2
import app.tokenisation.FullPageDataObserver
import app.tokenisation.SubmitStateObserver
import app.tokenisation.TokenisationViewModel

import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R

import java.lang.ref.WeakReference

class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {
  var viewModel: TokenisationViewModel? = null
  var initData: TokenisationInitData? = null
  /**
   * Dismissal finishes the host activity only while this is true.
   */
  var finishOnDismiss = true
  var listener: OptInResultListener? = null

  interface OptInResultListener {
    fun onOptInResult(response: AlertBoxDataResponse)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A parent fragment, when present, is used instead of the activity; if that object does not
    // implement the interface, listener stays null with no fallback to the activity.
    var parent: Any = context
    getParentFragment()?.let { f ->
      parent = f
    }
    listener = parent as? OptInResultListener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    // Inflating through a themed wrapper applies the payments theme to the sheet's views whatever
    // theme the host activity uses.
    val themedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.PaymentsAppTheme))
    val rootView = themedInflater.inflate(R.layout.payments_full_page_opt_in_fragment, container, false)

    // Apply rounded corners to the data_container
    (rootView?.findViewById<ConstraintLayout>(R.id.data_container) as ConstraintLayout).apply {
      val cornerRadius = this@TokenisationOptInBottomSheetFragment.resources.getDimension(R.dimen.payments_12dp)
      outlineProvider = RoundedCornerOutlineProvider(cornerRadius)
      clipToOutline = true
    }

    // Window and height changes are skipped when the activity is finishing or destroyed.
    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
      if (rootView != null) {
        dialog?.window?.apply {
          setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
          attributes = attributes
        }
        // Posting defers the height runnable until the root view has been attached and laid out.
        rootView.post(BottomSheetHeightRunnable(rootView, 0.85F))
      }
    }
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // Logged on every dismissal, including swipes and back presses, not only taps on the close
    // button.
    ListUtils.trackEvent(
        eventName = "SDKCloseTapped",
        orderId = initData?.orderId,
        source = initData?.source,
    )

    if (finishOnDismiss) {
      activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        it.finish()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Null when the argument is missing or of another type, and the view model is then built with
    // null.
    initData = arguments?.getSerializable("init_model") as? TokenisationInitData

    val closeButton = view.findViewById<FrameLayout>(R.id.cross_button_container)
    closeButton.setOnClickListener(CloseClickListener2(this))

    // ViewModelProvider keeps the view model across configuration changes, so the factory lambda
    // runs only when no instance exists yet; initData must already be read here because the lambda
    // captures it.
    viewModel = ViewModelProvider(
        this,
        ViewModelCreatorFactory { TokenisationViewModel(WeakReference(context), initData) },
    ).get(TokenisationViewModel::class.java)

    viewModel?.apply {
      // Observers are bound to the view lifecycle, so they stop receiving updates once the view is
      // destroyed.
      fullPageState.observe(viewLifecycleOwner, FullPageDataObserver(this@TokenisationOptInBottomSheetFragment))
      alertBoxState.observe(viewLifecycleOwner, SubmitStateObserver(this@TokenisationOptInBottomSheetFragment))
    }

    viewModel?.fetchFullPageOptIn()

    val ncv = view.findViewById<PaymentsNoContentView>(R.id.payments_ncv)
    // Retry repeats the same fetch the screen starts with.
    ncv.setRetryListener(View.OnClickListener {
      viewModel?.fetchFullPageOptIn()
    })
  }

  companion object {
    @JvmStatic
    fun showErrorState(fragment: TokenisationOptInBottomSheetFragment) {
      // requireView throws when the fragment has no view, so this may be called only while the
      // view exists.
      val ncv = fragment.requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv)
      ncv.visibility = View.VISIBLE
      fragment.requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv)
          .setErrorState(fragment.requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv).context)
    }

    @JvmStatic
    fun showToast(fragment: TokenisationOptInBottomSheetFragment, message: String?) {
      // The toast is skipped when the activity is missing, finishing or destroyed.
      fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        val toast = Toast.makeText(it, message, Toast.LENGTH_SHORT)
        toast.show()
      }
    }
  }
}
