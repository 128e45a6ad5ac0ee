/*
 * Five element kinds plus Count; fromOrdinal scans values and returns null when no ordinal
 * matches.
 */
package app.game;

public enum Element {
	Stream,
	Chaos,
	Freeze,
	Air,
	Voltage,
	Count,
	;
	
	public static Element fromOrdinal(int ordinal) {
		for (Element element : Element.values()) {
			if (element.ordinal() == ordinal) {
				return element;
			}
		}
		return null;
	}
}
