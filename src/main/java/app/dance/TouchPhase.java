package app.dance;

/**
 * Unlike the other enums here, this has no Count entry; use values().length for its size.
 */
public enum TouchPhase {

    Nothing,    // 無
    Began,      // 作成
    Hold,       // 維持
    Ended,      // 削除

}
