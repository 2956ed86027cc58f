package com.application.zomato.collections.v14.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A collection's page (CollectionDetailsFragment), opened with its [CollectionBundleDataClass]: the
 * app's links hand it inside the "TRIGGER_COLLECTION_DATA_BUNDLE" bundle, [start] under "bundle_data".
 * The bar shows the collection's name once it has loaded.
 */
class CollectionDetailsActivity : ZBaseActivity() {
    companion object {
        const val BUNDLE_DATA = "bundle_data"

        fun start(context: Context, data: CollectionBundleDataClass) {
            context.startActivity(Intent(context, CollectionDetailsActivity::class.java).putExtra(BUNDLE_DATA, data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_details)
        // The bar stays empty until the collection's name comes.
        title = ""
        findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).setOnClickListener { finish() }
        if (savedInstanceState == null) {
            val arguments = intent.getBundleExtra("TRIGGER_COLLECTION_DATA_BUNDLE") ?: Bundle().apply {
                putSerializable(CollectionDetailsFragment.TRIGGER_COLLECTION_DATA_BUNDLE_CLASS, intent.getSerializableExtra(BUNDLE_DATA))
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CollectionDetailsFragment().apply { this.arguments = arguments })
                .commit()
        }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        findViewById<ZTextView?>(R.id.toolbar_title)?.text = title
    }
}
