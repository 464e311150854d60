/*
 * Nine fixed spacing variants of SpacingOptionBase, exposed as OPTION_1 through OPTION_9.
 */
package app.persistence;

public final class SpacingOption extends SpacingOptionBase {
    /**
     * The instances have no fields of their own, so only object identity separates them; adding a
     * variant needs only another static instance.
     */
    public static final SpacingOption OPTION_1 = new SpacingOption();
    public static final SpacingOption OPTION_2 = new SpacingOption();
    public static final SpacingOption OPTION_3 = new SpacingOption();
    public static final SpacingOption OPTION_4 = new SpacingOption();
    public static final SpacingOption OPTION_5 = new SpacingOption();
    public static final SpacingOption OPTION_6 = new SpacingOption();
    public static final SpacingOption OPTION_7 = new SpacingOption();
    public static final SpacingOption OPTION_8 = new SpacingOption();
    public static final SpacingOption OPTION_9 = new SpacingOption();
}
