/*
 * Holds one parsed chart as a process-wide singleton. parseChunks walks a byte stream of
 * size-prefixed chunks and routes tempo chunks to readBars, event chunks to readEvents and step
 * chunks to readStep, which append to the bars, events and steps lists. Playback code then reads
 * through bars and events with the barPos and eventPos cursors, and findStepForLevel picks the
 * step for a difficulty. The lists only grow while the instance lives; after release, getInstance
 * starts again from empty lists and zeroed cursors.
 */
package app.ssq;

import app.game.MusicLevel;
import app.util.Bytes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SsqChart {
    private static SsqChart instance = null;
    public byte[] logIndicator = new byte[256];
    public int[] headerWords = new int[4];
    /**
     * events hold SsqEvent sorted by time after each readEvents; steps hold SsqStep and bars hold
     * SsqBeat in read order.
     */
    public ArrayList events = new ArrayList();
    public ArrayList steps = new ArrayList();
    public ArrayList bars = new ArrayList();
    /**
     * Cursor into bars, running from 0 up to bars.size(), where the getters return null; eventPos
     * works the same way on events.
     */
    public int barPos;
    public int eventPos;

    private SsqChart(){
    }

    /**
     * Creates the instance on first call only; later calls return the same object, so a second
     * chart parsed without release is appended to the first.
     */
    public static SsqChart getInstance(){
        if(instance == null){
            instance = new SsqChart();
            instance.events.clear();
            instance.steps.clear();
            instance.bars.clear();
        }
        return instance;
    }

    /**
     * The lists are emptied before being dropped, so callers still holding a list reference see it
     * empty; a second call does nothing.
     */
    public static void release(){
        if(instance != null){
            instance.events.clear();
            instance.steps.clear();
            instance.bars.clear();
            instance.events = null;
            instance.steps = null;
            instance.bars = null;
            instance = null;
        }
    }

    /**
     * Ratio of tick change to measure change from bar to bar + 1: -1 when bar + 1 is past the end,
     * 0 when both ticks are equal. Example: ticks 1024 and 3072 at measures 0 and 300 give 2048 /
     * 300, about 6.83.
     */
    public double getTempoSlope(int bar){
        double result;
        if(bars.size() <= bar + 1)
            result = -1D;
        else{
            SsqBeat ssqbeat = (SsqBeat)bars.get(bar);
            double d = ssqbeat.measureCount;
            double d1 = ssqbeat.tickCount;
            SsqBeat ssqbeat1 = (SsqBeat)bars.get(bar + 1);
            double d2 = ssqbeat1.measureCount;
            double d3 = ssqbeat1.tickCount;
            double d4;
            if(d1 == d3)
                d4 = 0.0D;
            else
                d4 = (d3 - d1) / (d2 - d);
            result = d4;
        }
        return result;
    }

    public SsqStep findStepForLevel(MusicLevel musiclevel){
        SsqStep result;
        // Levels with value 4 or more have no step; otherwise this returns the first step in read
        // order whose channel equals LevelCode's code, or null.
        if(musiclevel.getValue() >= 4){
            result = null;
        }else{
            int i = steps.size();
            for(int j = 0; j < i; j++){
                SsqStep ssqstep = (SsqStep)steps.get(j);
                if(ssqstep.channel == LevelCode.toLevelCode(musiclevel))
                    return ssqstep;
            }
            result = null;
        }
        return result;
    }

    public boolean readBars(byte data[], int offset){
        // The body is an int count N, then N ints read as tickCount, then N ints read as
        // measureCount; count is the byte distance between the two tables, so each pass reads its
        // pair at offset and offset + count.
        int restSize = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
        int count = restSize * 4; //int sized * restSize
        offset += 4;
        float prevBeatMeasure = 0.0f;
        float prevBeatTick = 0.0f;
        for(int i = 0; i < restSize; i++){
            SsqBeat b = new SsqBeat();
            b.tickCount = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
            b.measureCount = Bytes.readInt(ByteBuffer.wrap(data, offset + count, 4));
            // bpm uses the change from the previous entry (zero for the first): tick delta / 1024
            // divided by measure delta / 9000, plus 0.5, truncated. Example: 0/0 then tick 2048
            // and measure 150 give 2 / (150 / 9000) = 120, and 120.5 truncates to 120. An entry
            // with a non-positive value gets bpm 0 but still becomes the previous entry.
            float beatMeasure = b.tickCount / 1024.0f;
            float beatTick = b.measureCount / 150.0f;
            if(b.tickCount > 0 && b.measureCount > 0){
                b.bpm = (int)(
                        ((beatMeasure * 1024.0f) - (prevBeatMeasure * 1024.0f))
                        / 1024.0f
                        / (((beatTick * 150.0f) - (prevBeatTick * 150.0f)) / 9000.0f) + (0.5f)
				);
            }else{
                b.bpm = 0;
            }
            offset += 4;
            bars.add(b);
            prevBeatMeasure = beatMeasure;
            prevBeatTick = beatTick;
        }
        return true;
    }

    public boolean readStep(byte[] data, int offset, int restSize, int param_v0){
        SsqStep step = new SsqStep();
        // low byte: upper nibble is the side, lower nibble the kind
        int lowByte = (param_v0 << 8 & 0xffff) >> 8 & 0xff;
        step.side = lowByte >> 4;
        step.kind = (lowByte << 4 & 0xff) >> 4;
        // channel is the high byte of the header short. Example: 0x0214 gives side 1, kind 4 and
        // channel 2, the code LevelCode gives Difficult.
        step.channel = param_v0 >> 8 & 0xff;
        Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
        // Only kind 4 on side 1 is kept. The step is added whatever readNotes returns, so its
        // notes stay null when the count was rejected.
        if(step.kind == 4 && step.side == 1){
            step.readNotes(data, offset, restSize);
            steps.add(step);
        }
        return true;
    }

    /**
     * read action
     *
     * @param data input data
     * @param chunkSize position of the event table in data
     * @return true if success to read
     */
    public boolean readEvents(byte data[], int chunkSize){
        // Layout: int count N, N ints of time, then N pairs of code and parameter bytes. For event
        // i, offset + count - index equals chunkSize + 4 + 4N + 2i; with N = 3 and chunkSize 0 the
        // pairs sit at 16, 18 and 20.
        int restSize = Bytes.readInt(ByteBuffer.wrap(data, chunkSize, 4));
        int count = restSize * 4;
        int index = 0;
        int offset = chunkSize + 4;
        for(int i = 0; i < restSize; i++){
            SsqEvent event = new SsqEvent();
            event.time = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
            event.code = data[offset + count - index];
            // Code 1 keeps the parameter as value and code 2 keeps it as progress with value 0;
            // other codes keep both at the constructor's 0.
            if(event.code == 1){
                event.progress = 0;
                event.value = data[(offset + count - index) + 1];
            }else if(event.code == 2){
                event.progress = data[(offset + count - index) + 1];
                if(event.progress < 0 || event.progress > 5)
                    event.value = 0;
                else
                    event.value = 0;
            }else if(event.code == 0){
                event.value = 0;
                event.progress = 0;
            }
            offset += 4;
            index += 2;
            events.add(event);
        }
        // Sorts the whole list, events from earlier calls included; Collections.sort is stable, so
        // equal times keep read order.
        SsqEventComparator comparator = new SsqEventComparator(this);
        Collections.sort(events, comparator);
        return true;
    }

    /**
     * Logs every bar, then the last bar's measureCount / 150 as seconds and tickCount / 4096 as
     * bars; with no bars both print 0.
     */
    public void dumpBars() {
        Bytes.log("Num : %d", bars.size());
        int count = 0;
        float time = 0.0f;
        float bar = 0.0f;
        for (Iterator<SsqBeat> iterator = bars.iterator(); iterator.hasNext();) {
            SsqBeat ssqbeat = (SsqBeat) iterator.next();
            Bytes.log("%d : bpm = %d, bcount = %d, mcount = %d", count++, ssqbeat.bpm, ssqbeat.tickCount, ssqbeat.measureCount);
            time = ssqbeat.measureCount;
            bar = ssqbeat.tickCount;
        }

        Bytes.log("second : %f", time / 150.0f);
        Bytes.log("bar : %f", bar / 4096.0f);
    }

    /**
     * Read bars and events.
     *
     * @param data     data to read
     * @param restSize rest size of data
     * @return true if data was parse to chunks correctly
     */
    public boolean parseChunks(byte[] data, int restSize) {
        // Each chunk holds an int size that includes its 8-byte header, a short type and a short
        // parameter; readers get the offset past the header, and offset += chunkSize - 8 then
        // reaches the next chunk. restSize is the end position for this loop.
        int offset = 0;
        while (offset < restSize) {
            int chunkSize = Bytes.readInt(ByteBuffer.wrap(data, offset, 4));
            offset += 4;
            // A zero size is skipped as a bare 4-byte word, with no type read.
            if (chunkSize == 0) {
                continue;
            }
            short chunkType = Bytes.readShort(ByteBuffer.wrap(data, offset, 2));
            offset += 2;
            short param_v0 = Bytes.readShort(ByteBuffer.wrap(data, offset, 2));
            offset += 2;
            switch (chunkType) {
                case 1: // BPM
                    // Tempo chunks are read only with parameter 150 or 75.
                    if (param_v0 == 150 || param_v0 == 75)
                        readBars(data, offset);
                    break;

                case 2: // CODE
                    // Only parameter 1 is read, and its events are logged right away.
                    if (param_v0 == 1) {
                        readEvents(data, offset);
                        dumpEvents();
                    }
                    break;

                case 3: // STEP
                    readStep(data, offset, chunkSize, param_v0);
                    break;

                default:
                    Bytes.log("no use data in ssq  種別コード: %d", chunkType);
                    break;
            }
            offset += chunkSize - 8;
        }

        return true;
    }

    /**
     * Logs each event's time and code, and for codes 1 and 2 the value or progress name; progress
     * outside 0 to 5 adds no line.
     */
    public void dumpEvents() {
        Bytes.log("Log Indicator : %s", logIndicator);
        Bytes.log("Num : %d", events.size());
        int count = 0;
        for (Iterator it = events.iterator(); it.hasNext();) {
            SsqEvent event = (SsqEvent) it.next();
            Bytes.log("%d : bcount = %d", count++, event.time);
            switch (event.code) {
                case 0: // '\0'
                    Bytes.log("code : reserve");
                    break;

                case 1: // '\001'
                    Bytes.log("code : rhythm");
                    Bytes.log("rhythm : %d", event.value);
                    break;

                case 2: // '\002'
                    Bytes.log("code : progress");
                    switch (event.progress) {
                        case 0: // '\0'
                            Bytes.log("progress : reserve");
                            break;

                        case 1: // '\001'
                            Bytes.log("progress : Ready");
                            break;

                        case 2: // '\002'
                            Bytes.log("progress : HereWeGo");
                            break;

                        case 3: // '\003'
                            Bytes.log("progress : Cleared");
                            break;

                        case 4: // '\004'
                            Bytes.log("progress : Finish");
                            break;

                        case 5: // '\005'
                            Bytes.log("progress : EditStart");
                            break;
                    }
                    break;

                default:
                    Bytes.log("code : unknown = %u", event.code);
                    break;
            }
        }

    }

    /**
     * 現在のイベントを返す。
     */
    public SsqEvent getCurrentEvent() {
        if (eventPos >= events.size()) {
            return null;
        } else {
            return (SsqEvent) events.get(eventPos);
        }
    }

    public SsqBeat getCurrentBar() {
        if (barPos >= bars.size())
            return null;
        else
            return (SsqBeat) bars.get(barPos);
    }

    /**
     * After current bar.
     */
    public SsqBeat getNextBar() {
        // Null when the current bar is the last one or the cursor has passed the end.
        if (barPos + 1 >= bars.size())
            return null;
        else
            return (SsqBeat) bars.get(barPos + 1);
    }

    /**
     * -1 means no next bar, apart from the bpm 0 that readBars stores for entries with
     * non-positive values.
     */
    public int getNextBpm() {
        if (barPos + 1 >= bars.size())
            return -1;
        else
            return ((SsqBeat) bars.get(barPos + 1)).bpm;
    }

    /**
     * Stops once eventPos equals events.size(); after that it returns false, the cursor stays put
     * and getCurrentEvent returns null. advanceBar follows the same rule for barPos.
     */
    public boolean advanceEvent() {
        if (eventPos >= events.size()) {
            return false;
        } else {
            eventPos++;
            return true;
        }
    }

    public boolean advanceBar() {
        if (barPos >= bars.size()) {
            return false;
        } else {
            barPos++;
            return true;
        }
    }
}
