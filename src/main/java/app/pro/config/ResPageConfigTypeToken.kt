package app.pro.config

import com.application.zomato.appblocker.ResPageConfig

import f.k.d.b0.a

/**
 * Empty subclass; its only content is the type argument ResPageConfig.
 */
class ResPageConfigTypeToken : a<ResPageConfig>()
