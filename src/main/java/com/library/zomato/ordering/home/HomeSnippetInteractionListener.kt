package com.library.zomato.ordering.home

/**
 * The home list's listener for the snippet events its renderers report, handed to
 * [HomeSnippetRenderers.getRenderers]; no renderer of this tree reports to it yet.
 */
class HomeSnippetInteractionListener
