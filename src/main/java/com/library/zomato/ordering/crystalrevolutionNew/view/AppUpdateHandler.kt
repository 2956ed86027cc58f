/*
 * Unless the stored current_pip_mode flag is true, sets the fragment's sessionManager from its
 * context and registers the fragment with that manager. It then takes the task the manager returns
 * and attaches InAppSuccessListener, FailureListener and MenuPostBackParams to it.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import app.crystal.ui.FailureListener
import app.crystal.ui.InAppSuccessListener
import app.crystal.ui.MenuPostBackParams
import app.resources3.PrefsHelper
import f.k.a.j.a.a.c
import f.k.a.j.a.a.f_2
import f.k.a.j.a.i.e
import f.k.a.j.a.i.q

class AppUpdateHandler(private val fragment: CrystalFragmentV2)
    : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.apply {
            // No update check while in picture-in-picture mode
            if(!PrefsHelper.getBoolean("current_pip_mode", false)) {
                // sessionManager is replaced on each call that passes the flag check, so it holds
                // the manager built from the latest context.
                sessionManager = c.a(context)
                (sessionManager as f_2).c(this)
                sessionManager?.let {
                    // The task is cast to a nullable q, so a null result skips all three
                    // registrations.
                    val task = (it as f_2).b() as q?
                    task?.b(e.a, InAppSuccessListener(this))
                    task?.a(e.a, FailureListener.instance)
                    task?.i(MenuPostBackParams.instance)
                }
            }
        }
    }
}
