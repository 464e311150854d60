/*
 * Pairs a source with an optional MIME type and its data source.
 */
package image.fetch

import app.charging4.DataSource
import animation.VectorizedSpec

data class SourceFetchResult(val source: VectorizedSpec, val mimeType: String?, val dataSource: DataSource): NodeUpdater
