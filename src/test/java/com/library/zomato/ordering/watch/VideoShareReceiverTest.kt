package com.library.zomato.ordering.watch

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.app.PendingIntent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Video share receiver: the share sheet tells the app (through the manifest's receiver) which app the user picked. */
@RunWith(RobolectricTestRunner::class)
class VideoShareReceiverTest {

    @Test
    fun thePickedAppReachesTheSharesCallbackOnce() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = ArrayList<String>()
        WatchUtils.share(host, "Watch this show") { picked.add(it) }
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Watch this show", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The share's pending broadcast (the one the chooser holds), as the system fires it once the
        // user picks an app: filled in with the chosen app.
        val sent = PendingIntent.getBroadcast(host, 3939, Intent(host, VideoShareReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE)!!
        val chosen = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "com.example.chat.Share"))
        sent.send(host, 0, chosen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.example.chat"), picked)

        // The callback is spent: a second broadcast (here one naming no app) reaches nobody.
        sent.send(host, 0, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.example.chat"), picked)
    }
}
