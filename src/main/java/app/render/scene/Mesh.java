/*
 * Gathers a mesh's counts, its bounding center and radius, and arrays of groups, layers, labels,
 * actors, joints, poses and tracks. The arrays start null, and this code never ties a count to an
 * array's length; animationEvents is an untyped list that starts empty.
 */
package app.render.scene;

import java.util.ArrayList;

public class Mesh {
	
	public ArrayList	animationEvents	= new ArrayList();
	
	public int			indexCount;
	public int			vertexCount;
	
	public int			lineCount;

	public int			pointCount;

	public int			edgeCount;
	
	public float		radius;
	public float		centerX;
	public float		centerY;
	public float		centerZ;
	
	public int			rowCount;
	public int			layerCount;
	public int			keyCount;
	public int			groupCount;
	public int			sampleCount;
	public int			sampleIndex;
	public int			texCount;
	public int			stepCount;
	public int			faceCount;
	public int			boneCount;
	public int			jointCount;
	public int			labelCount;
	public int			materialCount;
	public Group[]		groups;
	public Layer[]		layers;
	public TextEntry[]	labels;
	public Actor[]		actors;
	public Joint[]		joints;
	public Keyframe2[]	poses;
	public TrackHeader[]	tracks;
	public int			poseCount;
	public int			morphCount;
}
