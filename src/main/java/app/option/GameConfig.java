package app.option;

/**
 * Settings saved in SaveData.txt, in file order. OptionSettings keeps its eight options in the
 * first eight: difficulty is the game level that play reads, color the arrow colour style.
 */
public class GameConfig {
    public Difficulty difficulty = Difficulty.Normal;
    public int defaultLevel = 1;
    public int visibility = 2;
    public int jump = 1;
    public int ns = 20;
    public int color;
    public int ranking = 15;
    public int order = 15;
    public int bestAppearance;
    public int steps;
}
