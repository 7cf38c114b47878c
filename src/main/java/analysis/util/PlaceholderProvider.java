/*
 * Supplies a fixed empty string through one static method.
 */
package analysis.util;

public class PlaceholderProvider {
    public static String getPlaceholder() {
        return "";
    }
}
