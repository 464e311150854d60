/*
 * Declares a single accessor through which implementing types supply a text label.
 */
package app.map3;

public interface HasLabel {
    String getLabel();
}
