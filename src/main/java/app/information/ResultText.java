/*
 * Supplies the category, title and message text for each information entry in Japanese or English,
 * held in six parallel static arrays. Each of the three public getters takes an entry and a
 * language flag, picks the English or Japanese array, and indexes it by the entry's enum ordinal.
 * Nothing is computed or cached, and the arrays are read only by those getters. The rows of every
 * array must therefore stay in the same order as the entry constants, one row per constant.
 */
package app.information;

/**
 * Holds no instance state: every member is static, so callers use the class name directly.
 */
public class ResultText {
	
	/**
	 * Japanese category labels, one per entry slot in enum order, 22 rows running from the opening
	 * greeting, through the score bands and grade results, to the full combo. The trailing comma
	 * after the last row is legal in a Java array initializer and adds no element.
	 */
	private static String[] jaCategories = {
		"イントロダクション",//開始
		"ゲームプレイ",//初クリア時の肩書
		"ゲームプレイ",//１曲目で失敗
		"ゲームプレイ",//獲得点数300,000点以下
		"ゲームプレイ",//獲得点数400,000点以下
		"ゲームプレイ",//獲得点数500,000点以下
		"ゲームプレイ",//獲得点数500,000点から600,000点以下
		"ゲームプレイ",//獲得点数600,000点から700,000点以下
		"ゲームプレイ",//獲得点数700,000点から800,000点以下
		"ゲームプレイ",//獲得点数800,000点から900,000点以下
		"ゲームプレイ",//獲得点数900,000点から950,000点以下
		"ゲームプレイ",//獲得点数950,000点から980,000点以下
		"ゲームプレイ",//獲得点数980,000点から1,000,000点以下
		"ゲームプレイ",//獲得点数１,000,000点
		"ゲームプレイ",//ダンスレベルEの時
		"ゲームプレイ",//ダンスレベルD
		"ゲームプレイ",//ダンスレベルC
		"ゲームプレイ",//ダンスレベルB
		"ゲームプレイ",//ダンスレベルA
		"ゲームプレイ",//ダンスレベルAA
		"ゲームプレイ",//ダンスレベルAAA
		"ゲームプレイ",//フルコンボ
	};
	
	/**
	 * Japanese titles, row-aligned with jaCategories. Rows 3 to 5 are the three lowest score
	 * bands, capped at 300,000, 400,000 and 500,000. Rows 6 to 12 each mark reaching a threshold
	 * from 500,000 up to 980,000, and row 13 is the full 1,000,000. Rows 14 to 20 follow the
	 * grades E through AAA, and row 21 is the full combo. Adding a row here means adding one at
	 * the same position in all five other arrays.
	 */
	private static String[] jaTitles = {
		"ごあいさつ",//開始
		"祝・初クリア",//初クリア時の肩書
		"１曲目なのに……",//１曲目で失敗
		"300,000点以下…",//獲得点数300,000点以下
		"400,000点以下…",//獲得点数400,000点以下
		"500,000点以下…",//獲得点数500,000点以下
		"500,000点！",//獲得点数500,000点
		"600,000点！",//獲得点数600,000点
		"700,000点！",//獲得点数700,000点
		"800,000点！",//獲得点数800,000点
		"900,000点！",//獲得点数900,000点
		"950,000点！",//獲得点数950,000点
		"980,000点！",//獲得点数980,000点
		"1,000,000点！",//獲得点数１,000,000点
		"ダンスレベルE……",//ダンスレベルEの時
		"ダンスレベルD取得",//ダンスレベルD
		"ダンスレベルC取得",//ダンスレベルC
		"ダンスレベルB取得",//ダンスレベルB
		"ダンスレベルA取得",//ダンスレベルA
		"ダンスレベルAA取得",//ダンスレベルAA
		"ダンスレベルAAA取得",//ダンスレベルAAA
		"フルコンボ！",//フルコンボ
	};
	
	/**
	 * Japanese message bodies, one per row in the same order. Each string carries its own explicit
	 * \n line breaks, so changing the text means placing those breaks by hand. Most rows end with
	 * a trailing \n, but row 3 does not.
	 */
	private static String[] jaMessages = {
		
		"DDR Sをお買い上げ頂き、\nまことにありがとうございます。\nDDRはゲームセンターでも絶賛稼働中。\n今回のAndroid版では、\nその中から厳選した曲と、\n人気のあるキャラクターを\n収録しております。\nAndroid版を“極めた”ら、\nぜひゲームセンターでも\nプレーしてみてください！\n",//開始

		"記念すべき第１曲目のクリア、\nおめでとうございます。\n本作には他にも魅力的な楽曲が\n多数収録されております。\n色々な曲に挑戦してみてください！\n",//初クリア時の肩書

		"１曲目で失敗してしまいましたね。\nでも失敗は成功のもと。\nよく矢印をみて、リズムに乗って\n楽しんで遊んでみてください。\nきっとクリアできるように\nなりますよ。\n",//１曲目で失敗

		"３００，０００点以下で\nクリアしました。\n次回は３００，０００点以上の点が\nとれるようチャレンジしてみて\nください！",//獲得点数300,000点以下

		"４００，０００点以下で\nクリアしました。\n次回は４００，０００点以上の点が\nとれるようチャレンジしてみて\nください！\n",//獲得点数400,000点以下

		"５００，０００点以下で\nクリアしました。\n次回は５００，０００点以上の点が\nとれるようチャレンジしてみて\nください！\n",//獲得点数500,000点以下

		"５００，０００点以上の点数での\nクリア、おめでとうございます。\n次は６００，０００点を目指しては\nいかがでしょうか！\n",//獲得点数500,000点から600,000点以下

		"６００，０００点以上の点数での\nクリア、おめでとうございます。\n次は７００，０００点を目指しては\nいかがでしょうか！\n",//獲得点数600,000点から700,000点以下

		"７００，０００点以上の点数での\nクリア、おめでとうございます。\n次は８００，０００点を目指しては\nいかがでしょうか！\n",//獲得点数700,000点から800,000点以下

		"８００，０００点以上の点数での\nクリア、おめでとうございます。\n次は９００，０００点を目指しては\nいかがでしょうか！\n",//獲得点数800,000点から900,000点以下

		"９００，０００点以上の点数での\nクリア、おめでとうございます。\n限界ですか？いえいえ、\nまだ上があります。\nチャレンジしてみてください。\n",//獲得点数900,000点から950,000点以下

		"９５０，０００点以上の点数での\nクリア、おめでとうございます。\nこれはすばらしいです。\n１ミスの恐怖との戦いですね。\n",//獲得点数950,000点から980,000点以下

		"９８０，０００点以上の点数での\nクリア、おめでとうございます。\n壁を越えましたね。次は\n頂点をめざしてみませんか？\n",//獲得点数980,000点から1,000,000点以下

		"満点のクリア、\n本当におめでとうございます！\nどうですか！？この達成感は！\nシビアなタイミング入力を\nよくぞ成功させました。\n",//獲得点数１,000,000点

		"ダンスレベルE、\nおめでとうございます！\nやったね！\nみんなこうやって、上達していく\nのでしょうね。\nめげずにまたチャレンジしてみて\nくださいね。\n",//ダンスレベルEの時

		"ダンスレベルD、\nおめでとうございます。\nぎりぎりなクリアですね。\n少し練習すればさらに\n上のレベルを取得できますよ。\n上達楽しみにしています！\n",//ダンスレベルD

		"ダンスレベルC、\nおめでとうございます。\nこのレベルをクリアできれば\nレベルAも夢ではありません！\nがんばってみてください！\n",//ダンスレベルC

		"ダンスレベルB、\nおめでとうございます。\n安定したプレイでしたね。\n次はレベルAです。\nぜひチャレンジしてみてください！\n",//ダンスレベルB

		"ダンスレベルA、\nおめでとうございます。\nとても素晴らしい評価です。\nうまくステップをタッチできた\n証ですね。まだまだ高ランクの\n評価もございます。\n挑戦してみてください。\n",//ダンスレベルA

		"ダンスレベルAA、\nおめでとうございます。\n画面中のほとんどが、\nMARVELOUSやPERFECTで\n埋め尽くされていた事でしょうね。\n",//ダンスレベルAA

		"ダンスレベルAAA、\nおめでとうございます。\nパーフェクトプレイでした。\nもう思い残すことはないでしょう。\nあとはすべての曲がAAAで\n埋め尽くせるよう挑戦してみて\nください。\n",//ダンスレベルAAA

		"おめでとうございます！\n初のフルコンボです。\n他にもいろいろな曲で\nフルコンボできるようがんばって\nみてください。\n",//フルコンボ
		
	};
	
	
	
	
	/**
	 * English category labels, aligned row for row with jaCategories so that getCategory returns
	 * the same slot in either language. The row comments mark which entry each slot belongs to.
	 */
	private static String[] enCategories = {
		"aa",//開始
		"",//初クリア時の肩書
		"",//１曲目で失敗
		"",//獲得点数300,000点以下
		"",//獲得点数400,000点以下
		"",//獲得点数500,000点以下
		"",//獲得点数500,000点
		"",//獲得点数600,000点
		"",//獲得点数700,000点
		"",//獲得点数800,000点
		"",//獲得点数900,000点
		"",//獲得点数950,000点
		"",//獲得点数980,000点
		"",//獲得点数１,000,000点
		"",//ダンスレベルEの時
		"",//ダンスレベルD
		"",//ダンスレベルC
		"",//ダンスレベルB
		"",//ダンスレベルA
		"",//ダンスレベルAA
		"",//ダンスレベルAAA
		"",//フルコンボ
	};
	
	/**
	 * English titles in the same row order as jaTitles. Some grade titles put extra spaces around
	 * the letter, as in row 14's "You got an   E  ...", and those spaces are part of the returned
	 * string.
	 */
	private static String[] enTitles = {
		"Greetings",//開始
		"Celebration/First-time Clear",//初クリア時の肩書
		"It's just the first song...",//１曲目で失敗
		"Less than 300,000 points...",//獲得点数300,000点以下
		"Less than 400,000 points...",//獲得点数400,000点以下
		"Less than 500,000 points...",//獲得点数500,000点以下
		"500,000 points!",//獲得点数500,000点
		"600,000 points!",//獲得点数600,000点
		"700,000 points!",//獲得点数700,000点
		"800,000 points!",//獲得点数800,000点
		"900,000 points!",//獲得点数900,000点
		"950,000 points!",//獲得点数950,000点
		"980,000 points!",//獲得点数980,000点
		"1,000,000 points!",//獲得点数１,000,000点
		"You got an   E  ...",//ダンスレベルEの時
		"You got a   D  !",//ダンスレベルD
		"You got a   C  !",//ダンスレベルC
		"You got a   B  !",//ダンスレベルB
		"You got an   A  !",//ダンスレベルA
		"You got a   AA  !",//ダンスレベルAA
		"You got a   AAA  !",//ダンスレベルAAA
		"Full Combo!",//フルコンボ
	};
	
	/**
	 * English message bodies, each built by compile-time concatenation of line pieces with +, so
	 * every row is still a single array element. The separating commas, not the + signs, delimit
	 * rows. Lines end with explicit \n, and whether a row ends with a trailing \n varies: row 1
	 * does and row 21 does not.
	 */
	private static String[] enMessages = {

		"Thank you very much \n"+
		"for purchasing DDRS. \n"+
		"This is the first DDR \n"+
		"exclusively for \n"+
		"iPhone/iPod touch. \n"+
		"It features Shake Mode, \n"+
		"a completely new original mode \n"+
		"unseen in any previous DDR! \n"+
		"Start playing to find out what \n"+
		"it's all about! ",//開始

		"Congratulations on clearing your \n"+
		"very first song! \n"+
		"There are plenty more fantastic \n"+
		"tunes in the game for you to \n"+
		"play.\n"+
		"Find your flava and get groovin'!\n",//初クリア時の肩書

		"You messed up on the very first\n"+ 
		"song but don't worry... Failure is \n"+
		"the first step to success. \n"+
		"Just follow the arrows carefully\n"+
		"and you'll get the hang of\n"+
		"the rhythm. \n"+
		"Then before you know it, you'll \n"+
		"be clearing this song and having \n"+
		"a blast!",//１曲目で失敗

		"You cleared the game with less \n"+
		"than 300,000 points. \n"+
		"Try to get more than \n"+
		"300,000 points next time!\n",//獲得点数300,000点以下

		"You cleared the game with less \n"+
		"than 400,000 points. \n"+
		"Try to get more than \n"+
		"400,000 points next time!\n",//獲得点数400,000点以下

		"You cleared the game with less \n"+
		"than 500,000 points. \n"+
		"Try to get more than \n"+
		"500,000 points next time!\n",//獲得点数500,000点以下

		"Congratulations, you cleared the \n"+
		"game with more than 500,000 \n"+
		"points! \n"+
		"Aim for 600,000 points next time!\n",//獲得点数500,000点

		"Congratulations, you cleared the \n"+
		"game with more than 600,000 \n"+
		"points! \n"+
		"Aim for 700,000 points next time!\n",//獲得点数600,000点

		"Congratulations, you cleared the \n"+
		"game with more than 700,000 \n"+
		"points! \n"+
		"Aim for 800,000 points next time!",//獲得点数700,000点

		"Congratulations, you cleared the \n"+
		"game with more than 800,000 \n"+
		"points! \n"+
		"Aim for 900,000 points next time!",//獲得点数800,000点

		"Congratulations, you cleared the \n"+
		"game with more than 900,000 \n"+
		"points! \n"+
		"Think that's the best you can do? \n"+
		"No way! \n"+
		"Go for an even higher score\n"+
		"next time!",//獲得点数900,000点

		"Congratulations, you cleared the \n"+
		"game with more than 950,000 \n"+
		"points! \n" +
		"Now that's impressive! \n" +
		"From here on it's a battle for \n" +
		"perfection. \n" +
		"Can you handle the pressure of\n"+ 
		"not making a single mistake?",//獲得点数950,000点

		"Congratulations, you cleared the \n"+
		"game with more than 980,000 \n"+
		"points! \n"+
		"You did it! \n"+ 
		"You got past the last plateau!\n"+
		"Since you climbed this far,\n"+
		"why not go for a perfect score!",//獲得点数980,000点

		"Congratulations, you cleared the \n"+
		"game with a perfect score! \n" +
		"You've done it all! \n" +
		"How does it feel to know you're\n"+
		"absolutely flawless? \n"+
		"Awesome work on some super\n"+
		"tight timing!\n",//獲得点数１,000,000点

		"Congratulations, you got an  \"E\" !\n"+
		"Nice try!\n"+
		"Everyone has to start somewhere.\n"+
		"You can only get better\n"+
		"from here!\n"+
		"Keep the faith and try again!",//ダンスレベルEの時

		"Congratulations, you got a  \"D\" !\n"+
		"That was a close one! \n"+
		"Practice a little more and\n"+
		"you can look forward to getting\n"+
		"a higher grade for sure!",//ダンスレベルD
		
		"Congratulations, you got a  \"C\" !\n"+
		"If you can get past this level,\n"+
		"an A is most definitely not a\n"+
 		"dream anymore. Go for the gold!",//ダンスレベルC

		"Congratulations, you got a  \"B\" !\n"+
		"That was seriously some solid\n"+
		"play. You know what's coming \n"+
		"next, don't you? \n"+
		"Set your sights on\n"+
		"getting an \"A\" !",//ダンスレベルB

		"Congratulations, you got an  \"A\" !\n"+
		"That was an excellent \n"+
		"performance!\n"+
		"Way to show how well you can \n"+
	    "step to it with your touch!\n"+
	    "Hold up! \n"+
	    "Don't dust off your hands\n"+
	    "just yet.\n"+
	    "Did you know there are even\n"+
	    "higher grades you can get? \n"+
	    "Step up to the challenge!",//ダンスレベルA

		"Congratulations, you got a  \"AA\" !\n"+
		"You lit up the entire screen to \n"+
		"the extreme with all those \n"+
		"MARVELOUS and PERFECT \n"+
		"fireworks!",//ダンスレベルAA

		"Congratulations, you got a  \n"+
		"\"AAA\" !\n"+
		"An absolutely perfect \n"+
		"performance!\n"+
	    "Now you've pretty much done it \n"+
	    "all! About the only thing left is \n"+
	    "for you to get an AAA in every \n"+
	    "song. \n"+
	    "Are you up to the challenge?",//ダンスレベルAAA

		"Congratulations on your first full \n"+
		"combo!\n"+
		"Now try and pull off more full \n"+
		"combos in some other songs!",//フルコンボ

		};
	
	/**
	 * Returns the category label for _entry: with _isEnglish true it reads enCategories, otherwise
	 * jaCategories, at index _entry.ordinal(). A null _entry throws NullPointerException when
	 * ordinal() is called. An ordinal of 22 or more throws ArrayIndexOutOfBoundsException, so a
	 * new enum constant needs a new row in every array.
	 */
	public static String getCategory(InformationEntry _entry, boolean _isEnglish){
		return _isEnglish ?
				enCategories[_entry.ordinal()] :
				jaCategories[_entry.ordinal()];
	}
	
	/**
	 * Same lookup as getCategory, over the title arrays. For example, the entry with ordinal 0 and
	 * _isEnglish true gives enTitles[0], "Greetings", while false gives the Japanese greeting
	 * title in jaTitles[0].
	 */
	public static String getTitle(InformationEntry _entry, boolean _isEnglish){
		return _isEnglish ?
				enTitles[_entry.ordinal()] :
				jaTitles[_entry.ordinal()];
	}
	
	/**
	 * Same lookup over the message arrays, and the returned text is multi-line. For example,
	 * ordinal 21 with _isEnglish true yields the full combo message as four lines split at its
	 * three \n breaks.
	 */
	public static String getMessage(InformationEntry _entry, boolean _isEnglish){
		return _isEnglish ?
				enMessages[_entry.ordinal()] :
				jaMessages[_entry.ordinal()];
	}
	
	
	
}
