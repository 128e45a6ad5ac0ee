/*
 * Names the result resource groups. fromOrdinal returns the constant with the given ordinal, Count
 * for 5, and null outside 0 to 5.
 */
package app.result;

enum ResourceGroup {
    t_03_resident,
    t_08_rank,
    t_13_results,
    t_20_banner,
    t_31_effect,
    Count;

    public static ResourceGroup fromOrdinal(int index) {
        for (ResourceGroup resourceGroup : ResourceGroup.values()) {
            if (resourceGroup.ordinal() == index) {
                return resourceGroup;
            }
        }
        return null;
    }
}
