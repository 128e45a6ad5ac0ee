/*
 * Names the resource groups for results. fromOrdinal scans values() for the constant whose ordinal
 * matches. Ordinals 0 to 3 give real groups, 4 gives Count, and any other value gives null.
 */
package app.result;

enum ResultResourceGroup {
        t_10_kao, 
        t_11a_character, 
        t_11b_character, 
        t_14_name, 
        Count;
        
        public static ResultResourceGroup fromOrdinal(final int n) {
                final ResultResourceGroup[] values = values();
                for (int length = values.length,i = 0; i < length; ++i) {
                        final ResultResourceGroup resultResourceGroup = values[i];
                        if (resultResourceGroup.ordinal() == n) {
                                return resultResourceGroup;
                        }
                }
                return null;
        }
}
