/*
 * Plain record pairing a hit timing and index with the judgement given.
 */
package app.dance;

class HitSlot {
    HitTiming timing;
    int       index;
    Judgement judge;        // 判定
};
