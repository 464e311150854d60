package app.charging4

/** A distance between two points on the earth, in kilometres. */
@JvmInline
value class Distance(val kilometers: Double)
