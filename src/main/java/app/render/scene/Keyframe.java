package app.render.scene;

import app.math.Matrix4;
import app.math.PackedBytes;

/**
 * 320-byte object record: one node of a model's tree. The *Ref fields are record offsets in the
 * file, resolved into parent, child, next, layer, target and the track arrays.
 */
public class Keyframe {
	public int				offset;
	public int				id;
	public String			path;
	public String			name;
	public Flags			flags;
	public int				parentRef;
	public int				childRef;
	public int				nextRef;
	public int				targetRef;
	public PackedBytes		packed;
	public float[]			translation		= new float[3];
	public float[]			rotation		= new float[3];
	public float[]			scale			= new float[3];
	public float[]			rotationAngles	= new float[3];
	public int				markerId;
	public int[]			translationRefs	= new int[3];
	public int[]			rotationRefs	= new int[3];
	public int[]			scaleRefs		= new int[3];
	public int				pivotRef;
	public String			pivotPath;
	public String			pivotName;
	public float[]			shear			= new float[3];
	public float[]			pivotInverse	= new float[3];
	public float[]			pivot			= new float[3];
	public float[]			pivotAltInverse	= new float[3];
	public float[]			pivotAlt		= new float[3];
	public Matrix4			bindMatrix;
	public Keyframe			parent;
	public Keyframe			child;
	public Keyframe			next;
	public Keyframe			instanceOf;
	public Layer			layer;
	public Keyframe2		target;
	public TrackHeader[]	translationTracks	= new TrackHeader[3];
	public TrackHeader[]	rotationTracks		= new TrackHeader[3];
	public TrackHeader[]	scaleTracks			= new TrackHeader[3];
}
