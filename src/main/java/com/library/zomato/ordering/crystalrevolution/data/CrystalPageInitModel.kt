/*
 * Serializable page start model holding deeplink parameters as a nullable string map.
 */
package com.library.zomato.ordering.crystalrevolution.data

import java.io.Serializable
import java.util.HashMap

class CrystalPageInitModel(val deeplinkParams: HashMap<String, String>?) : Serializable
