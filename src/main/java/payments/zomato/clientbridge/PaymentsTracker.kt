/*
 * Declares the two callbacks a host supplies for reporting exceptions and tracking events, with
 * every parameter passed as a string.
 */
package payments.zomato.clientbridge

import java.io.Serializable

interface PaymentsTracker : Serializable {
    val exceptionTrackingMethod: (exception: Exception, metadata: String?, removeAfterProcessing: String, criticality: String) -> Unit
    val trackingMethod: (eventCode: String, description: String?, sampleRate: String, paymentMethodType: String?, paymentMethodId: String?, paymentOptionName: String?, event_properties: String?) -> Unit
}
