/*
 * Stage progress states (ready, playing, cleared, failed) plus a Count sentinel, with ordinal
 * indices.
 */
package app.dance;

// プレイ状態
public enum StageStatus {

    Ready,                  // 用意
    HereWeGo,               // プレイ
    Cleared,                // クリア
    Failed,                 // 失敗

    Count;

    public int getIndex() {
        return _index;
    }

    private int _index = ordinal();
}
