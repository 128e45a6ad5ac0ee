/*
 * Static helpers that fill or combine Matrix4 instances in place, always writing into a
 * caller-supplied dest rather than allocating. Matrices follow the row-vector convention used by
 * Vector4Utils.transform (v times M), so translation lives in row 3 and multiply(dest, a, b)
 * applies a first, then b. multiply and invertAffine read all inputs before writing, so dest may
 * be one of the inputs. lookAt uses the three static scratch vectors, and its normalize and cross
 * calls must run in the order shown because each builds on the previous axis.
 */
package app.math;

public class MatrixUtils extends Matrix4 {
    /**
     * Source for setIdentity. It is a mutable, non-final public field, so anything written into it
     * changes what setIdentity produces.
     */
    public static Matrix4 identity = new Matrix4(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F);
    public static final Vector4 ones = new Vector4(1.0F, 1.0F, 1.0F, 0.0F);
    public static final Vector4 minusOnes = new Vector4(-1.0F, -1.0F, -1.0F, -1.0F);
    public static final Vector4 negTwo = new Vector4(-2.0F, -2.0F, -2.0F, 1.0F);
    /**
     * Work vectors for lookAt, overwritten on every call; their contents mean nothing outside one
     * call.
     */
    static Vector4 scratchA = new Vector4();
    static Vector4 scratchB = new Vector4();
    static Vector4 scratchC = new Vector4();

    public MatrixUtils() {
    }

    /**
     * The implicit Matrix4 constructor runs first and builds the identity, which these assignments
     * then fully overwrite.
     */
    MatrixUtils(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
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

    public static void setIdentity(Matrix4 dest) {
        copy(dest, identity);
    }

    public static void setRotationZ(Matrix4 dest, float angle) {
        setRotationZFromSinCos(dest, (float)Math.sin((double)angle), (float)Math.cos((double)angle));
    }

    /**
     * Rotation about Z: with v times M, x' = x·cos − y·sin and y' = x·sin + y·cos. Example: sin=1,
     * cos=0 (a quarter turn) sends (1,0,0,1) to (0,1,0,1).
     */
    public static void setRotationZFromSinCos(Matrix4 dest, float sin, float cos) {
        dest.values[0][0] = cos;
        dest.values[0][1] = sin;
        dest.values[0][2] = 0.0F;
        dest.values[0][3] = 0.0F;
        dest.values[1][0] = -sin;
        dest.values[1][1] = cos;
        dest.values[1][2] = 0.0F;
        dest.values[1][3] = 0.0F;
        dest.values[2][0] = 0.0F;
        dest.values[2][1] = 0.0F;
        dest.values[2][2] = 1.0F;
        dest.values[2][3] = 0.0F;
        dest.values[3][0] = 0.0F;
        dest.values[3][1] = 0.0F;
        dest.values[3][2] = 0.0F;
        dest.values[3][3] = 1.0F;
    }

    /**
     * Example: with x=5, y=z=0, the point (1,2,3,1) becomes (6,2,3,1), while a direction with w=0
     * is unchanged.
     */
    public static void setTranslation(Matrix4 dest, float x, float y, float z) {
        dest.values[0][0] = 1.0F;
        dest.values[0][1] = 0.0F;
        dest.values[0][2] = 0.0F;
        dest.values[0][3] = 0.0F;
        dest.values[1][0] = 0.0F;
        dest.values[1][1] = 1.0F;
        dest.values[1][2] = 0.0F;
        dest.values[1][3] = 0.0F;
        dest.values[2][0] = 0.0F;
        dest.values[2][1] = 0.0F;
        dest.values[2][2] = 1.0F;
        dest.values[2][3] = 0.0F;
        dest.values[3][0] = x;
        dest.values[3][1] = y;
        dest.values[3][2] = z;
        dest.values[3][3] = 1.0F;
    }

    /**
     * fovY is in radians, since it is passed to Math.tan. Example: fovY=π/2 and aspect=2 give
     * focal=1, values[0][0]=0.5 and values[1][1]=1. If far equals near, invDepth is infinite and
     * the depth terms become infinite or NaN.
     */
    public static void setPerspective(Matrix4 dest, float fovY, float aspect, float near, float far) {
        // focal is cot(fovY/2), which scales y so that the edge of the field of view maps to ±1.
        float focal = (float)(1.0D / Math.tan((double)(0.5F * fovY)));
        float invDepth = 1.0F / (far - near);
        dest.values[0][0] = focal / aspect;
        dest.values[0][1] = 0.0F;
        dest.values[0][2] = 0.0F;
        dest.values[0][3] = 0.0F;
        dest.values[1][0] = 0.0F;
        dest.values[1][1] = focal;
        dest.values[1][2] = 0.0F;
        dest.values[1][3] = 0.0F;
        dest.values[2][0] = 0.0F;
        dest.values[2][1] = 0.0F;
        // With values[2][3]=-1 the output w equals −z. Tracing z=−near gives z'/w' = −1, and
        // z=−far gives z'/w' = +1, so the depth range maps to [−1, 1].
        dest.values[2][2] = -(far + near) * invDepth;
        dest.values[2][3] = -1.0F;
        dest.values[3][0] = 0.0F;
        dest.values[3][1] = 0.0F;
        dest.values[3][2] = invDepth * -(2.0F * far * near);
        dest.values[3][3] = 0.0F;
    }

    /**
     * Element-wise copy; dest and src may be the same object.
     */
    public static void copy(Matrix4 dest, Matrix4 src) {
        dest.values[0][0] = src.values[0][0];
        dest.values[0][1] = src.values[0][1];
        dest.values[0][2] = src.values[0][2];
        dest.values[0][3] = src.values[0][3];
        dest.values[1][0] = src.values[1][0];
        dest.values[1][1] = src.values[1][1];
        dest.values[1][2] = src.values[1][2];
        dest.values[1][3] = src.values[1][3];
        dest.values[2][0] = src.values[2][0];
        dest.values[2][1] = src.values[2][1];
        dest.values[2][2] = src.values[2][2];
        dest.values[2][3] = src.values[2][3];
        dest.values[3][0] = src.values[3][0];
        dest.values[3][1] = src.values[3][1];
        dest.values[3][2] = src.values[3][2];
        dest.values[3][3] = src.values[3][3];
    }

    /**
     * Computes left × right, so with row vectors the result applies left's transform before
     * right's. Example: multiply(dest, scale, translation) scales a point and then moves it.
     */
    public static void multiply(Matrix4 dest, Matrix4 left, Matrix4 right) {
        float m00 = left.values[0][0] * right.values[0][0] + left.values[0][1] * right.values[1][0] + left.values[0][2] * right.values[2][0] + left.values[0][3] * right.values[3][0];
        float m01 = left.values[0][0] * right.values[0][1] + left.values[0][1] * right.values[1][1] + left.values[0][2] * right.values[2][1] + left.values[0][3] * right.values[3][1];
        float m02 = left.values[0][0] * right.values[0][2] + left.values[0][1] * right.values[1][2] + left.values[0][2] * right.values[2][2] + left.values[0][3] * right.values[3][2];
        float m03 = left.values[0][0] * right.values[0][3] + left.values[0][1] * right.values[1][3] + left.values[0][2] * right.values[2][3] + left.values[0][3] * right.values[3][3];
        float m10 = left.values[1][0] * right.values[0][0] + left.values[1][1] * right.values[1][0] + left.values[1][2] * right.values[2][0] + left.values[1][3] * right.values[3][0];
        float m11 = left.values[1][0] * right.values[0][1] + left.values[1][1] * right.values[1][1] + left.values[1][2] * right.values[2][1] + left.values[1][3] * right.values[3][1];
        float m12 = left.values[1][0] * right.values[0][2] + left.values[1][1] * right.values[1][2] + left.values[1][2] * right.values[2][2] + left.values[1][3] * right.values[3][2];
        float m13 = left.values[1][0] * right.values[0][3] + left.values[1][1] * right.values[1][3] + left.values[1][2] * right.values[2][3] + left.values[1][3] * right.values[3][3];
        float m20 = left.values[2][0] * right.values[0][0] + left.values[2][1] * right.values[1][0] + left.values[2][2] * right.values[2][0] + left.values[2][3] * right.values[3][0];
        float m21 = left.values[2][0] * right.values[0][1] + left.values[2][1] * right.values[1][1] + left.values[2][2] * right.values[2][1] + left.values[2][3] * right.values[3][1];
        float m22 = left.values[2][0] * right.values[0][2] + left.values[2][1] * right.values[1][2] + left.values[2][2] * right.values[2][2] + left.values[2][3] * right.values[3][2];
        float m23 = left.values[2][0] * right.values[0][3] + left.values[2][1] * right.values[1][3] + left.values[2][2] * right.values[2][3] + left.values[2][3] * right.values[3][3];
        float m30 = left.values[3][0] * right.values[0][0] + left.values[3][1] * right.values[1][0] + left.values[3][2] * right.values[2][0] + left.values[3][3] * right.values[3][0];
        float m31 = left.values[3][0] * right.values[0][1] + left.values[3][1] * right.values[1][1] + left.values[3][2] * right.values[2][1] + left.values[3][3] * right.values[3][1];
        float m32 = left.values[3][0] * right.values[0][2] + left.values[3][1] * right.values[1][2] + left.values[3][2] * right.values[2][2] + left.values[3][3] * right.values[3][2];
        float m33 = left.values[3][0] * right.values[0][3] + left.values[3][1] * right.values[1][3] + left.values[3][2] * right.values[2][3] + left.values[3][3] * right.values[3][3];
        // All 16 products are computed into locals before any write, which keeps the result
        // correct when dest is left or right.
        dest.values[0][0] = m00;
        dest.values[0][1] = m01;
        dest.values[0][2] = m02;
        dest.values[0][3] = m03;
        dest.values[1][0] = m10;
        dest.values[1][1] = m11;
        dest.values[1][2] = m12;
        dest.values[1][3] = m13;
        dest.values[2][0] = m20;
        dest.values[2][1] = m21;
        dest.values[2][2] = m22;
        dest.values[2][3] = m23;
        dest.values[3][0] = m30;
        dest.values[3][1] = m31;
        dest.values[3][2] = m32;
        dest.values[3][3] = m33;
    }

    /**
     * Builds a view transform from camera axes: forward = normalize(eye − target), right =
     * normalize(up × forward), trueUp = forward × right. Each axis fills one column, and the last
     * row moves eye to the origin. If eye equals target, or up is parallel to forward, a zero
     * length reaches normalize and the result holds NaN.
     */
    public static void lookAt(Matrix4 dest, Vector4 eye, Vector4 target, Vector4 up) {
        // normalize and dot include w, so if eye.w differs from target.w, that difference enters
        // the forward axis's length and the third translation term.
        Vector4Utils.subtract(scratchA, eye, target);
        Vector4Utils.normalize(scratchA, scratchA);
        // cross writes w=0, so right and trueUp have no w component, and the first two dot
        // products ignore eye.w.
        Vector4Utils.cross(scratchB, up, scratchA);
        Vector4Utils.normalize(scratchB, scratchB);
        // forward and right are unit length and perpendicular here, so their cross product is
        // already unit length and is not normalized.
        Vector4Utils.cross(scratchC, scratchA, scratchB);
        dest.values[0][0] = scratchB.x;
        dest.values[0][1] = scratchC.x;
        dest.values[0][2] = scratchA.x;
        dest.values[0][3] = 0.0F;
        dest.values[1][0] = scratchB.y;
        dest.values[1][1] = scratchC.y;
        dest.values[1][2] = scratchA.y;
        dest.values[1][3] = 0.0F;
        dest.values[2][0] = scratchB.z;
        dest.values[2][1] = scratchC.z;
        dest.values[2][2] = scratchA.z;
        dest.values[2][3] = 0.0F;
        // Negating each dot product gives the translation that takes eye to (0,0,0) in camera
        // space.
        dest.values[3][0] = -Vector4Utils.dot(eye, scratchB);
        dest.values[3][1] = -Vector4Utils.dot(eye, scratchC);
        dest.values[3][2] = -Vector4Utils.dot(eye, scratchA);
        dest.values[3][3] = 1.0F;
    }

    /**
     * The result equals Rx·Ry·Rz, each built with the same sign convention as
     * setRotationZFromSinCos. Under v times M this rotates about X first, then Y, then Z. Angles
     * are in radians.
     */
    public static void setRotationEuler(Matrix4 dest, float angleX, float angleY, float angleZ) {
        float sinX = (float)Math.sin((double)angleX);
        float cosX = (float)Math.cos((double)angleX);
        float sinY = (float)Math.sin((double)angleY);
        float cosY = (float)Math.cos((double)angleY);
        float sinZ = (float)Math.sin((double)angleZ);
        float cosZ = (float)Math.cos((double)angleZ);
        // Products shared by several terms of rows 1 and 2.
        float sinXSinY = sinX * sinY;
        float cosXSinY = cosX * sinY;
        dest.values[0][0] = cosY * cosZ;
        dest.values[0][1] = cosY * sinZ;
        dest.values[0][2] = -sinY;
        dest.values[0][3] = 0.0F;
        dest.values[1][0] = sinXSinY * cosZ + cosX * -sinZ;
        dest.values[1][1] = sinXSinY * sinZ + cosX * cosZ;
        dest.values[1][2] = sinX * cosY;
        dest.values[1][3] = 0.0F;
        dest.values[2][0] = cosXSinY * cosZ + -sinZ * -sinX;
        dest.values[2][1] = cosZ * -sinX + sinZ * cosXSinY;
        dest.values[2][2] = cosX * cosY;
        dest.values[2][3] = 0.0F;
        dest.values[3][0] = 0.0F;
        dest.values[3][1] = 0.0F;
        dest.values[3][2] = 0.0F;
        dest.values[3][3] = 1.0F;
    }

    /**
     * Inverts by transposing the upper 3×3 and mapping the translation row through that transpose.
     * This equals the true inverse only when the 3×3 part is a pure rotation and column 3 is
     * (0,0,0,1); with scale the result is not the inverse. Example: a pure translation (5,0,0)
     * yields tx = −5.
     */
    public static void invertAffine(Matrix4 dest, Matrix4 src) {
        // Each local holds the transposed element, so for example m01 takes src.values[1][0].
        // Every value is read before dest is written, which lets dest be src.
        float m00 = src.values[0][0];
        float m01 = src.values[1][0];
        float m02 = src.values[2][0];
        float m10 = src.values[0][1];
        float m11 = src.values[1][1];
        float m12 = src.values[2][1];
        float m20 = src.values[0][2];
        float m21 = src.values[1][2];
        float m22 = src.values[2][2];
        // The translation row multiplied by the transposed rotation, then negated.
        float tx = -src.values[3][0] * m00 - src.values[3][1] * m10 - src.values[3][2] * m20;
        float ty = -src.values[3][0] * m01 - src.values[3][1] * m11 - src.values[3][2] * m21;
        float tz = -src.values[3][0] * m02 - src.values[3][1] * m12 - src.values[3][2] * m22;
        dest.values[0][0] = m00;
        dest.values[0][1] = m01;
        dest.values[0][2] = m02;
        dest.values[0][3] = 0.0F;
        dest.values[1][0] = m10;
        dest.values[1][1] = m11;
        dest.values[1][2] = m12;
        dest.values[1][3] = 0.0F;
        dest.values[2][0] = m20;
        dest.values[2][1] = m21;
        dest.values[2][2] = m22;
        dest.values[2][3] = 0.0F;
        dest.values[3][0] = tx;
        dest.values[3][1] = ty;
        dest.values[3][2] = tz;
        dest.values[3][3] = 1.0F;
    }

    /**
     * Example: x=2, y=z=1 turns the point (3,4,5,1) into (6,4,5,1).
     */
    public static void setScale(Matrix4 dest, float x, float y, float z) {
        dest.values[0][0] = x;
        dest.values[0][1] = 0.0F;
        dest.values[0][2] = 0.0F;
        dest.values[0][3] = 0.0F;
        dest.values[1][0] = 0.0F;
        dest.values[1][1] = y;
        dest.values[1][2] = 0.0F;
        dest.values[1][3] = 0.0F;
        dest.values[2][0] = 0.0F;
        dest.values[2][1] = 0.0F;
        dest.values[2][2] = z;
        dest.values[2][3] = 0.0F;
        dest.values[3][0] = 0.0F;
        dest.values[3][1] = 0.0F;
        dest.values[3][2] = 0.0F;
        dest.values[3][3] = 1.0F;
    }
}
