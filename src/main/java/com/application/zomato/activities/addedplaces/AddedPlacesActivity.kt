package com.application.zomato.activities.addedplaces

import androidx.appcompat.app.AppCompatActivity

/** The places the user has added; the settings list's "places you added" row starts it for a logged-in user. */
class AddedPlacesActivity : AppCompatActivity()
