/*
 * Marker interface with no members; StateLambda tests currentState values against it with
 * instanceof.
 */
package app.flow;

public interface ErrorState {

}
