/*
 * Lazily created singleton that pairs two lists. charts holds one MusicChart per MusicId, built
 * from SongData. records is the MusicRecordHolder list shared with SaveManager's ItemList. Both
 * lists are null until loadMusicHistory runs, so it must come before the other list-based methods.
 * Record lookups go through getMusicRecord, which maps a visible index to the n-th record not
 * marked Delete. Chart lookups index charts by position. Score updates keep a new result only when
 * it is at least as high as the stored one, and SaveManager writes them to storage.
 */
package app.sprite;

import app.game.Element;
import app.game.MusicId;
import app.game.MusicLevel;
import app.game.ResultRank;
import app.game.SimpleLevel;
import app.game.SongData;
import app.highscore.RecentScoreHistory;
import app.util.ByteData;
import app.util.Bytes;

import java.util.ArrayList;

public class MusicManager {
	private static MusicManager instance;
	private ArrayList records;
	private ArrayList charts;

	String[] defaultTitles = { "A_Brighter_Day", "DYNAMITE_RAVE","TRUE_LOVE_Club_Mix" };

	private MusicManager() {

	}
	
	public static MusicManager getInstance() {
		if (instance == null) {
			instance = new MusicManager();
		}
		
		return instance;
	}
	
	/**
	 * Returns 0 when the chart index falls outside charts. level selects one of the four radar
	 * slots and element one of its five values.
	 */
	public float getRadar(int chart, MusicLevel level, Element element)
	{
		ChartData c = getChart(chart);
		return (c == null) ? 0 : c.radars[level.ordinal()].values[element.ordinal()];
	}
	
	/**
	 * Like getRadar, but reads the two special radar slots by SimpleLevel ordinal.
	 */
	public float getSpecialRadar(int chart, SimpleLevel level, Element element)
	{
		ChartData c = getChart(chart);
		return (c == null) ? 0 : c.specialRadars[level.ordinal()].values[element.ordinal()];
	}
	
	public int getLevel(int chartId, MusicLevel level)
	{
		return SongData.panelPatterns[chartId][level.ordinal()];
	}
	
	/**
	 * Reads the same panelPatterns row as getLevel, indexed by the SimpleLevel ordinal.
	 */
	public int getSpecialLevel(int chartId, SimpleLevel level)
	{
		return SongData.panelPatterns[chartId][level.ordinal()];
	}
	
	public String getTitle(int chart)
	{
		// Only the upper bound is checked, so an index at or past the end gives an empty string.
		return chart >= charts.size() ? "" : ((MusicChart)charts.get(chart)).getChart().title;
	}

	public void loadMusicHistory()
	{
		// Starts from new lists, so each call rebuilds charts rather than appending a second set.
		records = new ArrayList();
		charts = new ArrayList();
		
		records.clear();
		charts.clear();
		
		// Must come before initializeHistory, which walks charts to create the default records.
		refresh();
		
		SaveManager saveManager = SaveManager.getInstance();
		
		// records becomes the shared ItemList list itself, so records added later through
		// addMusicRecord are also visible through SaveManager.getItems.
		records = saveManager.getItems();

		HistoryCheckResult returnCode = checkHistoryState();
		
		// The record file is read only on this first-run path, after default records exist.
		// parseRecordData writes into the PlayResult objects of those records and would find none
		// without them.
		if(returnCode != HistoryCheckResult.ECheckMusicHistoryReturnCode_None)
		{
			// ☆ここで初期化
			initializeHistory(returnCode);
			
			//レコードデータ読み込みが失敗＝未だ存在しない場合はそのまま保存する
			if(!saveManager.loadRecordFile())
			{
				saveManager.saveRecordFile();
			}
		}
		
	}
	
	public void resetResult( PlayResult result )
	{
		// Rank E counts as no rank in hasRank, so a reset result reads as unranked and uncleared.
		result.cleared = false;
		result.combo = 0;
		result.score = 0;
		result.rank = ResultRank.EResultRank_E;	
	}	
	
	public void setupRecord( MusicRecord musicRecord, int sortIndex, int musicId, MusicDownloadParam downloadParam, int minTempo, int maxTempo, String artist, String title, String subTitle )
	{
		musicRecord.sortIndex = sortIndex;
		musicRecord.musicId = musicId;
		musicRecord.downloadParam = downloadParam;
		
		musicRecord.minTempo = minTempo;
		musicRecord.maxTempo = maxTempo;

		// new String throws NullPointerException for a null argument, so all three strings must be
		// present. All four level results and both special results are then reset.
		musicRecord.artist = new String(artist);
		musicRecord.name = new String(title);
		musicRecord.subtitle = new String(subTitle);

		for (int i = 0; i < 4; ++i) {
			resetResult(musicRecord.records.levelRecords.records[i]);
		}
		
		for (int i = 0; i < 2; ++i) {
			resetResult(musicRecord.records.specialRecords.records[i]);
		}
	}
	
	public void initializeHistory(HistoryCheckResult returnCode ) {
		
		// returnCode is not consulted. Each chart whose index is not already a visible record's
		// musicId gets a record with sortIndex 0 and DefaultContain, using the chart's tempo and
		// text. containsMusicId rescans the records each time, so the cost grows with charts times
		// records.
		Bytes.log("============================");
		Bytes.log("初回起動：ダウンロード履歴を初期化します");
		Bytes.log("============================");
			
		int chartCount = charts.size();
		for (int i = 0; i < chartCount; i++)
		{
			MusicChart chart = (MusicChart)charts.get(i);
			
			if (containsMusicId(chart.getChart().index)==false)
			{
				MusicRecord temp_musicrecord = new MusicRecord();
				setupRecord(temp_musicrecord,0,chart.getChart().index,MusicDownloadParam.EMusicDLParam_DefaultContain,chart.getChart().minTempo,chart.getChart().maxTempo, chart.getChart().artist, chart.getChart().name, chart.getChart().subtitle);
				
				addMusicRecord(temp_musicrecord);
				Bytes.log("楽曲追加, ID = %d, Name = %s, Artst = %s",temp_musicrecord.musicId,temp_musicrecord.name,temp_musicrecord.artist);
			}
		}
	}
	
	public void selectMusic(ByteData buffer, int chart) {
		getTitle(chart);
	}

	/**
	 * Returns false when the index has no visible record or when the stored score is higher. A tie
	 * overwrites. The rank is added to RecentScoreHistory before that comparison, so it is logged
	 * even when the result is not kept. For example, with 500000 stored, 480000 returns false and
	 * changes nothing, while 500000 replaces rank and combo and sets cleared.
	 */
	public boolean updateLevelResult(int chart, MusicLevel level, ResultRank rank, int combo, int score)
	{
		MusicRecord record = getMusicRecord(chart);
		if(record == null)
		{
			return false;
		}
		
		PlayResult result = record.records.levelRecords.records[level.ordinal()];
		RecentScoreHistory.getInstance().addScore(rank.ordinal());
		if (result.score > score)
		{
			return false;
		}
		
		result.cleared = true;
		result.rank = rank;
		result.combo = combo;
		result.score = score;
		
		return true;
	}
	
	/**
	 * Same rules as updateLevelResult, applied to the two special results indexed by SimpleLevel
	 * ordinal.
	 */
	public boolean updateSpecialResult(int chart, SimpleLevel level, ResultRank rank, int combo, int score)
	{
		MusicRecord record = getMusicRecord(chart);
		if(record == null)
		{
			return false;
		}
		
		PlayResult result = record.records.specialRecords.records[level.ordinal()];
		RecentScoreHistory.getInstance().addScore(rank.ordinal());
		if (result.score > score)
		{
			return false;
		}
		
		result.cleared = true;
		result.rank = rank;
		result.combo = combo;
		result.score = score;
		
		return true;
	}

	public boolean addMusicRecord( MusicRecord record )
	{
		// Returns true whether or not a holder is added. A musicId already present, including one
		// on a record marked Delete, leaves the list unchanged.
		for ( int i = 0 ; i < records.size() ; i++ )
		{
			// 念の為、重複チェック
			if (((MusicRecordHolder)records.get(i)).getRecord().musicId == record.musicId )
			{
				return true;
			}
		}
		
		MusicRecordHolder holder = new MusicRecordHolder();
		holder.setRecord(record);
		records.add(holder);
		
		return true;
	}

	public int getNoteCount( int chart, MusicLevel level )
	{
		// Reads gaugeRanges by MusicLevel ordinal. getSpecialNoteCount reads the same table by
		// SimpleLevel ordinal.
		return SongData.gaugeRanges[chart][level.ordinal()];
	}
	
	public int getSpecialNoteCount(int chart, SimpleLevel level)
	{
		return SongData.gaugeRanges[chart][level.ordinal()];
	}

	
	/**
	 * Appends, so a chart's position in charts matches its index only when charts is filled in
	 * order from 0, as initCharts does.
	 */
	public void addChart(int index) {
		MusicChart chart = new MusicChart(index);
		charts.add(chart);
	}
	
	public boolean hasRank(PlayResult result) {
		return result.rank != ResultRank.EResultRank_E;
	}
	
	/**
	 * Returns null for an index outside the visible range. Otherwise it returns the live
	 * PlayResult, so callers such as SaveManager read and write the stored result directly.
	 */
	public PlayResult getLevelRecord(int chart, MusicLevel level)
	{
		MusicRecord record = getMusicRecord(chart);
		if(record == null)
		{
			return null;
		}
		
		return record.records.levelRecords.records[level.ordinal()];
	}
	
	public PlayResult getSpecialRecord(int chart, SimpleLevel level)
	{
		MusicRecord record = getMusicRecord(chart);
		if(record == null)
		{
			return null;
		}
		
		return record.records.specialRecords.records[level.ordinal()];
	}
	
	ChartData getChart( int musicId )
	{
		// Uses the id as a position in charts, which matches the chart index because initCharts
		// adds charts 0 to count-1 in order.
		if (musicId < 0 || musicId >= charts.size())
		{
			return null;
		}
		
		return ((MusicChart)charts.get(musicId)).getChart();
	}

	// 保有している楽曲一覧状態の取得
	HistoryCheckResult checkHistoryState()
	{
		HistoryCheckResult returnCode = HistoryCheckResult.ECheckMusicHistoryReturnCode_None;
	
		// Only an empty record list triggers Initialize, and any non-empty list returns None.
		if ( records.size() == 0 ) 
		{
			Bytes.log("初回起動");
			returnCode = HistoryCheckResult.ECheckMusicHistoryReturnCode_Initialize;
		}
	
		return returnCode;
	}


	// Returns the musicId-th record that is not marked as deleted.
	MusicRecord getMusicRecord(int musicId) {
		// The bound uses the visible count, so any index that passes always finds a match in the
		// loop below and realId never runs past the list.
		if (musicId < 0 || musicId >= getRecordCount()) {
			return null;
		}
		
		int realId = 0;
		int searchIndex = 0;
		
		for ( ; realId < records.size() ; realId++ ) {
			MusicDownloadParam param = ((MusicRecordHolder)records.get(realId)).getRecord().downloadParam;
			if (param != MusicDownloadParam.EMusicDLParam_Delete){
				searchIndex += 1;
			}
			
			// Stops at the (musicId+1)-th record not marked Delete. With records [A, B(Delete), C]
			// and musicId 1: A raises the count to 1, B is skipped, C raises it to 2, which equals
			// 2, so C is returned.
			if( searchIndex == musicId + 1 ) { 
				break;
			}
		}
		
		MusicRecord musicRecord =((MusicRecordHolder)records.get(realId)).getRecord();
		
		return musicRecord;
	}

	public void initCharts()
	{
		// Appends one chart per MusicId without clearing, so it expects charts to be empty.
		// loadMusicHistory ensures this before it calls refresh.
		for (int i = 0; i < MusicId.EMusic_Count.ordinal(); ++i)
		{
			addChart(i);
		}
	}

	public boolean isLevelCleared(int chart, MusicLevel level)
	{
		MusicRecord record = getMusicRecord(chart);
		if(record == null)
		{
			return false;
		}
		
		return record.records.levelRecords.records[level.ordinal()].cleared;
	}

	public boolean isSpecialCleared(int chart, SimpleLevel level) {
		MusicRecord record = getMusicRecord(chart);
		if (record == null) {
			return false;
		}
		
		return record.records.specialRecords.records[level.ordinal()].cleared;
	}
	
	public int getMusicCount() {
		// Counts MusicId constants, not stored records.
		return MusicId.EMusic_Count.ordinal();
	}
	
	public boolean containsMusicId( int musicId )
	{
		int nCount = getRecordCount();
	
		// Checks visible records only, and getMusicRecord rescans from the start for each i.
		for(int i = 0 ;i < nCount ;++i)
		{
			if(getMusicRecord(i).musicId == musicId)
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean isLevelRanked(int chart, MusicLevel level) {
		MusicRecord record = getMusicRecord(chart);
		if (record == null) {
			return false;
		}
		return hasRank(record.records.levelRecords.records[level.ordinal()]);
	}

	public void refresh()
	{
		initCharts();
	}

	public boolean isAnyLevelCleared(int chart) {
		// True as soon as one MusicLevel below EMusicLevel_Count has a cleared result. A missing
		// record counts as not cleared.
		for (int i = 0; i < MusicLevel.EMusicLevel_Count.ordinal(); ++i) {
			if (isLevelCleared(chart, MusicLevel.fromValue(i)))
				return true;
		}
		
		return false;
	}
	
	public int getRecordCount() {
		int nCount = 0;
	
		// Counts every holder whose record is not marked Delete. This count is the valid index
		// range for getMusicRecord.
		for(int i = 0 ; i < records.size() ; i++)
		{
			if(((MusicRecordHolder)records.get(i)).getRecord().downloadParam != MusicDownloadParam.EMusicDLParam_Delete)
			{
				nCount++;
			}
		}

		return nCount;
	}

	public boolean isAnySpecialCleared(int assetIndex) {
		// Checks the two special levels, SimpleLevel values 0 and 1.
		for (int i = 0; i < 2; ++i) {
			if (isSpecialCleared(assetIndex, SimpleLevel.fromValue(i)))
				return true;
		}
		
		return false;
	}

}
