/*
 * Singleton DescriptorKind variant exposed through INSTANCE.
 */
package app.persistence;

import app.ui2.DescriptorKind;

public final class DefaultOption extends DescriptorKind {
    public static final DefaultOption INSTANCE = new DefaultOption();
}
