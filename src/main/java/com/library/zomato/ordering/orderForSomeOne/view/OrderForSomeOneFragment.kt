/*
 * Shows a bottom sheet where the user picks, adds and removes contacts for an order placed for
 * someone else. onViewCreated reads the launch arguments, builds a ContactSelectionViewModel
 * through its factory and attaches a UniversalAdapter to the RecyclerView. It then subscribes
 * observers to the view model's LiveData streams and calls clearContacts() last. The add-contact
 * action opens the system contact picker, and onActivityResult turns the picked number and name
 * into an AddContactRequestDTO for addContact. Dismissing the sheet resets contacts when either
 * the add-contact or the secondary flag is on, then notifies a host that implements
 * DismissListener.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.DataObserverAdapter
import app.common.permission.utils.PermissionUtils
import app.alert.ui.ActionInteraction
import app.alert.ui.StringUtils
import app.menu.rv.ActionRenderer
import app.ui.imagetext.snippets.TitleSnippetPresenter
import app.ui.dialog.AlertDialogBuilder
import app.core.basics.permissions.PermissionHelper
import app.core.ui.dialogs.PermissionDialogHelper
import app.ui.items.EditionProgressItem
import app.ui.kit.lib.snippets.common.spacing.SpacingRenderer
import app.order.view.AdapterObserver
import app.order.view.BottomSheetSetup
import app.order.view.BottomSheetShowListener
import app.order.view.ButtonObserver
import app.ordering.feature.main.someone.view.ButtonOutlineProvider
import app.order.view.ContactListObserver
import app.order.view.HeaderObserver
import app.order.view.OverlayObserver
import app.ordering.someone.contact.ContactSectionDelegate
import app.ordering.someone.viewmodel.ContactSelectionViewModel
import app.ordering.someone.viewmodel.OrderForSomeOneViewModel
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.interactions.OFSEAction
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import unnamed.ContactResultObserver
import unnamed.OrderForSomeOneItemObserver
import unnamed.ShimmerAndButtonObserver

class OrderForSomeOneFragment : BaseBottomSheetProviderFragment(), ContactSectionDelegate.Interaction,
    ActionInteraction {

    /**
     * Assigned in onViewCreated; until then every viewModel?. call in this class does nothing.
     */
    var viewModel: OrderForSomeOneViewModel? = null
    /**
     * Exposed as a public field without accessors and filled in onViewCreated before being
     * attached to the RecyclerView.
     */
    @JvmField var adapter: UniversalAdapter? = null
    val bottomSheetRatio = 0.85

    companion object {
        /**
         * The two request codes are how onActivityResult tells a contact-picker result apart from
         * a personal-details result. PERSONAL_DETAIL_CODE is also sent inside the extras as
         * "requestcode".
         */
        private const val REQUEST_CODE_CONTACT_PICKER = 1001
        private const val PERSONAL_DETAIL_CODE = 300
    }

    override fun onContactClicked(item: ContactSectionItem) {
        viewModel?.removeContact(item)
    }

    /**
     * Opens a confirmation dialog with setCancelable(false), so back or an outside tap cannot
     * close it. Only the positive button passes the item to the view model; the negative button
     * just dismisses. The message embeds the item's title text.
     */
    override fun onDeleteContact(item: ContactSectionItem) {
        val listener = object : AlertDialogBuilder.DialogActionListener {
            override fun onPositiveClick(zCustomDialog: AlertDialogBuilder) {
                zCustomDialog.cancel()
                viewModel?.selectContact(item)
            }

            override fun onNegativeClick(zCustomDialog: AlertDialogBuilder) {
                zCustomDialog.dismiss()
            }
        }

        val builder = AlertDialogBuilder.Builder(
            ContextThemeWrapper(
                activity,
                R.style.AppTheme
            )
        )
        builder.message =
            getString(
                R.string.delete_contact_warn,
                item?.titleData?.text
            )

        builder.setPositiveText(R.string.yes)
        builder.setNegativeText(R.string.no)
        builder.actionListener = listener
        builder.show().setCancelable(false)
    }

    /**
     * On Android 10 (Q) and lower the picker opens straight away. On newer versions it opens only
     * when PermissionUtils.canRequestPermission(this) returns true; otherwise the call does
     * nothing.
     */
    fun pickContact() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ||
            PermissionUtils.canRequestPermission(this)
        ) {
            activity?.let {
                val contactPickerIntent = Intent(
                    Intent.ACTION_PICK,
                    Uri.parse("content://contacts")
                )
                contactPickerIntent.type = Phone.CONTENT_TYPE // Show user only contacts w/ phone numbers
                // If no installed app can handle the pick intent, the call ends silently without
                // any feedback.
                if (contactPickerIntent.resolveActivity(it.packageManager) != null)
                    startActivityForResult(contactPickerIntent, REQUEST_CODE_CONTACT_PICKER)
            }
        }
    }

    /**
     * Copies the user's phone details into extras and opens PersonalDetailsActivity for a result.
     * A RESULT_OK reply is handled by the PERSONAL_DETAIL_CODE branch of onActivityResult.
     */
    override fun onActionClicked(data: ActionData) {
        (data as VerifyPrimaryNumberActionData?)?.user?.let { user ->
            val bundle = Bundle().apply {
                putInt("country_id", user.phoneCountryId)
                putString("delivery_alias", user.deliveryAlias)
                putString("phone", user.phone)
                putBoolean("is_phone_verified", true)
                // The ISD code is added only when it is non-null and not blank, for example "91"
                // is stored as the int 91; otherwise the key is left out.
                user.phoneCountryCode?.takeIf { it.isNotBlank() }?.let { countryCode ->
                    putInt("country_isd_code", countryCode.toInt())
                }
                putBoolean(
                    "is_phone_verified",
                    user.isPhoneVerified
                )
            }

            val intent = Intent(activity, PersonalDetailsActivity::class.java)
            // The request code is written into the bundle before putExtras copies it, so the
            // target activity sees it too.
            bundle.putInt("requestcode", PERSONAL_DETAIL_CODE)
            intent.putExtras(bundle)
            startActivityForResult(intent, PERSONAL_DETAIL_CODE)
        }
    }

    /**
     * Every action item click opens the contact picker, whatever the item data or flag.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, z: Boolean) {
        pickContact()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_CODE_CONTACT_PICKER && resultCode == Activity.RESULT_OK) {
            // The projection limits the query to the two columns read below.
            val projection = arrayOf(
                Phone.NUMBER,
                Phone.DISPLAY_NAME
            )
            intent?.data?.let { data ->
                try {
                    activity?.contentResolver?.let {
                        val cursor = it.query(
                            data,
                            projection,
                            null,
                            null,
                            null
                        )

                        // use closes the cursor on every exit, including the early returns below.
                        // Those returns leave onActivityResult itself, because let and use are
                        // inline.
                        cursor?.use { cursor ->
                            cursor.moveToFirst()
                            val number =
                                cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER))
                            // An empty number ends the handling silently; only a wrong length
                            // shows a toast.
                            if (number.isNullOrEmpty()) return

                            // The formatted number must be exactly 10 characters. For example,
                            // "9876543210" goes on, while a 7-digit result shows
                            // pick_valid_contact and stops. A null view model also stops here.
                            val finalNumber = viewModel?.formatContactText(number) ?: return
                            if (finalNumber.length != 10) {
                                Toast.makeText(
                                    context,
                                    R.string.pick_valid_contact,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            // The display name is read only after the number passes; a null name
                            // drops the contact without feedback.
                            val name =
                                cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME))
                            name?.let {
                                val request = AddContactRequestDTO(name, finalNumber)
                                viewModel?.addContact(request)
                            }
                        }
                    }
                } catch (e: SecurityException) {
                    if (PermissionUtils.canRequestPermission(this)) {
                        pickContact()
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        } else if (requestCode == PERSONAL_DETAIL_CODE && resultCode == Activity.RESULT_OK) {
            viewModel?.setLoading(true)
            viewModel?.clearContacts()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.order_for_someone_fragment_layout, container)
        // Posting queues BottomSheetSetup to run on the main thread after onCreateView has
        // returned.
        rootView.post(BottomSheetSetup(this, rootView))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Contacts are reset only while the fragment is added, the activity is neither finishing nor
     * destroyed, and either view-model flag is true. The host is notified whatever those checks
     * find, and before super.onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (if (isAdded) this else null)?.activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                if (viewModel?.isAddContactEnabled == true ||
                    viewModel?.isSecondaryEnabled == true
                ) {
                    viewModel?.resetContacts()
                }
            }
        }

        (activity as? DismissListener)?.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 9 is handled here. A granted first result opens the picker; a denial
        // shows a contacts rationale for the first permission in the request.
        if (requestCode == 9) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact()
            } else if (permissions.isNotEmpty()) {
                activity?.let { PermissionDialogHelper.showRationale(PermissionHelper.PermissionRationale(permissions[0], it, it.getString(R.string.rationale_contacts_permission)),
                    it, requestCode, true, null) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null unless the argument is an ActionItemData whose actionData is an OFSEAction.
        val apiCallActionData = (arguments?.getSerializable("url_for_fetching_contacts")
            as? ActionItemData)?.actionData?.let {
            (it as? OFSEAction)?.apiCallActionData
        }

        val contactId = arguments?.getString("contact_id")
        // Falls back to the O2_CART source name when no "source" argument is given.
        val initSource = arguments?.getString("source")
            ?: OrderForSomeOneActivity.Source.O2_CART.toString()

        val tabId = arguments?.getString("tab_id")
        val presentationStyle = arguments?.getString("presentation_style")
        // getInt already gives 0 for a missing key; the elvis covers the case where the arguments
        // bundle itself is null.
        val resId = arguments?.getInt("res_id") ?: 0
        val postbackParams = arguments?.getString("postback_params")

        // The provider is scoped to this fragment, so the factory runs only when no instance
        // exists yet. A retained view model keeps its first initial values.
        viewModel = ViewModelProvider(
            this,
            ContactSelectionViewModel.ViewModelFactory(
                initialContactId = contactId,
                initialSource = initSource,
                initialOrderId = tabId,
                initialTapPosition = resId,
                initialCartId = presentationStyle,
                initialCampaignId = postbackParams,
                initialContinueAction = apiCallActionData
            )
        ).get(ContactSelectionViewModel::class.java)

        // The adapter is built from the five renderers listed below; this fragment serves as the
        // interaction target for ContactSectionDelegate and ActionRenderer.
        adapter = UniversalAdapter(
            listOf(
                ContactSectionDelegate(
                    interaction = this,
                    hideSelection = false
                ),
                TitleSnippetPresenter(null),
                ActionRenderer(this),
                EditionProgressItem(),
                SpacingRenderer()
            )
        )
        dialog?.setOnShowListener(BottomSheetShowListener)
        var frameLayout = requireView().findViewById<View>(R.id.closeButtonContainer) as? FrameLayout
        var closeButton =
            frameLayout?.findViewById<ZIconFontTextView>(R.id.closeButton)
        // The close button inside closeButtonContainer is wired here to dismiss the sheet.
        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw after the
        // activity's state has been saved.
        StringUtils.setupDialogDismiss(
            dialog,
            requireView().findViewById<ConstraintLayout>(R.id.bottomsheet_container),
            frameLayout,
            closeButton
        ) {
            // Dismisses the sheet only while the host activity is still alive
            (if (isAdded) this else null)?.activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    dismissAllowingStateLoss()
                }
            }
        }
        var recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<FrameLayout>(R.id.buttonContainer).apply {
            outlineProvider = ButtonOutlineProvider(this)
        }

        // The header's own close button is hidden, which leaves the closeButtonContainer button
        // wired above as the visible close control.
        val close = requireView().findViewById<View>(R.id.header)
        val closeBtn = close.findViewById<ZIconFontTextView>(R.id.closeButton)
        closeBtn.visibility = View.GONE

        // Every observer is bound to viewLifecycleOwner, so it detaches when the view is
        // destroyed. Where one observer class serves several streams, the integer argument tells
        // those uses apart.
        viewModel?.contactList?.observe(viewLifecycleOwner, ContactListObserver<Any>(this))
        viewModel?.contactItems?.observe(
            viewLifecycleOwner,
            OrderForSomeOneItemObserver<Any>(0, this)
        )
        viewModel?.sectionItems?.observe(
            viewLifecycleOwner,
            OrderForSomeOneItemObserver<Any>(1, this)
        )
        viewModel?.contactUpdates?.observe(
            viewLifecycleOwner,
            OrderForSomeOneItemObserver<Any>(2, this)
        )
        viewModel?.buttonData?.observe(viewLifecycleOwner, ButtonObserver<Any>(this))
        viewModel?.visibilityFlag?.observe(
            viewLifecycleOwner,
            ShimmerAndButtonObserver<Any>(0, this)
        )
        viewModel?.refreshState?.observe(
            viewLifecycleOwner,
            AdapterObserver<Any>(this)
        )
        viewModel?.errorMessage?.observe(
            viewLifecycleOwner,
            ContactResultObserver<Any>(1, this)
        )
        viewModel?.loadingState?.observe(
            viewLifecycleOwner,
            ShimmerAndButtonObserver<Any>(1, this)
        )
        viewModel?.overlayData?.observe(viewLifecycleOwner, OverlayObserver<Any>(this))

        viewModel?.headerData?.observe(viewLifecycleOwner, HeaderObserver<Any>(this))
        viewModel?.toastMessage?.observe(
            viewLifecycleOwner,
            ContactResultObserver<Any>(0, this)
        )
        // Any value emitted on requestState, whatever it is, shows the generic error toast.
        viewModel?.requestState?.observe(
            viewLifecycleOwner,
            DataObserverAdapter { _: Boolean? ->
                Toast.makeText(
                    activity,
                    context?.getString(R.string.something_went_wrong_generic),
                    Toast.LENGTH_SHORT
                ).show()
            }
        )

        // Finishes the host activity with RESULT_OK, passing the alert data and contact id as
        // extras. A null pair still finishes the activity, with both extras null.
        viewModel?.alertState?.observe(
            viewLifecycleOwner,
            DataObserverAdapter { pair: Pair<AlertData, String?>? ->
                val alertData = pair?.first
                val contactId = pair?.second
                val intent = Intent()
                intent.putExtra("alert_data", alertData)
                intent.putExtra("contact_id", contactId)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        )

        // Runs last, after every observer above has been registered.
        viewModel?.clearContacts()
    }

    /**
     * Implemented by a host activity that wants to know when the sheet closes. onDismiss uses a
     * safe cast, so hosts that do not implement it are skipped.
     */
    interface DismissListener {
        fun onDismissed()
    }

}
