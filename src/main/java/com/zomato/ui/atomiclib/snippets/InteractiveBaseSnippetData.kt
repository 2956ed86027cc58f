package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.FooterClickListener

/**
 * Base for snippet data that exposes a click action.
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData(), FooterClickListener {
    /**
     * Each subclass must supply clickAction, and it may still be null.
     */
    override abstract val clickAction : ActionItemData?
}
