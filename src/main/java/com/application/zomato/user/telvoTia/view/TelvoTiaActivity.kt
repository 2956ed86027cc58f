/*
 * Hosts the screen: onCreate reads an optional TelvoTiaInitModel from the intent extras, sets the
 * layout and, on first creation only, adds one TelvoTiaFragment built from that model to the
 * container.
 */
package com.application.zomato.user.telvoTia.view

import android.os.Bundle
import app.ui.base.BaseActivity
import com.application.zomato.R
import com.application.zomato.user.telvoTia.data.TelvoTiaInitModel

class TelvoTiaActivity : BaseActivity() {

    var initModel: TelvoTiaInitModel? = null

    /**
     * Lazy, so the model is read at first use inside onCreate, after initModel has been set from
     * the intent.
     */
    private val fragment by lazy {
        TelvoTiaFragment.newInstance(this@TelvoTiaActivity.initModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initModel = intent.extras?.getSerializable(INIT_MODEL) as? TelvoTiaInitModel
        setContentView(R.layout.activity_contact_permissions)

        if (savedInstanceState == null) with(supportFragmentManager) {
            beginTransaction()
                .add(R.id.container, fragment, "TelvoTiaFragment")
                .commit()
        }
    }

    companion object {
        const val INIT_MODEL = "init_model"
    }
}
