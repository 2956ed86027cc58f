package com.application.zomato.zomatoWallet.userdetails

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardActivity
import com.application.zomato.zomatoWallet.userdetails.domainComponents.EvlaVikUserDetailsVMImpl
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsActivity
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

/**
 * The wallet's user-details step, opened from the wallet dashboard (as the payment options open
 * it) by the home answer's "Activate your wallet" row (an add_money_activation_page action), loads
 * its form from the API (stubs/api/.../signup_form.json): a banner and two fields. A PAN that does
 * not fit the form's pattern shows the form's error and keeps the submit button off; once both
 * fields fit, the button turns on.
 */
@RunWith(RobolectricTestRunner::class)
class WalletUserDetailsFormTest {

    @Test
    fun formChecksEachFieldAndTurnsOnSubmitOnlyWhenAllFit() {
        val fragment = openForm()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        assertEquals("Complete your wallet", list.getChildAt(0).findViewById<ZTextView>(R.id.title).text.toString())
        val name = list.getChildAt(1).findViewById<ZTextInputField>(R.id.text_input_field)
        val pan = list.getChildAt(2).findViewById<ZTextInputField>(R.id.text_input_field)
        val submit = fragment.requireView().findViewById<View>(R.id.bottom_button)
        // Nothing typed yet: the required fields fail, so submit is off.
        assertFalse(submit.isEnabled)

        name.editText.setText("Asha Rao")
        pan.editText.requestFocus()
        pan.editText.setText("ABCDE12")
        name.editText.requestFocus()
        waitFor { pan.editText.error != null }
        assertEquals("Enter a valid PAN, like ABCDE1234F", pan.editText.error.toString())
        assertNull(name.editText.error)

        // The keyboard opening makes the page check its fields again.
        val viewModel = ViewModelProvider(fragment).get(EvlaVikUserDetailsVMImpl::class.java)
        viewModel.onKeyboardShown()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled)

        pan.editText.requestFocus()
        pan.editText.setText("ABCDE1234F")
        viewModel.onKeyboardShown()
        waitFor { submit.isEnabled }
        assertTrue(submit.isEnabled)
    }

    /** The stand-in has no answer for the details' submit: the request fails and the progress cover goes away. */
    @Test
    fun failedSubmitTakesDownTheProgress() {
        val fragment = openForm()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.getChildAt(1).findViewById<ZTextInputField>(R.id.text_input_field).editText.setText("Asha Rao")
        list.getChildAt(2).findViewById<ZTextInputField>(R.id.text_input_field).editText.setText("ABCDE1234F")
        ViewModelProvider(fragment).get(EvlaVikUserDetailsVMImpl::class.java).onKeyboardShown()
        val submit = fragment.requireView().findViewById<View>(R.id.bottom_button)
        waitFor { submit.isEnabled }
        submit.performClick()
        val progress = fragment.requireView().findViewById<View>(R.id.refreshProgressContainer)
        assertEquals(View.VISIBLE, progress.visibility)
        waitFor { progress.visibility != View.VISIBLE }
        assertEquals(View.GONE, progress.visibility)
    }

    /** Opens the form as the dashboard's "Activate your wallet" row does and waits for its rows. */
    private fun openForm(): EvlaVikUserDetailsFragment {
        val dashboardIntent = Intent(RuntimeEnvironment.getApplication(), EvlaVikDashboardActivity::class.java)
            .putExtra("init_model", null as Serializable?)
            .putExtra("source", "manage_payments")
        val dashboard = Robolectric.buildActivity(EvlaVikDashboardActivity::class.java, dashboardIntent).setup().get()
        var row: View? = null
        waitFor {
            val root = dashboard.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            row = clickableWithText(root, "Activate your wallet")
            row != null
        }
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(EvlaVikUserDetailsActivity::class.java.name, opened.component?.className)

        val activity = Robolectric.buildActivity(EvlaVikUserDetailsActivity::class.java, opened).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("EvlaVikUserDetailsFragment") as EvlaVikUserDetailsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount >= 3 }
        return fragment
    }

    /** The clickable view holding a text view with this text (the text view or a parent of it). */
    private fun clickableWithText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) clickableWithText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
