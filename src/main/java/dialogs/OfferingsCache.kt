package dialogs

/**
 * Stand-in for the billing offerings cache that DiscountOfferDialog injects (billing services are
 * not rebuilt, see the README). The dialog calls no member of it; its text is the fixed 30% offer.
 */
class OfferingsCache
