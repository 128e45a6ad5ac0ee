/*
 * Decodes the notes of one step chunk. readNotes reads a note count, one int position per note,
 * one key byte per note padded to an even length, then two-byte trailers for key-0 notes, and
 * fills notes and count. SsqChart.readStep sets kind, side and channel before calling it.
 */
package app.ssq;

import app.util.Bytes;

import java.nio.ByteBuffer;

public class SsqStep {
    public int kind;
    public int side;
    public int count;
    public SsqNote[] notes;
    public int channel;

    public boolean readNotes(byte[] data, int chunkPos, int restSize) {
        boolean result = true;
        int noteNum = Bytes.readInt(ByteBuffer.wrap(data, chunkPos, 4));
        chunkPos += 4;
        // Rejects a non-positive count, or one needing more bytes than remain at 4 position bytes
        // plus 1 key byte per note; the product is taken in long so a huge count cannot wrap.
        if (noteNum <= 0)
            result = false;
        else if ((long) noteNum * 5 > (long) data.length - chunkPos)
            result = false;
        if (result) {
            notes = new SsqNote[noteNum];
            int pos[] = new int[noteNum];
            for (int i = 0; i < noteNum; i++) {
                pos[i] = Bytes.readInt(ByteBuffer.wrap(data, chunkPos, 4));
                chunkPos += 4;
            }

            // キーの格納位置を調整する
            int keyNum = -1;
            // Keys take an even number of bytes, so 5 notes skip 6; chunkPos then points at the
            // trailers.
            if (noteNum % 2 != 0)
                keyNum = noteNum + 1;
            else
                keyNum = noteNum;
            byte keys[] = new byte[noteNum];
            System.arraycopy(data, chunkPos, keys, 0, noteNum);
            chunkPos += keyNum;

            // 　ノートデータ挿入
            count = noteNum; // Series Rest Count
            int keysPos = 0;
            for (int i = 0; i < noteNum && noteNum > keysPos; i++) {
                // 　ノートの格納位置
                notes[i] = new SsqNote();
                notes[i].time = pos[i];

                // 　ノートの種別
                switch (keys[keysPos++]) {
                    // Keys 1, 2, 4 and 8 set one bit, and 3, 5, 6, 9, 10 and 12 set two; each is
                    // stored as the note's value.
                    case 1:
                    case 2:
                    case 4:
                    case 8:
                        notes[i].value = keys[keysPos - 1];
                        break;

                    case 0: // '\0'
                        // A key-0 note after the first reads the next trailer pair. If its flag
                        // byte is 1 the note takes the pair's key bits, and the nearest earlier
                        // note sharing a bit gets them ORed into bits and is marked connected.
                        // Example: values 4, 1 then trailer (4, 1) link the third note back to the
                        // first. On the first note, key 0 reads no trailer and leaves value 0.
                        if (i > 0) {
                            notes[i].hasTrailer = true;
                            byte nextKey = data[chunkPos++];
                            byte hasParam = data[chunkPos++];
                            if (hasParam == 1)
                                notes[i].value = nextKey;
                            for (int j = i - 1; j >= 0; j--) {
                                if ((notes[j].value & notes[i].value) <= 0)
                                    continue;
                                notes[j].bits |= notes[i].value;
                                notes[j].connected = true;
                                break;
                            }

                        }
                        break;

                    case 3: // '\003'
                    case 5: // '\005'
                    case 6: // '\006'
                    case 9: // '\t'
                    case 10: // '\n'
                    case 12: // '\f'
                        notes[i].value = keys[keysPos - 1];
                        break;

                    // An unknown key is logged and the note keeps value 0.
                    default:
                        Bytes.log("??? data in ssq step!! NUM[%d]: %d", i, keys[keysPos - 1]);
                        break;
                }
            }
            // End of for(int i = 0; i < noteNum && noteNum > keysPos; i++)
        }
        return result;
    }

    /**
     * そのステップに含まれるノート情報を返す。
     *
     * @return ステップに含まれるノート情報の配列
     */
    public SsqNote[] getNotes() {
        return notes;
    }
}
