/*
 * Runs the QR scanner screen against a stub HTTP server that answers API calls from the files
 * under stubs/api and records every request it receives. Before each test the server starts and
 * the user is signed in at a fixed location, and after each test the server stops. The tests check
 * three things: the form the scanner posts for a code handed in by link, that a scan on a scanner
 * opened without a qr_type sends no submit request, and the sheet texts the server answers with.
 */
package com.application.zomato.qrScanner

import android.os.Looper
import app.actions.SignedInStart
import com.application.zomato.qrScanner.view.QrCaptureActivity
import org.junit.After
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The QR link (zomato://qr_scan) with a table's code handed in (the camera's stand-in reads
 * nothing): the scanner submits the code and opens the page the server answers with.
 */
@RunWith(RobolectricTestRunner::class)
class QrScanLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun handedInCodeIsSubmittedAndTheAnsweredPageOpens() {
        // The code travels percent-encoded in qr_data, next to the qr_type; the second test shows
        // that a scanner opened without a qr_type does not submit.
        val scannerIntent = SignedInStart.route("zomato://qr_scan?qr_type=contactless_dining&qr_data=https%3A%2F%2Fshortlinks.example%2Fqr%2Ft12", QrCaptureActivity::class.java)
        // setup() runs the activity through create, start and resume, so the scanner reads its
        // intent before the polling loop starts.
        val scanner = Robolectric.buildActivity(QrCaptureActivity::class.java, scannerIntent).setup().get()
        // Polls at most 200 times with a 25 ms sleep, about 5 seconds in all, idling the main
        // looper each round so posted work and server answers reach the screen. It stops early
        // once the scanner is finishing, which is the sign that it has opened the answered page.
        for (i in 0 until 200) {
            if (scanner.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // first() throws if no submit request was recorded, so a missing submission fails here
        // rather than at the form checks.
        val submit = server.requests.first { it.path!!.startsWith("/v2/qr/submit") }
        val form = submit.body.readUtf8()
        // The form keeps the code percent-encoded exactly as the link carried it; the whole form
        // is the failure message, so a mismatch shows what was sent.
        assertTrue(form, form.contains("qr_code=https%3A%2F%2Fshortlinks.example%2Fqr%2Ft12"))
        assertTrue(form, form.contains("from_link=1"))
        assertTrue(scanner.isFinishing)
        // The first activity the scanner started must open the page the stub answered, here the
        // link of restaurant 501.
        val opened = shadowOf(scanner).nextStartedActivity
        assertNotNull(opened)
        assertEquals("zomato://r/501", opened.dataString)
    }

    @Test
    fun aCodeScannedOnAScannerWithoutAQrTypeIsNotSubmitted() {
        val scanner = SignedInStart.open("zomato://qr_scan?source=home", QrCaptureActivity::class.java)
        // Calls the scan callback directly with a barcode, so no camera is involved.
        scanner.onBarcodeScanned(Barcode("https://shortlinks.example/qr/t12"))
        shadowOf(Looper.getMainLooper()).idle()
        // After one idle of the main looper, no recorded request path may start with the submit
        // endpoint.
        assertFalse(server.requests.any { it.path!!.startsWith("/v2/qr/submit") })
    }

    @Test
    fun scannerSheetShowsTheTextsTheServerAnswers() {
        val scanner = SignedInStart.open("zomato://qr_scan?qr_type=contactless_dining", QrCaptureActivity::class.java)
        val root = scanner.window.decorView
        // Waits for the heading to render, since the texts arrive with the server's answer and are
        // not in the layout.
        SignedInStart.waitFor { SignedInStart.find(root, "Scan the QR code") != null }
        assertNotNull(SignedInStart.find(root, "Scan the QR code"))
        assertNotNull(SignedInStart.find(root, "Point your camera at the code on your table"))
    }
}
