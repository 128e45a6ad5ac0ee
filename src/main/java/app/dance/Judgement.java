/*
 * Hit judgements from best to worst, followed by Ok, Ng and Nothing. getIndex returns the
 * declaration position, so Marvelous is 0.
 */
package app.dance;

public enum Judgement {
    Marvelous,          // マーベラス
    Perfect,            // パーフェクト
    Great,              // グレート
    Good,               // グッド
    Almost,             // アルモスト
    Boo,                // ブー
    Ok, Ng, Nothing;

    public int getIndex() {
        return _index;
    }

    private int _index = ordinal();
}
