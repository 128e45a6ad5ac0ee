package app.option;

/**
 * Count is the number of sort terms, never a term itself.
 */
public enum MusicSortTerm {
    EMusicSortTerm_ByID,        //曲IDソート
    EMusicSortTerm_ByMusicName, //曲名ソート
    EMusicSortTerm_ByArtistName, //アーティスト名ソート
    EMusicSortTerm_Count,       //ソート項目数
}
