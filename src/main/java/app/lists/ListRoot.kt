package app.lists

/** Marks the root owner of a list structure. */
interface ListRoot
