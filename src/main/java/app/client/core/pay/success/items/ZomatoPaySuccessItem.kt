package app.client.core.pay.success.items

import com.application.zomato.lorneVio.success.models.LorneVioSuccessItemDeserializer
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

/** One section of the pay-at-restaurant success page; its "type" names which section it is. */
@JsonAdapter(LorneVioSuccessItemDeserializer::class)
interface ZomatoPaySuccessItem : Serializable {
    val type: String?
}
