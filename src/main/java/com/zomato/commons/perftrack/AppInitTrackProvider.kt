/*
 * Starts the app cold-start trace and turns on Crashlytics collection from a content provider.
 * Android creates declared providers and calls their onCreate before Application.onCreate, so this
 * runs early in process start. The data methods are empty stubs.
 */
package com.zomato.commons.perftrack

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.tracing.TraceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppInitTrackProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        TraceManager.startTrace("app_cold_start")
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        return true
    }

    /**
     * The provider serves no data. Query returns no cursor, insert returns no URI, and delete and
     * update report zero rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String = "text/plain"

    override fun insert(
        uri: Uri,
        values: ContentValues?,
    ): Uri? = null

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0
}
