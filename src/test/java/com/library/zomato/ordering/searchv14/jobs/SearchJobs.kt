package com.library.zomato.ordering.searchv14.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer

/** What the search pages' tests share: a signed-in user in city 2, and finding and waiting on views. */
object SearchJobs {

    fun signIn() {
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    /** The bodies of the search requests [server] received, oldest first. */
    fun bodies(server: ApiStubServer): List<String> = server.requests
        .filter { it.path!!.endsWith("/gateway/search/v1/get_search_results") }
        .map { it.body.clone().readUtf8() }

    fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    fun shows(view: View, text: String): Boolean = find(view, text) != null

    fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    /** The last started intent for [target], taking every started intent off the list. */
    fun started(target: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }

    fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
