/*
 * Input error raised for an unrecognized field index, or built from a message and a cause.
 */
package app.serialization;

import text.ComposableLambdaFactory;

import app.errors.InputException;

public final class UnknownFieldException extends InputException {
    public UnknownFieldException(int index) {
        // Formats the index into the message with the given prefix and passes 0 as the second
        // argument.
        super(ComposableLambdaFactory.format(index, "An unknown field for index "), 0);
    }

    public UnknownFieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
