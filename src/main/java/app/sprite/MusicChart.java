/*
 * Builds the ChartData for one song. The no-argument form only allocates the radar slots. The
 * indexed form fills radars, levels, tempo range and text from the static SongData tables for that
 * chart index. Because the chart field starts out null, the null check in each constructor is
 * always true.
 */
package app.sprite;

import app.game.Element;
import app.game.Point;
import app.game.SongData;

public class MusicChart {
	private ChartData chart = null;

	public MusicChart()
	{
		if (chart == null)
		{
			chart = new ChartData();
			for (int i = 0; i < 4; ++i)
			{
				chart.radars[i] = new RadarValues();
			}
			for (int i = 0; i < 2; ++i)
			{
				chart.specialRadars[i] = new RadarValues();
			}
		}
	}

	public MusicChart(int chartIndex)
	{
		if (chart == null)
		{
			chart = new ChartData();
			for (int i = 0; i < 4; ++i)
			{
				chart.radars[i] = new RadarValues();
				// Maps the five fields of judgeWindows[chartIndex][i] onto the radar elements:
				// left to Stream, top to Voltage, right to Air, bottom to Freeze and weight to
				// Chaos.
				chart.radars[i].values[Element.Stream.ordinal()] = SongData.judgeWindows[chartIndex][i].left;
				chart.radars[i].values[Element.Voltage.ordinal()] = SongData.judgeWindows[chartIndex][i].top;
				chart.radars[i].values[Element.Air.ordinal()] = SongData.judgeWindows[chartIndex][i].right;
				chart.radars[i].values[Element.Freeze.ordinal()] = SongData.judgeWindows[chartIndex][i].bottom;
				chart.radars[i].values[Element.Chaos.ordinal()] = SongData.judgeWindows[chartIndex][i].weight;
			}
			// The special radars are allocated but left at 0, and specialLevels is not filled
			// here.
			for (int i = 0; i < 2; ++i)
			{
				chart.specialRadars[i] = new RadarValues();
			}
			for (int i = 0; i < 4; ++i)
			{
				chart.levels[i] = SongData.panelPatterns[chartIndex][i];
			}
			// The tempo range comes packed in a Point, with y read as the minimum and x as the
			// maximum.
			Point p = SongData.getChartStats(chartIndex);
			chart.index = chartIndex;
			chart.minTempo = p.y;
			chart.maxTempo = p.x;
			chart.artist = SongData.artistNames[chartIndex];
			// title, name and subtitle all take the same songTitles entry.
			chart.title = SongData.songTitles[chartIndex];
			chart.name = SongData.songTitles[chartIndex];
			chart.subtitle = SongData.songTitles[chartIndex];
		}
	}

	public ChartData getChart()
	{
		return chart;
	}
};
