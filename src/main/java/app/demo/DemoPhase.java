/*
 * Three phases in order; DemoPhaseOrdinals maps them to case numbers.
 */
package app.demo;

enum DemoPhase {
    INIT,
    LOADING,
    MAIN
}
