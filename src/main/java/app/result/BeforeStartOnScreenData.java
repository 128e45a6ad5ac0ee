/*
 * Enumerates ten on-screen element slots, ordinals 0 through 9, followed by a trailing Count
 * marker.
 */
package app.result;

enum BeforeStartOnScreenData {
   EBeforeStartOnScreenData_MusicFrame,
   EBeforeStartOnScreenData_Banner,
   EBeforeStartOnScreenData_MusicFrameLeftAnim,
   EBeforeStartOnScreenData_MusicFrameRightAnim,
   EBeforeStartOnScreenData_TitleSmall,
   EBeforeStartOnScreenData_TitleBig,
   EBeforeStartOnScreenData_TitleOrangeFrame,
   EBeforeStartOnScreenData_BloodLeft,
   EBeforeStartOnScreenData_BloodRight,
   EBeforeStartOnScreenData_StageCommon,
   /**
    * Count's ordinal, 10, equals the number of slots above it only while it stays last.
    */
   EBeforeStartOnScreenData_Count;

   private BeforeStartOnScreenData() {
   }
}
