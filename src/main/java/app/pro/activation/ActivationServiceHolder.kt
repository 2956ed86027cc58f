/*
 * Holds a single ProApiService instance in a read-only property.
 */
package app.pro.activation

import app.pro.network.ProApiService

class ActivationServiceHolder(val service: ProApiService)
