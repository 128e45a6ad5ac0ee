package app.game;

import app.render.Vec2;
import app.sprite.GameState;
import app.util.Rect;

/**
 * Static helpers shared by the menus and the play field: touch hit tests, frame time and the
 * text language.
 */
public class GameUtil {

	/**
	 * True when p lies inside the triangle a, b, c or on one of its edges, in either winding.
	 */
	public static boolean isInsideTriangle(Vec2 a, Vec2 b, Vec2 c, Vec2 p) {
		float ab = (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
		float bc = (c.x - b.x) * (p.y - b.y) - (c.y - b.y) * (p.x - b.x);
		float ca = (a.x - c.x) * (p.y - c.y) - (a.y - c.y) * (p.x - c.x);
		return (ab >= 0 && bc >= 0 && ca >= 0) || (ab <= 0 && bc <= 0 && ca <= 0);
	}

	/**
	 * True when p lies in r: from x, y inclusive to x + width, y + height exclusive.
	 */
	public static boolean isPointInRect(Vec2 p, Rect r) {
		return p.x >= r.x && p.x < r.x + r.width && p.y >= r.y && p.y < r.y + r.height;
	}

	/**
	 * Frames at 30 per second, as Stopwatch counts them: 45 gives 1.5.
	 */
	public static float framesToSeconds(int frames) {
		return frames / 30.0F;
	}

	/**
	 * GameState.debugEnabled; callers show their English text while it is set.
	 */
	public static boolean isDebugMode() {
		return GameState.debugEnabled;
	}

	/**
	 * The id that stands for none.
	 */
	public static int getNoneId() {
		return 0;
	}
}
