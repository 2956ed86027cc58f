package com.library.zomato.ordering.data.groupTemplateTypes

import java.io.Serializable

/**
 * Colours of one state (selected, available, unavailable) of a customisation group template.
 * Nothing reads its content yet, so it holds no fields.
 */
open class BaseTemplateColorConfigData : Serializable
