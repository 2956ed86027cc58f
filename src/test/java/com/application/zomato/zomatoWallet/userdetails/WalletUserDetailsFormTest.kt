package com.application.zomato.zomatoWallet.userdetails

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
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
import org.robolectric.Shadows.shadowOf

/**
 * The wallet's user-details step loads its form from the API (stubs/api/.../signup_form.json):
 * a banner and two fields. A PAN that does not fit the form's pattern shows the form's error and
 * keeps the submit button off; once both fields fit, the button turns on.
 */
@RunWith(RobolectricTestRunner::class)
class WalletUserDetailsFormTest {

    @Test
    fun formChecksEachFieldAndTurnsOnSubmitOnlyWhenAllFit() {
        val activity = Robolectric.buildActivity(EvlaVikUserDetailsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("EvlaVikUserDetailsFragment") as EvlaVikUserDetailsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount >= 3 }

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

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 120) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
