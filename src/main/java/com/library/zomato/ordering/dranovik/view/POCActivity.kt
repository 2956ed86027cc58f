/*
 * Hosts one POCFragment. The activity reads an optional serializable POCInitModel from the
 * launching intent and passes it to that fragment as arguments. It also forwards activity results
 * to every added fragment.
 */
package com.library.zomato.ordering.dranovik.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.data.POCInitModel

class POCActivity : BaseActivity() {

    var initModel: POCInitModel? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each currently added fragment gets the result, so the fragment that started a request
        // can handle it.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        initModel = intent.extras?.getSerializable("init_model") as? POCInitModel
        setContentView(R.layout.activity_fragment_container)
        // Adding only on first creation avoids a duplicate, since the manager restores the tagged
        // fragment after recreation.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "DranoVikFragment").commit()
    }

    /**
     * Built lazily on first access, which happens after initModel is read in onCreate.
     */
    private val fragment by lazy {
        POCFragment().apply { arguments = Bundle().apply { putSerializable("init_model", this@POCActivity.initModel) } }
    }

    companion object
}
