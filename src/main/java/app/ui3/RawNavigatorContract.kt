package app.ui3

import app.results.NavigatorContract

/** A navigator contract of any input and output, as the contract lookup hands it out. */
typealias RawNavigatorContract = NavigatorContract<*, *>
