/*
 * Returns a fixed sequence of Judgement values by position, and falls back to Perfect once the
 * position passes the end of the table.
 */
package app.dance;

public class JudgmentTable
{
    /**
     * Holds exactly 100 entries, indices 0 through 99, which is why judgmentAt compares against
     * 100. Adding or removing entries without changing that bound would either hide entries or let
     * the lookup run past the end.
     */
    private static Judgement[] judgments = new Judgement[]
            {
                Judgement.Perfect, Judgement.Perfect, Judgement.Marvelous, 
                Judgement.Perfect, Judgement.Great, Judgement.Perfect, 
                Judgement.Marvelous, Judgement.Perfect, Judgement.Great, 
                Judgement.Perfect, Judgement.Good, Judgement.Perfect, 
                Judgement.Great, Judgement.Perfect, Judgement.Marvelous, 
                Judgement.Perfect, Judgement.Perfect, Judgement.Great, 
                Judgement.Perfect, Judgement.Great, Judgement.Perfect, 
                Judgement.Great, Judgement.Perfect, Judgement.Great, 
                Judgement.Great, Judgement.Perfect, Judgement.Good, 
                Judgement.Perfect, Judgement.Perfect, Judgement.Great, 
                Judgement.Perfect, Judgement.Perfect, Judgement.Marvelous, 
                Judgement.Marvelous, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Great, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Good, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Good, Judgement.Perfect, Judgement.Great, 
                Judgement.Perfect, Judgement.Great, Judgement.Perfect, 
                Judgement.Perfect, Judgement.Almost, Judgement.Perfect, 
                Judgement.Marvelous, Judgement.Perfect, Judgement.Great, 
                Judgement.Perfect, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Good, Judgement.Good, Judgement.Perfect, 
                Judgement.Perfect, Judgement.Great, Judgement.Perfect, 
                Judgement.Marvelous, Judgement.Marvelous, Judgement.Perfect, 
                Judgement.Perfect, Judgement.Great, Judgement.Perfect, 
                Judgement.Perfect, Judgement.Great, Judgement.Perfect, 
                Judgement.Great, Judgement.Great, Judgement.Perfect, 
                Judgement.Great, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Almost, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Marvelous, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Good, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Great, Judgement.Marvelous, Judgement.Perfect, 
                Judgement.Marvelous, Judgement.Good, Judgement.Perfect, 
                Judgement.Perfect, Judgement.Perfect, Judgement.Good, 
                Judgement.Marvelous, Judgement.Perfect, Judgement.Perfect, 
                Judgement.Great
            };

    /**
     * Looks up one entry by position: judgmentAt(2) returns Marvelous and judgmentAt(49) returns
     * Almost, while any index of 100 or more returns Perfect.
     */
    public static Judgement judgmentAt(int index)
    {
        // Only the upper bound is checked, so the index must be non-negative. A negative value
        // reaches the array access and throws ArrayIndexOutOfBoundsException.
        if (index < 100)
        {
            return judgments[index];
        }
        else
        {
            // Indices past the table, such as 150, all map to Perfect instead of failing.
            return Judgement.Perfect;
        }
        
    }

}
