package app.character;

/**
 * Keeps both references exactly as passed; nothing here checks for null.
 */
public class Binding {

    CharaId ownerId;
    CharaMotion action;

    /**
     * 紐付けの記録
     * @param ownerId アニメーションに紐付ける対象のキャラID
     * @param action モーション情報
     */
    Binding(CharaId ownerId, CharaMotion action) {
        this.ownerId = ownerId;
        this.action = action;
    }
}
