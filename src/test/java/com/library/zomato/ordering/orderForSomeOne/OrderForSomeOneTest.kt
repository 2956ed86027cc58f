/*
 * Tests the sheet for ordering for someone else, opened from the tracking page that the
 * delivery/7004 link leads to. openForSomeoneElse routes the link, builds CrystalActivityV2 and
 * waits for its header. It then hands an order_for_someone_else action to the fragment's snippet
 * interaction provider and builds OrderForSomeOneActivity from the intent this produces. start()
 * marks the process lifecycle RESUMED and registers a contacts picker activity for ACTION_PICK on
 * the phone content type, so the pick intent resolves. The second test also registers
 * PhoneContacts under the contacts authority and starts a second server over
 * stubs/api/contactpicktest, then answers the picker with data URIs for rows 1 and 2.
 */
package com.library.zomato.ordering.orderForSomeOne

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.actions.SignedInStart
import app.http.GsonHelper
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSnippetInteractionProviderV2Impl
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File
import java.net.URLDecoder

/**
 * Order for someone else, from the tracking page's action: the sheet lists the saved contacts of
 * the API stand-in; "Add a contact" asks for the contacts permission, then opens the phone's
 * contact picker. A picked contact is added only when its number has ten digits.
 */
@RunWith(RobolectricTestRunner::class)
class OrderForSomeOneTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.93, 77.62, 4)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        // The phone's contacts app answers the pick.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            val picker = ComponentName("com.android.contacts", "com.android.contacts.Picker")
            // Adds a picker component with a matching filter, so the shadow package manager can
            // resolve an ACTION_PICK intent for phone contacts.
            addActivityIfNotPresent(picker)
            addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_PICK).apply {
                addDataType(Phone.CONTENT_TYPE)
                addCategory(Intent.CATEGORY_DEFAULT)
            })
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun addingAContactAsksForTheContactsPermissionThenOpensThePicker() {
        val page = openForSomeoneElse()
        // The sheet's own window.
        waitFor { page.supportFragmentManager.findFragmentByTag("OrderForSomeOneFragment")?.view != null }
        // rootView climbs from the fragment's view to the root of the window it sits in, because
        // the sheet is not under the activity's decor view.
        val root = page.supportFragmentManager.findFragmentByTag("OrderForSomeOneFragment")!!.requireView().rootView
        // find ignores visibility, so this is true as soon as the contact names are in the view
        // tree.
        waitFor { shows(root, "Asha") }
        // The saved contacts of the stand-in and the button to add one.
        assertTrue(shows(root, "Asha"))
        assertTrue(shows(root, "Ravi"))
        val add = find(root, "Add a contact")!!

        // Without the contacts permission the button only asks for it.
        add.performClick()
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(page).lastRequestedPermission.requestedPermissions.toList())
        // generateSequence pulls every queued start-for-result until null and checks that none is
        // a pick. This also empties the queue before the granted tap below.
        assertTrue(generateSequence { shadowOf(page).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_PICK })

        // Granted: the phone's contact picker opens, for contacts with a phone number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        add.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // firstOrNull stops at the first pick intent; any started after it stay queued.
        val picker = generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_PICK }
        assertNotNull(picker)
        // The pick is limited to contacts that have a phone number, through the Phone content
        // type.
        assertEquals(Phone.CONTENT_TYPE, picker!!.intent.type)
    }

    @Test
    fun aPickedContactIsAddedOnlyWithATenDigitNumber() {
        val page = openForSomeoneElse()
        waitFor { page.supportFragmentManager.findFragmentByTag("OrderForSomeOneFragment")?.view != null }
        val root = page.supportFragmentManager.findFragmentByTag("OrderForSomeOneFragment")!!.requireView().rootView
        waitFor { shows(root, "Add a contact") }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The phone's contacts: one with a short number, one with a full number written with its country code.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", PhoneContacts())
        // The add_contacts request is checked in this second server's log, not the main server's.
        // finally stops the server even when an assert fails.
        val own = ApiStubServer(File("stubs/api/contactpicktest")).also { it.start() }
        try {
            // A number of five digits: the sheet says so and adds nobody.
            pick(page, root, "content://com.android.contacts/data/1")
            // A five-digit number gives a toast and sends no add_contacts request.
            assertEquals("Please pick a valid contact", ShadowToast.getTextOfLatestToast())
            assertTrue(own.requests.none { it.path!!.contains("add_contacts") })

            // "+91 98765 43211": sent as its ten digits, and the sheet lists the added contact.
            pick(page, root, "content://com.android.contacts/data/2")
            // Waits for both the request and the added name on screen, since the list updates
            // after the server answers.
            waitFor { own.requests.any { it.path!!.contains("add_contacts") } && shows(root, "Meera") }
            // The form body is URL-decoded so the JSON can be compared as plain text.
            val sent = URLDecoder.decode(own.requests.first { it.path!!.contains("add_contacts") }.body.readUtf8(), "UTF-8")
            // The expected number has the '+', the spaces and the leading 91 removed, so
            // 919876543211 becomes 9876543211.
            assertEquals("contact_details=[{\"first_name\":\"Meera\",\"phone_number\":\"9876543211\"}]", sent)
            assertTrue(shows(root, "Meera"))
        } finally {
            own.stop()
        }
    }

    /** Taps "Add a contact" and answers the picker with [contact]. */
    private fun pick(page: OrderForSomeOneActivity, root: View, contact: String) {
        // Each pick taps the button again, so a fresh pick intent is queued every time.
        find(root, "Add a contact")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // first throws if the tap queued no pick intent, which fails the test at this point.
        val picker = generateSequence { shadowOf(page).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        // Delivers RESULT_OK with the contact URI as data to the activity's result handling for
        // that pick intent.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(contact)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The phone's contacts provider: row 1 has a five-digit number, row 2 a full one. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // The row depends only on the URI's last segment: "1" gives 12345 and any other
            // segment gives the full number. Both rows carry the name Meera.
            val row = mapOf(Phone.NUMBER to (if (uri.lastPathSegment == "1") "12345" else "+91 98765 43211"), Phone.DISPLAY_NAME to "Meera")
            // Builds one row in the caller's projection order, with null for any column other than
            // number and display name. projection!! throws if the caller passes no projection.
            return MatrixCursor(projection).apply { addRow(projection!!.map { row[it] }) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun openForSomeoneElse(): OrderForSomeOneActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://delivery/7004")).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val tracking = Robolectric.buildActivity(CrystalActivityV2::class.java, started(CrystalActivityV2::class.java.name)).setup().get()
        // The header showing Corner Kitchen marks that the tracking data has loaded.
        waitFor { (tracking.window.decorView.findViewById<TextView>(R.id.header_title)?.text ?: "") == "Corner Kitchen" }
        // The page's "ordering for someone else?" snippet carries this action.
        val action = GsonHelper.getGson().fromJson("""{"type":"order_for_someone_else"}""", ActionItemData::class.java)
        val fragment = tracking.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        (fragment.snippetInteractionProvider as CrystalSnippetInteractionProviderV2Impl).onActionItemClicked(action)
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet may be started for a result from the tracking activity or as a plain start on
        // the application; the fallback reads the application's queue.
        val intent = shadowOf(tracking).nextStartedActivityForResult?.intent ?: started(OrderForSomeOneActivity::class.java.name)
        assertEquals(OrderForSomeOneActivity::class.java.name, intent!!.component?.className)
        return Robolectric.buildActivity(OrderForSomeOneActivity::class.java, intent).setup().get()
    }

    /**
     * Drains every queued start on the application and returns the last intent whose component
     * class is name, or null.
     */
    private fun started(name: String): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == name) found = next
            next = app.nextStartedActivity
        }
        return found
    }

    /**
     * Matches exact text only, depth-first, and ignores visibility, so in this file shows means
     * "present in the tree" rather than "visible".
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shows(view: View, text: String) = find(view, text) != null

    /**
     * Polls every 50 ms for up to 30 seconds, then idles once more so work posted by the last
     * check runs. It returns without failing when time runs out.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
