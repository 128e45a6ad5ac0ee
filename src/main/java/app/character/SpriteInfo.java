/*
 * Pairs a sprite id with a texture file's base name and extension.
 */
package app.character;

public class SpriteInfo {

    int id;
    String name;
    String extension;

    public SpriteInfo(int id, String name, String extension) {
        this.id = id;
        this.name = name;
        this.extension = extension;
    }
}
