package app.character;

/**
 * A named marker attached to a {@link CharaMotion}.
 */
public class Tag {

    /** Motion this tag belongs to. */
    CharaMotion owner;
    /** Tag identifier string. */
    String label;

    /**
     * @param owner CharaMotion instance
     * @param label Tag name
     */
    public Tag(CharaMotion owner, String label) {
        // Only stores both references; nothing is registered with the owner here.
        this.owner = owner;
        this.label = label;
    }
}
