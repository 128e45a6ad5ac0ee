/*
 * Holds a 4×4 float matrix as values[row][col] and copies it into a native-order direct float
 * buffer. The no-arg constructor starts from identity; the 16-argument one takes elements in
 * row-major order. toBuffer allocates its buffer on first call and reuses it afterwards, so every
 * call overwrites the same buffer and returns the same FloatBuffer object.
 */
package app.math;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Matrix4 {
    /**
     * Backing storage for floatView, created lazily by toBuffer and kept for the life of the
     * matrix.
     */
    ByteBuffer directBuffer;
    /**
     * Row-major elements; MatrixUtils and Vector4Utils read and write this array directly.
     */
    public float[][] values;
    FloatBuffer floatView;

    public Matrix4() {
        this.values = (float[][])Array.newInstance(Float.TYPE, new int[]{4, 4});
        this.values[0][0] = 1.0F;
        this.values[0][1] = 0.0F;
        this.values[0][2] = 0.0F;
        this.values[0][3] = 0.0F;
        this.values[1][0] = 0.0F;
        this.values[1][1] = 1.0F;
        this.values[1][2] = 0.0F;
        this.values[1][3] = 0.0F;
        this.values[2][0] = 0.0F;
        this.values[2][1] = 0.0F;
        this.values[2][2] = 1.0F;
        this.values[2][3] = 0.0F;
        this.values[3][0] = 0.0F;
        this.values[3][1] = 0.0F;
        this.values[3][2] = 0.0F;
        this.values[3][3] = 1.0F;
    }

    public Matrix4(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
        this.values = (float[][])Array.newInstance(Float.TYPE, new int[]{4, 4});
        this.values[0][0] = m00;
        this.values[0][1] = m01;
        this.values[0][2] = m02;
        this.values[0][3] = m03;
        this.values[1][0] = m10;
        this.values[1][1] = m11;
        this.values[1][2] = m12;
        this.values[1][3] = m13;
        this.values[2][0] = m20;
        this.values[2][1] = m21;
        this.values[2][2] = m22;
        this.values[2][3] = m23;
        this.values[3][0] = m30;
        this.values[3][1] = m31;
        this.values[3][2] = m32;
        this.values[3][3] = m33;
    }

    /**
     * A FloatBuffer returned earlier changes when this is called again, because the same buffer is
     * refilled in place.
     */
    public FloatBuffer toBuffer() {
        if (this.directBuffer == null) {
            // 64 bytes holds exactly 16 floats of 4 bytes each.
            this.directBuffer = ByteBuffer.allocateDirect(64);
            this.directBuffer.order(ByteOrder.nativeOrder());
            this.floatView = this.directBuffer.asFloatBuffer();
        }

        ((Buffer) this.floatView).position(0);

        // Rows are written in order, so buffer index row*4+col holds values[row][col]; for a
        // translation matrix, indices 12 to 14 hold x, y and z.
        for(int row = 0; row < 4; ++row) {
            for(int col = 0; col < 4; ++col) {
                this.floatView.put(this.values[row][col]);
            }
        }

        ((Buffer) this.floatView).position(0);
        // Position was reset to 0 after the puts, so a reader starts at the first element and can
        // read all 16.
        return this.floatView;
    }
}
