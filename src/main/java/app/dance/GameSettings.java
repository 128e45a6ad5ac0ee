/*
 * Lazily created shared settings whose first getInstance call fills in play defaults; later calls
 * return the same object with whatever callers have since changed.
 */
package app.dance;

import app.character.CharaId;
import app.option.OptionSettings;

public class GameSettings
{
    public static GameSettings getInstance()
    {
        if(instance == null)
        {
            instance = new GameSettings();
            instance.faceType = SpeedRate._1;
            instance.visibility = LaneCover.Visible;
            instance.playMode = JumpMode.Double;
            instance.charaId = CharaId.eSKChara_Afro01;
            // The rate default is copied from the option color style once, at creation, and is not
            // refreshed by later calls.
            instance.rate = OptionSettings.getInstance().getColorStyle();
            instance.mirror = false;
            instance.autoJudge = false;
            instance.noFail = false;
            instance.fastMode = false;
        }
        return instance;
    }

    public SpeedRate faceType;
    public LaneCover visibility;
    public JumpMode playMode;
    public int rate;
    public CharaId charaId;
    public boolean mirror;
    public boolean autoJudge;
    public boolean noFail;
    public boolean fastMode;
    private static GameSettings instance = null;

    public GameSettings()
    {
    }
}
