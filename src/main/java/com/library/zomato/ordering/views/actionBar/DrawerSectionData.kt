package com.library.zomato.ordering.views.actionBar

/**
 * The data of one section of the profile drawer (listing, image, tags, bottom items, action
 * bar); a DrawerSection carries one of these.
 */
interface DrawerSectionData
