/*
 * Holds a judgement with the combo count recorded for one play field.
 */
package app.dance;

public class JudgeRecord {

    final ArrowPlayField owner;

    public Judgement judge;
    public int combo;

    public JudgeRecord(ArrowPlayField owner) {
        this.owner = owner;
    }
};
