/*
 * Exposes settings as a StateFlow and lets callers switch an active flag.
 */
package app.charging2;

import kotlinx.coroutines.flow.StateFlow;

public interface SettingsHolder {

    StateFlow<?> getSettings();

    void setActive(boolean value);

}
