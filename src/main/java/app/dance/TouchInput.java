package app.dance;

// タッチパネル入力状態
public class TouchInput {
    /**
     * Fields are package-private and start as null and 0.0 until assigned.
     */
    TouchPhase phase;           // タッチ状態
    double     touchX, touchY;  // タッチ座標
};
