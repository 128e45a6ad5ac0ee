/*
 * Names three tutorial demo phases in declaration order: fade in, main part, fade out.
 */
package app.demo;

public enum DemoTutorialModePhase {
    DemoTutorialModePhase_FadeIn,
    DemoTutorialModePhase_Main,
    DemoTutorialModePhase_FadeOut,
}
