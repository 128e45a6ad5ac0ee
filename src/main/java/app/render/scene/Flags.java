package app.render.scene;

/**
 * Object record flags split by SceneModel.decodeFlags: typeCode, typeParam and channel are bit
 * fields, every other field is one bit (0 or 1).
 */
public class Flags {
	public int	typeCode;
	public int	typeParam;
	public int	channel;
	public int	noMatrix;
	public int	hasTranslationTracks;
	public int	hasRotationTracks;
	public int	hasScaleTracks;
	public int	flag24;
	public int	drawable;
	public int	flag26;
	public int	inheritParent;
	public int	shear;
	public int	pivot;
	public int	pivotAlt;
}
