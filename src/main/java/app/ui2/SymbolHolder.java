/*
 * getSymbol returns the Address companion's DEFAULT value, and cachedSymbol is a static
 * ImageVector slot.
 */
package app.ui2;

import app.charging4.Address;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class SymbolHolder {
   public static ImageVector cachedSymbol;

   public static Address getSymbol() {
      return Address.Companion.getDEFAULT();
   }
}
