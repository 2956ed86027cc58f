/*
 * Opens the chat SDK screen from an activity that shows a loader and a retry view while waiting.
 * openChat runs in onCreate, from the error view's refresh click and from the login callback. It
 * builds SDK parameters from intent extras and the query string of an optional "uri" extra, then
 * launches the SDK intent through an Activity Result launcher. Result codes 1 to 5 are logged as
 * exceptions, and any other code finishes the activity. The login callback is registered in
 * onCreate and removed in onDestroy.
 */
package com.library.zomato.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.common.android.chat.views.ChatLayoutHolder
import userlogin.events.ClickListener
import userlogin.events.UserLoggedInManager
import com.zomato.chatsdk.init.ChatSdk.createChatSDKIntent
import userlogin.events.SearchActionListener
import app.resources3.PrefsHelper
import app.ui.base.BaseActivity2
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.logging.ZCrashLogger
import java.util.HashMap

class ChatInitHelper : BaseActivity2(), SearchActionListener {

    override fun userHasLoggedIn() {
        openChat()
    }

    private var binding: ChatLayoutHolder? = null

    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            // Codes with which the chat SDK reports that the user left it
            1, 5, 2, 3, 4 -> {
                binding?.setLoading(true)
                ZCrashLogger.logException(Exception("User exited from ChatSDK with code : %s".format(it.resultCode)))
            }
            else -> {
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_chat_helper)
        binding = ChatLayoutHolder(findViewById(R.id.container_1))
        binding?.root?.visibility = View.VISIBLE

        binding?.errorView?.setOnRefreshClickListener(object : ClickListener {
            override fun onClick(view: View) {
                openChat()
            }
        })

        UserLoggedInManager.getInstance().addCallback(this)
        UnifiedChatHelper.applicationContext = applicationContext
        openChat()
    }

    fun openChat() {
        binding?.setLoading(false)
        binding?.loaderView?.visibility = View.VISIBLE
        binding?.errorView?.visibility = View.GONE
        // Defaults used when the matching extra is absent: service type "ORDER" and empty tab and
        // source.
        var serviceType = "ORDER"
        var tabId = ""
        var source = ""
        var uri: Uri? = null
        intent.extras?.run {
            if (containsKey("source")) source = getString("source", "")
            if (containsKey("type")) {
                serviceType = getString("type", "ORDER")
                if (!TextUtils.isEmpty(serviceType)) {
                    // A non-empty "type" extra is also saved under "last_chat_type".
                    PrefsHelper.putString("last_chat_type", serviceType)
                }
            }

            if (containsKey("tab_id")) tabId = getString("tab_id", "")
            if (containsKey("uri")) uri = Uri.parse(this.getString("uri"))
        }

        val openWith = resultLauncher
        //Build args
        val extraCustomParams: HashMap<String, String> = HashMap<String, String>()
        // Every query parameter with a value is copied. For example, "?service_type=&a=1" yields
        // service_type to "" and a to "1".
        uri?.run {
            queryParameterNames?.let { keys ->
                for (key in keys) {
                    getQueryParameter(key)?.let { value ->
                        extraCustomParams.put(key, value)
                    }
                }
            }
        }

        // "service" is added unless the uri carries a non-empty service_type. An empty or missing
        // one means the intent's type, or "ORDER", is used.
        if (extraCustomParams.containsKey("service_type")) {
            if (extraCustomParams["service_type"].isNullOrEmpty()) {
                extraCustomParams.put("service", serviceType)
            }
        } else {
            extraCustomParams.put("service", serviceType)
        }

        // Chat is not launched when the activity is finishing or destroyed.
        val context = if (isFinishing || isDestroyed) null else this

        context?.let {
            val chatIntent = it.createChatSDKIntent(null, tabId, null, null, null, extraCustomParams, source)
            // NO_ANIMATION hides the transition, and SINGLE_TOP reuses the SDK activity if it is
            // already on top.
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            openWith.launch(chatIntent, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addCallback in onCreate, so the manager no longer calls back into a
        // destroyed activity.
        UserLoggedInManager.getInstance().removeCallback(this)
    }

}
