/*
 * Four fixed size variants of SizeOptionBase; the shown code gives them no state of their own, so
 * only object identity separates them.
 */
package app.persistence;

public final class SizeOption extends SizeOptionBase {
    public static final SizeOption SIZE_1 = new SizeOption();
    public static final SizeOption SIZE_2 = new SizeOption();
    public static final SizeOption SIZE_3 = new SizeOption();
    public static final SizeOption SIZE_4 = new SizeOption();
}
