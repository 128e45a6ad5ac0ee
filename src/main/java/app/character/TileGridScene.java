/*
 * Covers the screen with a 5×6 grid of tiles cut from one texture and, on a ten-second loop, flips
 * them in and out diagonal by diagonal. load builds cellMap, a 40-entry sequence of ten diagonals,
 * each led by a −1 marker and followed by its grid indices; it then fills cells and cellUvs in
 * that same order. draw walks cellMap: a marker computes the alpha and angle for its diagonal into
 * the shared colour array, and the tiles after it are drawn with those values. load must run
 * before draw.
 */
package app.character;

import app.render.Bounds;
import app.render.Color;
import app.render.Rect;
import app.render.SpriteRenderer;
import app.render.Texture;
import app.render.TextureManager;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class TileGridScene extends BaseSprite {
    /**
     * Seconds after a diagonal's start: fade-in ends at 0.35, hold ends at 8.65, fade-out ends at
     * 9.0.
     */
    static final float[] fadeStops = {0.35f, 8.65f, 9.0f};

    Texture texture;
    int textureId = -1;
    float tileWidth;
    float tileHeight;
    /**
     * Ten markers plus thirty grid indices fill all 40 entries exactly.
     */
    int[] cellMap = new int[40];
    Rect[] cells = new Rect[30];
    Bounds[] cellUvs = new Bounds[30];
    Color[] quads;

    public TileGridScene() {
        for (int i = 0; i < 30; i++) {
            this.cells[i] = new Rect();
            this.cellUvs[i] = new Bounds();
        }
        this.quads = new Color[4];
        for (int i = 0; i < this.quads.length; i++) {
            this.quads[i] = new Color();
        }
    }

    @Override
    public void update() {
    }

    public void draw(float time, GL11 gl) {
        float elapsed = time;
        if (time >= 10.0f) {
            elapsed -= (int)(time / 10.0f) * 10.0f;
        }
        setOrtho(100.0f, -100.0f, gl);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.texture.slot);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        float halfTileWidth = this.tileWidth * 0.5f;
        float halfTileHeight = this.tileHeight * 0.5f;
        float angle = 0.0f;
        int fadeCellIndex = 0;
        int texturedCellIndex = 0;
        for (int i = 0; i < 40; i++) {
            if (this.cellMap[i] == -1) {
                // Each diagonal starts 0.1 s after the previous, so the tenth ends its fade-out at
                // 9.9, inside the loop.
                float delayed = elapsed - (fadeCellIndex * 0.1f);
                if (delayed < 0.0f) {
                    delayed = 0.0f;
                }
                if (delayed < fadeStops[0]) {
                    // Example: elapsed 0.2 for diagonal 1 gives delayed 0.1, t ≈ 0.286, alpha 73
                    // and angle ≈ 64.3°.
                    float t = delayed / fadeStops[0];
                    this.quads[0].setAlpha((int) (255.9f * t));
                    this.quads[1].setAlpha((int) (255.9f * t));
                    this.quads[2].setAlpha((int) (255.9f * t));
                    this.quads[3].setAlpha((int) (255.9f * t));
                    angle = 90.0f - (90.0f * t);
                } else if (delayed < fadeStops[1]) {
                    this.quads[0].setAlpha(255);
                    this.quads[1].setAlpha(255);
                    this.quads[2].setAlpha(255);
                    this.quads[3].setAlpha(255);
                    angle = 0.0f;
                } else if (delayed < fadeStops[2]) {
                    float tail = delayed - fadeStops[1];
                    float range = fadeStops[2] - fadeStops[1];
                    float t = (range - tail) / range;
                    this.quads[0].setAlpha((int) (255.9f * t));
                    this.quads[1].setAlpha((int) (255.9f * t));
                    this.quads[2].setAlpha((int) (255.9f * t));
                    this.quads[3].setAlpha((int) (255.9f * t));
                    // Angle runs from 0 down to −90° as t falls from 1 to 0, turning the tile away
                    // while it fades.
                    angle = -90.0f * (1.0f - t);
                } else {
                    this.quads[0].setAlpha(0);
                    this.quads[1].setAlpha(0);
                    this.quads[2].setAlpha(0);
                    this.quads[3].setAlpha(0);
                    angle = 0.0f;
                }
                fadeCellIndex++;
            } else {
                gl.glLoadIdentity();
                gl.glTranslatef(this.cells[texturedCellIndex].left + halfTileWidth, this.cells[texturedCellIndex].top + halfTileHeight, 0.0f);
                // Rotates about the tile's diagonal axis (tileWidth, tileHeight, 0) through its
                // centre, using the angle set by the latest marker.
                gl.glRotatef(angle, this.tileWidth, this.tileHeight, 0.0f);
                gl.glTranslatef(-halfTileWidth, -halfTileHeight, 0.0f);
                SpriteRenderer.flushQuad(gl, 0.0f, 0.0f, this.tileWidth, this.tileHeight, 0.0f, this.cellUvs[texturedCellIndex], this.quads);
                texturedCellIndex++;
            }
        }
        gl.glLoadIdentity();
    }

    public void load(int index, float alphaMul) {
        setAlpha(alphaMul);
        this.textureId = index;
        this.texture = TextureManager.getInstance().findById(this.textureId);
        int[] order = new int[10];
        // order holds lane starts: left-column cells 25, 20, 15, 10, 5 from the bottom up, then
        // top-row cells 0 to 4.
        int p = 25;
        int n = 0;
        while (p > 0) {
            order[n] = p;
            p -= 5;
            n++;
        }
        for (int step = 0; step < 5; step++) {
            order[step + 5] = step;
        }
        int cursor = 0;
        for (int lane = 0; lane < 10; lane++) {
            int cell = order[lane];
            this.cellMap[cursor++] = -1;
            // Adding 6 steps one row down and one column right; the walk stops below the last row
            // or when it wraps to column 0. Example: lane start 15 gives 15, 21, 27, then 33 ends
            // it.
            do {
                this.cellMap[cursor] = cell;
                cell += 6;
                cursor++;
            } while (cell < 30 && cell % 5 != 0);
        }
        Texture net = TextureManager.getById(index);
        this.tileWidth = screenWidth / 5.0f;
        this.tileHeight = screenHeight / 6.0f;
        int rectIndex = 0;
        for (int i = 0; i < 40; i++) {
            if (this.cellMap[i] != -1) {
                // Grid index = row·5 + col; e.g. 17 is row 3, column 2. rectIndex follows the same
                // order as draw's texturedCellIndex.
                int row = this.cellMap[i] / 5;
                int col = this.cellMap[i] % 5;
                this.cells[rectIndex].left = (int) (col * this.tileWidth);
                this.cells[rectIndex].width = (int) this.tileWidth;
                this.cells[rectIndex].top = (int) (row * this.tileHeight);
                this.cells[rectIndex].height = (int) this.tileHeight;
                rectIndex++;
            }
        }
        // Each tile spans 96×120 texels of a 480×720 region centred within the first 0.75 of the
        // texture; e.g. offsetX 1024 gives usW 0.09375 and uOff (768 − 480)/2/1024 = 0.140625.
        float usW = (float) (480 / 5) / (float) net.offsetX;
        float usH = (float) (720 / 6) / (float) net.offsetY;
        float uOff = ((net.offsetX * 0.75f) - 480) * 0.5f / net.offsetX;
        float vOff = ((net.offsetY * 0.75f) - 720) * 0.5f / net.offsetY;
        int uvIndex = 0;
        for (int i2 = 0; i2 < 40; i2++) {
            if (this.cellMap[i2] != -1) {
                int row2 = this.cellMap[i2] / 5;
                int col2 = this.cellMap[i2] % 5;
                this.cellUvs[uvIndex++].set((col2 * usW) + uOff, (row2 * usH) + vOff, ((col2 + 1) * usW) + uOff, ((row2 + 1) * usH) + vOff);
            }
        }
        // Sets the base shade; draw later overwrites only alpha.
        int shade = (int) (255.9f * alphaMul);
        for (Color quad : this.quads) {
            quad.set(shade, shade, shade, 255);
        }
    }
}
