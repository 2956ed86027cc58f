package app.gold.faq.model

import app.common.data.MapModel
import app.gold.faq.GoldFaqRepository
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel

/** The event FAQ page: the FAQ page of the model's city and tag, loaded through the FAQ repository. */
class ZomalandFaqModel(initModel: GoldFaqInitModel?) : MapModel by GoldFaqRepository(initModel)
