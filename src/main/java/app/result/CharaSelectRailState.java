/*
 * Two states for a rail: stopped or spinning.
 */
package app.result;

public enum CharaSelectRailState {
    ECharaSelectRailState_Stop,
    ECharaSelectRailState_Spining
}
