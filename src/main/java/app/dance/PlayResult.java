package app.dance;

// プレイ結果状態
public enum PlayResult {
    /**
     * Unlike the sibling enums, this has no Count marker and no getIndex accessor.
     */
    Continue,               // プレイ中
    Stop,                   // 中断
    Fail,                   // 失敗
    FailEnd,                // 失敗メッセージ末尾
    Clear,                  // 実行クリア
    ClearEnd,               // 完了メッセージ末尾
    SystemEnd,              // 終了
};
