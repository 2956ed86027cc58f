package com.zomato.ui.lib.organisms.snippets.accordion.type1

/** Rebind payload that only opens (true) or closes (false) an accordion. */
data class AccordionType1ExpandPayload(val shouldExpand: Boolean?)
