package app.ui.imagetext.snippets

import com.zomato.ui.atomiclib.data.TagData

/**
 * Partial-update payloads of an accordion type 6 row (see AccordionType6Delegate.rebindView): the
 * row's expanded state, or its tag, changed.
 */
sealed class AccordionPayloads {
    class ExpandedChange(val expanded: Boolean) : AccordionPayloads()

    class TagChange(val tagData: TagData?) : AccordionPayloads()
}
