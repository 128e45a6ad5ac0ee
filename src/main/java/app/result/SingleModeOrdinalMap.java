package app.result;

/**
 * Case numbers for SingleMode's switches: CharaModeSelect 1, Standard 2, the others 0.
 */
class SingleModeOrdinalMap {
    static final int[] singleModeMap = new int[SingleModeType.values().length];

    static {
        singleModeMap[SingleModeType.ESingleModeType_CharaModeSelect.ordinal()] = 1;
        singleModeMap[SingleModeType.ESingleModeType_Standard.ordinal()] = 2;
    }
}
