/*
 * Exposes the CardView styleable array through a single static field.
 */
package app.res;

import de.syletec.ladeapp.R;

/**
 * Styleable attribute ids.
 */
public abstract class ThemeAttrs {

    public static final int[] attributeIds;

    static {
        attributeIds = R.styleable.CardView;
    }
}
