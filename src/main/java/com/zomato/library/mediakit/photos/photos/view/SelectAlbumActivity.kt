package com.zomato.library.mediakit.photos.photos.view

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The media picker's album chooser (its album row opens it). The first commit holds none of its
 * page (no album list, adapter or view model): it is a plain page.
 */
class SelectAlbumActivity : ZBaseActivity()
