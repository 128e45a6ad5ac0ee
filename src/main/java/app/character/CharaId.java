/*
 * Enumerates character identifiers, ending with two sentinel constants; eSKChara_Num's ordinal
 * equals the eighteen constants before it.
 */
package app.character;

public enum CharaId {
    eSKChara_Afro01,
    eSKChara_Babylon01,
    eSKChara_Concent01,
    eSKChara_Gus01,
    eSKChara_Julio01,
    eSKChara_Rage01,
    eSKChara_Zero01,
    eSKChara_Alice01,
    eSKChara_Alice02,
    eSKChara_Bonnie01,
    eSKChara_Emi01,
    eSKChara_Emi02,
    eSKChara_Jenny01,
    eSKChara_Ruby01,
    eSKChara_Yuni01,
    eSKChara_Yuni02,
    eSKChara_Zukin01,
    eSKChara_Zukin02,
    eSKChara_Num,
    eSKChara_Invalid;

    /**
     * Linear scan over values(); an ordinal outside 0..19, such as -1 or 20, yields null.
     */
    public static CharaId fromOrdinal(int value) {
        for (CharaId id : values()) {
            if (id.ordinal() == value) {
                return id;
            }
        }
        return null;
    }
}
