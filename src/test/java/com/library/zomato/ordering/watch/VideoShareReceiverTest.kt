package com.library.zomato.ordering.watch

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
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
        val sender = chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)!!

        // The system fills in the chosen app and sends the share's broadcast.
        val chosen = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "com.example.chat.Share"))
        sender.sendIntent(host, 0, chosen, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.example.chat"), picked)

        // The callback is spent: a second broadcast (here one naming no app) reaches nobody.
        sender.sendIntent(host, 0, Intent(), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.example.chat"), picked)
    }
}
