/*
 * Localised category labels, with one row per language and one column per category.
 */
package app.information;

public class TextTable {
	static String[][] labels = {
			{
					"イントロダクション", "ゲームプレイ", "キャラクター"
			},
			{
					"Introduction", "Game Play", "Character"
			},
			{
					"Introduction", "Type de jeu", "Personnage"
			},
			{
					"Einfuhrung", "Spielablauf", "Charakter"
			},
			{
					"Introduzione", "Tipo di gioco", "Personaggio"
			},
			{
					"Introduccion", "Juego", "Caracter"
			}
	};

	/**
	 * The language picks the row and the index picks the column. Values outside 0-5 or 0-2 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getLabel(int index, int language) {
		return labels[language][index];
	}
}
