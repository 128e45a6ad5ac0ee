package app.util;

import android.view.KeyEvent;

/**
 * Holds the last key code from the view; -1 means the key was released.
 */
public class KeyInput {

    private static KeyInput instance = new KeyInput();

    public int keyCode = -1;

    public static KeyInput getInstance() {
        return instance;
    }

    public void onKeyEvent(int keyCode, KeyEvent event) {
        this.keyCode = keyCode;
    }
}
