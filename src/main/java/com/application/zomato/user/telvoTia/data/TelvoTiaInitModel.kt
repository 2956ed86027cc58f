/*
 * Serializable wrapper so that a string-to-string map travels as one value.
 */
package com.application.zomato.user.telvoTia.data

import java.io.Serializable

data class TelvoTiaInitModel(val map: HashMap<String, String>) : Serializable
