package app.gold.planpage.snippets

/** Taps on the product showcase row; the page handles its button through the wide button / action flow. */
interface ProductShowcaseInteraction
