package app.sprite;

/**
 * Storage shared between saves; SaveManager holds one and uses none of it.
 */
public class SharedStorage {
}
