/*
 * Lists character-select choices: eighteen named entries at ordinals 0–17, then three random picks
 * (female, male, all) at 18–20, then Count at 21, the number of real choices.
 */
package app.result;

public enum CharaSelectChoice
{
    ECharaSelectChoice_Afro,
    ECharaSelectChoice_Alice1,
    ECharaSelectChoice_Alice2,
    ECharaSelectChoice_Babylon,
    ECharaSelectChoice_Bonnie,
    ECharaSelectChoice_Concent,
    ECharaSelectChoice_Emi1,
    ECharaSelectChoice_Emi2,
    ECharaSelectChoice_Gus,
    ECharaSelectChoice_Jenny,
    ECharaSelectChoice_Julio,
    ECharaSelectChoice_Rage,
    ECharaSelectChoice_Ruby,
    ECharaSelectChoice_Yuni1,
    ECharaSelectChoice_Yuni2,
    ECharaSelectChoice_Zero,
    ECharaSelectChoice_Zukin1,
    ECharaSelectChoice_Zukin2,
    /**
     * The random entries come after all named ones, so any ordinal below 18 is a named choice.
     */
    ECharaSelectChoice_RandomFemale,
    ECharaSelectChoice_RandomMale,
    ECharaSelectChoice_RandomAll,
    ECharaSelectChoice_Count
}
