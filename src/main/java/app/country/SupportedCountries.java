/*
 * A static, shared list holding the three Country values DE, AT and CH, in that order.
 */
package app.country;

import app.charging4.Country;
import app.ui3.ListFactory;

import java.util.List;

public abstract class SupportedCountries {
    public static final List countries = ListFactory.listOf(new Country[]{Country.DE, Country.AT, Country.CH});
}
