/*
 * Builds a lookup from each DemoPhase ordinal to a fixed case number, from 1 for INIT to 3 for
 * MAIN.
 */
package app.demo;

class DemoPhaseOrdinals {
    /**
     * The array is sized by the enum, so every ordinal has a slot, and a slot left unassigned
     * reads 0.
     */
    static final int[] phaseOrdinals = new int[DemoPhase.values().length];

    static {
        try {
            phaseOrdinals[DemoPhase.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            phaseOrdinals[DemoPhase.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            phaseOrdinals[DemoPhase.MAIN.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
    }
}
