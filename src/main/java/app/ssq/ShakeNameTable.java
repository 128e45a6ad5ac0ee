/*
 * Looks up a short name by song music id in a fixed eight-entry array, returning null for ids
 * below zero or not below the id of SongId.ESsq_CountAddShake.
 */
package app.ssq;

import app.game.SongId;

public class ShakeNameTable {
    public ShakeNameTable(){
    }

    public static String getShakeName(SongId songId){
        String result;
        String[] names = {
                "gher", "summ", "secr", "unit", "noma", "iyhr", "bril4", "keep3"
        };
        if(songId.getMusicId() >= 0 && songId.getMusicId() < SongId.ESsq_CountAddShake.getMusicId()){
            result = names[songId.getMusicId()];
        }else{
            result = null;
        }
        return result;
    }
}
