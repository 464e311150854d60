package app.contracts3

import app.factory.ObjectFactory

/** Repository of one contract's details and tariffs. */
interface ContractRepository : ObjectFactory
