package scan

import kotlinx.serialization.Serializable

/** Graph of the address picker: [ScannerRoute] (the list, its start) and the address form. */
@Serializable
data object ScannerGraph
