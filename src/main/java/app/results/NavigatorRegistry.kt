package app.results

/**
 * Entry point of the app component through which screens reach it to build their navigator
 * contracts (see rememberNavigatorContract).
 */
interface NavigatorRegistry
