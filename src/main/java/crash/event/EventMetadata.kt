/*
 * Holds a session id, a timestamp and custom string key-value pairs.
 */
package crash.event

data class EventMetadata(val sessionId: String, val timestamp: Long, val additionalCustomKeys: Map<String, String>)
