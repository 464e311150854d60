package app.error2;

import android.content.Context;

import util.ListOf;

import state.SharedValue;

import app.errors.ErrorCode;

/**
 * Holds the application context and shared values that are built once, when the class is first
 * loaded.
 */
public abstract class AppGlobals {
    public static Context appContext;
    public static final SharedValue iconSize;
    public static final SharedValue textSize;
    public static final SharedValue lineHeight;
    public static final SharedValue scrollTrigger;

    static {
        int code20 = 20;
        // Each shared value gets its own default instance, so no two of them share one.
        iconSize = ListOf.of(new ErrorCode(code20));
        int code28 = 28;
        textSize = ListOf.of(new ErrorCode(code28));
        int code29 = 29;
        lineHeight = ListOf.of(new ErrorCode(code29));
        scrollTrigger = ListOf.of(new Activity2(0));
    }
}
