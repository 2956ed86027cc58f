/*
 * Reports each lifecycle callback of a plain fragment, except onDestroyView, to ChatErrorReporter,
 * using the same pattern as the bottom-sheet base class. Every override calls super first and then
 * logs an event named after the runtime subclass's canonical name.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import chat.support.analytics.ChatErrorReporter
import com.zomato.commons.logging.ZCrashLogger

/**
 * Subclasses get the logging by extending this class; the events use javaClass, so they name the
 * subclass.
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.ATTACHED, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.CREATED, false)
    }

    /**
     * Logs nothing; it only calls super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.DESTROYED, false)
    }

    override fun onDetach() {
        super.onDetach()
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.DETACHED, false)
    }

    override fun onPause() {
        super.onPause()
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.PAUSED, false)
    }

    override fun onResume() {
        super.onResume()
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.RESUMED, false)
    }

    override fun onStart() {
        super.onStart()
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.STARTED, false)
    }

    override fun onStop() {
        super.onStop()
        // isRemoving is true when the stop comes from the fragment being removed; every other
        // event passes false.
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.STOPPED, isRemoving)
    }

}
