/*
 * Declares one lookup that maps a pair of strings to a ChargePointPricingRepo.
 */
package app.charging2;

import pricing.ChargePointPricingRepo;

public interface PairResolver {

    ChargePointPricingRepo resolve(String first, String second);

}
