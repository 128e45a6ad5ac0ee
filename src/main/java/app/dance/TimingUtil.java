/*
 * Static helpers: toPixels and toMillis turn seconds into a distance at 150 units per second,
 * splitDigits breaks a positive integer into decimal digits, and pickArrows splits a two-lane bit
 * mask into an ArrowPair.
 */
package app.dance;

import app.util.Stopwatch;

public class TimingUtil
{
    private static TimingUtil instance = new TimingUtil();


    private TimingUtil()
    {
    }

    /**
     * The 1000 factors cancel, leaving seconds times 150; 2.0 seconds gives 300.0.
     */
    public static double toPixels(double seconds)
    {
        return (seconds * 1000.0D * 150D) / 1000D;
    }

    /**
     * Applies the same 150 scale to the interval that Stopwatch.difference reports between the
     * given time and the current time.
     */
    public static double toMillis(double seconds)
    {
        return toPixels(Stopwatch.difference(seconds, Stopwatch.nowSeconds()));
    }

    // Writes the decimal digits of value into digits, most significant first, and returns the digit count.
    public static int splitDigits(int value, int digits[], int firstDigit)
    {
        if(value > 0)
        {
            // The do-while divides a copy by 10 until it reaches 0, counting digits in
            // digitLength, and stops once the count passes firstDigit.
            int remaining = value;
            int digitLength = 1;
            do
            {
                remaining /= 10;
                if(remaining == 0)
                {
                    int digitValue = value;
                    // Fills from the highest index down, so the most significant digit lands at
                    // digits[digitLength-1]: 305 gives digits[2]=3, digits[1]=0, digits[0]=5 and
                    // returns 3; digits needs at least that many slots.
                    for(int i = digitLength; i > 0; i--)
                    {
                        int d = (int)Math.pow(10D, i-1);
                        if(d == 0)
                        {
                            digits[i-1] = value % 10;
                            break;
                        }
                        // Takes the digit at this position and subtracts its weight, so the
                        // remainder feeds the next lower position.
                        digits[i-1] = digitValue / d;
                        digitValue -= digits[i-1] * d;
                    }
                    return digitLength;
                }
            } while(++digitLength <= firstDigit);
            return digitLength;
        }
        // Zero or negative values write a single 0 and report one digit.
        digits[0] = 0;
        return 1;
    }

    // Splits a two-arrow jump (bit mask of lanes) into its two directions.
    public static boolean pickArrows(int hitFlags, ArrowPair arrows)
    {
        // Marks that the first arrow is chosen; after that, a set bit equal to arrows.first is
        // passed over.
        boolean addAttempted = false;
        switch(hitFlags){
            // Any mask that is not exactly two of the four low bits returns false and leaves
            // arrows unchanged.
            default:
                return false;
            // The six accepted masks are each pair of bit 1 Left, 2 Down, 4 Up and 8 Right.
            case 3:
            case 5:
            case 9:
            case 6:
            case 10:
            case 12:
                // first pass picks the first arrow, second pass the other one
                for(int pass = 0; pass < 2; pass++)
                {
                    // Mask 10 (Down and Right): pass 0 sets first to Down; pass 1 passes over
                    // Down, finds Right and returns true with second set to Right.
                    if((hitFlags & 1) != 0)
                    {
                        if(!addAttempted)
                        {
                            arrows.first = ArrowDirection.Left;
                            addAttempted = true;
                            // continue ends the first pass as soon as the lowest set bit is taken,
                            // so the second pass rescans from bit 1.
                            continue;
                        }
                        if(arrows.first != ArrowDirection.Left)
                        {
                            arrows.second = ArrowDirection.Left;
                            return true;
                        }
                    }
                    if((hitFlags & 2) != 0)
                    {
                        if(!addAttempted)
                        {
                            arrows.first = ArrowDirection.Down;
                            addAttempted = true;
                            continue;
                        }
                        if(arrows.first != ArrowDirection.Down)
                        {
                            arrows.second = ArrowDirection.Down;
                            return true;
                        }
                    }
                    if((hitFlags & 4) != 0)
                    {
                        if(!addAttempted)
                        {
                            arrows.first = ArrowDirection.Up;
                            addAttempted = true;
                            continue;
                        }
                        if(arrows.first != ArrowDirection.Up)
                        {
                            arrows.second = ArrowDirection.Up;
                            return true;
                        }
                    }
                    // Right is the highest bit, so in an accepted mask it is only ever reached as
                    // the second arrow.
                    if((hitFlags & 8) != 0)
                    {
                        if(!addAttempted)
                        {
                            arrows.first = ArrowDirection.Right;
                            addAttempted = true;
                        } else
                        if(arrows.first != ArrowDirection.Right)
                        {
                            arrows.second = ArrowDirection.Right;
                            return true;
                        }
                    }
                }
                return true;
        }
    }
}
