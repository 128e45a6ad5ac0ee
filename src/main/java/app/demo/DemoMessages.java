/*
 * Holds two parallel tables of eight menu help strings, one in Japanese and one in English, and
 * returns one entry by index, with a flag choosing the language.
 */
package app.demo;

public class DemoMessages {
    static String[] jaMessages = {
        "クールなミュージックで\n華麗なステップを決めろ！",
        "かっこよく踊って\nステップを決めろ！",
        "難しい曲も諦めずに、\nここで練習して攻略だ！",
        "ハイスコアはココでチェック！",
        "ここで各種設定を\n変えることができます。",
        "ここで色々な情報を\n見ることができます。",
        "簡単に遊び方を覚えられます。",
        "Webサイトへアクセスできます。",
    };

    static String[] enMessages = {
        "Show the style in\nyour step to some cool music!",
        "Strut your steps and\nbust a monster move!",
        "Don't give up on a tough track. Practice\nhere until you've got it locked down!",
        "Check out high scores here!",
        "Change various settings here.",
        "See game information here.",
        "Learn the basics here.",
        "Access the official website.",
    };

    /**
     * The same index picks matching text in both tables, so the tables must stay the same length
     * and order. Any index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public static String getMessage(int index, boolean english) {
        if (english) {
            return enMessages[index];
        }
        return jaMessages[index];
    }
}
