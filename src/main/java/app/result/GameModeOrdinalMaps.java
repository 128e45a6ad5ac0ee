package app.result;

/**
 * Empty class with no fields, constructors or methods declared.
 */
class GameModeOrdinalMaps {
}
