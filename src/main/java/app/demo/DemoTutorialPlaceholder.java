/*
 * Declares an empty public class with no fields or methods.
 */
package app.demo;

public class DemoTutorialPlaceholder {
}
