/*
 * Describes a track by label, start, end, type, flags and short-coordinate nodes.
 */
package app.render.scene;

public class TrackHeader {
	String		label;
	int			start;
	int			end;
	int			type;
	ShortPoint	nodes[];
	byte		flags;
}
