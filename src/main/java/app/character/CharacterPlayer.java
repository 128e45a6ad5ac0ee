/*
 * Plays a character's random sequence of motions through ModelManager. loadCharacter loads the
 * character's upper and lower models, and playRandom picks distinct motions. Each motion is loaded
 * as a Geometry of upper, lower and camera models and queued in poses, next to a neutral pose.
 * update is then called repeatedly: it advances elapsed from the wall clock, wraps it over the
 * summed length of the queued poses, attaches the pose covering that time to the character models
 * and records a draw. Three static tables indexed by enum ordinal give model name prefixes, motion
 * labels and the motions each character is never given.
 */
package app.character;

import app.render.ModelManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class CharacterPlayer {
	private static Track[] characterTable;
	private static Tag[] motionTable;
	private static Binding[] characterMotions;
	private static int motionPairCount;

	static {
		// Indexed by CharaId ordinal in loadCharacter and playRandom, so rows must stay in CharaId
		// declaration order.
		characterTable = new Track[] {
			new Track(CharaId.eSKChara_Afro01, "acx_afro01_sp", 1.0f),
			new Track(CharaId.eSKChara_Babylon01, "acx_babylon01_sp", 0.7f),
			new Track(CharaId.eSKChara_Concent01, "acx_concent01_sp", 0.78f),
			new Track(CharaId.eSKChara_Gus01, "acx_gus01_sp", 1.0f),
			new Track(CharaId.eSKChara_Julio01, "acx_julio01_sp", 1.0f),
			new Track(CharaId.eSKChara_Rage01, "acx_rage01_sp", 1.0f),
			new Track(CharaId.eSKChara_Zero01, "acx_zero01_sp", 1.0f),
			new Track(CharaId.eSKChara_Alice01, "acx_alice01_sp", 1.0f),
			new Track(CharaId.eSKChara_Alice02, "acx_alice02_sp", 1.0f),
			new Track(CharaId.eSKChara_Bonnie01, "acx_bonnie01_sp", 1.0f),
			new Track(CharaId.eSKChara_Emi01, "acx_emi01_sp", 1.0f),
			new Track(CharaId.eSKChara_Emi02, "acx_emi02_sp", 1.0f),
			new Track(CharaId.eSKChara_Jenny01, "acx_jenny01_sp", 1.0f),
			new Track(CharaId.eSKChara_Ruby01, "acx_ruby01_sp", 1.0f),
			new Track(CharaId.eSKChara_Yuni01, "acx_yuni01_sp", 1.0f),
			new Track(CharaId.eSKChara_Yuni02, "acx_yuni02_sp", 1.0f),
			new Track(CharaId.eSKChara_Zukin01, "acx_zukin01_sp", 1.0f),
			new Track(CharaId.eSKChara_Zukin02, "acx_zukin02_sp", 1.0f), 
		};
		// Indexed by CharaMotion ordinal in loadPose, so rows must stay in CharaMotion declaration
		// order.
		motionTable = new Tag[] {
			new Tag(CharaMotion.eSKCharaMotion_MM_BR_01, "MM_BR_01"),
			new Tag(CharaMotion.eSKCharaMotion_MM_BR_02, "MM_BR_02"),
			new Tag(CharaMotion.eSKCharaMotion_MM_BR_03, "MM_BR_03"),
			new Tag(CharaMotion.eSKCharaMotion_MM_HH_01, "MM_HH_01"),
			new Tag(CharaMotion.eSKCharaMotion_MM_HH_02, "MM_HH_02"),
			new Tag(CharaMotion.eSKCharaMotion_MM_HT_01, "MM_HT_01"),
			new Tag(CharaMotion.eSKCharaMotion_MM_HT_02, "MM_HT_02"),
			new Tag(CharaMotion.eSKCharaMotion_MM_HT_03, "MM_HT_03"),
			new Tag(CharaMotion.eSKCharaMotion_MM_HT_04, "MM_HT_04"),
			new Tag(CharaMotion.eSKCharaMotion_MM_JA_01, "MM_JA_01"),
			new Tag(CharaMotion.eSKCharaMotion_MM_JA_02, "MM_JA_02"),
			new Tag(CharaMotion.eSKCharaMotion_MM_NE_01, "MM_NE_01"),
			new Tag(CharaMotion.eSKCharaMotion_MM_SF_01, "MM_SF_01"),
			new Tag(CharaMotion.eSKCharaMotion_MM_SF_02, "MM_SF_02"),
			new Tag(CharaMotion.eSKCharaMotion_MM_SF_03, "MM_SF_03"),
			new Tag(CharaMotion.eSKCharaMotion_MM_TU_01, "MM_TU_01"),
			new Tag(CharaMotion.eSKCharaMotion_FF_BR_01, "FF_BR_01"),
			new Tag(CharaMotion.eSKCharaMotion_FF_BR_02, "FF_BR_02"),
			new Tag(CharaMotion.eSKCharaMotion_FF_HH_01, "FF_HH_01"),
			new Tag(CharaMotion.eSKCharaMotion_FF_HH_02, "FF_HH_02"),
			new Tag(CharaMotion.eSKCharaMotion_FF_HH_03, "FF_HH_03"),
			new Tag(CharaMotion.eSKCharaMotion_FF_HT_01, "FF_HT_01"),
			new Tag(CharaMotion.eSKCharaMotion_FF_HT_02, "FF_HT_02"),
			new Tag(CharaMotion.eSKCharaMotion_FF_HT_03, "FF_HT_03"),
			new Tag(CharaMotion.eSKCharaMotion_FF_JA_01, "FF_JA_01"),
			new Tag(CharaMotion.eSKCharaMotion_FF_JA_02, "FF_JA_02"),
			new Tag(CharaMotion.eSKCharaMotion_FF_NE_01, "FF_NE_01"),
			new Tag(CharaMotion.eSKCharaMotion_FF_SF_01, "FF_SF_01"),
			new Tag(CharaMotion.eSKCharaMotion_FF_SF_02, "FF_SF_02"),
			new Tag(CharaMotion.eSKCharaMotion_FF_SF_03, "FF_SF_03"),
		};
		// Motions listed here for a character are skipped by playRandom; for example each of Emi01
		// and Yuni02 has three, and every other character has none.
		characterMotions = new Binding[] {
			new Binding(CharaId.eSKChara_Emi01, CharaMotion.eSKCharaMotion_FF_HH_01),
			new Binding(CharaId.eSKChara_Emi01, CharaMotion.eSKCharaMotion_FF_HT_02),
			new Binding(CharaId.eSKChara_Emi01, CharaMotion.eSKCharaMotion_FF_HT_03),
			new Binding(CharaId.eSKChara_Emi02, CharaMotion.eSKCharaMotion_FF_HH_01),
			new Binding(CharaId.eSKChara_Emi02, CharaMotion.eSKCharaMotion_FF_HT_02),
			new Binding(CharaId.eSKChara_Emi02, CharaMotion.eSKCharaMotion_FF_HT_03),
			new Binding(CharaId.eSKChara_Yuni01, CharaMotion.eSKCharaMotion_FF_HH_01),
			new Binding(CharaId.eSKChara_Yuni01, CharaMotion.eSKCharaMotion_FF_HT_02),
			new Binding(CharaId.eSKChara_Yuni01, CharaMotion.eSKCharaMotion_FF_HT_03),
			new Binding(CharaId.eSKChara_Yuni02, CharaMotion.eSKCharaMotion_FF_HH_01),
			new Binding(CharaId.eSKChara_Yuni02, CharaMotion.eSKCharaMotion_FF_HT_02),
			new Binding(CharaId.eSKChara_Yuni02, CharaMotion.eSKCharaMotion_FF_HT_03),
			new Binding(CharaId.eSKChara_Zukin01, CharaMotion.eSKCharaMotion_FF_HH_01),
			new Binding(CharaId.eSKChara_Zukin01, CharaMotion.eSKCharaMotion_FF_HT_02),
			new Binding(CharaId.eSKChara_Zukin01, CharaMotion.eSKCharaMotion_FF_HT_03),
			new Binding(CharaId.eSKChara_Zukin02, CharaMotion.eSKCharaMotion_FF_HH_01),
			new Binding(CharaId.eSKChara_Zukin02, CharaMotion.eSKCharaMotion_FF_HT_02),
			new Binding(CharaId.eSKChara_Zukin02, CharaMotion.eSKCharaMotion_FF_HT_03),
		};
		motionPairCount = characterMotions.length;
	}

	/**
	 * Maps CharaId to an ArrayList of the CharaMotion values bound to it in characterMotions;
	 * characters without bindings have no key.
	 */
	HashMap motionsByCharacter;
	/**
	 * Both handles are valid only while currentCharacter is not eSKChara_Invalid; unloadCharacter
	 * releases them.
	 */
	int upperHandle;
	int lowerHandle;
	/**
	 * Null until playRandom loads it. update falls back to it while finished is set.
	 */
	Geometry neutralPose;
	float speed;
	/**
	 * Sum of every queued pose's scaleX / 30, in the same seconds units as elapsed; update wraps
	 * elapsed over it.
	 */
	float cycleLength;
	Geometry lastPose;
	long lastTime;
	/**
	 * Seconds of play, scaled by speed. It only grows while paused is true, which restart and
	 * finish set.
	 */
	float elapsed;
	ArrayList poses;
	boolean paused;
	boolean finished;
	CharaId currentCharacter;

	static String[] faceNames = {
		"Face_1",
		"Face_2",
		"Face_3"
	};
	static boolean scaleEnabled = true;

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Loads the three models named by the motion's label plus a suffix, so the label must match
	 * existing model files. scaleX is the upper model's duration minus its length, and scaleY is
	 * scaleX / 30; update uses scaleY of the neutral pose as its loop length.
	 */
	private Geometry loadPose(CharaMotion id) {
		Geometry geo = new Geometry();
		ModelManager mgr = ModelManager.getInstance();
		{
			Tag special = motionTable[id.ordinal()];
			String upper = new String(special.label) + "_upper.s3d";
			geo.left = mgr.loadModel(upper, true, 0);
		}
		geo.scaleX = mgr.getDuration(geo.left) - mgr.getLength(geo.left);
		geo.scaleY = geo.scaleX / 30.0f;
		{
			Tag special = motionTable[id.ordinal()];
			String lower = new String(special.label) + "_lower.s3d";
			geo.top = mgr.loadModel(lower, true, 0);
		}
		{
			Tag special = motionTable[id.ordinal()];
			String camera = new String(special.label) + "_camera.s3d";
			geo.width = mgr.loadModel(camera, true, 0);
		}
		// height holds whatever ensureFrame returns for the camera model; update passes it to
		// setActiveFrame when the pose changes.
		geo.height = mgr.ensureFrame(geo.width);
		return geo;
	}

	private boolean hasMotion(CharaId character, CharaMotion motion) {
		ArrayList list = (ArrayList)motionsByCharacter.get(character);
		if (list != null) {
			for (int i = 0; i < list.size(); i += 1) {
				if (list.get(i) == motion) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	private int countExcluded(CharaId character) {
		ArrayList list = (ArrayList)motionsByCharacter.get(character);
		// Counts distinct motions, so a motion bound twice to one character is subtracted only
		// once in playRandom.
		return list == null ? 0 : new HashSet(list).size();
	}

	/**
	 * Appends to poses without clearing it, so callers must run unloadPoses first, as playRandom
	 * does. cycleLength is reset here and rebuilt from this list only.
	 */
	private boolean buildPoses(ArrayList motions) {
		ModelManager mgr = ModelManager.getInstance();
		cycleLength = 0.0f;
		for (int i = 0; i < motions.size(); i += 1) {
			CharaMotion motion = (CharaMotion)motions.get(i);
			Geometry p = loadPose(motion);
			poses.add(p);
			// Upper and lower models of a motion must share length and duration, because only the
			// upper model's values feed scaleX.
			assert mgr.getLength(p.left) == mgr.getLength(p.top);
			assert mgr.getDuration(p.left) == mgr.getDuration(p.top);
			mgr.setScale(p.left, mgr.getLength(p.left) + 20.0f);
			mgr.setTime(p.left, mgr.getDuration(p.left) - 45.0f);
			mgr.setScale(p.top, mgr.getLength(p.top) + 20.0f);
			mgr.setTime(p.top, mgr.getDuration(p.top) - 45.0f);
			mgr.setScale(p.width, mgr.getLength(p.width) + 20.0f);
			mgr.setTime(p.width, mgr.getDuration(p.width) - 45.0f);
			// Recomputed after setScale and setTime, so scaleX reflects any change those calls
			// made to duration or length.
			p.scaleX = mgr.getDuration(p.left) - mgr.getLength(p.left);
			p.scaleY = p.scaleX / 30.0f;
			cycleLength += p.scaleX / 30.0f;
		}
		return true;
	}

	private boolean loadCharacter(CharaId character) {
		// Reloading the same character is skipped. Switching first releases the previous handles,
		// so they are never leaked.
		if (character != currentCharacter) {
			unloadCharacter();
			ModelManager mgr = ModelManager.getInstance();
			{
				Track table = characterTable[character.ordinal()];
				String upper = new String(table.str) + "_upper.s3d";
				upperHandle = mgr.loadModel(upper, false, 0);
			}
			{
				Track table = characterTable[character.ordinal()];
				String lower = new String(table.str) + "_lower.s3d";
				lowerHandle = mgr.loadModel(lower, false, 0);
			}
			currentCharacter = character;
		}
		return true;
	}

	private void buildMotionMap() {
		motionsByCharacter = new HashMap();
		for (int i = 0; i < motionPairCount; i += 1) {
			Binding entry = characterMotions[i];
			CharaId key = entry.ownerId;
			CharaMotion value = entry.action;
			ArrayList list = (ArrayList)motionsByCharacter.get(key);
			if (list == null) {
				list = new ArrayList();
				motionsByCharacter.put(key, list);
			}
			list.add(value);
		}
	}

	private void unloadCharacter() {
		resetPaused();
		resetTime();
		// The eSKChara_Invalid check keeps stale or never-loaded handles from being released
		// twice.
		if (currentCharacter != CharaId.eSKChara_Invalid) {
			ModelManager mgr = ModelManager.getInstance();
			mgr.releaseModel(upperHandle);
			mgr.releaseModel(lowerHandle);
			currentCharacter = CharaId.eSKChara_Invalid;
		}
	}

	private void unloadPoses() {
		resetPaused();
		resetTime();
		ModelManager mgr = ModelManager.getInstance();
		for (int i = 0; i < poses.size(); i += 1) {
			Geometry p = (Geometry)poses.get(i);
			mgr.releaseModel(p.left);
			mgr.releaseModel(p.top);
			mgr.releaseModel(p.width);
		}
		poses.clear();
		// neutralPose is null before the first playRandom, so it is released only when one is
		// loaded.
		if (neutralPose != null) {
			mgr.releaseModel(neutralPose.left);
			mgr.releaseModel(neutralPose.top);
			mgr.releaseModel(neutralPose.width);
			neutralPose = null;
		}
	}

	private void resetTime() {
		// Moving lastTime to now makes the next update measure from this call. Clearing lastPose
		// makes it re-attach its pose.
		lastTime = System.currentTimeMillis();
		elapsed = 0.0f;
		speed = 1.0f;
		lastPose = null;
	}

	private void resetPaused() {
		paused = false;
	}

	public CharacterPlayer() {
		buildMotionMap();
		poses = new ArrayList();
		paused = false;
		finished = false;
		// Starting as eSKChara_Invalid makes the first loadCharacter load models and keeps
		// unloadCharacter from releasing handles.
		currentCharacter = CharaId.eSKChara_Invalid;
	}

	public void clear() {
		// Poses are released before the character models they were attached to.
		unloadPoses();
		unloadCharacter();
	}

	public void setSpeed(float value) {
		speed = value;
	}

	/**
	 * Releases the previous poses before loading new ones. Picks up to min(played, number of
	 * selectable motions) distinct motions, skipping excluded, neutral and already chosen ones.
	 */
	public void playRandom(CharaId character, int played) {
		unloadPoses();
		loadCharacter(character);
		boolean male = isMaleCharacter(character);
		neutralPose = loadPose(male ? CharaMotion.eSKCharaMotion_MM_NE_01 : CharaMotion.eSKCharaMotion_FF_NE_01);
		ArrayList motions = new ArrayList();
		{
			// Leaves out one motion (the neutral one, never chosen below) and the excluded ones.
			// If countFor returned 14 for Emi01, max = 14 - 1 - 3 = 10, so played 12 gives target
			// 10. A negative max gives no motions.
			int max = CharaMotion.countFor(male) - 1 - countExcluded(character);
			int target = played <= max ? played : max;
			while (motions.size() < target) {
				CharaMotion value = CharaMotion.randomMotion(male);
				// Draws are retried until target distinct motions are found, so the loop ends only
				// when enough selectable motions exist.
				if (hasMotion(character, value)) continue;
				if (value == CharaMotion.eSKCharaMotion_MM_NE_01 || value == (CharaMotion.eSKCharaMotion_FF_NE_01)) continue;
				boolean exists = false;
				for (int i = 0; i < motions.size(); i += 1) {
					if (motions.get(i) == value) {
						exists = true;
						break;
					}
				}
				if (!exists) {
					motions.add(value);
				}
			}
		}
		buildPoses(motions);
		{
			// The value read from the character's table row is passed to setTranslate on all three
			// axes of each pose's upper and lower models; camera models are left as they are.
			float scale = characterTable[character.ordinal()].f;
			ModelManager mgr = ModelManager.getInstance();
			for (int i = 0; i < poses.size(); i += 1) {
				Geometry p = (Geometry)poses.get(i);
				mgr.setTranslate(p.left, scale, scale, scale);
				mgr.setTranslate(p.top, scale, scale, scale);
			}
		}
		motions.clear();
	}

	public void setFace(FaceType index) {
		ModelManager mgr = ModelManager.getInstance();
		// Shows only the face whose index equals index's ordinal and hides the others; passing
		// eSKCharaFace_Num hides all three. faceNames needs at least eSKCharaFace_Num.ordinal()
		// entries.
		for (int i = 0; i < FaceType.eSKCharaFace_Num.ordinal(); i += 1) {
			mgr.setVisible(upperHandle, faceNames[i], index.ordinal() == i);
		}
	}

	public boolean isMaleCharacter(CharaId character) {
		// Relies on the male characters being declared contiguously from Afro01 to Zero01 in
		// CharaId.
		return (CharaId.eSKChara_Afro01.ordinal() <= character.ordinal()) && (CharaId.eSKChara_Zero01.ordinal() >= character.ordinal());
	}

	public void finish() {
		resetTime();
		paused = true;
		finished = true;
	}

	public void setAlpha(float alpha) {
		ModelManager mgr = ModelManager.getInstance();
		// alpha must lie in [0, 1]; the same value is given for all three arguments of setRotation
		// on both character models.
		assert (0.0f <= alpha) && (alpha <= 1.0f);
		mgr.setRotation(upperHandle, alpha, alpha, alpha);
		mgr.setRotation(lowerHandle, alpha, alpha, alpha);
	}

	public boolean isFinished() {
		return finished;
	}

	public void restart() {
		resetTime();
		paused = true;
		finished = false;
	}

	public void update() {
		Geometry geo = null;
		ModelManager mgr = ModelManager.getInstance();
		float play = 0.0f;
		long time = System.currentTimeMillis();
		if (paused) {
			// diff is in milliseconds times speed, so it is divided by 1e3 to add seconds; a zero
			// or negative diff adds nothing.
			float diff = (time - lastTime) * speed;
			if (diff > 0.0) {
				elapsed += diff / 1e3f;
			}
		}
		lastTime = time;
		geo = neutralPose;
		if (!finished) {
			int skip = 0;
			// Wraps elapsed into [0, cycleLength). For poses with scaleX 60 and 90, cycleLength =
			// 2 + 3 = 5 and elapsed 7.5 becomes 2.5.
			while (elapsed >= (cycleLength)) {
				elapsed -= cycleLength;
				skip += 1;
			}
			float remaining = elapsed;
			float frame = 0.0f;
			// find the pose covering the current time and the offset into it
			for (int i = 0; i < poses.size(); i += 1) {
				geo = (Geometry)poses.get(i);
				frame += geo.scaleX;
				// Continuing the example: 2.5 * 30 = 75 is not below 60, so remaining = 2.5 - 2 =
				// 0.5. At the second pose frame is 150, so it is chosen and played at 0.5.
				if (elapsed * 30.0f < frame) {
					break;
				} else {
					remaining -= geo.scaleX / 30.0f;
				}
			}
			play = remaining;
		} else {
			int skip = 0;
			// After finish only the neutral pose plays, looping over its scaleY.
			while (elapsed >= (neutralPose.scaleY)) {
				elapsed -= neutralPose.scaleY;
				skip += 1;
			}
			play = elapsed;
			geo = neutralPose;
		}
		// Models are re-attached only when the pose changes, so setActiveFrame and attach are not
		// repeated every frame.
		if (geo != lastPose) {
			mgr.setActiveFrame(geo.height);
			mgr.attach(upperHandle, geo.left);
			mgr.attach(lowerHandle, geo.top);
		}
		lastPose = geo;
		if (scaleEnabled) {
			mgr.advance(geo.left, (double) play);
			mgr.advance(geo.top, (double) play);
			mgr.advance(geo.width, (double) play);
		}
		mgr.setEnabled(false);
		// The lower model is recorded before the upper model.
		mgr.recordDraw(lowerHandle);
		mgr.recordDraw(upperHandle);
	}

}
