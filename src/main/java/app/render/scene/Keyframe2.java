package app.render.scene;

/**
 * 88-byte pose record (camera parameters among others); values[1] is the camera field of view.
 * layerId is the reference of its track, resolved into track.
 */
public class Keyframe2 {
	public int			offset;
	public int			id;
	public String		name;
	public float[]		position	= new float[3];
	public float[]		rotation	= new float[3];
	public float[]		scale		= new float[3];
	public float[]		values		= new float[2];
	public float		time;
	public float		duration;
	public float		weight;
	public float		bias;
	public float		distance;
	public int			groupId;
	public int			layerId;
	public TrackHeader	track;
}
