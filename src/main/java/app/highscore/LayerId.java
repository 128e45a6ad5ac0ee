/*
 * Layer ids for the record screen, from the selection layer through the max-combo and score number
 * layers. Count, ordinal 8, gives the layer total.
 */
package app.highscore;

public enum LayerId {
    ELayerIdRecord_SelectRecord,
    ELayerIdRecord_RecordGameModeMainFrame,
    ELayerIdRecord_RecordGameModeUnderPlate,
    ELayerIdRecord_RecordGameModeUnderLevel,
    ELayerIdRecord_RecordGameMode,
    ELayerIdRecord_RecordGameModeNumberMaxCombo1,
    ELayerIdRecord_RecordGameModeNumberMaxCombo2,
    ELayerIdRecord_RecordGameModeNumberScore,
    ELayerIdRecord_Count;
}
