package app.components

/** Creates a new, empty queue. */
interface QueueFactory {
    fun createQueue(): Any
}
