package app.option2;

/**
 * Handler 2, the graphic options: dancer, background brightness and arrow colour (options 3-5,
 * optionTexts group 2). Back returns to handler 0.
 */
public class OptionMenuScreen extends OptionGameScene {
	public OptionMenuScreen() {
		this.rowIndices = new int[]{3, 4, 5};
		this.group = 2;
	}
}
