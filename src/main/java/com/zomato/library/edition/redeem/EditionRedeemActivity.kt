package com.zomato.library.edition.redeem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.library.edition.R

/**
 * Redeem rewards page: hosts [EditionRedeemFragment], which has its own back icon, list and
 * submit button.
 */
class EditionRedeemActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_redeem)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_edition_redeem_container, EditionRedeemFragment().apply { arguments = Bundle() }, "EditionRedeemPage")
                .commit()
        }
    }
}
