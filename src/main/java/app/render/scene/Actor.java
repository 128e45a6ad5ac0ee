/*
 * Holds one actor's state as package-private fields. Its fixed-length arrays are created with the
 * object: position, velocity, counters, indices, states, children and links have three elements
 * each, while size, offset, bounds, both flag arrays and pair have two. Track references and
 * texture start null.
 */
package app.render.scene;

import app.render.Texture;

public class Actor {
	
	int					id;
	int					kind;
	float				speedX;
	float				speedY;
	float[]				position	= new float[3];
	float[]				velocity	= new float[3];
	float[]				size		= new float[2];
	TrackHeader			collider;
    float				radius;
    float[]				offset		= new float[2];
    boolean[]			flagsA  	= new boolean[2];
    boolean[]			flagsB  	= new boolean[2];
    TrackHeader			parent;
    int					groupId;
    float[]				bounds  	= new float[2];
    TrackHeader			target;
    int					stateIndex;
    int[]				counters	= new int[3];
    TrackHeader[]		children	= new TrackHeader[3];
    int[]				indices		= new int[3];
    TrackHeader[]		links		= new TrackHeader[3];
    int[]				states		= new int[3];
    TrackHeader[]		pair		= new TrackHeader[2];
    float				timer;
    int					phase;
    int					priority;
    int					frame;
    Texture				texture;
    int					flags;
    String				name;
    
}
