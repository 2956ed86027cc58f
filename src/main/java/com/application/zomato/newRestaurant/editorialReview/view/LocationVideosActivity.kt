/*
 * Shows a LocationVideosFragment in the fragment container. It is added only on first creation,
 * since after recreation the fragment manager restores the fragment it already has.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.os.Bundle

import app.ui.base.BaseActivity3

import com.application.zomato.R

class LocationVideosActivity : BaseActivity3() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_videos)

        setupActionBar()

        if(savedInstanceState == null) {
            val fragment = LocationVideosFragment()
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fragment_container, fragment)
            fragmentTransaction.commit()
        }
    }
}
