/*
 * Carries a drawable result, whether it was sampled, and its data source.
 */
package image.fetch

import app.charging4.DataSource
import app.theme2.DrawableResult

data class ImageFetchResult (val image: DrawableResult, val isSampled: Boolean, val dataSource: DataSource): NodeUpdater
