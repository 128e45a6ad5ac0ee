/*
 * Queues 2D sprites into per-layer lists and draws them through OpenGL ES 1.x client arrays. The
 * queue methods register a sprite in one of 1088 slots and return the slot index as its id. The
 * draw calls turn that id into a queued entry holding position, size, transform, colors and
 * texture coordinates. flushAll walks the layers in order, merging consecutive untransformed
 * sprites that share texture and blend mode into one triangle list and drawing transformed ones
 * one by one. It draws the batch hooks before layer 4 and after the last layer. getInstance must
 * run before any static method, because they all call through the single instance.
 */
package app.render;

import app.sprite.GameState;
import app.character.BaseSprite;
import app.character.EffectManager;
import app.result.MusicSelectScreen;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class SpriteRenderer {
    /**
     * One queue per layer, each sized 1088 by allocateLayers, which matches the entry pool, so a
     * queue cannot outgrow the pool.
     */
    private ModelRef[][] batchQueues;
    /**
     * Number of entries queued so far on each layer; flushAll sets each back to 0 after drawing
     * that layer.
     */
    private int[] batchCounts;
    private int layerCount;
    private int screenWidth;
    private int screenHeight;
    private static BaseSprite[] pageSlots = new BaseSprite[1088];
    private int spriteCount = 0;
    private int queuedCount = 0;
    /**
     * Sized for 1024 quads of 6 vertices: 1024 × 18 position floats = 18432, 1024 × 12 texture
     * floats = 12288, 1024 × 24 color floats = 24576.
     */
    float[] positions = new float[18432];
    float[] texCoords = new float[12288];
    float[] colors = new float[24576];
    /**
     * Scratch arrays for one 4-vertex fan: 4 × 3 positions, 4 × 2 texture coordinates, 4 × 4
     * colors.
     */
    float[] quadPositions = new float[12];
    float[] quadTexCoords = new float[8];
    float[] quadColors = new float[16];
    /**
     * Pool of draw entries reused across frames; a dirty entry is in use until drawEntries
     * releases it.
     */
    private ModelRef[] entries = new ModelRef[1088];
    /**
     * Sprite slots addressed by sprite id; the index passed to each Slot equals its array
     * position.
     */
    private Slot[] pages = new Slot[1088];
    /**
     * Index where acquireEntry starts its next search, so the pool is handed out round-robin.
     */
    private int scanStart;
    /**
     * Count of dirty entries; when it reaches 1088, acquireEntry returns null.
     */
    private int usedEntries;
    /**
     * flushFrame draws this only while framePending is set, then clears the flag, so callers set
     * it again each time they want a draw.
     */
    public static EffectManager frame = null;
    public static boolean framePending = false;
    public static MusicSelectScreen batch = null;
    /**
     * One-shot flags for the two batch hooks; each is cleared after the hook draws once.
     */
    public static boolean batchPending = false;
    public static boolean batchFlushPending = false;
    /**
     * Direct buffers that mirror the float arrays; the GL pointer calls read from them rather than
     * from the Java arrays.
     */
    FloatBuffer positionBuffer;
    FloatBuffer texCoordBuffer;
    FloatBuffer colorBuffer;
    FloatBuffer quadPositionBuffer;
    FloatBuffer quadTexCoordBuffer;
    FloatBuffer quadColorBuffer;
    /**
     * Created by getInstance; every static wrapper below dereferences it, so calling one before
     * getInstance throws a NullPointerException.
     */
    private static SpriteRenderer instance = null;
    /**
     * Shared static scratch objects that drawPageFrames fills before each enqueueDrawable call.
     */
    private static Bounds scratchBounds = new Bounds();
    private static Rect scratchCrop = new Rect();
    private static Color[] vertexArray = new Color[4];
    
    private SpriteRenderer() {
        for (int i = 0; i < 1088; i++) {
            this.entries[i] = new ModelRef(new KeyFrame(), i);
            this.pages[i] = new Slot(new SpriteInstance(), i);
        }
        this.scanStart = 0;
        this.usedEntries = 0;
        // Each buffer is direct with native byte order, and its size is its array length × 4 bytes
        // per float.
        ByteBuffer positionBytes = ByteBuffer.allocateDirect(this.positions.length * 4);
        positionBytes.order(ByteOrder.nativeOrder());
        this.positionBuffer = positionBytes.asFloatBuffer();
        ByteBuffer texCoordBytes = ByteBuffer.allocateDirect(this.texCoords.length * 4);
        texCoordBytes.order(ByteOrder.nativeOrder());
        this.texCoordBuffer = texCoordBytes.asFloatBuffer();
        ByteBuffer colorBytes = ByteBuffer.allocateDirect(this.colors.length * 4);
        colorBytes.order(ByteOrder.nativeOrder());
        this.colorBuffer = colorBytes.asFloatBuffer();
        ByteBuffer quadPositionBytes = ByteBuffer.allocateDirect(this.quadPositions.length * 4);
        quadPositionBytes.order(ByteOrder.nativeOrder());
        this.quadPositionBuffer = quadPositionBytes.asFloatBuffer();
        ByteBuffer quadTexCoordBytes = ByteBuffer.allocateDirect(this.quadTexCoords.length * 4);
        quadTexCoordBytes.order(ByteOrder.nativeOrder());
        this.quadTexCoordBuffer = quadTexCoordBytes.asFloatBuffer();
        ByteBuffer quadColorBytes = ByteBuffer.allocateDirect(this.quadColors.length * 4);
        quadColorBytes.order(ByteOrder.nativeOrder());
        this.quadColorBuffer = quadColorBytes.asFloatBuffer();
        // vertexArray has room for 4 colors, so drawPageFrames can take at most 4 frame colors.
        for (int i = 0; i < vertexArray.length; i++) {
            vertexArray[i] = new Color();
        }
    }
    
    /**
     * The source rectangle is scaled by 1.5 for the texture lookup. The unscaled width and height
     * go into the spriteWidth and spriteHeight parameters and become the sprite size, while
     * blendMode becomes the mode. For x = 10 and width = 40, the texels start at 15 and span 60.
     */
    public static int queueScaledSprite(int textureId, int x, int y, int width, int height, int blendMode, float r, float g, float b, float alpha, String label) {
        return instance.queueSpriteInternal(textureId, (float)x * 1.5F, (float)y * 1.5F, (float)width * 1.5F, (float)height * 1.5F, width, height, blendMode, r, g, b, alpha, label);
    }
    
    /**
     * Unscaled source rectangle, mode 2 and opaque white. spriteWidth and spriteHeight set the
     * sprite size.
     */
    public static int queueSprite(int textureId, int x, int y, int width, int height, int spriteWidth, int spriteHeight, String label) {
        return instance.queueSpriteInternal(textureId, x, y, width, height, spriteWidth, spriteHeight, 2, 1.0F, 1.0F, 1.0F, 1.0F, label);
    }
    
    /**
     * Same 1.5 scaling of the source rectangle as queueScaledSprite, but with fixed mode 2 and
     * opaque white.
     */
    public static int queueHalfSizeSprite(int textureId, int x, int y, int width, int height, String label) {
        return instance.queueSpriteInternal(textureId, (float)x * 1.5F, (float)y * 1.5F, (float)width * 1.5F, (float)height * 1.5F, width, height, 2, 1.0F, 1.0F, 1.0F, 1.0F, label);
    }
    
    /**
     * Lazily creates the single instance on first call; later calls return the same object.
     */
    public static SpriteRenderer getInstance() {
        if (instance == null)
            instance = new SpriteRenderer();
        return instance;
    }

    /**
     * Draws with no anchor, flag 0, unit scale and no rotation, so enqueueDrawable may cull it and
     * drawEntries batches it.
     */
    public static void drawSpriteAt(int spriteId, float x, float y, float z, int layer) {
        instance.drawPage(spriteId, 0, x, y, z, 0, 1.0F, 1.0F, 0.0F, layer);
    }
    
    public static int queueTintedSprite(int textureId, float x, float y, float width, float height, int spriteWidth, int spriteHeight, int blendMode, float r, float g, float b, float alpha, String label) {
        return instance.queueSpriteInternal(textureId, x, y, width, height, spriteWidth, spriteHeight, blendMode, r, g, b, alpha, label);
    }
    
    /**
     * Registers a slot with size, mode and color but no texture coordinates.
     */
    public static int queueSpriteAt(int width, int height, int blendMode, float r, float g, float b, float alpha, String label) {
        return instance.queueSpriteAtInternal(width, height, blendMode, r, g, b, alpha, label);
    }

    /**
     * Replaces the slot's first color with the given RGBA.
     */
    public static void setSpriteRect(int spriteId, float r, float g, float b, float alpha) {
        instance.setPageRect(spriteId, r, g, b, alpha);
    }
    
    public static void drawSprite(int spriteId, int anchor, float x, float y, float z, int flag, float scaleX, float scaleY, float rotation, int layer) {
        instance.drawPage(spriteId, anchor, x, y, z, flag, scaleX, scaleY, rotation, layer);
    }
    
    /**
     * Draws a slot with per-frame colors in rects and an optional crop rectangle in texture
     * pixels; see drawPageFrames.
     */
    public static void drawSpriteFrames(int spriteId, int anchor, float x, float y, float z, int flag, float scaleX, float scaleY, float rotation, int layer, int frameCount, Rect2[] rects, Rect crop) {
        instance.drawPageFrames(spriteId, anchor, x, y, z, flag, scaleX, scaleY, rotation, layer, frameCount, rects, crop);
    }
    
    public static void flushSprites(GL11 gl) {
        instance.flushAll(gl);
    }
    
    public static void flushQuad(GL11 gl, float left, float top, float right, float bottom, float z, Bounds bounds, Color[] colors) {
        instance.drawQuad(gl, left, top, right, bottom, z, bounds, colors);
    }
    
    public static void flushMesh(GL11 gl, Vec3[] positions, Vec2[] uvs, Color[] colors, int primitiveSize) {
        instance.drawMeshes(gl, positions, uvs, colors, primitiveSize);
    }
    
    /**
     * Linear search from index 0 that returns the first slot whose isActive() is false, or null
     * when all 1088 are active.
     */
    private Slot findFreePage() {
        Slot result = null;
        for (int i = 0; i < this.pages.length; i++) {
            if (this.pages[i].isActive() == false) {
                result = this.pages[i];
                return result;
            }
        }
        return result;
    }
    
    public static void releaseSprite(int spriteId) {
        instance.releasePage(spriteId);
    }
    
    public static void setScreenSize(int width, int height) {
        instance.setSize(width, height);
    }
    
    /**
     * Draws the frame hook only when it is set, pending and GameState's isT01c is false, then
     * clears the pending flag.
     */
    public static void flushFrame(GL11 gl) {
        if (frame != null && framePending && GameState.getInstance().isT01c == false) {
            frame.draw(gl);
            framePending = false;
        }
    }
    
    public static Node getFrame(int spriteId) {
        return instance.findFrame(spriteId);
    }
    
    public static void setBlendMode(int spriteId, int blendMode) {
        instance.setPageBlendMode(spriteId, blendMode);
    }
    
    /**
     * Called by flushAll just before layer 4.
     */
    public static void flushBatch(GL11 gl) {
        if (batch != null && batchPending) {
            batch.draw3D(gl);
            batchPending = false;
        }
    }
    
    /**
     * Returns null for any id outside 0..1087, including the -1 that the queue methods return when
     * full.
     */
    private Slot getPage(int spriteId) {
        Slot result = null;
        if (spriteId >= 0 && spriteId < 1088) {
            result = this.pages[spriteId];
        }
        return result;
    }
    
    /**
     * Called by flushAll after the last layer.
     */
    public static void flushBatchFinal(GL11 gl) {
        if (batch != null && batchFlushPending) {
            batch.drawWheel(gl);
            batchFlushPending = false;
        }
    }
    
    /**
     * Returns the SpriteInstance owned by the slot, or null for an out-of-range id.
     */
    private final Node findFrame(int spriteId) {
        Slot page = getPage(spriteId);
        if (page == null) {
            return null;
        }
        else {
            SpriteInstance spriteInst = page.getOwner();
            if (spriteInst == null) {
                assert false;
                return null;
            }
            return spriteInst;
        }
    }
    
    /**
     * Sets up pixel coordinates with the origin at the top left: glOrthof maps y = 0 to the top
     * edge and screenHeight to the bottom. Depth test, depth writes, alpha test and lighting are
     * off, so draw order alone decides overlap.
     */
    private void setupOrthoState(GL11 gl) {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // setSize must run before a flush, or the projection has zero width and height.
        gl.glOrthof(0.0F, this.screenWidth, this.screenHeight, 0.0F, -1.0F, 1.0F);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glDisable(GL10.GL_ALPHA_TEST);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDepthMask(false);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
    /**
     * Texture coordinates are pixels divided by the texture's offsetX and offsetY. For offsetX
     * 256, x 15 and width 60, u0 = 15/256 ≈ 0.059 and u1 = 75/256 ≈ 0.293. Returns the slot index,
     * or -1 when no slot is free.
     */
    public int queueSpriteInternal(int textureId, float x, float y, float width, float height, int spriteWidth, int spriteHeight, int blendMode, float r, float g, float b, float alpha, String label) {
        Texture texture = TextureManager.getById(textureId);
        // A texture with offsetX or offsetY of 0 yields an infinite inverse and non-finite
        // coordinates.
        float invWidth = 1.0F / texture.offsetX;
        float invHeight = 1.0F / texture.offsetY;
        float u0 = x * invWidth;
        float v0 = y * invHeight;
        float u1 = u0 + invWidth * width;
        float v1 = v0 + height * invHeight;
        Slot slot = findFreePage();
        int slotIndex;
        // A full slot table is reported only through the -1 return; nothing is queued.
        if (slot == null) {
            slotIndex = -1;
        }
        else {
            slot.activate();
            slot.setName(label);
            slotIndex = slot.getIndex();
            SpriteInstance spriteInst = slot.getOwner();
            RenderUtil.setColorFloats(spriteInst.colors[0], r, g, b, alpha);
            // Negative spriteWidth and spriteHeight are folded to their absolute values.
            spriteInst.set(slotIndex, Math.abs(spriteWidth), Math.abs(spriteHeight), u0, v0, u1, v1, texture, blendMode);
            this.spriteCount++;
        }
        return slotIndex;
    }
    
    /**
     * Same slot allocation as queueSpriteInternal, without a texture lookup or texture
     * coordinates.
     */
    public int queueSpriteAtInternal(int width, int height, int blendMode, float r, float g, float b, float alpha, String label) {
        Slot slot = findFreePage();
        int slotIndex;
        if (slot == null) {
            slotIndex = -1;
        }
        else {
            slot.activate();
            slot.setName(label);
            slotIndex = slot.getIndex();
            SpriteInstance spriteInst = slot.getOwner();
            RenderUtil.setColorFloats(spriteInst.colors[0], r, g, b, alpha);
            spriteInst.set(slotIndex, width, height, blendMode);
            this.spriteCount++;
        }
        return slotIndex;
    }
    
    /**
     * Must run before any draw call, since enqueueDrawable indexes batchQueues and batchCounts by
     * layer. Calling it again drops anything still queued in the old arrays.
     */
    public void allocateLayers(int count) {
        this.layerCount = count;
        this.batchCounts = new int[this.layerCount];
        // Creates a layerCount × 1088 array of null references; enqueueDrawable fills each queue
        // from index 0.
        int[] _size = new int[]{this.layerCount, 1088};
        this.batchQueues = (ModelRef[][])Array.newInstance(ModelRef.class, _size);
    }
    
    /**
     * Sets the slot's first color to the RGBA values; an unknown id is ignored.
     */
    public void setPageRect(int spriteId, float r, float g, float b, float alpha) {
        Slot slot = getPage(spriteId);
        if (slot != null) {
            Node node = slot.getOwner();
            if (node == null) {
                assert false;
            }
            else {
                RenderUtil.setColorFloats(node.colors[0], r, g, b, alpha);
            }
        }
    }
    
    public void setSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }
    
    /**
     * Queues the whole sprite: node.x and node.y serve as width and height, and the node's
     * transform bounds as texture coordinates, with a frame count of 1.
     */
    public void drawPage(int spriteId, int anchor, float x, float y, float z, int flag, float scaleX, float scaleY, float rotation, int layer) {
        Slot slot = getPage(spriteId);
        if (slot != null) {
            Node node = slot.getOwner();
            if (node == null) {
                assert false;
            }
            else {
                // A count of 1 makes drawEntries paint all vertices with colors[0].
                enqueueDrawable(node, anchor, x, y, z, node.x, node.y, flag, scaleX, scaleY, rotation, layer, 1, node.colors, node.transform.left, node.transform.top, node.transform.right, node.transform.bottom);
            }
        }
    }
    
    /**
     * Queues a sprite with up to 4 per-corner colors and an optional crop. All values pass through
     * static scratch objects, so this method must not be called again while one call is still
     * running.
     */
    public void drawPageFrames(int spriteId, int anchor, float x, float y, float z, int flag, float scaleX, float scaleY, float rotation, int layer, int frameCount, Rect2[] rects, Rect crop) {
        Slot slot = getPage(spriteId);
        if (slot != null) {
            Node node = slot.getOwner();
            if (node == null) {
                assert false;
            }
            else { 
                // Without rects, only vertexArray[0] is filled from the node color and the count
                // is forced to 1, so a single color covers the quad.
                if (rects == null) {
                    for (int i = 0; i < 1; ++i) {
                        vertexArray[i].copyFrom(node.colors[0]);
                    }
                    frameCount = 1;
                }
                else {
                    // Each Rect2's left, top, right and bottom are taken as R, G, B and A.
                    // frameCount must not exceed rects.length or 4.
                    for (int i = 0; i < frameCount; ++i) {
                        RenderUtil.setColorFloats(vertexArray[i], rects[i].left, rects[i].top, rects[i].right, rects[i].bottom);
                    }
                }
                // For a texture with offsetX 256 and crop.left 20: 20/256 ≈ 0.078, scaled by 1.5
                // to ≈ 0.117 and added to transform.left. The crop's unscaled pixel width and
                // height become the drawn size.
                if (crop != null) {
                    // crop is given in texture pixels; convert to texture coordinates
                    scratchCrop.left = crop.left;
                    scratchCrop.top = crop.top;
                    scratchCrop.width = crop.width;
                    scratchCrop.height = crop.height;
                    float invWidth = 1.0F / node.texture.offsetX;
                    float invHeight = 1.0F / node.texture.offsetY;
                    float offsetX = (float)scratchCrop.left * invWidth;
                    float offsetY = (float)scratchCrop.top * invHeight;
                    float width = invWidth * (float)scratchCrop.width;
                    float height = invHeight * (float)scratchCrop.height;
                    scratchBounds.left = offsetX * 1.5F + node.transform.left;
                    scratchBounds.top = offsetY * 1.5F + node.transform.top;
                    scratchBounds.right = width * 1.5F + scratchBounds.left;
                    scratchBounds.bottom = height * 1.5F + scratchBounds.top;
                }
                else {
                    // Without a crop, the full node size and texture bounds are used, as in
                    // drawPage.
                    scratchCrop.left = 0;
                    scratchCrop.top = 0;
                    scratchCrop.width = (int) node.x;
                    scratchCrop.height = (int) node.y;
                    scratchBounds.left = node.transform.left;
                    scratchBounds.top = node.transform.top;
                    scratchBounds.right = node.transform.right;
                    scratchBounds.bottom = node.transform.bottom;
                }
                // The size is passed as the crop's integer width and height, so a fractional node
                // size is truncated here.
                enqueueDrawable(node, anchor, x, y, z, (float)scratchCrop.width, (float)scratchCrop.height, flag, scaleX, scaleY, rotation, layer, frameCount, vertexArray, scratchBounds.left, scratchBounds.top, scratchBounds.right, scratchBounds.bottom);
            }
        }
    }
    
    /**
     * Returns an entry to the pool after drawEntries has drawn it.
     */
    public void releaseEntry(ModelRef entry) {
        this.entries[entry.getIndex()].dirty = false;
        --this.usedEntries;
    }
    
    /**
     * Moves x and y from the anchor point to the top-left corner, culls untransformed sprites that
     * are fully off screen, then stores the parameters in a pooled entry appended to the layer's
     * queue.
     */
    public void enqueueDrawable(Node node, int anchor, float x, float y, float z, float width, float height, int flag, float scaleX, float scaleY, float rotation, int layer, int frameCount, Color[] colors, float u0, float v0, float u1, float v1) {
        boolean add = true;
        // anchor bits: 1 = center horizontally, 4 = right, 8 = center vertically, 32 = bottom
        if (anchor != 0) {
            // Bit 1 wins over bit 4 and bit 8 over bit 32. With anchor 1|8, width 40, height 20 at
            // (100, 50), the corner becomes (80, 40).
            if ((anchor & 1) != 0) {
                x -= 0.5F * width;
            }
            else if ((anchor & 4) != 0) {
                x -= (float)width;
            }
            if ((anchor & 8) != 0) {
                y -= 0.5F * height;
            }
            else if ((anchor & 32) != 0) {
                y -= (float)height;
            }
        }
        // untransformed sprites entirely off screen are skipped
        if (flag == 0 && rotation == 0.0F) {
            // Touching an edge counts as off screen: x = -40 with width 40 gives x + width = 0, so
            // the sprite is dropped.
            if (x + (float)width <= 0.0F) {
                add = false;
            }
            else if (x >= (float)this.screenWidth) {
                add = false;
            }
            else if (y + (float)height <= 0.0F) {
                add = false;
            }
            else if (y >= (float)this.screenHeight) {
                add = false;
            }
        }
        // Sprites with a flag or rotation skip culling, because scaling and rotation can bring
        // them on screen.
        if (add) {
            ModelRef entry = this.acquireEntry();
            // If the entry pool is exhausted, the sprite is silently dropped for this frame.
            if (entry != null) {
                entry.getLayout().set(node, x, y, z, width, height, flag, scaleX, scaleY, rotation, u0, v0, u1, v1, frameCount, colors);
                // With assertions disabled, a bad layer index throws
                // ArrayIndexOutOfBoundsException.
                assert layer >= 0 && layer < this.layerCount;
                this.batchQueues[layer][this.batchCounts[layer]++] = entry;
                ++this.queuedCount;
            }
        }
    }
    
    /**
     * Does nothing, including the batch hooks, when no entry was queued since the last flush.
     */
    public void flushAll(GL11 gl) {
        if (this.queuedCount != 0) {
            this.setupOrthoState(gl);
            for (int i = 0; i < this.layerCount; ++i) {
                // The ortho state is set up again after the batch hook, so layers from 4 on draw
                // with the 2D projection whatever draw3D changed.
                if (i == 4) {
                    flushBatch(gl);
                    this.setupOrthoState(gl);
                }
                this.drawEntries(gl, this.batchQueues[i], this.batchCounts[i]);
                // Resets the layer's queue; its entries were already released inside drawEntries.
                this.batchCounts[i] = 0;
            }
            flushBatchFinal(gl);
            this.queuedCount = 0;
        }
    }
    
    /**
     * Draws one fan immediately, outside the layer queues, using the GL state the caller has set.
     * When bounds is null, the texture coordinates left in quadTexCoords by the last fan are
     * reused. colors needs at least 4 entries.
     */
    public void drawQuad(GL11 gl, float left, float top, float right, float bottom, float z, Bounds bounds, Color[] colors) {
        this.fillQuad(this.quadPositions, left, top, right, bottom, z);
        // Bounds are texture coordinates, written in the same corner order as the positions.
        if (bounds != null) {
            this.fillRect(this.quadTexCoords, bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
        this.writeVertexSet(this.quadColors, colors);
        this.quadPositionBuffer.put(this.quadPositions);
        ((Buffer) this.quadPositionBuffer).position(0);
        this.quadTexCoordBuffer.put(this.quadTexCoords);
        ((Buffer) this.quadTexCoordBuffer).position(0);
        this.quadColorBuffer.put(this.quadColors);
        ((Buffer) this.quadColorBuffer).position(0);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.quadPositionBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.quadTexCoordBuffer);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, this.quadColorBuffer);
        gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
    }
    
    /**
     * Draws one layer's queue in order. Texture and blend state change only when a node differs
     * from the one before. Consecutive untransformed quads are collected into the big arrays and
     * sent in one glDrawArrays call; transformed quads are drawn one at a time.
     */
    public void drawEntries(GL11 gl, ModelRef[] queue, int count) {
        if (count == 0) {
            return;
        }
        else {
            float[] positions = this.positions;
            float[] texCoords = this.texCoords;
            float[] colors = this.colors;
            int positionOffset = 0;
            int texCoordOffset = 0;
            int vertexCount = 0;
            int quadCount = 0;
            boolean isFirst = true;
            Texture currentTexture = null;
            int currentLayer = 0;
            for (int i = 0; i < count; ++i) {
                KeyFrame keyFrame = queue[i].getLayout(); 
                Node node = keyFrame.node;
                // The first item always passes, so a binding is made even when it matches the
                // texture from an earlier call.
                if (node.texture != currentTexture || isFirst) {
                    if (node.texture != null) {
                        // Texturing and the texture-coordinate array are switched on only when
                        // coming from no texture; after a textured item, only the binding changes.
                        if (currentTexture == null) {
                            gl.glEnable(GL10.GL_TEXTURE_2D);
                            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                        }
                        gl.glBindTexture(GL10.GL_TEXTURE_2D, node.texture.slot);
                    }
                    else {
                        gl.glDisable(GL10.GL_TEXTURE_2D);
                        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                    }
                    currentTexture = node.texture;
                    isFirst = false;
                }
                if (-1 == node.layer) {
                }
                // node.layer holds the blend mode set by setPageBlendMode: 2 is alpha blending, 3
                // is additive with source alpha, and any other value turns blending off.
                if (node.layer != currentLayer) {
                    if (node.layer == 2) {
                        gl.glEnable(GL10.GL_BLEND);
                        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                    }
                    else if (node.layer == 3) {
                        gl.glEnable(GL10.GL_BLEND);
                        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
                    }
                    else {
                        gl.glDisable(GL10.GL_BLEND);
                    }
                    currentLayer = node.layer;
                }
                if (keyFrame.flags != 0 || keyFrame.rotation != 0.0F) {
                    // transformed sprites are drawn one by one as a fan
                    float halfWidth = keyFrame.width * 0.5F;
                    float halfHeight = keyFrame.height * 0.5F;
                    float q0X;
                    float q0Y;
                    // Flag 2 builds the quad from its top-left corner, so scale and rotation pivot
                    // there. Other flags center it on the origin so they pivot at the middle.
                    if (keyFrame.flags == 2) {
                        q0X = 0.0F;
                        q0Y = 0.0F;
                    }
                    else {
                        q0X = -halfWidth;
                        q0Y = -halfHeight;
                    }
                    float q1X = q0X + keyFrame.width;
                    float q1Y = q0Y + keyFrame.height;
                    float q1Z = keyFrame.z;
                    this.fillQuad(this.quadPositions, q0X, q0Y, q1X, q1Y, q1Z);
                    if (node.texture != null) {
                        this.fillRect(this.quadTexCoords, keyFrame.transform.left, keyFrame.transform.top, keyFrame.transform.right, keyFrame.transform.bottom);
                    }
                    // Fewer than 4 colors means one color for every corner.
                    if (keyFrame.count < 4) {
                        this.writeVertices(this.quadColors, keyFrame.colors[0]);
                    }
                    else {
                        this.writeVertexSet(this.quadColors, keyFrame.colors);
                    }
                    // Flag 0 only translates and ignores rotation and scale. For flag 2 the two
                    // translations cancel to (x, y): with scaleX 2, halfWidth 10 and x 50, +70
                    // then -20 leaves 50.
                    switch (keyFrame.flags) {
                        case 0:
                            gl.glTranslatef(keyFrame.x + halfWidth, keyFrame.y + halfHeight, 0.0F);
                            break;
                        case 1:
                            gl.glTranslatef(keyFrame.x + halfWidth, keyFrame.y + halfHeight, 0.0F);
                            if (keyFrame.rotation != 0.0F) {
                                gl.glRotatef(keyFrame.rotation, 0.0F, 0.0F, -1.0F);
                            }
                            gl.glScalef(keyFrame.scaleX, keyFrame.scaleY, 1.0F);
                            break;
                        case 2:
                            float scaleCenterX = keyFrame.scaleX * halfWidth;
                            float scaleCenterY = keyFrame.scaleY * halfHeight;
                            gl.glTranslatef(keyFrame.x + scaleCenterX, keyFrame.y + scaleCenterY, 0.0F);
                            gl.glTranslatef(-scaleCenterX, -scaleCenterY, 0.0F);
                            if (keyFrame.rotation != 0.0F) {
                                gl.glRotatef(keyFrame.rotation, 0.0F, 0.0F, -1.0F);
                            }
                            gl.glScalef(keyFrame.scaleX, keyFrame.scaleY, 1.0F);
                            break;
                        default:
                            assert false;
                            break;
                    }
                    this.quadPositionBuffer.put(this.quadPositions);
                    ((Buffer) this.quadPositionBuffer).position(0);
                    if (node.texture != null) {
                        this.quadTexCoordBuffer.put(this.quadTexCoords);
                        ((Buffer) this.quadTexCoordBuffer).position(0);
                    }
                    this.quadColorBuffer.put(this.quadColors);
                    ((Buffer) this.quadColorBuffer).position(0);
                    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.quadPositionBuffer);
                    if (node.texture != null) {
                        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.quadTexCoordBuffer);
                    }
                    gl.glColorPointer(4, GL10.GL_FLOAT, 0, this.quadColorBuffer);
                    gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
                    // Resets the modelview matrix, so the next transformed sprite and the batched
                    // quads start from the plain ortho mapping.
                    gl.glLoadIdentity();
                }
                else {
                    // untransformed sprites are collected as two triangles each
                    float left = keyFrame.x;
                    float top = keyFrame.y;
                    float right = keyFrame.x + keyFrame.width;
                    float bottom = keyFrame.y + keyFrame.height;
                    float depth = keyFrame.z;
                    // Each quad becomes two triangles: (left,bottom), (right,bottom), (right,top)
                    // and (left,bottom), (right,top), (left,top), giving 18 floats per quad.
                    this.writeQuadColors(positions, positionOffset, left, top, right, bottom, depth);
                    positionOffset += 18;
                    this.writeRect(texCoords, texCoordOffset, keyFrame.transform.left, keyFrame.transform.top, keyFrame.transform.right, keyFrame.transform.bottom);
                    texCoordOffset += 12;
                    // writeVertexArray maps the four corner colors as 0,1,2 then 0,2,3, matching
                    // the two triangles.
                    if (keyFrame.count < 4) {
                        this.writeVertex(colors, vertexCount, keyFrame.colors[0]);
                    }
                    else {
                        this.writeVertexArray(colors, vertexCount, keyFrame.colors);
                    }
                    ++quadCount;
                    vertexCount += 24;
                }
                boolean hasNext;
                boolean stateChanged;
                // The batch has to be sent before the next item if that item changes texture or
                // blend mode, or needs a transform that would overwrite the client-array pointers.
                if (i + 1 != count) {
                    KeyFrame nextFrame = queue[i + 1].getLayout();
                    hasNext = true;
                    if (node.texture == nextFrame.node.texture && node.layer == nextFrame.node.layer && nextFrame.flags == 0 && nextFrame.rotation == 0.0F) {
                        stateChanged = false;
                    }
                    else {
                        stateChanged = true;
                    }
                }
                else {
                    hasNext = false;
                    stateChanged = false;
                }
                // Flushing at 1024 quads keeps writes inside the arrays: 1024 × 18 = 18432
                // position floats, exactly the array size.
                if (quadCount > 0 && (!hasNext || stateChanged || quadCount == 1024)) {
                    ((Buffer) this.positionBuffer).position(0);
                    this.positionBuffer.put(positions, 0, positionOffset);
                    ((Buffer) this.positionBuffer).position(0);
                    ((Buffer) this.texCoordBuffer).position(0);
                    this.texCoordBuffer.put(texCoords, 0, texCoordOffset);
                    ((Buffer) this.texCoordBuffer).position(0);
                    ((Buffer) this.colorBuffer).position(0);
                    this.colorBuffer.put(colors, 0, vertexCount);
                    ((Buffer) this.colorBuffer).position(0);
                    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.positionBuffer);
                    if (node.texture != null) {
                        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBuffer);
                    }
                    gl.glColorPointer(4, GL10.GL_FLOAT, 0, this.colorBuffer);
                    // Six vertices per quad: 1024 quads give 6144 vertices.
                    gl.glDrawArrays(GL10.GL_TRIANGLES, 0, quadCount * 6);
                    quadCount = 0;
                    vertexCount = 0;
                    texCoordOffset = 0;
                    positionOffset = 0;
                }
                // Every item is released once drawn, whichever path drew it.
                this.releaseEntry(queue[i]);
            }
        }
    }
    
    /**
     * Each array is written from the buffer's current position, which drawEntries leaves at 0. The
     * total must fit in the buffers. Null uvs or colors leave the previous pointer for that array
     * in place.
     */
    public void drawMeshes(GL11 gl, Vec3[] positions, Vec2[] uvs, Color[] colors, int primitiveSize) {
        for (int i = 0; i < positions.length; i++) {
            this.positionBuffer.put(positions[i].toArray());
        }
        for (int i = 0; uvs != null && i < uvs.length; ++i) {
            this.texCoordBuffer.put(uvs[i].toArray());
        }
        for (int i = 0; colors != null && i < colors.length; ++i) {
            this.colorBuffer.put(colors[i].toFloats());
        }
        ((Buffer) this.positionBuffer).position(0);
        ((Buffer) this.texCoordBuffer).position(0);
        ((Buffer) this.colorBuffer).position(0);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.positionBuffer);
        if (uvs != null) {
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBuffer);
        }
        if (colors != null) {
            gl.glColorPointer(4, GL10.GL_FLOAT, 0, this.colorBuffer);
        }
        // primitiveSize counts triangles: 2 triangles draw 6 vertices.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, primitiveSize * 3);
    }
    
    /**
     * Writes a fan's texture coordinates for bottom-left, bottom-right, top-right, top-left,
     * matching fillQuad.
     */
    public void fillRect(float[] texCoords, float left, float top, float right, float bottom) {
        texCoords[0] = left;
        texCoords[1] = bottom;
        texCoords[2] = right;
        texCoords[3] = bottom;
        texCoords[4] = right;
        texCoords[5] = top;
        texCoords[6] = left;
        texCoords[7] = top;
    }
    
    /**
     * Writes the four fan corners with the same depth, in fillRect's corner order.
     */
    public void fillQuad(float[] positions, float left, float top, float right, float bottom, float depth) {
        positions[0] = left;
        positions[1] = bottom;
        positions[2] = depth;
        positions[3] = right;
        positions[4] = bottom;
        positions[5] = depth;
        positions[6] = right;
        positions[7] = top;
        positions[8] = depth;
        positions[9] = left;
        positions[10] = top;
        positions[11] = depth;
    }
    
    /**
     * Writes 6 texture coordinates for the two triangles that writeQuadColors lays out.
     */
    public void writeRect(float[] texCoords, int offset, float left, float top, float right, float bottom) {
        texCoords[0 + offset] = left;
        texCoords[1 + offset] = bottom;
        texCoords[2 + offset] = right;
        texCoords[3 + offset] = bottom;
        texCoords[4 + offset] = right;
        texCoords[5 + offset] = top;
        texCoords[6 + offset] = left;
        texCoords[7 + offset] = bottom;
        texCoords[8 + offset] = right;
        texCoords[9 + offset] = top;
        texCoords[10 + offset] = left;
        texCoords[11 + offset] = top;
    }
    
    /**
     * Writes the 6 positions of a batched quad; despite the name, it writes positions, not colors.
     */
    public void writeQuadColors(float[] positions, int offset, float left, float top, float right, float bottom, float depth) {
        positions[0 + offset] = left;
        positions[1 + offset] = bottom;
        positions[2 + offset] = depth;
        positions[3 + offset] = right;
        positions[4 + offset] = bottom;
        positions[5 + offset] = depth;
        positions[6 + offset] = right;
        positions[7 + offset] = top;
        positions[8 + offset] = depth;
        positions[9 + offset] = left;
        positions[10 + offset] = bottom;
        positions[11 + offset] = depth;
        positions[12 + offset] = right;
        positions[13 + offset] = top;
        positions[14 + offset] = depth;
        positions[15 + offset] = left;
        positions[16 + offset] = top;
        positions[17 + offset] = depth;
    }
    
    /**
     * Writes one color to all 6 vertices of a batched quad, 24 floats in total.
     */
    public void writeVertex(float[] colors, int offset, Color color) {
        color.writeFloats(colors, 0 + offset);
        color.writeFloats(colors, 4 + offset);
        color.writeFloats(colors, 8 + offset);
        color.writeFloats(colors, 12 + offset);
        color.writeFloats(colors, 16 + offset);
        color.writeFloats(colors, 20 + offset);
    }
    
    /**
     * Expects at least 4 colors, one per corner in fillQuad order.
     */
    public void writeVertexArray(float[] colors, int offset, Color[] colorArray) {
        colorArray[0].writeFloats(colors, 0 + offset);
        colorArray[1].writeFloats(colors, 4 + offset);
        colorArray[2].writeFloats(colors, 8 + offset);
        colorArray[0].writeFloats(colors, 12 + offset);
        colorArray[2].writeFloats(colors, 16 + offset);
        colorArray[3].writeFloats(colors, 20 + offset);
    }
    
    /**
     * Writes one color to the 4 fan vertices, 16 floats.
     */
    public void writeVertices(float[] colors, Color color) {
        color.writeFloats(colors, 0);
        color.writeFloats(colors, 4);
        color.writeFloats(colors, 8);
        color.writeFloats(colors, 12);
    }
    
    /**
     * Writes 4 corner colors into the fan's 16 floats.
     */
    public void writeVertexSet(float[] colors, Color[] colorArray) {
        colorArray[0].writeFloats(colors, 0);
        colorArray[1].writeFloats(colors, 4);
        colorArray[2].writeFloats(colors, 8);
        colorArray[3].writeFloats(colors, 12);
    }
    
    /**
     * Round-robin search: scans from scanStart to the end, then from 0 up to scanStart. It marks
     * the first clean entry dirty and moves scanStart past it. Taking entry 1087 wraps scanStart
     * to 0.
     */
    public ModelRef acquireEntry() {
        // When all 1088 entries are in use, it fails fast instead of scanning.
        if (this.usedEntries == 1088) {
            assert false;
            return null;
        }
        else {
            for (int i = this.scanStart; i < 1088; ++i) {
                if (this.entries[i].dirty == false) {
                    ModelRef entry = this.entries[i];
                    entry.dirty = true;
                    ++i;
                    this.scanStart = i;
                    if (this.scanStart == 1088) {
                        this.scanStart = 0;
                    }
                    ++this.usedEntries;
                    return entry;
                }
            }
            // Runs only when no clean entry lies at or after scanStart.
            for (int i = 0; i < this.scanStart; i++) {
                if (this.entries[i].dirty == false) {
                    ModelRef entry = this.entries[i];
                    entry.dirty = true;
                    ++i;
                    this.scanStart = i;
                    if (this.scanStart == 1088) {
                        this.scanStart = 0;
                    }
                    ++this.usedEntries;
                    return entry;
                }
            }
            return null;
        }
    }
    
    /**
     * Deactivates the slot so findFreePage can reuse its index; ids out of range are ignored.
     */
    public void releasePage(int spriteId) {
        Slot page = getPage(spriteId);
        if (page != null && page.getOwner() != null) {
            page.deactivate();
            this.spriteCount--;
        }
    }
    
    /**
     * Sets the mode that drawEntries reads from node.layer to pick a blend function; it is
     * separate from the layer index passed to the draw calls.
     */
    public void setPageBlendMode(int spriteId, int blendMode) {
        Slot slot = getPage(spriteId);
        if (slot != null) {
            Node ownerSprite = slot.getOwner();
            if (ownerSprite == null) {
                assert false;
            }
            else {
                ownerSprite.layer = blendMode;
            }
        }
    }
}
