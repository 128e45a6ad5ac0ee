/*
 * Three package-visible integer fields, each starting at zero.
 */
package app.render;

public class IntTriple {
    int x = 0;
    int y = 0;
    int z = 0;
}
