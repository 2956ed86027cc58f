package com.library.zomato.ordering.searchv14

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.fragment.app.Fragment
import com.zomato.commons.logging.ZCrashLogger
import java.util.Locale

/**
 * The search bar's mic: starts speech recognition for [fragment], whose onActivityResult reads
 * the heard text under request code 7.
 */
class MicInSearchBarListener(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        try {
            fragment.startActivityForResult(intent, 7)
        } catch (e: ActivityNotFoundException) {
            ZCrashLogger.logException(e)
        }
    }
}
