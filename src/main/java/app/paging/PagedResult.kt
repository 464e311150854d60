package app.paging

/** One page of a paged API response: its [objects] and whether a next page exists. */
class PagedResult<T>(val objects: List<T>, val hasNext: Boolean) {
    val items: List<T> get() = objects
    val hasMore: Boolean get() = hasNext
}
