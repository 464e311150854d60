/*
 * Shares an application Context and four error-text factories. Each factory is a DefaultErrorTexts
 * for one pair of operation (send or load) and field (title or message), built once when the class
 * initializes.
 */
package app.error2;

import android.content.Context;

import app.errorui.ErrorContentFactory;

public abstract class AppGlobals {
    /**
     * Mutable and not assigned here, so it stays null until other code sets it.
     */
    public static Context appContext;
    public static final ErrorContentFactory iconSize;
    public static final ErrorContentFactory textSize;
    public static final ErrorContentFactory lineHeight;
    public static final ErrorContentFactory scrollTrigger;

    static {
        // The default title and message texts of load and send errors (ErrorMessageSupplier).
        iconSize = new DefaultErrorTexts(OperationType.SEND, ErrorField.TITLE);
        textSize = new DefaultErrorTexts(OperationType.SEND, ErrorField.MESSAGE);
        lineHeight = new DefaultErrorTexts(OperationType.LOAD, ErrorField.TITLE);
        scrollTrigger = new DefaultErrorTexts(OperationType.LOAD, ErrorField.MESSAGE);
    }
}
