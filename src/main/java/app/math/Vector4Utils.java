/*
 * Static helpers that operate on Vector4 and Matrix4 in place, writing into a caller-supplied
 * dest. transform treats the vector as a row and multiplies it by the matrix, matching how
 * MatrixUtils lays out its matrices. subtract, normalize and dot act on all four components
 * including w, while cross uses only x, y and z. lookAt in MatrixUtils chains subtract, normalize,
 * cross and dot from here.
 */
package app.math;

public class Vector4Utils extends Vector4 {
    public Vector4Utils() {
    }

    public Vector4Utils(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /**
     * Copies the four channel fields one by one.
     */
    public static void copy(Color dest, Color src) {
        dest.red = src.red;
        dest.green = src.green;
        dest.blue = src.blue;
        dest.alpha = src.alpha;
    }

    /**
     * Computes src (as a row) times matrix: each output component is src dotted with one matrix
     * column. A w of 1 picks up the translation in row 3, and a w of 0 ignores it. All results go
     * into locals first, so dest may be src.
     */
    public static void transform(Vector4 dest, Matrix4 matrix, Vector4 src) {
        float x = matrix.values[0][0] * src.x + matrix.values[1][0] * src.y + matrix.values[2][0] * src.z + matrix.values[3][0] * src.w;
        float y = matrix.values[0][1] * src.x + matrix.values[1][1] * src.y + matrix.values[2][1] * src.z + matrix.values[3][1] * src.w;
        float z = matrix.values[0][2] * src.x + matrix.values[1][2] * src.y + matrix.values[2][2] * src.z + matrix.values[3][2] * src.w;
        float w = matrix.values[0][3] * src.x + matrix.values[1][3] * src.y + matrix.values[2][3] * src.z + matrix.values[3][3] * src.w;
        dest.x = x;
        dest.y = y;
        dest.z = z;
        dest.w = w;
    }

    public static void copy(Vector4 dest, Vector4 src) {
        dest.x = src.x;
        dest.y = src.y;
        dest.z = src.z;
        dest.w = src.w;
    }

    public static void subtract(Vector4 dest, Vector4 left, Vector4 right) {
        dest.x = left.x - right.x;
        dest.y = left.y - right.y;
        dest.z = left.z - right.z;
        dest.w = left.w - right.w;
    }

    /**
     * Divides by the length of all four components. A zero vector gives an infinite invLength, and
     * every component becomes NaN.
     */
    public static void normalize(Vector4 dest, Vector4 src) {
        float invLength = (float)(1.0D / Math.sqrt((double)(src.x * src.x + src.y * src.y + src.z * src.z + src.w * src.w)));
        dest.x = invLength * src.x;
        dest.y = invLength * src.y;
        dest.z = invLength * src.z;
        dest.w = invLength * src.w;
    }

    /**
     * dest must not be left or right, because dest.x is written before the later lines read the x
     * components. The result always has w = 0.
     */
    public static void cross(Vector4 dest, Vector4 left, Vector4 right) {
        dest.x = left.y * right.z - left.z * right.y;
        dest.y = left.z * right.x - left.x * right.z;
        dest.z = left.x * right.y - left.y * right.x;
        dest.w = 0.0F;
    }

    /**
     * Includes w, so two vectors that differ only in w give different results.
     */
    public static float dot(Vector4 left, Vector4 right) {
        return left.x * right.x + left.y * right.y + left.z * right.z + left.w * right.w;
    }
}
