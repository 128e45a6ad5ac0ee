/*
 * One timed chart event; code decides whether value or progress holds its parameter.
 */
package app.ssq;

public class SsqEvent {
    public int code;
    public byte value;
    public int progress;
    public int time;

    public SsqEvent(){
        time = 0;
        code = 0;
        value = 0;
        progress = 0;
    }
}
