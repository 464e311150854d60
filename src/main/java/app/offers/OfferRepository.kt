package app.offers

import app.factory.ObjectFactory

/** Repository of the offers (contract offer and tariffs) of one contract offer id. */
interface OfferRepository : ObjectFactory
