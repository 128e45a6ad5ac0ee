/*
 * Exposes two LoadSpriteId ordinals as int constants.
 */
package app.information;

public class SpriteIdRange {
	public static final int t28KurowakSpriteIndex = LoadSpriteId.ELoadSpriteIdInformation_t28_Kurowak.ordinal();
	public static final int spriteIdCount = LoadSpriteId.ELoadSpriteIdInformation_Count.ordinal();
}
