package app.io;

import app.support.AppSupport;

public abstract class Base64 {
    /**
     * Standard alphabet, where index 0 to 63 maps to a symbol, e.g. 26 gives 'a'.
     */
    public static final byte[] MAP;

    static {
        // Reading the field makes sure ByteString is initialized first.
        ByteString byteString = ByteString.EMPTY;
        MAP = AppSupport.stringToBytes("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").kind;
        // This alphabet differs only in the last two symbols, minus and underscore.
        AppSupport.stringToBytes("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
