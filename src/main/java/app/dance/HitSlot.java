package app.dance;

/**
 * Package-private record of one lane's timing and judgement; fields start null or zero.
 */
class HitSlot {
    HitTiming sprite;
    int       lane;         // 対象レーン
    Judgement judge;        // 判定
};
