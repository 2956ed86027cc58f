package com.library.zomato.ordering.searchv14

import kotlinx.coroutines.channels.Channel

/**
 * Events of an accordion footer's remove action on the search results page: the page consumes
 * them (SearchV14Fragment.setObservers) and reloads its first page for each non-null event.
 */
val removeAccordionFooterActionEventChannel: Channel<Any?> = Channel(Channel.UNLIMITED)
