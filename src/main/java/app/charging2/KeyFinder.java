/*
 * Declares one lookup that maps a string key to a PricingDetailsRepo.
 */
package app.charging2;

import pricing.PricingDetailsRepo;

public interface KeyFinder {

    PricingDetailsRepo find(String key);

}
