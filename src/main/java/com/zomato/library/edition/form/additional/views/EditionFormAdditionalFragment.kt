package com.zomato.library.edition.form.additional.views

import android.content.Context
import app.core.library.edition.host.listeners.EditionHostListener
import com.zomato.ui.android.baseClasses.BaseFragment

/**
 * The card product's additional form page. Its host, when it is an [EditionHostListener], starts
 * the phone verification the form's answers call for (unnamed/PhoneVerificationObserver).
 */
class EditionFormAdditionalFragment : BaseFragment() {
    @JvmField var hostListener: EditionHostListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement the listener.
        if (context is EditionHostListener) {
            hostListener = context
        }
    }
}
