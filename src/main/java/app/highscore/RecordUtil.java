/*
 * Declares a public class with no fields or methods.
 */
package app.highscore;

public class RecordUtil {
}
