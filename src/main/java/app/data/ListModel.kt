package app.data

/** The labelled entries a sheet list offers to pick from (SheetLambda kind 2), in order. */
data class ListModel(val entries: List<String>)
