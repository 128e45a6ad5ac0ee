/*
 * Names the tutorial's drawing layers; the ordinal of the final Count constant equals the number
 * of layers before it.
 */
package app.demo;

public enum TutorialLayerId {
    ELayerIdTutorial_Common,
    ELayerIdTutorial_Event,
    ELayerIdTutorial_Arrow,
    ELayerIdTutorial_Dummy,
    ELayerIdTutorial_Count;
}
