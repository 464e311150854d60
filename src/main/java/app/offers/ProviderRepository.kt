package app.offers

import app.factory.ObjectFactory

/** Repository of the public contract offers of one provider. */
interface ProviderRepository : ObjectFactory
