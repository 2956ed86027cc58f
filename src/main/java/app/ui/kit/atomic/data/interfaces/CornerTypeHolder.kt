package app.ui.kit.atomic.data.interfaces

import com.zomato.ui.lib.organisms.snippets.helper.CornerType

/** Snippet data whose card background is rounded: the radius and which corners it applies to. */
interface CornerTypeHolder {
    var cornerRadius: Float?
    var cornerType: CornerType
}
