/*
 * Immutable snapshot of five request settings taken from an OwnerHolder, each cast to its declared
 * type. Null values pass through, while a value of another runtime type throws ClassCastException.
 */
package app.ui2;

import app.common.OwnerHolder;

public final class RequestConfig {
   public final Long timeMillis;
   public final SettingsInfo settings;
   public final Boolean enabled;
   public final Boolean visible;
   public final Boolean active;

   public RequestConfig(OwnerHolder holder) {
      this.timeMillis = (Long) holder.timeMillis;
      this.settings = (SettingsInfo) holder.settings;
      this.enabled = (Boolean) holder.enabled;
      this.visible = (Boolean) holder.visible;
      this.active = (Boolean) holder.active;
   }
}
