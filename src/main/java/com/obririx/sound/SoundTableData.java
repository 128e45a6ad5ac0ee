/*
 * Parses a little-endian binary sound table into four parallel sections (banks, event controllers,
 * samples, tracks) and keeps each section's name-to-position map. Later sections refer to earlier
 * ones by position: each event names a bank, and each track names a sample and an event. Banks
 * must therefore be read before events, and samples and events before tracks. After parsing,
 * SoundEngine looks up tracks and controllers by position through getTrack and getEvent.
 */
package com.obririx.sound;

import com.obririx.reel.ReelBank;
import com.obririx.reel.ReelController;
import com.obririx.reel.SoundSample;
import com.obririx.reel.SoundTrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Hashtable;

/**
 * The four Hashtables map each entry's name to its array position; nothing shown reads them back.
 */
class SoundTableData {
    protected ReelBank[] banks;
    protected SoundSample[] samples;
    protected SoundTrack[] tracks;
    protected ReelController[] events;
    protected Hashtable bankIndex;
    protected Hashtable sampleIndex;
    protected Hashtable trackIndex;
    protected Hashtable eventIndex;

    // res/raw/z_table: int32 LE, str = int32 length + bytes; banks {str name, level}, events {str name, volume, voices, stopMode, bank, cacheMode, extra}, samples {str name, str file, loop}, tracks {str name, volume, sample, event, priority, maxInstances, policy, fadeIn, fadeOut, pitch, pitchRange, fadeOutOnStop, randomPitch}; each section starts with its int32 count.
    /** Reads the little-endian table: banks, events, samples, then tracks. */
    protected int parse(byte[] data, int updateIntervalMs) {
        // Any exception during parsing is caught and 0 is returned regardless, so the arrays for
        // sections after the failing point stay null.
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            int bankCount = buffer.getInt();
            this.banks = new ReelBank[bankCount];
            this.bankIndex = new Hashtable();
            int index;
            for (index = 0; index < bankCount; ++index) {
                int nameLength = buffer.getInt();
                byte[] nameBytes = new byte[nameLength];
                buffer.get(nameBytes, 0, nameLength);
                // Decodes names with the platform default charset.
                String name = new String(nameBytes);
                this.bankIndex.put(name, index);
                this.banks[index] = new ReelBank();
                this.banks[index].setGroupId(buffer.getInt());
            }

            int eventCount = buffer.getInt();
            this.events = new ReelController[eventCount];
            this.eventIndex = new Hashtable();
            // Counts how many events name each bank, so each bank can be sized before the events
            // register with it.
            int[] controllerCounts = new int[this.banks.length];
            for (index = 0; index < this.banks.length; ++index) {
                controllerCounts[index] = 0;
            }

            int entry;
            for (entry = 0; entry < eventCount; ++entry) {
                int nameLength = buffer.getInt();
                byte[] nameBytes = new byte[nameLength];
                buffer.get(nameBytes, 0, nameLength);
                String name = new String(nameBytes);
                this.eventIndex.put(name, entry);
                int eventKind = buffer.getInt();
                int firstSetting = buffer.getInt();
                int secondSetting = buffer.getInt();
                int bankId = buffer.getInt();
                // bankId is a position in banks; for example, three events naming banks 0, 1 and 1
                // leave counts [1, 2].
                ++controllerCounts[bankId];
                int thirdSetting = buffer.getInt();
                int fourthSetting = buffer.getInt();
                this.events[entry] = new ReelController();
                // The fifth and sixth values read are passed to init in swapped order
                // (fourthSetting before thirdSetting).
                this.events[entry].init(entry, eventKind, this.banks[bankId], firstSetting, secondSetting, fourthSetting, thirdSetting, updateIntervalMs);
            }
            for (entry = 0; entry < this.banks.length; ++entry) {
                // Must run after all events are read, because the counts are complete only then,
                // and before registerWithBank, which needs the sized bank.
                this.banks[entry].initControllers(controllerCounts[entry]);
            }
            for (entry = 0; entry < eventCount; ++entry) {
                this.events[entry].registerWithBank();
            }

            int sampleCount = buffer.getInt();
            this.samples = new SoundSample[sampleCount];
            this.sampleIndex = new Hashtable();
            for (entry = 0; entry < sampleCount; ++entry) {
                int nameLength = buffer.getInt();
                byte[] nameBytes = new byte[nameLength];
                buffer.get(nameBytes, 0, nameLength);
                String name = new String(nameBytes);
                this.sampleIndex.put(name, entry);
                int resourceLength = buffer.getInt();
                byte[] resourceBytes = new byte[resourceLength];
                buffer.get(resourceBytes, 0, resourceLength);
                String resourceName = new String(resourceBytes);
                // Any nonzero int reads as true.
                boolean sampleFlag = (buffer.getInt() != 0);
                this.samples[entry] = new SoundSample();
                this.samples[entry].init(name, resourceName, sampleFlag);
            }

            int trackCount = buffer.getInt();
            this.tracks = new SoundTrack[trackCount];
            this.trackIndex = new Hashtable();
            for (entry = 0; entry < trackCount; ++entry) {
                int nameLength = buffer.getInt();
                byte[] nameBytes = new byte[nameLength];
                buffer.get(nameBytes, 0, nameLength);
                String name = new String(nameBytes);
                this.trackIndex.put(name, entry);
                int trackKind = buffer.getInt();
                int sampleId = buffer.getInt();
                int eventId = buffer.getInt();
                int firstSetting = buffer.getInt();
                int secondSetting = buffer.getInt();
                int thirdSetting = buffer.getInt();
                int fourthSetting = buffer.getInt();
                int fifthSetting = buffer.getInt();
                int sixthSetting = buffer.getInt();
                int seventhSetting = buffer.getInt();
                boolean firstFlag = (buffer.getInt() != 0);
                boolean secondFlag = (buffer.getInt() != 0);
                this.tracks[entry] = new SoundTrack();
                // sampleId and eventId are positions in the sections already parsed; an
                // out-of-range value throws and ends parsing through the catch.
                this.tracks[entry].init(name, trackKind, this.samples[sampleId], this.events[eventId], firstSetting, secondSetting, thirdSetting, fourthSetting, fifthSetting, sixthSetting, seventhSetting, firstFlag, secondFlag);
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    protected SoundTrack getTrack(int i) {
        // Only the upper bound is checked; a negative i throws ArrayIndexOutOfBoundsException.
        return i >= this.tracks.length ? null : this.tracks[i];
    }

    protected ReelController getEvent(int i) {
        // Same bound rule as getTrack, applied to the event controllers.
        return i >= this.events.length ? null : this.events[i];
    }
}
