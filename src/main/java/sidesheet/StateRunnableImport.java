/*
 * Declares no members and cannot be instantiated, because its only constructor is private.
 */
package sidesheet;

final class StateRunnableImport {
    private StateRunnableImport() {}
}
