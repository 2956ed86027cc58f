package com.application.zomato.utils

/**
 * The values a remote-config rollout flag takes: off for everyone, on for internal users only, or
 * (any other value) on for everyone. [enabledStatus] is the flag's text.
 */
enum class RemoteConfigFlagEnabledStatus(val enabledStatus: String) {
    NONE("none"),
    INTERNAL("internal")
}
