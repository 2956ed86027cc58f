/*
 * Hosts the cover photo screen. It sets up the toolbar, then places a CoverPhotoFragment in the
 * container under TAG and reuses one that is already registered there.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ui.base.BaseActivity
import com.application.zomato.R

class CoverPhotoActivity : BaseActivity() {
    companion object {
        const val TAG = "CoverPhotoFragment"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cover_photo)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, "Cover photos", true, 0)

        // After the activity is recreated, the fragment manager may still hold the fragment under
        // TAG. Only when it does not is a new one made.
        var frag = supportFragmentManager.findFragmentByTag(TAG) as? CoverPhotoFragment
       if (frag == null) {
           frag = CoverPhotoFragment()
       }

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, frag, TAG)
        ft.commit()
    }
}
