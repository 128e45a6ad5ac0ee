/*
 * Looks up display text for game options in two static tables, each indexed first by a language
 * number and then by a GameOptionString ordinal. getShortLabel reads the short value label and
 * getDescription reads the longer explanatory sentence. Both tables have six language rows of 24
 * entries, one per option value before Count. Nothing changes after class load and no instance is
 * needed. Lookup goes by ordinal, so the columns must stay in the enum's declaration order; a new
 * option needs a column in the same position in every row of both tables.
 */
package app.option;

//言語別のオプション項目テキスト
public class GameOptionText {

    // [言語][項目] の短い表示名
    private static String[][] shortLabels = {{"\u00d7\uff11", "\u00d7\uff11.\uff15", "\u00d7\uff12", "\u00d7\uff13", "OFF", "ON",
            "VISIBLE", "HIDDEN", "SUDDEN", "STEALTH", "OFF", "ON", "VIVID", "FLAT", "RAINBOW", "NOTE", "OFF", "ON",
            "DOUBLE", "SINGLE", "OFF", "ON", "OFF", "\uff08\u30ad\u30e3\u30e9\u540d\uff09"},
            {"\u00d7\uff11", "\u00d7\uff11.\uff15", "\u00d7\uff12", "\u00d7\uff13", "OFF", "ON", "VISIBLE", "HIDDEN",
            "SUDDEN", "STEALTH", "OFF", "ON", "VIVID", "FLAT", "RAINBOW", "NOTE", "OFF", "ON", "DOUBLE", "SINGLE",
            "OFF", "ON", "OFF", "\uff08en\uff09"},
            {"\u00d7\uff11", "\u00d7\uff11.\uff15", "\u00d7\uff12", "\u00d7\uff13", "OFF", "ON", "VISIBLE", "HIDDEN",
            "SUDDEN", "STEALTH", "OFF", "ON", "VIVID", "FLAT", "RAINBOW", "NOTE", "OFF", "ON", "DOUBLE", "SINGLE",
            "OFF", "ON", "OFF", "\uff08en\uff09"},
            {"\u00d7\uff11", "\u00d7\uff11.\uff15", "\u00d7\uff12", "\u00d7\uff13", "OFF", "ON", "VISIBLE", "HIDDEN",
            "SUDDEN", "STEALTH", "OFF", "ON", "VIVID", "FLAT", "RAINBOW", "NOTE", "OFF", "ON", "DOUBLE", "SINGLE",
            "OFF", "ON", "OFF", "\uff08en\uff09"},
            {"\u00d7\uff11", "\u00d7\uff11.\uff15", "\u00d7\uff12", "\u00d7\uff13", "OFF", "ON", "VISIBLE", "HIDDEN",
            "SUDDEN", "STEALTH", "OFF", "ON", "VIVID", "FLAT", "RAINBOW", "NOTE", "OFF", "ON", "DOUBLE", "SINGLE",
            "OFF", "ON", "OFF", "\uff08en\uff09"},
            {"\u00d7\uff11", "\u00d7\uff11.\uff15", "\u00d7\uff12", "\u00d7\uff13", "OFF", "ON", "VISIBLE", "HIDDEN",
            "SUDDEN", "STEALTH", "OFF", "ON", "VIVID", "FLAT", "RAINBOW", "NOTE", "OFF", "ON", "DOUBLE", "SINGLE",
            "OFF", "ON", "OFF", "\uff08en\uff09"}};

    // [言語][項目] の説明文
    private static String[][] descriptions = {{"\u77e2\u5370\u306e\u6d41\u308c\u308b\u901f\u3055\u304c\n\u901a\u5e38\u306e\u30b9\u30d4\u30fc\u30c9\u306b\u306a\u308a\u307e\u3059\u3002",
            "\u77e2\u5370\u306e\u6d41\u308c\u308b\u901f\u3055\u304c\n\uff11.\uff15\u500d\u306b\u306a\u308a\u307e\u3059\u3002",
            "\u77e2\u5370\u306e\u6d41\u308c\u308b\u901f\u3055\u304c\n\uff12\u500d\u306b\u306a\u308a\u307e\u3059\u3002",
            "\u77e2\u5370\u306e\u6d41\u308c\u308b\u901f\u3055\u304c\n\uff13\u500d\u306b\u306a\u308a\u307e\u3059\u3002",
            "\u7b49\u901f\u3067\u77e2\u5370\u304c\u6d41\u308c\u307e\u3059\u3002",
            "\u77e2\u5370\u304c\u52a0\u901f\u3057\u307e\u3059\u3002",
            "\u77e2\u5370\u304c\u5e38\u306b\u898b\u3048\u307e\u3059\u3002",
            "\u9014\u4e2d\u3067\u77e2\u5370\u304c\u6d88\u3048\u307e\u3059\u3002",
            "\u77e2\u5370\u304c\u9014\u4e2d\u304b\u3089\u51fa\u73fe\u3057\u307e\u3059\u3002",
            "\u77e2\u5370\u304c\u898b\u3048\u306a\u304f\u306a\u308a\u307e\u3059\u3002",
            "\u30b9\u30c6\u30c3\u30d7\u30be\u30fc\u30f3\u304c\u5e38\u306b\u898b\u3048\u307e\u3059\u3002",
            "\u30b9\u30c6\u30c3\u30d7\u30be\u30fc\u30f3\u304c\n\u898b\u3048\u306a\u304f\u306a\u308a\u307e\u3059\u3002",
            "\u901a\u5e38\u306e\u77e2\u5370\u3067\u3059\u3002",
            "\u77e2\u5370\u304c\u8272\u5206\u3051\u3055\u308c\u307e\u305b\u3093\u3002",
            "\u77e2\u5370\u306e\u8272\u304c\u5909\u308f\u308a\u307e\u3059\u3002",
            "\u77e2\u5370\u304c\u30bf\u30a4\u30df\u30f3\u30b0\u3054\u3068\u306b\n\u8272\u5206\u3051\u3055\u308c\u307e\u3059\u3002",
            "\u901a\u5e38\u306e\u30b9\u30c6\u30c3\u30d7\u3067\u3059\u3002",
            "\u30b9\u30c6\u30c3\u30d7\u304c\uff14\u5206\u3060\u3051\u306b\u306a\u308a\u307e\u3059\u3002",
            "\u540c\u6642\u8e0f\u307f\u3092\u542b\u3093\u3060\u30b9\u30c6\u30c3\u30d7\u306b\n\u306a\u308a\u307e\u3059\u3002",
            "\u540c\u6642\u8e0f\u307f\u3092\u7247\u65b9\u306b\u3057\u307e\u3059\u3002",
            "\u540c\u6642\u8e0f\u307f\u3092\u306a\u304f\u3057\u307e\u3059\u3002",
            "\u30d5\u30ea\u30fc\u30ba\u30a2\u30ed\u30fc\u304c\u7121\u304f\u306a\u308a\u307e\u3059\u3002",
            "\u30d5\u30ea\u30fc\u30ba\u30a2\u30ed\u30fc\u3092\u542b\u3093\u3060\n\u30b9\u30c6\u30c3\u30d7\u306b\u306a\u308a\u307e\u3059\u3002",
            "\uff08\u65e5\u672c\u8a9e\u306e\u30ad\u30e3\u30e9\u540d\uff09"},
            {"Arrows move at normal speed.", "Arrows move 1.5 times faster \nthan normal.",
            "Arrows move 2 times faster \nthan normal.", "Arrows move 3 times faster \nthan normal.",
            "The arrows flow in the same speed.", "The arrows accelerate.", "Arrows will appear.",
            "Arrows will suddenly disappear.", "Arrows will suddenly appear.", "Arrows will not appear.",
            "The Step Zone will be visible \nat all times.", "The Step Zone will not be visible.", "Normal arrow",
            "Arrows are not separated by\ndifferent colors.", "Color of the arrows change.",
            "Arrows will be colored according \nto the timing.", "Steps remain in their original \npattern.",
            "Steps will appear in four beat \ntiming.", "The step data sequence will\ninclude simultaneous steps.",
            "The step data sequence will \nomit one arrow from \nsimultaneous steps.",
            "The step data sequence will \nomit simultaneous steps.",
            "The step data sequence will \nomit freeze arrows.", "The step data sequence will \ninclude freeze arrows.",
            ""},
            {"Les fleches se deplacent a\nvitesse normale.",
            "Les fleches se deplacent 1.5 fois \nplus vite que la normale.",
            "Les fleches se deplacent 2 fois \nplus vite que la normale.",
            "Les fleches se deplacent 3 fois \nplus vite que la normale.", "Les fleches defilent a la meme \nvitesse.",
            "Les fleches accelerent.", "Les fleches apparaitront.", "Les fleches disparaitront \nsoudainement.",
            "Les fleches apparaitront \nsoudainement.", "Les fleches n\u2019apparaitront pas.",
            "La zone de pas sera tout le\ntemps visible.", "La zone de pas ne sera pas \nvisible.", "FLECHE NORMALE",
            "Les fleches ne sont pas \nseparees par differentes \ncouleurs.", "La couleur des fleches change.",
            "Les fleches ont une couleur\ndifferente en fonction du timing.",
            "Les pas restent fideles a la \nversion d\u2019origine.",
            "Les pas defilent selon un rythme \na quatre temps.", "La sequence de pas inclura des \npas simultanes.",
            "La sequence de pas exclura une \nfleche parmi les pas simultanes.",
            "La sequence de pas exclura les \npas simultanes.", "La sequence de pas exclura les\nfleches longues.",
            "La sequence de pas inclura les\nfleches longues.", "(Nom de personnage japonais)"},
            {"Die Pfeile bewegen sich mit \nnormaler Geschwindigkeit.",
            "Die Pfeile bewegen sich mit \n1,5-facher Geschwindigkeit.",
            "Die Pfeile bewegen sich mit \n2-facher Geschwindigkeit.",
            "Die Pfeile bewegen sich mit \n3-facher Geschwindigkeit.",
            "Die Pfeile bewegen sich mit gleich \nbleibender Geschwindigkeit.", "Die Pfeile werden schneller.",
            "Pfeile erscheinen.", "Pfeile verschwinden plotzlich.", "Pfeile erscheinen plotzlich.",
            "Pfeile sind nicht sichtbar.", "Die Schrittzone wird immer\nangezeigt.",
            "Die Schrittzone wird nicht \nangezeigt.", "Normale Pfeile.", "Alle Pfeile haben dieselbe Farbe.",
            "Die Farben der Pfeile wechseln.", "Die Farben der Pfeile wechseln \nje nach Timing.",
            "Schritte bleiben im \nursprunglichen Raster.", "Schritte erscheinen im \nViervierteltakt.",
            "Die Schrittdaten-Sequenz \nenthalt simultane Schritte.",
            "In der Schrittdaten-Sequenz wird \nein Pfeil simultaner Schritte \nubersprungen.",
            "In der Schrittdaten-Sequenz \nwerden simultane Schritte \nubersprungen.",
            "In der Schrittdaten-Sequenz \nwerden Freeze-Pfeile \nubersprungen.",
            "Die Schrittdaten-Sequenz \nenthalt Freeze-Pfeile.", "(Japanese Character Name)"},
            {"Le frecce si muovono a velocita \nnormale.", "Le frecce si muovono 1.5 volte\npiu veloci del normale.",
            "Le frecce si muovono 2 volte\npiu veloci del normale.",
            "Le frecce si muovono 3 volte\npiu veloci del normale.", "Le frecce scorrono a velocita costante.",
            "Le frecce accelerano.", "Le frecce appaiono.", "Le frecce scompaiono \nall'improvviso.",
            "Le frecce appaiono \nall'improvviso.", "Le frecce non appaiono.", "La zona dei passi e sempre \nvisibile.",
            "La zona dei passi non e visibile.", "FRECCIA NORMALE", "Le frecce non sono separate \nda colori diversi.",
            "Il colore delle frecce cambia.", "Le frecce saranno colorate \nin base al ritmo.",
            "I passi restano nella\ndisposizione originale.", "I passi appariranno sui \nquarti di nota.",
            "La sequenza dei dati dei passi \nincludera passi contemporanei.",
            "La sequenza dei dati dei passi \nomettera una freccia dai passi\ncontemporanei.",
            "La sequenza dei dati dei passi \nomettera i passi contemporanei.",
            "La sequenza dei dati dei passi \nomettera le criofrecce.",
            "La sequenza dei dati dei passi \nincludera le criofrecce.", "(Nome giapponese del personaggio)"},
            {"Las flechas se mueven a \nvelocidad normal.", "Las flechas se mueven 1,5 mas \nrapido de lo normal.",
            "Las flechas se mueven 2 mas \nrapido de lo normal.", "Las flechas se mueven 3 mas \nrapido de lo normal.",
            "Las flechas se mueven a la misma \nvelocidad.", "Las flechas se aceleran.", "Apareceran flechas.",
            "Las flechas desapareceran de \nrepente.", "Las flechas apareceran de \nrepente.", "No apareceran flechas.",
            "La Zona de Baile se vera \nsiempre.", "La Zona de Baile no se vera.", "FLECHA NORMAL",
            "Todas las flechas tienen el \nmismo color.", "El color de las flechas cambia.",
            "Las flechas cambiaran de color \nsegun el ritmo.", "Los pasos mantienen la \ncoreografia original.",
            "Los pasos apareceran en \ncompases de 4/4.", "La secuencia de pasos contiene \npasos simultaneos.",
            "La secuencia de pasos omitira \nuna flecha de los pasos \nsimultaneos.",
            "La secuencia de pasos omitira \npasos simultaneos.",
            "La secuencia de pasos omitira \nlas flechas mantenidas.",
            "La secuencia de pasos incluira \nlas flechas mantenidas.", "(Japanese Character Name)"}};

    /**
     * Returns shortLabels[language][option.ordinal()] directly. Example:
     * getShortLabel(EGameOptionString_BoostOn, 1) reads ordinal 5 in row 1 and returns "ON", and
     * EGameOptionString_Appear_Sudden reads ordinal 8 and returns "SUDDEN". The Latin labels are
     * the same in all six rows, and the last column differs only between row 0 and the other rows.
     * Several options share a label: "OFF" sits at ordinals 4, 10, 16, 20 and 22. A label alone
     * therefore cannot identify which option produced it, so callers should keep the enum value
     * alongside the text.
     */
    public static String getShortLabel(final GameOptionString option, int language) {
        // There is no range check. A language below 0 or above 5 throws
        // ArrayIndexOutOfBoundsException, and so does EGameOptionString_Count, whose ordinal 24 is
        // one past the end of each row. A null option throws NullPointerException on ordinal().
        return shortLabels[language][option.ordinal()];
    }


    /**
     * Returns descriptions[language][option.ordinal()] with no bounds check, so out-of-range
     * language values, EGameOptionString_Count and a null option fail the same way as in
     * getShortLabel. Rows 1 to 5 hold English, French, German, Italian and Spanish text, and row 0
     * is written as Unicode escapes. Many strings contain embedded \n breaks, so the text must be
     * drawn as multiple lines whose count varies. Example:
     * getDescription(EGameOptionString_Speed2, 1) returns "Arrows move 2 times faster \nthan
     * normal.", two lines; English ordinal 19 spans three.
     */
    public static String getDescription(final GameOptionString option, final int language) {
        // Uses the same row and column layout as shortLabels, so one (option, language) pair
        // addresses matching cells in both tables. Adding a language needs a new row in both
        // arrays, or this method and getShortLabel will disagree on which languages are valid.
        // Each row's entry order must stay aligned with GameOptionString, because a shifted entry
        // quietly shows another option's text without any error.
        return descriptions[language][option.ordinal()];
    }
}
