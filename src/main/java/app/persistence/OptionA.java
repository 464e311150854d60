/*
 * DescriptorKind variant with two separate static instances, INSTANCE and SECOND_INSTANCE.
 */
package app.persistence;

import app.ui2.DescriptorKind;

public final class OptionA extends DescriptorKind {
    public static final OptionA INSTANCE = new OptionA();
    public static final OptionA SECOND_INSTANCE = new OptionA();
}
