package app.dance;

public enum GameState {
    Start,          // 開始前
    Ready,          // 用意状態
    GameMain,       // ゲーム開始
    Failed,         // 失敗
    GameClear,      // 成功

    /**
     * Count is not a state; it equals the number of states above.
     */
    Count
}
