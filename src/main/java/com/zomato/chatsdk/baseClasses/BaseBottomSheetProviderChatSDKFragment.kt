/*
 * Builds a bottom-sheet dialog and reports every fragment lifecycle callback except onDestroyView
 * to ChatErrorReporter, tagged with the concrete subclass's canonical name. Each override calls
 * super first and then logs, so the event is recorded after the framework step has run. The dialog
 * built in onCreateDialog changes back-press handling for subclasses that implement Refreshable.
 * On API levels above M it also gives the window a two-layer background, so the area below the
 * display height takes the host activity's navigation bar colour.
 */
package com.zomato.chatsdk.baseClasses

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import chat.activity.Refreshable
import chat.support.analytics.ChatErrorReporter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.logging.ZCrashLogger

/**
 * javaClass resolves to the runtime subclass, so every logged event carries the subclass's name
 * rather than this base class's name.
 */
abstract class BaseBottomSheetProviderChatSDKFragment : BottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.ATTACHED, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.CREATED, false)
    }

    /**
     * Only delegates to super, so no DESTROYED_VIEW-style event is reported for the view teardown.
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
        // STOPPED is the only event that passes isRemoving instead of false, letting the report
        // tell a stop caused by removal apart from an ordinary stop.
        ChatErrorReporter.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.STOPPED, isRemoving)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            object : BottomSheetDialog(requireActivity(), theme) {
                override fun onBackPressed() {
                    // The labelled this refers to the fragment, not the dialog, so the check looks
                    // at the concrete fragment subclass.
                    if (this@BaseBottomSheetProviderChatSDKFragment is Refreshable) {
                        (this@BaseBottomSheetProviderChatSDKFragment as Refreshable).refresh()
                        // Dismissing explicitly is needed because super.onBackPressed is skipped
                        // on this path, and the sheet would otherwise stay open after refresh.
                        dismiss()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        // Strictly greater than M, so API 23 itself keeps the default window background.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // With no window, the dialog is returned unchanged and without the custom background.
            val window = dialog.window ?: return dialog
            val metrics =
                DisplayMetrics()
            // Fills metrics in place; only heightPixels is read below.
            window.windowManager.defaultDisplay.getMetrics(
                metrics
            )
            // No colour or shape is set on this first layer.
            val dimDrawable =
                GradientDrawable()
            val navigationBarDrawable =
                GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            // Falls back to white when the fragment has no activity or the activity has no window.
            navigationBarDrawable.setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
            // The second layer starts below the screen height, filling the area behind the navigation bar
            val layerDrawable =
                LayerDrawable(
                    arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
                )
            // Example: with heightPixels 2400, layer 1 starts at y=2400, so it is drawn only where
            // the window extends past the reported display height.
            layerDrawable.setLayerInsetTop(
                1, metrics.heightPixels
            )
            // Replaces whatever background the theme gave the window.
            window.setBackgroundDrawable(layerDrawable)
        }
        return dialog
    }

}
