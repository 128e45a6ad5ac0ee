/*
 * Pairs an integer id with a text string that is created non-null.
 */
package app.render.scene;

public class TextEntry {
	public int id;
	public String text	= new String();
}
