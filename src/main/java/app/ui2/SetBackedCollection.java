/*
 * Collection that can also supply a Set through asSet.
 */
package app.ui2;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
   Set asSet();
}
