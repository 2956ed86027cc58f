/*
 * Captures the generic type ResPageConfig as a Gson TypeToken so it can be used for
 * deserialization.
 */
package app.pro.config

import com.application.zomato.appblocker.ResPageConfig

import com.google.gson.reflect.TypeToken

class ResPageConfigTypeToken : TypeToken<ResPageConfig>()
