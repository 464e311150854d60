package app.media

import android.media.MediaMetadataRetriever

/** Points a MediaMetadataRetriever at a media asset. */
interface AssetMediaLoader {
    fun setDataSourceFromAsset(retriever: MediaMetadataRetriever, asset: Any)
}
