/*
 * Declares three face choices for setFace and a closing count.
 */
package app.character;

public enum FaceType {
	eSKCharaFace_Usual,
	eSKCharaFace_Smile,
	eSKCharaFace_Serious,
	/**
	 * Its ordinal, 3, is the loop bound in setFace.
	 */
	eSKCharaFace_Num;
}
