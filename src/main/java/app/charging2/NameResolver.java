/*
 * Declares one lookup that maps a name string to a StationDetailRepository.
 */
package app.charging2;

import pricing.StationDetailRepository;

public interface NameResolver {

    StationDetailRepository resolve(String name);

}
