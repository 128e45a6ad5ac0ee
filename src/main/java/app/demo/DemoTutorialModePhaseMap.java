/*
 * Maps the ordinal of each DemoTutorialModePhase constant to a case number: FadeIn 1, Main 2,
 * FadeOut 3, and 0 for any other constant. Each catch lets the table still build if a constant is
 * missing at run time.
 */
package app.demo;

class DemoTutorialModePhaseMap {
    static final int[] phaseMap = new int[DemoTutorialModePhase.values().length];

    static {
        try {
            phaseMap[DemoTutorialModePhase.DemoTutorialModePhase_FadeIn.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseMap[DemoTutorialModePhase.DemoTutorialModePhase_Main.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            phaseMap[DemoTutorialModePhase.DemoTutorialModePhase_FadeOut.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
