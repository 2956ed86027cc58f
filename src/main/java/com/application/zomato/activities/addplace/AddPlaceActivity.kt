package com.application.zomato.activities.addplace

import androidx.appcompat.app.AppCompatActivity

/** The form to add a missing place; the settings list's "add a place" row starts it for a logged-in user. */
class AddPlaceActivity : AppCompatActivity()
