/*
 * Fills a table at class load that maps each CharaSelectModeState ordinal to a case number from 1
 * to 4; states not listed stay 0.
 */
package app.result;

class CharaSelectModeOrdinals {
   // maps each CharaSelectModeState ordinal to its switch case number
   static final int[] stateOrdinals = new int[CharaSelectModeState.values().length];

   static {
      // Each constant gets its own try, so a missing one throws NoSuchFieldError and is skipped,
      // leaving its slot 0.
      try {
         stateOrdinals[CharaSelectModeState.ECharaSelectModeState_Init.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         stateOrdinals[CharaSelectModeState.ECharaSelectModeState_CharaSelect.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         stateOrdinals[CharaSelectModeState.ECharaSelectModeState_ModeSelect.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         stateOrdinals[CharaSelectModeState.ECharaSelectModeState_Exit.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
