package com.zomato.library.mediakit.photos.photo

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A gallery of photos, opened with the photos to show as extras.
 * The screen's content is not written yet.
 */
class PhotosActivity : ZBaseActivity()
