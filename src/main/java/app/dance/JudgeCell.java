/*
 * Per-judgement counter owned by one play field, holding a judgement and its count.
 */
package app.dance;

public class JudgeCell {

    final ArrowPlayField owner;

    public Judgement judge;                         // 判定
    public int count;

    public JudgeCell(ArrowPlayField owner) {
        this.owner = owner;
    }
};
