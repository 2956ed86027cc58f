package com.application.zomato.collections.v14.views

import android.content.Context
import android.content.Intent
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.tabbed.home.ZBaseActivity

/** A collection's page, opened with its [CollectionBundleDataClass] under "bundle_data". The content is not written yet. */
class CollectionDetailsActivity : ZBaseActivity() {
    companion object {
        const val BUNDLE_DATA = "bundle_data"

        fun start(context: Context, data: CollectionBundleDataClass) {
            context.startActivity(Intent(context, CollectionDetailsActivity::class.java).putExtra(BUNDLE_DATA, data))
        }
    }
}
