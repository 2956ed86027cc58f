package com.library.zomato.ordering.nitro.menu.customisation.data

import java.io.Serializable

/**
 * The combo a menu dish belongs to ("combo_details" of the dish). Its callers only ask whether a
 * dish has one (a combo dish goes to the combo page) and hand it to the combo screen; they read
 * none of its fields.
 */
class ComboDetails : Serializable
