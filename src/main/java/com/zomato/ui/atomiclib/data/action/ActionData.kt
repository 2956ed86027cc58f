package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * Marker of the payload types an ActionItemData carries (parsed by ActionItemJsonDeserializer).
 */
interface ActionData : Serializable
