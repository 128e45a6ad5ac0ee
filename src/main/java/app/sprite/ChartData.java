/*
 * Plain data for one chart: song text, a tempo range, and levels and radar values for four normal
 * and two special difficulties.
 */
package app.sprite;

public class ChartData {
	public String title;
	public int index;
	public String name;
	public String subtitle;
	public String artist;
	public int minTempo;
	public int maxTempo;
	public int[] levels = new int[4];
	public int[] specialLevels = new int[2];
	public RadarValues[] radars = new RadarValues[4];
	public RadarValues[] specialRadars = new RadarValues[2];
	
	public ChartData()
	{
	}
}
