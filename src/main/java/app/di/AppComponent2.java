package app.di;

import app.api2.ApiSupport;
import app.auth.AuthSupport;
import app.billing.BillingLink;
import app.billing.BillingSupport;
import app.zallaro.ZallaRoSupport;
import app.contracts2.ContractSupport;
import app.pricing.PricingLink;
import app.pricing.PricingSupport;
import accountdata.AccountLink;
import de.syletec.ladeapp.features.user.impl.ProfileSyncWorker;
import user.UserSupport;

/**
 * Declares no members; it only combines these interfaces, so a concrete subclass takes on all
 * their abstract methods.
 */
public abstract class AppComponent2 implements t8.a_2, ZallaRoSupport, ContractSupport, ApiSupport, UserSupport, AuthSupport, PricingSupport, PricingLink, BillingSupport, BillingLink, ProfileSyncWorker.Callbacks, AccountLink {
}
