/*
 * Groups instruction messages under one template title and one message identifier.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import java.io.Serializable

/**
 * Every field is nullable and can be reassigned.
 */
data class MenuCustomisationMessageInfoGroup(
    var messageInfoList: ArrayList<MenuCustomisationMessageInfo>?,
    var titleForTemplate: String?,
    var messageIdentifier: String?,
) : Serializable
