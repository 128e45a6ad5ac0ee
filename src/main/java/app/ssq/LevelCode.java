/*
 * Maps a music level to the integer channel code that SsqChart.findStepForLevel compares with each
 * step's channel byte: Beginner gives 4, Basic 1, Difficult 2, Expert 3.
 */
package app.ssq;

import app.game.MusicLevel;

public class LevelCode {
    /**
     * @return 例えば、EMusicLevel_Basic -> 1
     */
    public static int toLevelCode(MusicLevel musicLevel){
        int levelCode;
        switch(musicLevel){
            case EMusicLevel_Beginner:
                levelCode = 4;
                break;
            case EMusicLevel_Basic:
                levelCode = 1;
                break;
            case EMusicLevel_Difficult:
                levelCode = 2;
                break;
            case EMusicLevel_Expert:
                levelCode = 3;
                break;
            // Any other level falls back to Basic's code 1.
            default:
                levelCode = 1;
                break;
        }
        return levelCode;
    }
}
