/*
 * Package-private list of four sheet names plus Count; fromOrdinal turns an int back into its
 * constant.
 */
package app.result;

enum SpriteSheet 
{
    t_03b_resident,
    t_05b_start_stage,
    t_12_soundframe,
    t_20_banner,
    Count;
    
    /**
     * Scans values() in order; an ordinal outside 0–4 yields null, and 4 returns Count.
     */
    public static SpriteSheet fromOrdinal(int ordinal)
    {
        SpriteSheet found = null;
        
        for (SpriteSheet current : values()) {
            if (current.ordinal() == ordinal) {
                found = current;
                break;
            }
        }
        
        return found;
    }
}
