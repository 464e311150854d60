package app.image.fetch

import coil3.fetch.Fetcher

/** A fetcher factory as the image loader's component registry lists it. */
typealias ImageFetcher = Fetcher.Factory<*>
