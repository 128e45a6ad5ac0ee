package app.result;

/**
 * Empty class; declares no fields, constructors or methods.
 */
class SingleModeOrdinalMap {
}
