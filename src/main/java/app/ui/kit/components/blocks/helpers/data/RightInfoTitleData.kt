package app.ui.kit.components.blocks.helpers.data

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes rightInfoTitle to the views and helpers that read it.
 */
interface RightInfoTitleData {
    var rightInfoTitle: TextData?
}
