/*
 * Turns a little-endian binary model image into linked actor, joint, keyframe, track and mesh
 * records, then animates and draws them with OpenGL ES 1.1 fixed-function calls. parseModel reads
 * the header and then each fixed-size table at the byte offset the header gives. It then replaces
 * the byte offsets stored inside records with references to the parsed objects. An instance needs
 * setIndex and then initModel; drawPasses uploads vertex data to GL buffers, updateAnimation fills
 * per-keyframe local matrices for a given time, and render draws the layers attached to drawable
 * keyframes. Skinned layers take their palette from another instance's world matrices, bound by
 * linkTemplate; several static scratch objects are shared by all instances.
 */
package app.render.scene;

import app.render.FrameSet;
import app.render.Texture;
import app.math.Color;
import app.math.FixedPoint;
import app.math.Matrix4;
import app.math.MatrixUtils;
import app.math.PackedBytes;
import app.math.Vector4;
import app.math.Vector4Utils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import static javax.microedition.khronos.opengles.GL11.*;
import static javax.microedition.khronos.opengles.GL11Ext.GL_MATRIX_INDEX_ARRAY_OES;
import static javax.microedition.khronos.opengles.GL11Ext.GL_MATRIX_PALETTE_OES;
import static javax.microedition.khronos.opengles.GL11Ext.GL_WEIGHT_ARRAY_OES;

/**
 * Scene model: parses the binary model format, evaluates its node tree and renders it with OpenGL ES 1.1.
 */
public class SceneModel {
    /**
     * Homogeneous origin point; applyCamera resets it on every call because it is a static shared
     * by all instances.
     */
    static Vector4 zeroVector = new Vector4(0.0f, 0.0f, 0.0f, 1.0f);
    /**
     * Shared scratch vector that receives transformed camera points in applyCamera; its contents
     * hold only until the next call on any instance.
     */
    static Vector4 tempMatrix = new Vector4();
    /**
     * Scratch for the three evaluated track values used while building each local matrix in
     * drawTree.
     */
    static float[] tempFloats = new float[3];
    /**
     * Scratch palette matrix in drawSkinnedPass, refilled for each palette entry before it is
     * passed to GL.
     */
    static Matrix4 scratchMatrix = new Matrix4();
    /**
     * Copy of the camera view matrix taken at the start of render; drawSkinnedPass combines
     * palette matrices with it, so it is current only during render.
     */
    MatrixUtils modelMatrix = new MatrixUtils();
    /**
     * Set by initModel once a mesh is accepted; render and drawPasses return false until it is
     * true.
     */
    boolean loaded = false;
    /**
     * Set after drawPasses has created GL buffers for the mesh chunks.
     */
    boolean uploaded = false;
    Mesh model = null;
    SceneModel parent = null;
    SceneModel template = null;
    CameraController camera = null;
    /**
     * Per-keyframe local transforms, indexed by keyframe id and sized from the selected group's
     * count in initModel.
     */
    Matrix4[] localMatrices = null;
    /**
     * Per-keyframe products of bind and local matrices written by computeWorldMatrices; skinned
     * layers of another instance hold references to these same Matrix4 objects.
     */
    Matrix4[] worldMatrices = null;
    /**
     * Animation time set by updateAnimation; evaluateTrackAt compares it with track node x values.
     */
    float time = 0.0f;
    boolean finished = false;
    int frame = 0;
    Color diffuseColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    Color emissiveColor = new Color(0.0f, 0.0f, 0.0f, 0.0f);
    FrameSet textures;
    /**
     * Selects which group of the mesh this instance animates and draws; setIndex must set it
     * before initModel.
     */
    int index;
    boolean twoSided = false;
    /**
     * GL reads these colours outside the Java heap, so they live in direct native-order buffers of
     * one RGBA value each.
     */
    ByteBuffer lightBytes = ByteBuffer.allocateDirect(16);
    FloatBuffer lightBuffer;
    ByteBuffer materialBytes;
    FloatBuffer materialBuffer;
    
    /**
     * Both colour buffers start as opaque white and are rewound to position 0 so glLightModelfv
     * and glMaterialfv read all four components from the start.
     */
    public SceneModel() {
        lightBytes.order(ByteOrder.nativeOrder());
        lightBuffer = lightBytes.asFloatBuffer();
        lightBuffer.put(1.0f); // R
        lightBuffer.put(1.0f); // G
        lightBuffer.put(1.0f); // B
        lightBuffer.put(1.0f); // A
        lightBuffer.position(0);
        materialBytes = ByteBuffer.allocateDirect(16);
        materialBytes.order(ByteOrder.nativeOrder());
        materialBuffer = materialBytes.asFloatBuffer();
        materialBuffer.put(1.0f); // R
        materialBuffer.put(1.0f); // G
        materialBuffer.put(1.0f); // B
        materialBuffer.put(1.0f); // A
        materialBuffer.position(0);
    }

    /**
     * Linear search for the actor whose id equals the given file byte offset; returns null when
     * the actor table was absent or no entry matches.
     */
    private static Actor findNodeById(Mesh m, int ref) {
        if (m.actors == null) {
            return null;
        }
        for (int i = 0; i < m.labelCount; i++) {
            Actor actor = m.actors[i];
            if (actor.id == ref) {
                return actor;
            }
        }
        return null;
    }

    /**
     * Reads one 176-byte actor record at an absolute offset; the reads below add up to exactly
     * that stride. The id is the record's own offset, which is the value other records store when
     * they refer to it. The phase, priority, stateIndex, counters, indices and states fields are
     * raw offsets here and become track references in parseModel.
     */
    public static Actor readNode(ByteBuffer b, int off) {
        int i;
        Actor n = new Actor();
        n.id = off;
        n.groupId = b.getInt(off);
        off += 4;
        // The name text is stored elsewhere in the image; only its offset is kept in the record.
        int nameOff = b.getInt(off);
        off += 8; // extra 4: unused field
        n.name = readString(b, nameOff);
        n.kind = b.getInt(off);
        off += 4;
        n.frame = b.getInt(off);
        off += 4;
        for (i = 0; i < 3; i++) {
            n.position[i] = b.getFloat(off);
            off += 4;
        }
        n.speedX = b.getFloat(off);
        off += 4;
        for (i = 0; i < 3; i++) {
            n.velocity[i] = b.getFloat(off);
            off += 4;
        }
        n.speedY = b.getFloat(off);
        off += 4;
        for (i = 0; i < 2; i++) {
            n.size[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 2; i++) {
            n.offset[i] = b.getFloat(off);
            off += 4;
        }
        n.radius = b.getFloat(off);
        off += 4;
        for (i = 0; i < 2; i++) {
            // Booleans are single bytes; any nonzero byte counts as true.
            n.flagsA[i] = b.get(off) != 0;
            off += 1;
        }
        for (i = 0; i < 2; i++) {
            n.flagsB[i] = b.get(off) != 0;
            off += 1;
        }
        for (i = 0; i < 2; i++) {
            n.bounds[i] = b.getInt(off);
            off += 4;
        }
        n.timer = b.getInt(off);
        off += 4;
        for (i = 0; i < 3; i++) {
            n.counters[i] = b.getInt(off);
            off += 8; // extra 4: unused field
        }
        n.phase = b.getInt(off);
        off += 8; // extra 4: unused field
        for (i = 0; i < 3; i++) {
            n.indices[i] = b.getInt(off);
            off += 8; // extra 4: unused field
        }
        n.priority = b.getInt(off);
        off += 8; // extra 4: unused field
        for (i = 0; i < 2; i++) {
            n.states[i] = b.getInt(off);
            off += 8; // extra 4: unused field
        }
        n.stateIndex = b.getInt(off);
        off += 8; // extra 4: unused field
        return n;
    }

    /**
     * Reads a 28-byte chunk descriptor and copies the vertex data it points to into a new direct
     * native-order buffer. c.format is used as the vertex count and c.usage becomes the byte size
     * of one vertex, so the copy is c.usage * c.format bytes. Layer flags bit 2 selects the
     * 36-byte skinned layout, otherwise the 20-byte position and UV layout is used.
     */
    public static VertexBuffer readMeshChunk(ByteBuffer b, int off, int flags) {
        VertexBuffer c = new VertexBuffer();
        c.vertexCount = b.getInt(off);
        off += 4;
        c.stride = b.getInt(off);
        off += 4;
        c.offset = b.getInt(off);
        off += 4;
        c.format = b.getInt(off);
        off += 4;
        // Vertex data lives at its own absolute offset and is read with relative gets, so b's
        // position is moved there and restored before the descriptor's last field is read.
        int dataOffset = b.getInt(off);
        off += 8; // extra 4: unused field
        int oldLimit = b.position();
        b.position(dataOffset);
        ByteBuffer data;
        FloatBuffer floats;
        // Each float is read little-endian from b and written through a native-order view, so byte
        // order is converted on any platform. Example: 4 vertices take 4 * 20 = 80 bytes.
        if ((flags & 2) == 0) {
            c.usage = 20; // usage = 5 x components (3 x position, 2 x UV)
            data = ByteBuffer.allocateDirect(c.usage * c.format);
            data.order(ByteOrder.nativeOrder());
            floats = data.asFloatBuffer();
            for (int i = 0; i < c.format; i++) {
                floats.put(b.getFloat());
                floats.put(b.getFloat());
                floats.put(b.getFloat());
                floats.put(b.getFloat());
                floats.put(b.getFloat());
            }
            data.position(0);
        } else {
            c.usage = 36; // 3 x position, 2 x UV, 4 x palette index bytes, 3 x weight
            data = ByteBuffer.allocateDirect(c.usage * c.format);
            data.order(ByteOrder.nativeOrder());
            // Floats need swapping here, but the four palette index bytes must be copied
            // unchanged, so each vertex is rebuilt field by field.
            if (ByteOrder.nativeOrder() != ByteOrder.LITTLE_ENDIAN) { // (native is big-endian)
                int datOff = 0;
                
                // Convert each vertex to native order as we go
                for (int i = 0; i < c.format; i++) {
                    // A fresh float view is made at datOff because a view starts at the buffer's
                    // current position, and writes through the view do not move data's own
                    // position.
                    data.position(datOff);
                    floats = data.asFloatBuffer();
                    floats.put(b.getFloat());
                    datOff += 4;
                    floats.put(b.getFloat());
                    floats.put(b.getFloat());
                    floats.put(b.getFloat());
                    floats.put(b.getFloat());
                    datOff += 4 + 4 + 4 + 4; // (past the 5 floats)
                    data.position(datOff);
                    data.put(b.get());
                    data.put(b.get());
                    data.put(b.get());
                    data.put(b.get());
                    floats = data.asFloatBuffer();
                    floats.put(b.getFloat());
                    floats.put(b.getFloat());
                    floats.put(b.getFloat());
                    datOff += 1 + 1 + 1 + 1 + 4 + 4 + 4; // (start of the next vertex)
                }
            } else {
                // The image is already little-endian like the platform, so the bytes are copied as
                // they are. The read-only view starts at b's current position, dataOffset, and its
                // limit stops it after c.usage * c.format bytes; for example 10 skinned vertices
                // copy 360 bytes.
                ByteBuffer b1 = b.asReadOnlyBuffer();
                b1.limit(dataOffset + c.usage * c.format);
                data.put(b1);
            }
            data.position(0);
        }
        b.position(oldLimit);
        c.data = data;
        // The descriptor's last field is stored as the handle; uploadMeshes replaces it with a GL
        // buffer name before anything is drawn.
        c.handle = b.getInt(off);
        off += 4;
        return c;
    }

    /**
     * Returns a Mesh only when the header's first int matches one of two fixed values, otherwise
     * null. For the first value, each section whose header offset is nonzero is read at that
     * offset with its paired header field as the entry count. References between records are
     * resolved, and the first int is then set to the second value, which getModel and initModel
     * require. A header already holding the second value is returned with no sections read.
     */
    public static Mesh parseModel(byte[] src) {
        int i;
        Mesh m0 = null;
        int rev = 1717842803;
        // The source bytes are copied into a heap buffer read as little-endian; every record
        // reader uses absolute offsets into it.
        ByteBuffer b = ByteBuffer.allocate(src.length);
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.put(src);
        b.flip();
        Mesh m = readModelHeader(b, 0);
        if (m.vertexCount == 1178874707) {
            if (m.materialCount != 0) {
                // nothing is read for this section
            }
            if (m.morphCount != 0) {
                // Header fields come in pairs: morphCount holds this table's offset and boneCount
                // its entry count, and each section below follows the same pattern. Label entries
                // are 12 bytes.
                int labelOff = m.morphCount;
                m.labels = new TextEntry[m.boneCount];
                for (i = 0; i < m.boneCount; i++) {
                    m.labels[i] = readNameEntry(b, labelOff);
                    labelOff += 12;
                }
            }
            if (m.lineCount != 0) {
                // Actor records are 176 bytes each, the amount readNode consumes.
                int actorOff = m.lineCount;
                m.actors = new Actor[m.labelCount];
                for (i = 0; i < m.labelCount; i++) {
                    m.actors[i] = readNode(b, actorOff);
                    actorOff += 176;
                }
            }
            if (m.edgeCount != 0) {
                // Strides used below: joints 40 bytes, groups 16, layers 64, poses 88 and tracks
                // 28.
                int jointOff = m.edgeCount;
                m.joints = new Joint[m.pointCount];
                for (i = 0; i < m.pointCount; i++) {
                    m.joints[i] = readBone(b, jointOff);
                    jointOff += 40;
                }
            }
            if (m.keyCount != 0) {
                int groupOff = m.keyCount;
                m.groups = new Group[m.jointCount];
                for (i = 0; i < m.jointCount; i++) {
                    m.groups[i] = readObjectGroup(b, groupOff);
                    groupOff += 16;
                }
            }
            if (m.rowCount != 0) {
                int layerOff = m.rowCount;
                m.layers = new Layer[m.groupCount];
                for (i = 0; i < m.groupCount; i++) {
                    m.layers[i] = readPass(b, layerOff);
                    layerOff += 64;
                }
            }
            if (m.stepCount != 0) {
                int poseOff = m.stepCount;
                m.poses = new Keyframe2[m.layerCount];
                for (i = 0; i < m.layerCount; i++) {
                    m.poses[i] = readKeyframe(b, poseOff);
                    poseOff += 88;
                }
            }
            if (m.texCount != 0) {
                // nothing is read for this section
            }
            if (m.sampleIndex != 0) {
                int trackOff = m.sampleIndex;
                m.tracks = new TrackHeader[m.sampleCount];
                for (i = 0; i < m.sampleCount; i++) {
                    m.tracks[i] = readTrack(b, trackOff);
                    trackOff += 28;
                }
            }
            // Resolution waits until every table is read, so a record may refer to one stored
            // later in the image. A zero field means no reference; a nonzero offset that matches
            // no track also leaves the target null.
            if (m.actors != null) {
                for (i = 0; i < m.labelCount; i++) {
                    Actor actor = m.actors[i];
                    if (actor.phase != 0) {
                        actor.target = findTrack(m, actor.phase);
                    }
                    if (actor.priority != 0) {
                        actor.parent = findTrack(m, actor.priority);
                    }
                    if (actor.stateIndex != 0) {
                        actor.collider = findTrack(m, actor.stateIndex);
                    }
                    int j = 0;
                    while (j < 3) {
                        if (actor.counters[j] != 0) {
                            actor.children[j] = findTrack(m, actor.counters[j]);
                        }
                        if (actor.indices[j] != 0) {
                            actor.links[j] = findTrack(m, actor.indices[j]);
                        }
                        if (actor.states[j] != 0) {
                            actor.pair[j] = findTrack(m, actor.states[j]);
                        }
                        j++;
                    }
                }
            }
            if (m.joints != null) {
                for (i = 0; i < m.pointCount; i++) {
                    // A joint's flags field holds the byte offset of an actor record; drawMeshes
                    // reaches that actor's texture through it.
                    if (m.joints[i].flags != 0) {
                        m.joints[i].actor = findNodeById(m, m.joints[i].flags);
                    }
                }
            }
            if (m.groups != null) {
                // Objects may be shared between groups: read all of them before resolving references
                for (i = 0; i < m.jointCount; i++) {
                    // findObject reuses a keyframe already read for an earlier group, so a record
                    // listed by several groups becomes one object in animationEvents.
                    for (int j = 0; j < m.groups[i].count; j++) {
                        if (m.groups[i].indices[j] != 0) {
                            Keyframe obj = findObject(m, m.groups[i].indices[j]);
                            if (obj == null) {
                                obj = readObject(b, m.groups[i].indices[j]);
                                m.animationEvents.add(obj);
                            }
                            m.groups[i].keyframes[j] = obj;
                        }
                    }
                }
                // Parent, child and next links can only reach keyframes that some group listed,
                // because findObject searches animationEvents alone.
                for (i = 0; i < m.jointCount; i++) {
                    for (int j = 0; j < m.groups[i].count; j++) {
                        Keyframe obj = m.groups[i].keyframes[j];
                        if (obj.parentRef != 0) {
                            obj.parent = findObject(m, obj.parentRef);
                        }
                        if (obj.childRef != 0) {
                            obj.child = findObject(m, obj.childRef);
                        }
                        if (obj.nextRef != 0) {
                            obj.next = findObject(m, obj.nextRef);
                        }
                        // targetRef is read by type: type 3 links the mesh layer that render
                        // draws, type 4 links the pose record that applyCamera reads from the eye
                        // node; other types leave it unresolved.
                        if (obj.flags.typeCode == 3) {
                            obj.layer = findPass(m, obj.targetRef);
                        } else if (obj.flags.typeCode == 4) {
                            obj.target = findKeyframe(m, obj.targetRef);
                        }
                        int k = 0;
                        while (k < 3) {
                            if (obj.translationRefs[k] != 0) {
                                obj.translationTracks[k] = findTrack(m, obj.translationRefs[k]);
                            }
                            if (obj.rotationRefs[k] != 0) {
                                obj.rotationTracks[k] = findTrack(m, obj.rotationRefs[k]);
                            }
                            if (obj.scaleRefs[k] != 0) {
                                obj.scaleTracks[k] = findTrack(m, obj.scaleRefs[k]);
                            }
                            k++;
                        }
                    }
                }
            }
            if (m.poses != null) {
                for (i = 0; i < m.layerCount; i++) {
                    // A pose's layerId holds the offset of its distance track, which applyCamera
                    // evaluates when present.
                    if (m.poses[i].layerId != 0) {
                        m.poses[i].track = findTrack(m, m.poses[i].layerId);
                    }
                }
            }
            // Marks the mesh as fully resolved; getModel returns null for any mesh without this
            // value.
            m.vertexCount = rev;
            m0 = m;
        } else if (m.vertexCount == rev) {
            m0 = m;
        }
        return m0;
    }

    /**
     * Linear search by the record's own byte offset; returns null when no keyframe read so far
     * came from that offset.
     */
    private static Keyframe findObject(Mesh m0, int ref) {
        Keyframe result = null;
        Iterator it = m0.animationEvents.iterator();
        while (it.hasNext()) {
            Keyframe anm = (Keyframe) it.next();
            if (anm.offset == ref) {
                return anm;
            }
        }
        return result;
    }

    /**
     * Reads a 40-byte joint record. index is the record's own offset, and flags holds an actor
     * offset that parseModel resolves.
     */
    public static Joint readBone(ByteBuffer b, int off) {
        int i;
        Joint bone = new Joint();
        bone.index = off;
        bone.parentIndex = b.getInt(off);
        off += 4;
        int nameOff = b.getInt(off);
        off += 8; // extra 4: unused field
        bone.name = readString(b, nameOff);
        bone.childCount = b.getInt(off);
        off += 4;
        for (i = 0; i < 3; i++) {
            bone.offset[i] = b.getInt(off);
            off += 4;
        }
        bone.weight = b.getInt(off);
        off += 4;
        bone.flags = b.getInt(off);
        off += 8; // extra 4: unused field
        return bone;
    }

    /**
     * Reads a 16-byte group header. Its keyframes are count consecutive 320-byte records starting
     * at dataOffset, so only their offsets are computed here and parseModel reads them. Example:
     * dataOffset 0x1000 and count 3 give 0x1000, 0x1140 and 0x1280. With count 0 both arrays stay
     * null.
     */
    public static Group readObjectGroup(ByteBuffer b, int off) {
        Group j = new Group();
        j.id = b.getInt(off);
        off += 4;
        j.count = b.getInt(off);
        off += 4;
        int dataOffset = b.getInt(off);
        off += 8; // extra 4: unused field
        if (j.count != 0) {
            j.indices = new int[j.count];
            j.keyframes = new Keyframe[j.count];
            for (int i = 0; i < j.count; i++) {
                j.indices[i] = dataOffset;
                dataOffset += 320;
            }
        }
        return j;
    }

    /**
     * Matches a layer by its own record offset; null when the layer table is absent or nothing
     * matches.
     */
    private static Layer findPass(Mesh m0, int ref) {
        if (m0.layers == null) {
            return null;
        }
        for (int i = 0; i < m0.groupCount; i++) {
            Layer layer = m0.layers[i];
            if (layer.id == ref) {
                return layer;
            }
        }
        return null;
    }

    // Structure: 0x140 bytes
    public static Keyframe readObject(ByteBuffer b, int off) {
        // The fields consumed add up to exactly 320 bytes, the stride readObjectGroup uses,
        // counting the four alignment bytes before the bind matrix. offset records where the
        // record starts so findObject can match references to it.
        int i;
        Keyframe anm = new Keyframe();
        anm.offset = off;
        anm.id = b.getInt(off);
        off += 4;
        int pathOff = b.getInt(off);
        off += 8; // extra 4: unused field
        anm.path = readString(b, pathOff);

        // The flags word packs the type and option bits that drawTree and render test; decodeFlags
        // gives the layout.
        int flags = b.getInt(off);
        off += 4;
        anm.flags = decodeFlags(flags);

        anm.parentRef = b.getInt(off);
        off += 8; // extra 4: unused field
        anm.childRef = b.getInt(off);
        off += 8; // extra 4: unused field
        anm.nextRef = b.getInt(off);
        off += 8; // extra 4: unused field
        anm.targetRef = b.getInt(off);
        off += 8; // extra 4: unused field
        // The four bytes are kept one by one, and count re-reads the same four bytes as one
        // little-endian int; off then skips the following four bytes.
        anm.packed = new PackedBytes();
        anm.packed.byte0 = b.get(off);
        off += 1;
        anm.packed.byte1 = b.get(off);
        off += 1;
        anm.packed.byte2 = b.get(off);
        off += 1;
        anm.packed.byte3 = b.get(off);
        off += 1;
        anm.packed.count = b.getInt(off - 4);
        off += 4;
        for (i = 0; i < 3; i++) {
            anm.translation[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm.rotation[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm.scale[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm.rotationAngles[i] = b.getFloat(off);
            off += 4;
        }
        anm.markerId = b.getInt(off);
        off += 8; // extra 4: unused field
        for (i = 0; i < 3; i++) {
            anm.translationRefs[i] = b.getInt(off);
            off += 8; // extra 4: unused field
        }
        for (i = 0; i < 3; i++) {
            anm.rotationRefs[i] = b.getInt(off);
            off += 8; // extra 4: unused field
        }
        for (i = 0; i < 3; i++) {
            anm.scaleRefs[i] = b.getInt(off);
            off += 8; // extra 4: unused field
        }
        anm.pivotRef = b.getInt(off);
        off += 8; // extra 4: unused field
        // pivotRef both marks the pivot name as present and gives the offset of its string; zero
        // leaves pivotPath null.
        if (anm.pivotRef != 0) {
            anm.pivotPath = readString(b, anm.pivotRef);
        }
        for (i = 0; i < 3; i++) {
            anm.shear[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm.pivotInverse[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm.pivot[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm.pivotAltInverse[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm.pivotAlt[i] = b.getFloat(off);
            off += 4;
        }
        // A bind matrix is allocated and filled for every record; computeWorldMatrices multiplies
        // it with the keyframe's local matrix.
        anm.bindMatrix = new Matrix4();
        off += 4; // alignment
        for (i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                anm.bindMatrix.values[i][j] = b.getFloat(off);
                off += 4;
            }
        }
        // A name is the last '|'-separated segment of its path, so root|arm|hand gives hand;
        // findObjectByName matches against this value.
        if (anm.path != null) {
            String[] sa = anm.path.split("\\|");
            int l = sa.length;
            anm.name = new String(sa[l - 1]);
        }
        if (anm.pivotPath != null) {
            String[] sa = anm.pivotPath.split("\\|");
            int l = sa.length;
            anm.pivotName = new String(sa[l - 1]);
        }
        return anm;
    }

    /**
     * Matches a pose by its record offset; null when the pose table is absent or nothing matches.
     */
    private static Keyframe2 findKeyframe(Mesh m0, int ref) {
        Keyframe2 result = null;
        if (m0.poses == null) {
            return null;
        }
        for (int i = 0; i < m0.layerCount; i++) {
            Keyframe2 anm2 = m0.poses[i];
            if (anm2.offset == ref) {
                return anm2;
            }
        }
        return result;
    }

    /**
     * Bits 0 to 7 give typeCode, 8 to 15 typeParam, 16 to 19 channel, and single bits 20 to 30
     * fill the remaining fields in the order below; bit 31 is not read. Example: 0x02000003 gives
     * typeCode 3 and drawable 1, which render treats as a mesh node to draw.
     */
    public static Flags decodeFlags(int flags) {
        Flags flags0 = new Flags();
        flags0.typeCode = flags >> 0 & 0xff;
        flags0.typeParam = flags >> 8 & 0xff;
        flags0.channel = flags >> 16 & 0xf;
        flags0.noMatrix = flags >> 20 & 0x1;
        flags0.hasTranslationTracks = flags >> 21 & 1;
        flags0.hasRotationTracks = flags >> 22 & 1;
        flags0.hasScaleTracks = flags >> 23 & 1;
        flags0.flag24 = flags >> 24 & 1;
        flags0.drawable = flags >> 25 & 1;
        flags0.flag26 = flags >> 26 & 1;
        flags0.inheritParent = flags >> 27 & 1;
        flags0.shear = flags >> 28 & 1;
        flags0.pivot = flags >> 29 & 1;
        flags0.pivotAlt = flags >> 30 & 1;
        return flags0;
    }

    /**
     * Matches a track by the record offset stored in start; null when the track table is absent or
     * nothing matches.
     */
    private static TrackHeader findTrack(Mesh m0, int ref) {
        TrackHeader result = null;
        if (m0.tracks == null) {
            return null;
        }
        for (int i = 0; i < m0.sampleCount; i++) {
            TrackHeader track = m0.tracks[i];
            if (track.start == ref) {
                return track;
            }
        }
        return result;
    }

    /**
     * Returns the mesh only after parseModel has resolved it and initModel accepted it; release
     * sets model to null, so later callers get null.
     */
    private Mesh getModel() {
        Mesh m = model;
        if (m == null || m.vertexCount != 1717842803) {
            m = null;
        }
        return m;
    }

    /**
     * Reads a layer record. names holds depth bone names in 8-byte entries, and materials gets one
     * slot per name for linkTemplate to fill. Two chunk tables follow with 28-byte descriptors,
     * both read with the layer's flags, so bit 2 chooses the skinned vertex layout for the whole
     * layer. drawPass and drawSkinnedPass draw vertexBuffers unblended first and indexBuffers
     * blended second.
     */
    public static Layer readPass(ByteBuffer b, int off) {
        Layer layer = new Layer();
        layer.id = off;
        layer.order = b.getInt(off);
        off += 4;
        int nameOff = b.getInt(off);
        off += 8; // extra 4: unused field
        layer.name = readString(b, nameOff);
        layer.flags = b.getInt(off);
        off += 4;
        layer.depth = b.getInt(off);
        off += 4;
        int namesOff = b.getInt(off);
        off += 8; // extra 4: unused field
        if (layer.depth != 0) {
            layer.materials = new Matrix4[layer.depth];
            layer.names = new String[layer.depth];
            for (int i = 0; i < layer.depth; i++) {
                int nameOffset = b.getInt(namesOff);
                namesOff += 8; // extra 4: unused field
                layer.names[i] = readString(b, nameOffset);
            }
        }
        layer.count = b.getInt(off);
        off += 4;
        int opaqueOff = b.getInt(off);
        off += 8; // extra 4: unused field
        if (layer.count != 0) {
            layer.vertexBuffers = new VertexBuffer[layer.count];
            for (int i = 0; i < layer.count; i++) {
                layer.vertexBuffers[i] = readMeshChunk(b, opaqueOff, layer.flags);
                opaqueOff += 28;
            }
        }
        layer.vertexBufferCount = b.getInt(off);
        off += 4;
        int blendOff = b.getInt(off);
        off += 8; // extra 4: unused field
        if (layer.vertexBufferCount != 0) {
            layer.indexBuffers = new VertexBuffer[layer.vertexBufferCount];
            for (int i = 0; i < layer.vertexBufferCount; i++) {
                layer.indexBuffers[i] = readMeshChunk(b, blendOff, layer.flags);
                blendOff += 28;
            }
        }
        layer.indexBufferCount = b.getInt(off);
        off += 4;
        return layer;
    }

    /**
     * Reads an 88-byte pose record; its own offset is kept so type-4 keyframes can find it, and
     * layerId holds a track offset resolved later.
     */
    public static Keyframe2 readKeyframe(ByteBuffer b, int off) {
        int i;
        Keyframe2 anm2 = new Keyframe2();
        anm2.offset = off;
        anm2.id = b.getInt(off);
        off += 4;
        int nameOff = b.getInt(off);
        off += 8; // extra 4: unused field
        anm2.name = readString(b, nameOff);
        for (i = 0; i < 3; i++) {
            anm2.position[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm2.rotation[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 3; i++) {
            anm2.scale[i] = b.getFloat(off);
            off += 4;
        }
        for (i = 0; i < 2; i++) {
            anm2.values[i] = b.getFloat(off);
            off += 4;
        }
        anm2.time = b.getFloat(off);
        off += 4;
        anm2.duration = b.getFloat(off);
        off += 4;
        anm2.weight = b.getFloat(off);
        off += 4;
        anm2.bias = b.getFloat(off);
        off += 4;
        anm2.distance = b.getFloat(off);
        off += 4;
        anm2.groupId = b.getInt(off);
        off += 4;
        anm2.layerId = b.getInt(off);
        off += 8; // extra 4: unused field
        return anm2;
    }

    /**
     * Reads a 28-byte track record whose own offset, kept in start, is what references match. type
     * is the node count, and each node is a 4-byte pair of shorts at nodeOff. The flags byte is
     * passed to FixedPoint.fixedToFloat whenever a node's y value is converted.
     */
    public static TrackHeader readTrack(ByteBuffer b, int off) {
        TrackHeader track = new TrackHeader();
        track.start = off;
        track.end = b.getInt(off);
        off += 4;
        int nameOff = b.getInt(off);
        off += 8; // extra 4: unused field
        track.label = readString(b, nameOff);
        track.type = b.getInt(off);
        off += 4;
        int nodeOff = b.getInt(off);
        off += 8;
        if (track.type != 0) {
            track.nodes = new ShortPoint[track.type];
            for (int i = 0; i < track.type; i++) {
                track.nodes[i] = readIndexPair(b, nodeOff);
                nodeOff += 4;
            }
        }
        track.flags = b.get(off);
        off += 4;
        return track;
    }

    /**
     * Reads two signed little-endian shorts: the time (x) and the stored value (y) of one track
     * node.
     */
    public static ShortPoint readIndexPair(ByteBuffer b, int off) {
        ShortPoint p = new ShortPoint();
        p.x = b.getShort(off);
        off += 2;
        p.y = b.getShort(off);
        off += 2;
        return p;
    }

    /**
     * Counts 2-byte units up to the first zero unit or the buffer limit, then decodes that many
     * units as UTF-16LE; a zero first unit yields an empty string. The buffer position is saved
     * and restored so readMeshChunk's relative reads are not disturbed.
     */
    private static String readString(ByteBuffer b, int off) {
        String s = null;
        int loaderByteLimit = b.position();
        b.position(0);
        int len = 0;
        for (int i = off; i < b.limit(); i += 2) {
            if (b.getShort(i) == 0) break;
            len++;
        }
        byte[] data = new byte[len * 2];
        b.position(off);
        b.get(data, 0, len * 2);
        b.position(0);
        // Every Java platform supports UTF-16LE, so the catch is not expected to run.
        try {
            s = new String(data, "UTF-16LE");
        } catch (UnsupportedEncodingException ignored) {
        }
        b.position(loaderByteLimit);
        return s;
    }

    /**
     * Reads the fixed header at offset 0: the first int is the value parseModel checks, then count
     * and offset pairs with 4 padding bytes after each offset, then four floats. getSpeed and
     * getDuration later read centerY and centerZ.
     */
    private static Mesh readModelHeader(ByteBuffer b, int off) {
        Mesh m = new Mesh();
        m.vertexCount = b.getInt(off);
        off += 4;
        m.indexCount = b.getInt(off);
        off += 4;
        m.faceCount = b.getInt(off);
        off += 4;
        m.materialCount = b.getInt(off);
        off += 8; // extra 4: unused field
        m.boneCount = b.getInt(off);
        off += 4;
        m.morphCount = b.getInt(off);
        off += 8; // extra 4: unused field
        m.labelCount = b.getInt(off);
        off += 4;
        m.lineCount = b.getInt(off);
        off += 8; // extra 4: unused field
        m.pointCount = b.getInt(off);
        off += 4;
        m.edgeCount = b.getInt(off);
        off += 8; // extra 4: unused field
        m.jointCount = b.getInt(off);
        off += 4;
        m.keyCount = b.getInt(off);
        off += 8; // extra 4: unused field
        m.groupCount = b.getInt(off);
        off += 4;
        m.rowCount = b.getInt(off);
        off += 8; // extra 4: unused field
        m.layerCount = b.getInt(off);
        off += 4;
        m.stepCount = b.getInt(off);
        off += 8; // extra 4: unused field
        m.poseCount = b.getInt(off);
        off += 4;
        m.texCount = b.getInt(off);
        off += 8; // extra 4: unused field
        m.sampleCount = b.getInt(off);
        off += 4;
        m.sampleIndex = b.getInt(off);
        off += 8; // extra 4: unused field
        m.radius = b.getFloat(off);
        off += 4;
        m.centerX = b.getFloat(off);
        off += 4;
        m.centerY = b.getFloat(off);
        off += 4;
        m.centerZ = b.getFloat(off);
        off += 4;
        return m;
    }

    /**
     * Reads a 12-byte label entry: an id and the offset of its string.
     */
    private static TextEntry readNameEntry(ByteBuffer b, int off) {
        TextEntry e = new TextEntry();
        e.id = b.getInt(off);
        off += 4;
        int nameOff = b.getInt(off);
        off += 8; // extra 4: unused field
        e.text = readString(b, nameOff);
        return e;
    }

    /**
     * Evaluates in stepped mode at the current time; every track lookup in this class goes through
     * here.
     */
    public float evaluateTrack(TrackHeader track) {
        return evaluateTrackAt(track, false);
    }

    /**
     * Returns the track's value at the field time. At or before the first node the first value is
     * returned, and at or after the last node the last value. Stepped mode truncates time to a
     * short and indexes nodes by t minus the first node's x, so it lands on the right node only
     * when nodes are one time unit apart; for example first x 10 and time 12.7 give nodes[2].
     */
    public float evaluateTrackAt(TrackHeader track, boolean interpolate) {
        float result = 0;
        int l = track.type - 1;
        ShortPoint p0 = track.nodes[0];
        ShortPoint p1 = track.nodes[l];
        if (!interpolate) {
            short t = (short) time;
            if (t <= p0.x) {
                result = FixedPoint.fixedToFloat(p0.y, track.flags);
            } else if (t >= p1.x) {
                result = FixedPoint.fixedToFloat(p1.y, track.flags);
            } else {
                int k = t - p0.x;
                ShortPoint t1 = track.nodes[k];
                result = FixedPoint.fixedToFloat(t1.y, track.flags);
            }
        } else if (time <= p0.x || l == 0) {
            result = FixedPoint.fixedToFloat(p0.y, track.flags);
        } else {
            // Interpolation starts at the first node. It moves forward until time lies in
            // [t1.x, t2.x). Nodes at x 4 and 6 with converted values 2.0 and 3.0 give 2.5 at time 5.
            int k = 0;
            ShortPoint t1 = track.nodes[k];
            ShortPoint t2 = track.nodes[k + 1];
            boolean done = false;
            do {
                if (t1.x <= time && time < t2.x) {
                    float dt = time - t1.x;
                    // dt is zero when time equals t1.x exactly; t1's value is then returned
                    // without a division.
                    if (dt > 0) {
                        float dtotal = t2.x - t1.x;
                        float y1 = FixedPoint.fixedToFloat(t1.y, track.flags);
                        float y2 = FixedPoint.fixedToFloat(t2.y, track.flags);
                        float dy = y2 - y1;
                        result = y1 + (dt / dtotal) * dy;
                        done = true;
                    } else {
                        result = FixedPoint.fixedToFloat(t1.y, track.flags);
                        done = true;
                    }
                } else {
                    // When time lies outside the current span, move to the next pair while one
                    // exists; otherwise time is at or past the last node's x and its value is
                    // returned.
                    if (k + 2 < track.type) {
                        k++;
                        t1 = track.nodes[k];
                        t2 = track.nodes[k + 1];
                    } else {
                        result = FixedPoint.fixedToFloat(t2.y, track.flags);
                        done = true;
                    }
                }
            }
            while (!done);
        }
        return result;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the first keyframe in group order whose name ends with the given string, or null;
     * once one matches, later keyframes are not checked.
     */
    public Keyframe findObjectByName(Group j, String name) {
        Keyframe anm = null;
        for (int i = 0; i < j.count; i++) {
            if (anm == null) {
                Keyframe anm1 = j.keyframes[i];
                if (anm1.name.endsWith(name)) {
                    anm = anm1;
                }
            }
        }
        return anm;
    }

    /**
     * Indexed by keyframe id, the same index drawTree writes with.
     */
    public Matrix4 getLocalMatrix(int i) {
        return localMatrices[i];
    }

    /**
     * Stores into the header's centerY, the field getSpeed reads; nothing is stored when no model
     * is loaded.
     */
    public void setSpeed(float f) {
        Mesh m = getModel();
        if (m != null) {
            m.centerY = f;
        }
    }

    /**
     * Rewinds before and after writing so render's glLightModelfv reads the four values from the
     * start.
     */
    public void setAmbientLight(float r, float g, float b) {
        lightBuffer.position(0);
        lightBuffer.put(r); // R
        lightBuffer.put(g); // G
        lightBuffer.put(b); // B
        lightBuffer.put(1.0f); // A
        lightBuffer.position(0);
    }

    /**
     * Computes local matrices for a keyframe, its following siblings and, recursively, their
     * children, with m as the parent's matrix; nothing is drawn. Each node starts from the parent
     * matrix when inheritParent is set, else identity, and is post-multiplied in turn by
     * translation, rotation with pivot steps, shear and scale. Defaults.defaultMaterial is scratch
     * for each step, while Defaults.fallbackMaterial carries an inverse pivot translation across
     * steps.
     */
    public void drawTree(Keyframe anm, Matrix4 m) {
        float[] temp = tempFloats;
        Matrix4 m0 = m;
        Keyframe anm1 = anm;
        do {
            Matrix4 m1;
            // A node with noMatrix set gets no matrix and passes null to its children as their
            // parent matrix.
            if (anm1.flags.noMatrix != 0) {
                m1 = null;
            } else {
                m1 = getLocalMatrix(anm1.id);
                Keyframe source = anm1.instanceOf;
                if (source != null) {
                    assert false;
                    m0 = template.localMatrices[source.id];
                    MatrixUtils.copy(m1, m0);
                } else {
                    if (anm1.flags.inheritParent != 0) {
                        MatrixUtils.copy(m1, m0);
                    } else {
                        MatrixUtils.setIdentity(m1);
                    }
                    // Each axis uses its track when one was resolved, else the static value from
                    // the record.
                    if (anm1.flags.hasTranslationTracks != 0) {
                        TrackHeader track0 = anm1.translationTracks[0];
                        TrackHeader track1 = anm1.translationTracks[1];
                        TrackHeader track2 = anm1.translationTracks[2];
                        temp[0] = track0 != null ? evaluateTrack(track0) : anm1.translation[0];
                        temp[1] = track1 != null ? evaluateTrack(track1) : anm1.translation[1];
                        temp[2] = track2 != null ? evaluateTrack(track2) : anm1.translation[2];
                        MatrixUtils.setTranslation(Defaults.defaultMaterial, temp[0], temp[1], temp[2]);
                        MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                    }
                    // Type 2 nodes use fixed Euler angles and skip every pivot, pivotAlt and shear
                    // step below.
                    boolean fixedRotation = anm1.flags.typeCode == 2;
                    if (fixedRotation) {
                        MatrixUtils.setRotationEuler(Defaults.defaultMaterial, anm1.rotationAngles[0], anm1.rotationAngles[1], anm1.rotationAngles[2]);
                        MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                    } else if (anm1.flags.pivot != 0) {
                        MatrixUtils.setTranslation(Defaults.defaultMaterial, anm1.pivot[0], anm1.pivot[1], anm1.pivot[2]);
                        MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                        // The inverse of this second translation is saved in fallbackMaterial and
                        // applied after the rotation below; the pivotAlt block overwrites
                        // fallbackMaterial, so the pivot inverse must be used before that block
                        // runs.
                        MatrixUtils.setTranslation(Defaults.defaultMaterial, anm1.pivotInverse[0], anm1.pivotInverse[1], anm1.pivotInverse[2]);
                        MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                        MatrixUtils.invertAffine(Defaults.fallbackMaterial, Defaults.defaultMaterial);
                    }
                    if (anm1.flags.hasRotationTracks != 0) {
                        assert (anm1.flags.channel == 0);
                        TrackHeader track0 = anm1.rotationTracks[0];
                        TrackHeader track1 = anm1.rotationTracks[1];
                        TrackHeader track2 = anm1.rotationTracks[2];
                        temp[0] = track0 != null ? evaluateTrack(track0) : anm1.rotation[0];
                        temp[1] = track1 != null ? evaluateTrack(track1) : anm1.rotation[1];
                        temp[2] = track2 != null ? evaluateTrack(track2) : anm1.rotation[2];
                        MatrixUtils.setRotationEuler(Defaults.defaultMaterial, temp[0], temp[1], temp[2]);
                        MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                    }
                    if (!fixedRotation && anm1.flags.pivot != 0) {
                        MatrixUtils.multiply(m1, Defaults.fallbackMaterial, m1);
                    }
                    if (!fixedRotation) {
                        if (anm1.flags.pivotAlt != 0) {
                            MatrixUtils.setTranslation(Defaults.defaultMaterial, anm1.pivotAlt[0], anm1.pivotAlt[1], anm1.pivotAlt[2]);
                            MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                            MatrixUtils.setTranslation(Defaults.defaultMaterial, anm1.pivotAltInverse[0], anm1.pivotAltInverse[1], anm1.pivotAltInverse[2]);
                            MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                            MatrixUtils.invertAffine(Defaults.fallbackMaterial, Defaults.defaultMaterial);
                        }
                        // Shear places its three factors below the diagonal of an identity matrix:
                        // row 1 column 0, row 2 column 0 and row 2 column 1.
                        if (anm1.flags.shear != 0) {
                            MatrixUtils.setIdentity(Defaults.defaultMaterial);
                            Defaults.defaultMaterial.values[1][0] = anm1.shear[0];
                            Defaults.defaultMaterial.values[2][0] = anm1.shear[1];
                            Defaults.defaultMaterial.values[2][1] = anm1.shear[2];
                            MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                        }
                    }
                    if (anm1.flags.hasScaleTracks != 0) {
                        TrackHeader track0 = anm1.scaleTracks[0];
                        TrackHeader track1 = anm1.scaleTracks[1];
                        TrackHeader track2 = anm1.scaleTracks[2];
                        temp[0] = track0 != null ? evaluateTrack(track0) : anm1.scale[0];
                        temp[1] = track1 != null ? evaluateTrack(track1) : anm1.scale[1];
                        temp[2] = track2 != null ? evaluateTrack(track2) : anm1.scale[2];
                        MatrixUtils.setScale(Defaults.defaultMaterial, temp[0], temp[1], temp[2]);
                        MatrixUtils.multiply(m1, Defaults.defaultMaterial, m1);
                    }
                    // Applies the inverse pivotAlt translation saved before the shear and scale
                    // steps.
                    if (!fixedRotation && anm1.flags.pivotAlt != 0) {
                        MatrixUtils.multiply(m1, Defaults.fallbackMaterial, m1);
                    }

                }
            }
            // Children get this node's matrix as their parent; siblings continue with the same
            // parent matrix m0.
            Keyframe child = anm1.child;
            if (child != null) {
                drawTree(child, m1);
            }
            anm1 = anm1.next;
        }
        while (anm1 != null);
    }

    /**
     * Sets the time, resets the group's first count local matrices to identity and evaluates the
     * keyframe tree from the group's first keyframe, with identity as the root parent when m is
     * null. Each actor with a resolved target track then gets speedX from it at the same time.
     * render, applyCamera and computeWorldMatrices read the matrices produced here.
     */
    public void updateAnimation(Matrix4 m, float t) {
        time = t;
        Group j = getObjectGroup(index);
        if (j != null) {
            for (int i = 0; i < j.count; i++) {
                Matrix4 m0 = getLocalMatrix(i);
                MatrixUtils.setIdentity(m0);
            }
            Matrix4 n = m;
            Keyframe root = j.keyframes[0];
            if (m == null) {
                n = new Matrix4();
                MatrixUtils.setIdentity(n);
            }
            drawTree(root, n);
        }
        if (model.actors != null) {
            for (int i = 0; i < model.labelCount; i++) {
                Actor actor = model.actors[i];
                if (actor.target != null) {
                    actor.speedX = evaluateTrack(actor.target);
                }
            }
        }
    }

    /**
     * Each actor's texture is taken from the set at the index given by its kind; drawMeshes binds
     * it through the joint that refers to the actor. A loaded model with an actor table is
     * required.
     */
    public void setTextureSet(FrameSet ts) {
        textures = ts;
        for (int i = 0; i < model.labelCount; i++) {
            Actor actor = model.actors[i];
            actor.texture = ts.textures[actor.kind];
        }
    }

    /**
     * Maps a filter mode to min and mag filters: 1 gives mipmapped-nearest minification when the
     * texture reports loaded, else linear, with linear magnification; 2 to 5 give linear for both;
     * any other value gives nearest for both. The draw methods pass the actor's frame as the mode.
     */
    public void applyTextureFilter(GL11 gl, Texture texture, int f) {
        int filter0 = GL_LINEAR;
        int filter1 = GL_NEAREST;
        switch (f) {
            case 1: {
                filter0 = texture.loaded ? GL_LINEAR_MIPMAP_NEAREST : GL_LINEAR;
                filter1 = GL_LINEAR;
                break;
            }
            case 2: {
                filter1 = GL_LINEAR;
                break;
            }
            case 3: {
                filter1 = GL_LINEAR;
                break;
            }
            case 4: {
                filter1 = GL_LINEAR;
                break;
            }
            case 5: {
                filter1 = GL_LINEAR;
                break;
            }
            default: {
                filter0 = GL_NEAREST;
                break;
            }
        }
        gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, filter0);
        gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, filter1);
    }

    /**
     * With blending on, fragments with alpha exactly zero are discarded and the rest are blended
     * by source alpha; off disables both.
     */
    public void setBlending(GL11 gl, boolean shouldBlend) {
        if (shouldBlend) {
            gl.glEnable(GL_ALPHA_TEST);
            gl.glAlphaFunc(GL_NOTEQUAL, 0.0f);
            gl.glEnable(GL_BLEND);
            gl.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        } else {
            gl.glDisable(GL_BLEND);
            gl.glDisable(GL_ALPHA_TEST);
        }
    }

    /**
     * Draws unskinned chunks from their GL buffers: each 20-byte vertex holds three position
     * floats, then two UV floats at byte 12, drawn as one triangle strip of c.format vertices.
     * Texturing follows the actor of the joint that c.offset selects. The texture is rebound only
     * when the actor kind differs from the previous chunk in this call, so consecutive chunks of
     * one kind share a bind. c.handle must come from uploadMeshes.
     */
    public void drawMeshes(GL11 gl, VertexBuffer[] objects, int count) {
        Joint joint;
        Actor actor;
        int i;
        gl.glEnableClientState(GL_VERTEX_ARRAY); // coord
        gl.glDisableClientState(GL_NORMAL_ARRAY); // normal
        gl.glDisableClientState(GL_COLOR_ARRAY); // color
        int lastTextureKind = -1;
        for (i = 0; i < count; i++) {
            VertexBuffer c = objects[i];
            joint = model.joints[c.offset];
            actor = joint.actor;
            if (actor != null) {
                gl.glEnable(GL_TEXTURE_2D);
                gl.glEnableClientState(GL_TEXTURE_COORD_ARRAY); // texcoord

                if (lastTextureKind != actor.kind) {
                    lastTextureKind = actor.kind;
                    gl.glBindTexture(GL_TEXTURE_2D, actor.texture.slot);
                    applyTextureFilter(gl, actor.texture, actor.frame);
                }
            } else {
                gl.glDisable(GL_TEXTURE_2D);
                gl.glDisableClientState(GL_TEXTURE_COORD_ARRAY); // texcoord
            }
            assert (c.vertexCount == 5);
            gl.glBindBuffer(GL_ARRAY_BUFFER, c.handle);
            // With a buffer bound, the last argument is a byte offset into it rather than a client
            // pointer.
            gl.glVertexPointer(3, GL_FLOAT, 4 * 5, 0);
            int offsetP = 0;
            offsetP += 4 * 3;
            if (actor != null) {
                gl.glTexCoordPointer(2, GL_FLOAT, 4 * 5, offsetP);
            }

            gl.glDrawArrays(GL_TRIANGLE_STRIP, 0, c.format);
        }
        // Unbinds the array buffer so later client-array calls read client memory again.
        gl.glBindBuffer(GL_ARRAY_BUFFER, 0);
    }

    public void setTwoSided(boolean doubleSided) {
        twoSided = doubleSided;
    }

    /**
     * Accepts the mesh only when it carries the resolved header value. Allocates local and world
     * matrices sized by the count of the group selected by index, resets time, frame and colours,
     * and sets loaded; returns false for an unresolved mesh.
     */
    public boolean initModel(int index0, Mesh m) {
        boolean result = false;
        int rev = 1717842803;
        if (m.vertexCount == rev) {
            model = m;

            int i;
            Group j = getObjectGroup(index);
            assert (j != null);
            localMatrices = new Matrix4[j.count];
            worldMatrices = new Matrix4[j.count];
            if (localMatrices != null && worldMatrices != null) {
                for (i = 0; i < j.count; i++) {
                    localMatrices[i] = new Matrix4();
                    worldMatrices[i] = new Matrix4();
                }
                time = 0.0f;
                finished = false;
                frame = 0;
                Vector4Utils.copy(diffuseColor, Defaults.whiteColor);
                Vector4Utils.copy(emissiveColor, Defaults.clearColor);
                result = true;
            } else {
                assert (false);
            }
            loaded = true;
        }
        return result;
    }

    /**
     * Binds each skinned layer's bone names to world matrices of m0's group at this instance's
     * index. Storing the Matrix4 references means the palette follows later computeWorldMatrices
     * calls on m0 without relinking. A missing name makes the result false and skips later layers,
     * though the rest of the current layer is still matched.
     */
    public boolean linkTemplate(SceneModel m0) {
        boolean result = true;
        parent = m0;
        Mesh m = getModel();
        if (m != null) {
            Group j0 = m0.getObjectGroup(index);

            for (int i = 0; i < m.groupCount; i++) {
                Layer layer = m.layers[i];
                if (result) {
                    if ((layer.flags & 2) != 0) {
                        for (int k = 0; k < layer.depth; k++) {
                            String otherName = layer.names[k];
                            Keyframe match = m0.findObjectByName(j0, otherName);
                            if (match == null) {
                                assert (false);
                                result = false;
                            } else {
                                Matrix4 materialForLabel = m0.getWorldMatrix(match.id);
                                layer.materials[k] = materialForLabel;
                            }
                        }
                    }
                }
            }

        }
        return result;
    }

    /**
     * Treats the group's first keyframe as a camera rig when its type is 5: its first child is the
     * eye and that child's next sibling is the target. Both points are the origin transformed by
     * their local matrices, so updateAnimation must already have run for the current time.
     * Distance comes from the eye pose's track when present, else its static distance; field of
     * view is its second value. Returns false when the group is missing or not a camera.
     */
    public boolean applyCamera(CameraController cs) {
        boolean result = false;

        zeroVector.x = 0.0f;
        zeroVector.y = 0.0f;
        zeroVector.z = 0.0f;
        zeroVector.w = 1.0f;

        Group j0 = getObjectGroup(index);
        if (j0 != null) {
            Keyframe anm0 = j0.keyframes[0];
            if (anm0.flags.typeCode == 5) {
                Keyframe eyeNode = anm0.child;
                Keyframe targetNode = eyeNode.next;
                Keyframe2 cameraPose = eyeNode.target;
                Matrix4 eyeMatrix = getLocalMatrix(eyeNode.id);
                Matrix4 targetMatrix = getLocalMatrix(targetNode.id);
                Vector4Utils.transform(tempMatrix, eyeMatrix, zeroVector);
                cs.setEyePoint(tempMatrix);
                Vector4Utils.transform(tempMatrix, targetMatrix, zeroVector);
                cs.setTargetPoint(tempMatrix);
                float distance;
                if (cameraPose.track != null) {
                    distance = evaluateTrack(cameraPose.track);
                } else {
                    distance = cameraPose.distance;
                }
                cs.setDistance(distance);
                float fov2 = cameraPose.values[1];
                cs.setFov(fov2);
                // Near and far clip distances are fixed values, not read from the model.
                cs.setClipPlanes(10.0f, 1000.0f);
                result = true;
            }
        }
        return result;
    }

    /**
     * Creates GL buffers for every chunk of every layer; the draw methods depend on the handles
     * set here. After a failed upload later layers are skipped, and uploaded is set either way.
     */
    public boolean drawPasses(GL11 gl) {
        boolean result = false;
        if (loaded) {
            result = true;
            for (int i = 0; i < model.groupCount; i++) {
                Layer layer = model.layers[i];
                if (result) {
                    if (layer.count != 0) {
                        result = uploadMeshes(gl, layer.vertexBuffers, layer.count, layer.flags);
                    }
                    if (layer.vertexBufferCount != 0) {
                        result = uploadMeshes(gl, layer.indexBuffers, layer.vertexBufferCount, layer.flags);
                    }
                }
            }
            uploaded = true;
        }
        return result;
    }

    /**
     * Draws each drawable type-3 keyframe of the group, in group order, with its linked layer.
     * Plain layers use the keyframe's local matrix combined with the view matrix as modelview;
     * skinned layers use the palette built in drawSkinnedPass. Lighting uses the ambient colour in
     * lightBuffer and the material ambient in materialBuffer. GL state touched here is reset at
     * the end; false is returned when nothing is loaded.
     */
    public boolean render(GL11 gl, Camera camera) {
        boolean result = true;
        if (!loaded) {
            result = false;
        } else {

            // Copied so drawSkinnedPass can read the view matrix through modelMatrix.
            MatrixUtils.copy(modelMatrix, camera.getViewMatrix());

            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadMatrixf(camera.getProjectionMatrix().toBuffer());
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glShadeModel(GL10.GL_FLAT);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); // coord
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY); // normal
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY); // texcoord
            gl.glDisableClientState(GL10.GL_COLOR_ARRAY); // color
            gl.glEnable(GL10.GL_LIGHTING);
            gl.glLightModelfv(GL10.GL_LIGHT_MODEL_AMBIENT, lightBuffer);
            gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, materialBuffer);
            Mesh m = getModel();
            if (m != null) {
                if (m.groupCount != 0) {
                    Group j = getObjectGroup(index);
                    for (int i = 0; i < j.count; i++) {
                        if (result) {
                            Keyframe anm = j.keyframes[i];
                            if (anm.flags.typeCode == 3) {
                                if (anm.flags.drawable != 0) {
                                    Layer pass = anm.layer;
                                    if ((pass.flags & 1) != 0 && !twoSided) { // double-sided pass: no face culling unless twoSided is set
                                        gl.glDisable(GL10.GL_CULL_FACE);
                                    } else {
                                        gl.glEnable(GL10.GL_CULL_FACE);
                                    }
                                    if ((pass.flags & 2) != 0) {
                                        result = drawSkinnedPass(gl, pass);
                                    } else {
                                        Matrix4 m0 = getLocalMatrix(anm.id);
                                        // A new matrix per draw holds the product of the local and
                                        // view matrices for glLoadMatrixf.
                                        Matrix4 n = new MatrixUtils();
                                        MatrixUtils.multiply(n, m0, modelMatrix);
                                        gl.glLoadMatrixf(n.toBuffer());
                                        result = drawPass(gl, pass);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            gl.glLoadIdentity();
            setBlending(gl, false);
            gl.glDisable(GL10.GL_LIGHTING);
            gl.glDisable(GL10.GL_LIGHT0);
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
            gl.glDisable(GL10.GL_CULL_FACE);
            gl.glDisable(GL10.GL_DEPTH_TEST);
        }
        return result;
    }

    /**
     * Unblended chunks draw first with blending off, then blended chunks with alpha test and
     * blending on.
     */
    public boolean drawPass(GL11 gl, Layer layer) {
        VertexBuffer[] meshes = layer.vertexBuffers;
        if (meshes != null) {
            setBlending(gl, false);
            drawMeshes(gl, meshes, layer.count);
        }
        VertexBuffer[] blendedMeshes = layer.indexBuffers;
        if (blendedMeshes != null) {
            setBlending(gl, true);
            drawMeshes(gl, blendedMeshes, layer.vertexBufferCount);
        }
        return true;
    }

    /**
     * Creates one GL array buffer per chunk, uploads its c.format * c.usage bytes as static data
     * and stores the new name in c.handle. Example: 100 vertices in the skinned layout upload 3600
     * bytes. Both buffer targets are unbound afterwards so later calls start with no bound buffer.
     */
    public boolean uploadMeshes(GL11 gl, VertexBuffer[] objects, int count, int flags) {
        boolean result = true;
        for (int i = 0; i < count; i++) {
            if (result) {
                VertexBuffer m = objects[i];
                VertexBuffer c = m;
                int usage = c.format * c.usage;
                int[] glHandlePtr = new int[]{0};
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4);
                byteBuffer.order(ByteOrder.nativeOrder());
                IntBuffer pixelBuffer = byteBuffer.asIntBuffer();
                gl.glGenBuffers(1, pixelBuffer);
                pixelBuffer.position(0);
                glHandlePtr[0] = pixelBuffer.get(0);
                gl.glBindBuffer(GL_ARRAY_BUFFER, glHandlePtr[0]);
                gl.glBufferData(GL_ARRAY_BUFFER, usage, c.data, GL_STATIC_DRAW);
                c.handle = glHandlePtr[0];
                gl.glBindBuffer(GL_ARRAY_BUFFER, 0);
                gl.glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);
            }
        }
        return result;
    }

    public Matrix4 getWorldMatrix(int i) {
        return worldMatrices[i];
    }

    /**
     * For every keyframe of the group, stores the product of its bind matrix and its current local
     * matrix in the world slot with the same id. Run it after updateAnimation; skinned layers of
     * linked instances read these matrices.
     */
    public void computeWorldMatrices() {
        int i;
        Group j = getObjectGroup(index);
        if (j != null) {
            for (i = 0; i < j.count; i++) {
                Keyframe anm = j.keyframes[i];
                Matrix4 m0 = getLocalMatrix(anm.id);
                MatrixUtils.multiply(getWorldMatrix(anm.id), anm.bindMatrix, m0);
            }
        }
    }

    public void setDuration(float f) {
        Mesh m = getModel();
        if (m != null) {
            m.centerZ = f;
        }
    }

    /**
     * Deletes the GL buffers of every layer and drops the mesh, after which getModel returns null.
     */
    public void release(GL11 gl) {
        Mesh m = getModel();
        if (m != null) {
            for (int i = 0; i < m.groupCount; i++) {
                Layer layer = m.layers[i];
                if (layer.vertexBuffers != null) {
                    deleteBuffers(gl, layer.vertexBuffers, layer.count);
                }
                if (layer.indexBuffers != null) {
                    deleteBuffers(gl, layer.indexBuffers, layer.vertexBufferCount);
                }
            }
            model = null;
        }
    }

    /**
     * Draws skinned chunks with 36-byte vertices: position floats at byte 0, UVs at 12, palette
     * index bytes at 20 of which three are used, and three weights at 24. Texture binding follows
     * the same kind-change rule as drawMeshes. An actor frame of 4 also turns off depth writes,
     * which stays in effect until a chunk with another kind switches it back.
     */
    public void drawSkinnedMeshes(GL11 gl, VertexBuffer[] objects, int count) {
        Joint joint;
        Actor actor;
        int i;
        gl.glEnableClientState(GL_VERTEX_ARRAY); // coord
        gl.glDisableClientState(GL_NORMAL_ARRAY); // normal
        gl.glEnableClientState(GL_TEXTURE_COORD_ARRAY); // texcoord
        gl.glDisableClientState(GL_COLOR_ARRAY); // color
        gl.glEnableClientState(GL_MATRIX_INDEX_ARRAY_OES); // index
        gl.glEnableClientState(GL_WEIGHT_ARRAY_OES);
        int lastTextureKind = -1;
        for (i = 0; i < count; i++) {
            VertexBuffer c = objects[i];
            joint = model.joints[c.offset];
            actor = joint.actor;
            if (actor != null) {
                gl.glEnable(GL_TEXTURE_2D);
                gl.glEnableClientState(GL_TEXTURE_COORD_ARRAY); // texcoord

                if (lastTextureKind != actor.kind) {
                    lastTextureKind = actor.kind;
                    gl.glBindTexture(GL_TEXTURE_2D, actor.texture.slot);
                    applyTextureFilter(gl, actor.texture, actor.frame);
                    if (actor.frame == 4) {
                        gl.glDepthMask(false);
                    } else {
                        gl.glDepthMask(true);
                    }
                }
            } else {
                gl.glDisable(GL_TEXTURE_2D);
                gl.glDisableClientState(GL_TEXTURE_COORD_ARRAY); // texcoord
            }
            assert (c.vertexCount == 5);
            gl.glBindBuffer(GL_ARRAY_BUFFER, c.handle);
            gl.glVertexPointer(3, GL_FLOAT, 4 * 9, 0);
            int offsetP = 0;
            offsetP += 4 * 3;
            if (actor != null) {
                gl.glTexCoordPointer(2, GL_FLOAT, 4 * 9, offsetP);
            }

            offsetP += 4 * 2; // UV
            ((GL11Ext) gl).glMatrixIndexPointerOES(3, GL_UNSIGNED_BYTE, 4 * 9, offsetP);
            offsetP += 4; // palette indices
            ((GL11Ext) gl).glWeightPointerOES(3, GL_FLOAT, 4 * 9, offsetP);

            gl.glDrawArrays(GL_TRIANGLE_STRIP, 0, c.format);
        }
        // Client states and texturing are disabled on exit, and depth writes are left off.
        gl.glDisableClientState(GL_VERTEX_ARRAY); // coord
        gl.glDisableClientState(GL_NORMAL_ARRAY); // normal
        gl.glDisableClientState(GL_TEXTURE_COORD_ARRAY); // texcoord
        gl.glDisableClientState(GL_COLOR_ARRAY); // color
        gl.glDisableClientState(GL_MATRIX_INDEX_ARRAY_OES); // index
        gl.glDisableClientState(GL_WEIGHT_ARRAY_OES);
        gl.glDisable(GL_TEXTURE_2D);
        gl.glDisableClientState(GL_TEXTURE_COORD_ARRAY); // texcoord
        gl.glDisableClientState(GL_MATRIX_INDEX_ARRAY_OES); // index
        gl.glDisableClientState(GL_WEIGHT_ARRAY_OES);
        gl.glDepthMask(false);
        gl.glBindBuffer(GL_ARRAY_BUFFER, 0);
    }

    /**
     * Loads one palette matrix per bone, each the linked template world matrix combined with the
     * view matrix, then draws the layer's unblended and blended chunks with matrix palette
     * skinning. A layer with more than nine bones is refused and returns false. The matrix mode is
     * set back to model-view before returning.
     */
    public boolean drawSkinnedPass(GL11 gl, Layer layer) {
        boolean result;

        if (layer.depth > 9) {
            assert (false);
            result = false;
        } else {
            gl.glEnable(GL_MATRIX_PALETTE_OES);
            gl.glMatrixMode(GL_MATRIX_PALETTE_OES);
            int i = 0;
            // i advances in the loop header and paletteIndex in the body, so they stay equal and
            // palette slot n gets layer.materials[n].
            for (int paletteIndex = 0; paletteIndex < layer.depth; i++) {
                ((GL11Ext) gl).glCurrentPaletteMatrixOES(paletteIndex);
                Matrix4 boneMatrix = layer.materials[i];
                if (boneMatrix == null) {
                    assert (false);
                }
                MatrixUtils.multiply(scratchMatrix, boneMatrix, modelMatrix);
                gl.glLoadMatrixf(scratchMatrix.toBuffer());
                paletteIndex++;
            }

            VertexBuffer[] meshes = layer.vertexBuffers;
            if (meshes != null) {
                setBlending(gl, false);
                drawSkinnedMeshes(gl, meshes, layer.count);
            }
            VertexBuffer[] blendedMeshes = layer.indexBuffers;
            if (blendedMeshes != null) {
                setBlending(gl, true);
                drawSkinnedMeshes(gl, blendedMeshes, layer.vertexBufferCount);
            }
            gl.glMatrixMode(GL_MODELVIEW);
            gl.glDisable(GL_MATRIX_PALETTE_OES);
            result = true;
        }
        return result;
    }

    /**
     * Reads centerY, the field setSpeed writes; 0 without a loaded model.
     */
    public float getSpeed() {
        float result = 0;
        Mesh m = getModel();
        if (m != null) {
            result = m.centerY;
        }
        return result;
    }

    /**
     * The group count lives in the header's jointCount; an index at or past it, or no loaded
     * model, gives null.
     */
    public Group getObjectGroup(int i) {
        Group result = null;
        Mesh m = getModel();
        if (m != null) {
            if (i < m.jointCount) {
                result = m.groups[i];
            }
        }
        return result;
    }

    /**
     * Counts nonzero handles first so the direct buffer holds exactly the names to delete; chunks
     * with handle 0 are skipped, and the handles in the chunks are left as they are.
     */
    public void deleteBuffers(GL11 gl, VertexBuffer[] objects, int count) {
        int k = 0;
        for (int i = 0; i < count; i++) {
            VertexBuffer c = objects[i];
            if (c.handle != 0) {
                k++;
            }
        }
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(k * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        IntBuffer iptr = byteBuffer.asIntBuffer();
        for (int i = 0; i < count; i++) {
            VertexBuffer c = objects[i];
            if (c.handle != 0) {
                iptr.put(c.handle);
            }
        }
        iptr.position(0);
        gl.glDeleteBuffers(k, iptr);
    }

    /**
     * Reads centerZ, the field setDuration writes; 0 without a loaded model.
     */
    public float getDuration() {
        float result = 0;
        Mesh m = getModel();
        if (m != null) {
            result = m.centerZ;
        }
        return result;
    }

    /**
     * Call before initModel, which sizes the matrix arrays from the group at this index.
     */
    public void setIndex(int i) {
        index = i;
    }
}
