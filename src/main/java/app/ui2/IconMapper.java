/*
 * Chooses the vector icon and the string resource id for a TransactionType by switching on its
 * ordinal, and mapIndex separately shifts small integers by one. Both switches cover ordinals 0 to
 * 7 and throw NoWhenBranchMatchedException for anything else, so a new enum constant needs a case
 * in each.
 */
package app.ui2;

import app.charging4.TransactionType;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.NoWhenBranchMatchedException;

public abstract class IconMapper {
   // Shifts 0..4 to 1..5; any other value maps to 0.
   public static int mapIndex(int index) {
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  // For example, 4 gives 5, while 7 or -1 fall through to 0.
                  return index != 4 ? 0 : 5;
               } else {
                  return 4;
               }
            } else {
               return 3;
            }
         } else {
            return 2;
         }
      } else {
         return 1;
      }
   }

   /**
    * Ordinals 2, 4 and 6 share the draft icon and 3, 5 and 7 share the filter icon, so only 0 and
    * 1 get icons of their own.
    */
   public static final ImageVector iconFor(TransactionType type) {
      switch (type.ordinal()) {
         case 0:
            return PlugIcons.getIcon();
         case 1:
            return VectorIcons.buildEvStationIcon();
         case 2:
            return DraftIcons.getDraftIcon();
         case 3:
            return FilterIcons.getIcon();
         case 4:
            return DraftIcons.getDraftIcon();
         case 5:
            return FilterIcons.getIcon();
         case 6:
            return DraftIcons.getDraftIcon();
         case 7:
            return FilterIcons.getIcon();
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Each of the eight ordinals gets a different id, so the title tells apart cases that share an
    * icon.
    */
   public static final int titleResId(TransactionType type) {
      switch (type.ordinal()) {
         case 0:
            return 2131953129;
         case 1:
            return 2131953122;
         case 2:
            return 2131953128;
         case 3:
            return 2131953127;
         case 4:
            return 2131953125;
         case 5:
            return 2131953123;
         case 6:
            return 2131953124;
         case 7:
            return 2131953126;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
