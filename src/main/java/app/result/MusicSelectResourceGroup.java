/*
 * Names the resource groups for music select. fromOrdinal scans values() for the matching ordinal,
 * so 5 returns Count, and -1 or 6 returns null.
 */
package app.result;

enum MusicSelectResourceGroup {
    t_03_resident, 
    t_08_rank, 
    t_17_select_music, 
    t_20_banner, 
    sound_name01_27, 
    Count;
    
    public static MusicSelectResourceGroup fromOrdinal(final int n) {
            for (MusicSelectResourceGroup musicSelectResourceGroup : MusicSelectResourceGroup.values()) {
                    if (musicSelectResourceGroup.ordinal() == n) {
                            return musicSelectResourceGroup;
                    }
            }
            return null;
    }
}
