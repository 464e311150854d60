/*
 * Abstract DescriptorKind base that groups the spacing variants.
 */
package app.persistence;

import app.ui2.DescriptorKind;

public abstract class SpacingOptionBase extends DescriptorKind {
}
