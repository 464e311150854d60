/*
 * Holds an image URI and an optional thumbnail URI, plus five lazily built sample images.
 */
package app.charging4

data class Image(
        val imageUri: String,
        val thumbnailUri: String?
) {

    /**
     * Each sample is built on its first .value read and the same instance is returned after that.
     */
    companion object {
        /**
         * This sample uses a bare file name rather than a full URL, so loaders must handle
         * relative names.
         */
        val LAZY_IMAGE_1 = lazy { Image("noimage.png", "noimage.png") }
        val LAZY_IMAGE_2 = lazy { Image("https://www.goingelectric.de/systems/images/prophoto/6108_17122020_215620.jpeg", "https://www.goingelectric.de/systems/images/prophoto/6108_17122020_215620.jpeg") }
        val LAZY_IMAGE_3 = lazy { Image("https://www.alpitronic.it/fileadmin/_processed_/b/6/csm_HYC180-min_65b7df5dd6.jpg", "https://www.alpitronic.it/fileadmin/_processed_/b/6/csm_HYC180-min_65b7df5dd6.jpg") }
        /**
         * Only this sample has a null thumbnail, so callers cannot assume a thumbnail exists.
         */
        val LAZY_IMAGE_4 = lazy { Image("https://d-scdn.net/assets/images/stations/aaeUY2ekJyqjzagR0.jpg", null) }
        val LAZY_IMAGE_5 = lazy { Image("https://api.chargetrip.io/memfs/airlink-ionity1.png", "https://api.chargetrip.io/memfs/airlink-ionity1.png") }
    }
}
