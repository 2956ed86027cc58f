/*
 * Wraps the state_config JSON array; each element goes through the JsonAdapter declared on
 * StateConfig.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StateConfigData(@SerializedName("state_config") @Expose val stateConfig: List<StateConfig>?)
    : Serializable
