/*
 * Phases that InformationScene.update steps through: fade in, slide in, wait, slide out, fade out.
 */
package app.information;

public enum EffectState {
	EInformationEffectState_StartFade,
	EInformationEffectState_Start,
	EInformationEffectState_Wait,
	EInformationEffectState_End,
	EInformationEffectState_EndFade,
	EInformationEffectState_Count
}
