/*
 * Static helpers that turn 0 to 127 volume and pan values and -8192 to 8191 pitch-bend values into
 * float gains and pitch ratios, plus range checks.
 */
package com.obririx.sound;

public class SoundMath
{
  public static float toPanGain(int pan, int amount)
  {
    float gain = 1.0f;
    float shift = 1.0f;
    if (amount > 0)
    {
      shift = (127.0f - amount) / -1.0f;
    }
    
    gain *= (pan * 1.0f / 127.0f);
    return (shift * gain);
  }
  
  public static float toVolumeGain(int volume, int amount)
  {
    float gain = 1.0f;
    float shift = 1.0f;
    if (amount > 0)
    {
      shift = amount * 1.0f / 127.0f;
    }
    // Example: volume 64 with amount 127 gives 64/127 times 1, about 0.504.
    gain *= (volume * 1.0f / 127.0f);
    return (gain * shift);
  }

  public static double toPitchRatio(int pitchBend, int range)
  {
    if (pitchBend == 0)
    {
      return 1.0f;
    }
    
    // The equal-tempered semitone ratio, 2 to the power 1/12.
    double ratio = 1.0594630241394043;
    double exponent = 1;
    if (pitchBend > 0)
    {
      // Example: pitchBend 8191 with range 2 gives exponent 2, so the ratio is about 1.122.
      exponent = (pitchBend * 1.0f * range) / 8191;
    }
    else
    {
      // Example: pitchBend -8192 with range 2 gives (-16384 / -8192) = 2, negated to -2.
      exponent = -((pitchBend * 1.0f * range) / -8192);
    }
    
    return ((1.0f * Math.pow(ratio, exponent)));
  }

  public static boolean isValidVolume(int volume)
  {
    return (volume >= 0 && 127 >= volume);
  }

  public static boolean isValidPan(int pan)
  {
    return (pan >= 0 && 127 >= pan);
  }

  public static boolean isValidPitchBend(int pitchBend)
  {
    return ((pitchBend >= -8192 && 8191 >= pitchBend));
  }

  public static int scaleVelocity(int velocity, int amount)
  {
    // Integer division truncates: velocity 100 with amount 64 gives 6400 / 127 = 50.
    return (velocity * amount / 127);
  }

  public static boolean isPlayableKind(int kind)
  {
    return kind == 12
      || kind == 2
      || kind == 1;
  }
}
