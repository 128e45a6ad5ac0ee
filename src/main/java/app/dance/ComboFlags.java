/*
 * Once-only warning flags that updateLifeSounds sets after playing each cue.
 */
package app.dance;

public class ComboFlags
{
    public ComboFlags()
    {
    }

    public boolean warned50;
    public boolean warned30;
    public boolean warned10;
}
