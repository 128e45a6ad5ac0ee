/*
 * Tutorial events in declaration order: three pairs of layer stop and start events, then the
 * start, middle, single-miss and end events of the tutorial steps; ETutorialEvent_Count has
 * ordinal 15, the number of real events.
 */
package app.demo;

public enum TutorialEvent {
    ETutorialEvent_LayerStop01,
    ETutorialEvent_LayerStart01,
    ETutorialEvent_LayerStop02,
    ETutorialEvent_LayerStart02,
    ETutorialEvent_LayerStop03,
    ETutorialEvent_LayerStart03,
    ETutorialEvent_Start_HowToPlay,
    ETutorialEvent_Start_Tutorial01,
    ETutorialEvent_Start_Tutorial05,
    ETutorialEvent_Start_Tutorial06,
    ETutorialEvent_Start_Tutorial07,
    ETutorialEvent_Middle_Tutorial07,
    ETutorialEvent_SingleMiss1,
    ETutorialEvent_Start_Tutorial08,
    ETutorialEvent_SingleMiss2,
    ETutorialEvent_TutorialEnd,
    ETutorialEvent_Count,
}
