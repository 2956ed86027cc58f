package com.application.zomato.gallery

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The full-screen photo gallery. Callers start it with the photos ("photos", or "photo_id_array"
 * with "total_photo_count") and the "position" to open at. The gallery pages themselves are not
 * written yet.
 */
class ZGallery : ZBaseActivity()
