/*
 * Holds a CharaId together with a string and a float.
 */
package app.character;

public class Track {

    CharaId tData;
    String str;
    float f;

    public Track(CharaId td, String s, float fValue) {
        tData = td;
        str = s;
        f = fValue;
    }
}
