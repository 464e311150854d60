/*
 * One dependency row: a work spec id and its prerequisite's id.
 */
package app.ui.map

class Dependency(val workSpecId: String, val prerequisiteId: String)
