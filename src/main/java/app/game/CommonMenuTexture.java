/*
 * Texture load slots for the common menu, ending in Count.
 */
package app.game;

public enum CommonMenuTexture {
	ECommonMenuLoadTextureId_resident,
	
	ECommonMenuLoadTextureId_Count,
}
