package com.zomato.library.mediakit.photos.photos.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The full-screen preview of picked photos (opened on the photo at "scroll_index"). The pager itself is not
 * written yet: the page hands back the selection it was given ("selected_media_photo_list" and "extra"),
 * the result its callers read under their request code.
 */
class MediaPreviewActivity : ZBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra("selected_media_photo_list", intent.getSerializableExtra("selected_media_photo_list"))
                .putExtra("extra", intent.getSerializableExtra("extra"))
        )
    }
}
