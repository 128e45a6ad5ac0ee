/*
 * Eagerly created singleton that writes two private app files. The settings file holds ten
 * GameConfig ints followed by one int per information entry. The record file holds four ints per
 * level for every song. Each file is built in a shared static ByteBuffer that uses
 * Bytes.byteOrder, then copied out and written in one call. Parsing reads the fields in the same
 * order, so each write method and its parse method must change together. Record I/O goes through
 * the MusicManager stored in GameState, so GameState.reset must have run and every MusicId needs a
 * visible record first.
 */
package app.sprite;

import app.game.MusicId;
import app.game.MusicLevel;
import app.game.ResultRank;
import app.highscore.RecordContext;
import app.information.InformationEntry;
import app.information.ItemFlags;
import app.option.Difficulty;
import app.option.GameConfig;

import app.util.Bytes;

import android.content.Context;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class SaveManager {
	private static SaveManager instance = new SaveManager();
	private static String saveFileName = "SaveData.txt";
	private static String recordFileName = "RecordData.txt";
	/**
	 * Allocated on first use by getSaveBuffer and getRecordBuffer and reused for every later save.
	 */
	private static ByteBuffer saveBuffer = null;
	private static ByteBuffer recordBuffer = null;
	
	char[] workChars = new char[256];
	char[] tempChars = new char[256];
	char[] scratchChars = new char[256];
	char[] spareChars = new char[256];
	char[] extraChars = new char[256];
	
	/**
	 * Getters return currentData. loadedData receives parsed settings and becomes currentData
	 * after a successful loadSaveFile, so from then on both names refer to one object.
	 */
	SaveState currentData;
	SaveState loadedData;
	SharedStorage sharedData;
	ItemList itemList;
	
	private SaveManager() {
		currentData = new SaveState();
		loadedData = new SaveState();
		sharedData = new SharedStorage();
		itemList = new ItemList(this);
	}
	
	public static SaveManager getInstance() {
		return instance;
	}
	
	private void parseSaveData(byte[] data, int length)
	{
		// Reads 4-byte ints from offset 0: ten config values, then one flag per InformationEntry,
		// so the flag for entry i starts at byte 40 + 4*i. Config goes into loadedData, but the
		// flags go into getInformation(), which is currentData.information. A file that is too
		// short makes ByteBuffer.wrap throw IndexOutOfBoundsException, which loadSaveFile catches.
		if (length == 0)
		{
			return;
		}
		
		int offset = 0;
		GameConfig gameConfig = loadedData.config;
		
		gameConfig.difficulty = Difficulty.fromOrdinal(Bytes.readInt(ByteBuffer.wrap(data, offset, 4)));
		offset += 4;
		gameConfig.defaultLevel = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		gameConfig.visibility = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		gameConfig.jump = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		gameConfig.ns = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		gameConfig.color = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		gameConfig.ranking = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		gameConfig.order = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		gameConfig.bestAppearance = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		gameConfig.steps = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
		offset += 4;
		
		ItemFlags flags = SaveManager.getInstance().getInformation();
		for (int i = 0; i < InformationEntry.EInformation_Count.ordinal(); ++i)
		{
			ByteBuffer tempBuf = ByteBuffer.wrap(data, offset, 4);
			flags.flags[i] = Bytes.readInt(tempBuf);
			offset += 4;
		}
	}
	
	private void parseRecordData(byte[] data, int length)
	{
		// Walks songs in the outer loop and levels in the inner one, 16 bytes per level: cleared
		// (nonzero means true), rank, combo, score. With L levels, song 2 level 1 starts at (2*L +
		// 1)*16. getLevelRecord returns null for a song with no visible record, and the next line
		// would then fail on p.
		if (length == 0)
		{
			return;
		}
		
		int offset = 0;
		MusicManager musicManager = GameState.getInstance().getMusicManager();
		
		for (int i = 0; i < MusicId.EMusic_Count.ordinal(); ++i)
		{
			for(int j = 0; j < MusicLevel.EMusicLevel_Count.ordinal(); ++j)
			{
				MusicLevel level = MusicLevel.fromValue(j);
				PlayResult p = musicManager.getLevelRecord(i, level);
				ByteBuffer tempBuf;
				tempBuf = ByteBuffer.wrap(data, offset, 4);
				p.cleared = (Bytes.readInt(tempBuf) != 0) ? true : false;
				offset += 4;
				tempBuf = ByteBuffer.wrap(data, offset, 4);
				p.rank = ResultRank.fromValue(Bytes.readInt(tempBuf));
				
				offset += 4;
				tempBuf = ByteBuffer.wrap(data, offset, 4);
				p.combo = Bytes.readInt(tempBuf);
				
				offset += 4;
				tempBuf = ByteBuffer.wrap(data, offset, 4);
				p.score = Bytes.readInt(tempBuf);
				
				offset += 4;
			}
		}
	}
	
	/**
	 * 256 bytes hold 64 ints: the ten config ints plus up to 54 information flags. A larger layout
	 * makes putInt throw BufferOverflowException.
	 */
	public static ByteBuffer getSaveBuffer()
	{
		if (saveBuffer == null)
		{
			saveBuffer = ByteBuffer.allocate(256);
			saveBuffer.order(Bytes.byteOrder());
		}
		
		return saveBuffer;
	}
	
	/**
	 * 1024 bytes hold 256 ints, which is 64 levels at four ints each, so songs times levels must
	 * stay at or below 64.
	 */
	public static ByteBuffer getRecordBuffer()
	{
		if (recordBuffer == null)
		{
			recordBuffer = ByteBuffer.allocate(1024);
			recordBuffer.order(Bytes.byteOrder());
		}
		
		return recordBuffer;
	}
	
	
	/**
	 * Starts at position 0 and returns the final position, which callers use as the byte count.
	 * For N information entries that is 40 + 4*N.
	 */
	private int writeSaveData()
	{
		ByteBuffer buffer = getSaveBuffer();
		
		buffer.position(0);
		
		GameConfig gameConfig = SaveManager.getInstance().getConfig();
		
		buffer.putInt(gameConfig.difficulty.ordinal());
		buffer.putInt(gameConfig.defaultLevel);
		buffer.putInt(gameConfig.visibility);
		buffer.putInt(gameConfig.jump);
		buffer.putInt(gameConfig.ns);
		buffer.putInt(gameConfig.color);
		buffer.putInt(gameConfig.ranking);
		buffer.putInt(gameConfig.order);
		buffer.putInt(gameConfig.bestAppearance);
		buffer.putInt(gameConfig.steps);
		
		ItemFlags flags = SaveManager.getInstance().getInformation();
		for (int i = 0; i < InformationEntry.EInformation_Count.ordinal(); ++i)
		{
			buffer.putInt(flags.flags[i]);
		}
		
		return buffer.position();
	}

	/**
	 * Writes in the same order that parseRecordData reads, and returns the byte count, 16 per song
	 * per level.
	 */
	private int writeRecordData() {
		ByteBuffer buffer = getRecordBuffer();
		
		buffer.position(0);
		
		MusicManager musicManager = GameState.getInstance().getMusicManager();
		
		for (int i = 0; i < MusicId.EMusic_Count.ordinal(); ++i)
		{
			for(int j = 0; j < MusicLevel.EMusicLevel_Count.ordinal(); ++j)
			{
				MusicLevel level = MusicLevel.fromValue(j);
				PlayResult p = musicManager.getLevelRecord(i, level);
				buffer.putInt(p.cleared ? 1 : 0);
				buffer.putInt(p.rank.ordinal());
				buffer.putInt(p.combo);
				buffer.putInt(p.score);
			}
		}
		
		return recordBuffer.position();
	}
	
	/**
	 * Replaces the flags object in currentData, and the next writeSaveData serialises the new
	 * object.
	 */
	public void setInformation( ItemFlags information )
	{
		currentData.information = information;
	}
	
	/**
	 * Replaces the config in currentData, and the next writeSaveData serialises the new object.
	 */
	public void setConfig( GameConfig config )
	{
		currentData.config = config;
	}
	
	public void reset()
	{
	}
	
	/**
	 * MODE_PRIVATE replaces any existing file. Errors are printed, and a failed write returns
	 * false.
	 */
	public boolean saveSaveFile()
	{
		boolean written = true;
		try {
			@SuppressWarnings("resource")
			OutputStream stream = DDRS_Android.instance.openFileOutput(saveFileName, Context.MODE_PRIVATE);
			// The buffer is filled only after the file opens, so when opening throws
			// FileNotFoundException nothing is serialised and false is returned.
			int totalBytes = writeSaveData();
			
			byte[] buffer = new byte[totalBytes];
			
			try {
				// rewind moves the position back to 0, so get copies exactly the totalBytes that
				// writeSaveData produced.
				saveBuffer.rewind();
				saveBuffer.get(buffer, 0, totalBytes);
				stream.write(buffer, 0, totalBytes);
			} catch (IOException e) {
				e.printStackTrace();
				written = false;
			}
			
			// A failed close is printed but does not change the returned value.
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			written = false;
		}
		
		return written;
	}
	
	public boolean isSaveValid()
	{
		
		
		// Returns true in every case, so saveAll's check after the settings write does not stop
		// it.
		return true;
	}
	
	public boolean saveRecordFile()
	{
		// Follows the same steps as saveSaveFile, using the record buffer and writeRecordData.
		boolean written = true;
		try {
			@SuppressWarnings("resource")
			OutputStream stream = DDRS_Android.instance.openFileOutput(recordFileName, Context.MODE_PRIVATE);
			int totalBytes = writeRecordData();
			
			byte[] buffer = new byte[totalBytes];
			
			try {
				recordBuffer.rewind();
				recordBuffer.get(buffer, 0, totalBytes);
				stream.write(buffer, 0, totalBytes);
			} catch (IOException e) {
				e.printStackTrace();
				written = false;
			}
			
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			written = false;
		}
		
		return written;
	}
	
	public boolean isRecordValid()
	{
		
		
		// Returns true in every case, like isSaveValid.
		return true;
	}
	
	public boolean saveAll()
	{
		// Stops at the first failure, so a failed settings write leaves the record file unwritten.
		if (!saveSaveFile())
		{
			return false;
		}
		
		if (!isSaveValid())
		{
			return false;
		}
		
		if (!saveRecordFile())
		{
			return false;
		}
		
		if (!isRecordValid())
		{
			return false;
		}
		
		
		return true;
	}
	
	public boolean loadSaveFile()
	{
		// length stays 0 when the file is missing, because openFileInput throws
		// FileNotFoundException, a subclass of IOException caught below, so the method returns
		// false.
		int length = 0;
		
		try {
			@SuppressWarnings("resource")
			FileInputStream stream = DDRS_Android.instance.openFileInput(saveFileName);
			try {
			// 読み込み準備
			
			if (stream != null)
			{
				// まずバッファをかませて
		        BufferedInputStream bis = new BufferedInputStream(stream);
		        // バイト配列ストリームを作る
		        ByteArrayOutputStream bas = new ByteArrayOutputStream();
		        // バッファのバイト数を調べる
		        length = bis.available();
		        // 読み込むファイルサイズのバッファを用意
		        byte[] buffer = new byte[length];
		        
		        // 読み込み
		        if (length > 0)
		        {
			        // Repeats read until it returns -1 at end of stream, then parses the whole
			        // array as one file of length bytes.
			        while (bis.read(buffer, 0, length) != -1)
			        {
			        	bas.write(buffer);
			        }
			        
			        parseSaveData(buffer, length);
		        }
			}
			} finally {
				stream.close();
			}
		
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		// loaded is set false on every path.
		loadedData.loaded = false;
		
		// A short file that threw during parsing still has a non-zero length, so it continues here
		// with whatever fields were read.
		if (length == 0)
		{
			return false;
		}

		
		// Carries over the flags object that parseSaveData filled (currentData's) so it survives
		// when loadedData becomes currentData.
		loadedData.information = SaveManager.getInstance().getInformation();
		
		currentData = loadedData;

		return true;
	}
	
	public boolean loadRecordFile()
	{
		int length = 0;
		
		try {
			@SuppressWarnings("resource")
			FileInputStream stream = DDRS_Android.instance.openFileInput(recordFileName);
			try {
			// 読み込み準備
			
			if (stream != null)
			{
				// まずバッファをかませて
		        BufferedInputStream bis = new BufferedInputStream(stream);
		        // バイト配列ストリームを作る
		        ByteArrayOutputStream bas = new ByteArrayOutputStream();
		        // バッファのバイト数を調べる
		        length = bis.available();
		        // 読み込むファイルサイズのバッファを用意
		        byte[] buffer = new byte[length];
		        
		        // 読み込み
		        if (length > 0)
		        {
			        while (bis.read(buffer, 0, length) != -1)
			        {
			        	bas.write(buffer);
			        }
			        
			        parseRecordData(buffer, length);
		        }
			}
			} finally {
				stream.close();
			}
		
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		
		
		// Returns true when the file had any bytes, even if parsing stopped early. The parsed
		// values are already stored in MusicManager's records.
		if (length == 0)
		{
			return false;
		}

		return true;
	}
	
	public GameConfig getConfig()
	{
		// Returns the live object, so callers' edits are saved by the next saveSaveFile.
		return currentData.config;
	}
	
	public ItemFlags getInformation()
	{
		return currentData.information;
	}
	
	public RecordContext getStatistics()
	{
		return currentData.statistics;
	}
	
	public ArrayList getItems() {
		// Returns the live list, which MusicManager adopts as its records.
		return itemList.items;
	}
}
