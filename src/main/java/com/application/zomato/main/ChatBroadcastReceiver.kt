/*
 * Passes chat count local broadcasts to a listener, with registration tied to the owner's
 * lifecycle. The constructor adds itself as an observer. ON_CREATE registers for the count action
 * and ON_DESTROY unregisters.
 */
package com.application.zomato.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ChatBroadcastReceiver(context: Context, lifecycleOwner: LifecycleOwner, private val interaction: ChatCountListener) : BroadcastReceiver(), LifecycleObserver {
    /**
     * Must be set before the init block runs addObserver, which can replay ON_CREATE at once and
     * call registerReceiver.
     */
    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    interface ChatCountListener {
        fun onChatCountChanged(chatCount: Int)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra both report 0.
        val chatCount = intent?.getIntExtra("chat_count", 0) ?: 0
        interaction.onChatCountChanged(chatCount)
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        localBroadcastManager.registerReceiver(this, IntentFilter("zomato_chat_broadcast_count"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        localBroadcastManager.unregisterReceiver(this)
    }
}
