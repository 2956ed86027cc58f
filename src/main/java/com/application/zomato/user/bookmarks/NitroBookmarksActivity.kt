package com.application.zomato.user.bookmarks

import androidx.appcompat.app.AppCompatActivity

/** The user's bookmarks screen; the location header's bookmarks action starts it for a logged-in user. */
class NitroBookmarksActivity : AppCompatActivity()
