/*
 * Lists character motions as a male block (MM_*, ordinals 0–15), then a female block (FF_*,
 * ordinals 16–29) and a trailing count constant; randomMotion uses countFor to size a block and
 * fromOrdinal to turn a block-relative index back into a constant.
 */
package app.character;

public enum CharaMotion {
    eSKCharaMotion_MM_BR_01,
    eSKCharaMotion_MM_BR_02,
    eSKCharaMotion_MM_BR_03,
    eSKCharaMotion_MM_HH_01,
    eSKCharaMotion_MM_HH_02,
    eSKCharaMotion_MM_HT_01,
    eSKCharaMotion_MM_HT_02,
    eSKCharaMotion_MM_HT_03,
    eSKCharaMotion_MM_HT_04,
    eSKCharaMotion_MM_JA_01,
    eSKCharaMotion_MM_JA_02,
    eSKCharaMotion_MM_NE_01,
    eSKCharaMotion_MM_SF_01,
    eSKCharaMotion_MM_SF_02,
    eSKCharaMotion_MM_SF_03,
    eSKCharaMotion_MM_TU_01,
    eSKCharaMotion_FF_BR_01,
    eSKCharaMotion_FF_BR_02,
    eSKCharaMotion_FF_HH_01,
    eSKCharaMotion_FF_HH_02,
    eSKCharaMotion_FF_HH_03,
    eSKCharaMotion_FF_HT_01,
    eSKCharaMotion_FF_HT_02,
    eSKCharaMotion_FF_HT_03,
    eSKCharaMotion_FF_JA_01,
    eSKCharaMotion_FF_JA_02,
    eSKCharaMotion_FF_NE_01,
    eSKCharaMotion_FF_SF_01,
    eSKCharaMotion_FF_SF_02,
    eSKCharaMotion_FF_SF_03,
    eSKCharaMotion_Num;

    /**
     * Block sizes come from ordinal spans: male 15 − 0 + 1 = 16, female 29 − 16 + 1 = 14;
     * reordering constants changes them.
     */
    public static int countFor(boolean male) {
        return male
            ? eSKCharaMotion_MM_TU_01.ordinal() - eSKCharaMotion_MM_BR_01.ordinal() + 1
            : eSKCharaMotion_FF_SF_03.ordinal() - eSKCharaMotion_FF_BR_01.ordinal() + 1;
    }

    public static CharaMotion fromOrdinal(int value) {
        for (CharaMotion motion : values()) {
            if (motion.ordinal() == value) {
                return motion;
            }
        }
        // Unmatched ordinals fall back to the first male motion rather than null.
        return eSKCharaMotion_MM_BR_01;
    }

    public static CharaMotion randomMotion(boolean male) {
        int count = countFor(male);
        // Math.random() is below 1, so index stays in 0..count−1; female index 13 maps to ordinal
        // 29.
        int index = (int) (Math.random() * count);
        return fromOrdinal(male ? index + eSKCharaMotion_MM_BR_01.ordinal() : index + eSKCharaMotion_FF_BR_01.ordinal());
    }
}
