package com.library.zomato.ordering.nitro.menu.customisation.data

import java.io.Serializable

/**
 * The details of a dine-out customisation tab while it is the active one (a tab row's
 * tabDetails); its callers read none of its fields.
 */
class Active : Serializable
