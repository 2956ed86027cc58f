package app.ordering.library.core.data.config.model

import java.io.Serializable

/**
 * The ordering app-config answer (geto2appconfig.json); its callers only hand it on whole.
 */
class AppConfigResponse : Serializable
