package app.gold.faq.vm

import app.common.data.MapModel
import app.gold.faq.GoldFaqRepository
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel

/**
 * The gold FAQ page (also used when no init model came): the FAQ page of the model's city and
 * tag, loaded through the FAQ repository.
 */
class GenericFaqModel(initModel: GoldFaqInitModel?) : MapModel by GoldFaqRepository(initModel)
