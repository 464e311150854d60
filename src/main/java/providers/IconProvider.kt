package providers

/** Marks a holder of lazily built icons (its icons are static getters, e.g. CarIcon.getCar()). */
interface IconProvider
