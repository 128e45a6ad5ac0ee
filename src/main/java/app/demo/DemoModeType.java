/*
 * Lists the demo modes in play order; DemoSequence cycles through the ordinals below Count, 0 to
 * 4.
 */
package app.demo;

public enum DemoModeType {
    EDemoModeType_Logo,
    EDemoModeType_TitleMainA,
    EDemoModeType_TutorialDemo,
    EDemoModeType_TitleMainB,
    EDemoModeType_PlayDemo,
    EDemoModeType_Count;
    
    /**
     * Linear scan over values; returns null for any ordinal outside 0 to 5.
     */
    public static DemoModeType fromOrdinal(int ordinal) {
        for (DemoModeType value : values()) {
            if (value.ordinal() == ordinal) {
                return value;
            }
        }
        return null;
    }
}
