package app.result;

/**
 * No members; the OrdinalMaps in fromOrdinal methods is a loop label.
 */
class OrdinalMaps {
}
