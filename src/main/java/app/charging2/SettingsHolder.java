package app.charging2;

import settings.SettingsModel;

/**
 * Exposes the current settings model and lets callers switch an active flag.
 */
public interface SettingsHolder {

    SettingsModel getSettings();

    void setActive(boolean value);

}
