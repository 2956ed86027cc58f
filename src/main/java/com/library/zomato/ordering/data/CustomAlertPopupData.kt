package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * What the custom alert popup (PopupManager.showCustomAlert) shows: built from a server AlertData or an
 * unlocked offer. autoDismissTime is in seconds; 0 keeps the popup until it is closed.
 */
class CustomAlertPopupData : BaseTrackingData(), Serializable {
    var header: TextData? = null
    var title: TextData? = null
    var subtitle: TextData? = null
    var subtitle2: TextData? = null
    var actionButton: ButtonData? = null
    var imageData: ImageData? = null
    var defaultTitleFontType: Int? = null
    var autoDismissTime: Int = 0
    var overlayConfettiAnimation: AnimationData? = null
    var showingPopupId: String? = null
    var shouldAddCustomSubtitlePadding: Boolean? = null
    var trackingHashMap: HashMap<String, String>? = null
    var popupPriority: Int? = null
    var offerUnlockPopupType: String? = null
}
