package com.library.zomato.ordering.healthy.data

import java.io.Serializable

/** One nutrient of a dish's nutrition facts (one item of NutritionData.nutrients). */
open class NutrientsData : Serializable
