/*
 * Holds a string-to-string HashMap in a Serializable data class.
 */
package com.application.zomato.lorneVioV3.data

import java.io.Serializable
import java.util.HashMap

data class LorneVioV3InitModel(val map: HashMap<String, String>): Serializable
