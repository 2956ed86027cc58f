package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.http.GsonHelper
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The membership page's "activation code" action, run by the app's action handler, opens the
 * code sheet. An empty code is not sent; a code the server refuses
 * (stubs/api/v2/red/check_activation_code.json) shows the server's message and keeps the sheet open.
 */
@RunWith(RobolectricTestRunner::class)
class ActivationCodeSheetTest {

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        val server = ApiStubServer(File("stubs/api"))
        server.start()
        try {
            val action = GsonHelper.getGson().fromJson(
                """{"type": "pro_activation_code_bottom_sheet", "pro_activation_code_bottom_sheet": {
                    "title": {"text": "Have an activation code?"},
                    "text_field": {"placeholder": {"text": "Enter code"}},
                    "button": {"text": "Apply"}}}""",
                ActionItemData::class.java
            )
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            q8.b0.a.Y3(host, action, null)
            shadowOf(Looper.getMainLooper()).idle()

            val sheet = host.supportFragmentManager.findFragmentByTag("ProActivationCodeBottomSheet") as ProActivationCodeBottomSheet
            val view = sheet.requireView()
            assertEquals("Have an activation code?", view.findViewById<ZTextView>(R.id.title).text.toString())
            val field = view.findViewById<ZTextInputField>(R.id.pro_bottom_sheet_activation_code_input_field)
            val submit = view.findViewById<View>(R.id.pro_bottom_sheet_activation_code_submit)
            val message = view.findViewById<ZTextView>(R.id.message)

            // Nothing typed: nothing is sent.
            submit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(server.requests.any { it.requestUrl?.encodedPath == "/v2/red/check_activation_code" })

            field.editText.setText("WRONG1")
            submit.performClick()
            waitFor { message.visibility == View.VISIBLE }
            assertEquals("Code WRONG1 is not valid. Check it and try again.", message.text.toString())
            assertTrue(sheet.isAdded)
            assertTrue(server.requests.any {
                it.requestUrl?.encodedPath == "/v2/red/check_activation_code" && it.requestUrl?.queryParameter("code") == "WRONG1"
            })
        } finally {
            server.stop()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 160) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
