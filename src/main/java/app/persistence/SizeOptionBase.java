/*
 * Abstract DescriptorKind base that groups the size variants.
 */
package app.persistence;

import app.ui2.DescriptorKind;

public abstract class SizeOptionBase extends DescriptorKind {
}
