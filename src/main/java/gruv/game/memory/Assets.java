/*
 * Central static store for the game's textures, atlas regions, font, localized text labels, sounds
 * and screen-layout numbers, which screens read directly. loadLogo builds the logo and a small
 * pixel region from a file it loads itself. loadAll pulls the atlas, font, string bundle and
 * sounds out of game.assets, cuts regions from the atlas and builds each Label from the font and
 * bundle. Until those calls run, the resource fields stay null. updateLayout overwrites the float
 * layout fields from a screen size each time it is called.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * Has only static members and no instance state; screens use the fields directly rather than
 * through getters.
 */
public class Assets
{
	/**
	 * Created directly in loadLogo through loadTexture rather than fetched from game.assets;
	 * logoRegion and pixelRegion are both cut from it.
	 */
	public static Texture
	logoTexture = null;
	
	/**
	 * Fetched from game.assets in loadAll. Every TextureRegion below except logoRegion and
	 * pixelRegion, plus panelPatch and digitTiles, is cut from this one texture.
	 */
	public static Texture 
	atlasTexture;
	
	public static TextureRegion 
	titleBanner,
	playIcon,
	infoIcon,
	ballLarge,
	ballLargeAlt,
	backIcon,
	helpIcon,
	closeIcon,
	settingsIcon,
	shareIcon,
	dotIcon,
	sliderHandle,
	progressBar,
	checkIcon,
	cancelIcon,
	pixelRegion = null,
	logoRegion = null,
	selectorDot;
	
	public static NinePatch
	panelPatch;
	
	/**
	 * Indexed [set][digit]: three sets of ten, filled in loadAll with 97x97 regions in set 0,
	 * 114x116 in set 1 and 10x10 in set 2.
	 */
	public static TextureRegion[][]
	digitTiles;
	
	public static BitmapFont
	defaultFont = null;
	
	/**
	 * Bundle from game.assets; every label text except the size captions, the dot and the digits
	 * is looked up in it by key.
	 */
	protected static I18NBundle
	messages = null;
	
	/**
	 * All of these start null and are built in loadAll from defaultFont, so using one before
	 * loadAll throws NullPointerException.
	 */
	public static Label
	confirmExitLabel1 = null,
	confirmExitLabel2 = null,
	yesLabel = null,
	noLabel = null,
	playLabel = null,
	aboutLabel = null,
	helpLabel = null,
	aboutLabelCopy = null,
	exitLabel = null,
	versionLabel = null,
	creatorLabel = null,
	mailLabel = null,
	urlLabel = null,
	siteLabel = null,
	clearLabel = null,
	size5Label = null,
	size6Label = null,
	size7Label = null,
	ballSpeedLabel = null,
	shuffleLabel = null,
	youWonLabel = null,
	nextLevelLabel = null,
	youLostLabel = null,
	tryAgainLabel = null,
	newGameLabel = null,
	resumeLabel = null,
	quitLabel = null,
	mainMenuLabel = null,
	impLevelLabel = null,
	digitLabels[] = null,
	digitLabelsAlt[] = null,
	cancelLabel = null,
	cancelLabel2 = null,
	cancelLabel3 = null,
	deleteHistoryLabel = null,
	confirmDeleteLabel = null,
	helpLines[] = null,
	startLabel = null,
	numbersLabel = null,
	lettersLabel = null,
	colorsLabel = null,
	mixLabel = null,
	info1Label = null,
	info2Label = null,
	dotLabel = null;
	
	/**
	 * Static initializers run top to bottom, so each value uses those above it. With
	 * letterboxOffset 0 this gives worldHeight, innerHeight and scaledHeight of 720, bottomY
	 * 1126.4 - 720 = 406.4 and topY 1280 - 720 - 230.4 = 329.6, the values in effect until
	 * updateLayout runs.
	 */
	public static float
	screenScale = 1.0f,
	letterboxOffset = 0.0f,
	worldHeight = 720.0f - letterboxOffset,
	innerHeight = worldHeight - letterboxOffset,
	scaledHeight = innerHeight,
	bottomY = 1280 * 0.88f - scaledHeight,
	topY = 1280 - 1280 * innerHeight / 1280f * screenScale - 0.18f * 1280,
	
	headerY = topY + 0.05f * 1280,
	subHeaderY = topY + 0.03f * 1280,
	buttonRowY = topY + 0.025f * 1280,
	buttonRowLowY = topY - 0.025f * 1280;
	
	public static Sound 
	clickSound,
	winSound,
	loseSound,
	hitSound;

	/**
	 * Loads synchronously from the internal file area and returns a new Texture on each call.
	 */
	public static Texture loadTexture(String file)
	{
		return new Texture(Gdx.files.internal(file));
	}
	
	public static void loadLogo()
	{
		logoTexture = loadTexture("image/logo.png");
		// The whole 512x512 logo. MainMenuScreen's constructor reads its size, so loadLogo must
		// run before that screen is built.
		logoRegion = new TextureRegion(logoTexture, 0, 0, 512, 512);
		// A 2x2 patch at (264, 92) of the same logo texture.
		pixelRegion = new TextureRegion(logoTexture, 264, 92, 2, 2);
	}
	
	// Recomputes the layout values for the given screen size
	public static void updateLayout(int w, int h)
	{
		// Compares the 9:16 reference aspect with the screen's: 1.0 for 720x1280, 0.8 for
		// 720x1600, above 1 for screens wider than 9:16. The float cast avoids integer division; w
		// of 0 makes h / w infinite and screenScale 0.
		screenScale = (16f / 9f) / ((float) h / w);
		float buffer = 0.5625f * screenScale + 0.24000001f;
		// Heights above about 370 pixels (0.135 * h > 50) add 0.135, smaller ones 0.16. For
		// 720x1280: 0.5625 + 0.24 + 0.135 = 0.9375.
		float newBuffer = 50.0f < h * 0.135f ? buffer + 0.135f : buffer + 0.16f;
		// An offset appears only when newBuffer exceeds 1, which on normal heights needs
		// screenScale above about 1.11, a screen wider than 10:16. Example 900x1200: scale 1.333,
		// newBuffer 1.125, offset (1 - 0.889) * 360 = 40.
		letterboxOffset = newBuffer > 1 ? (1f - 1f / newBuffer) * 720.0f * 0.5f : 0;
		worldHeight = 720.0f - letterboxOffset;
		// The offset is taken off a second time here, so the 900x1200 case gives worldHeight 680
		// and innerHeight 640.
		innerHeight = worldHeight - letterboxOffset;
		scaledHeight = innerHeight * screenScale;
		// 0.88 * 1280 = 1126.4, so bottomY is 406.4 at 720x1280 and about 273.1 at 900x1200, where
		// scaledHeight is 853.3.
		bottomY = 1280 * 0.88f - scaledHeight;
		// Equals 1280 - scaledHeight - 230.4: 329.6 at 720x1280.
		topY = (1f - innerHeight / 1280f * screenScale - 0.18f) * 1280f;
		// The four row values are offsets of +64, +38.4, +32 and -32 from topY before the shift at
		// the end. At 720x1280 they are 393.6, 368, 361.6 and 297.6.
		headerY = topY + 0.05f * 1280;
		subHeaderY = topY + 0.03f * 1280;
		buttonRowY = topY + 0.025f * 1280;
		buttonRowLowY = topY - 0.025f * 1280;
		// Lowers topY by 25.6 only after the rows above have read it; moving this line earlier
		// would move all four rows as well. At 720x1280, topY ends at 304.
		topY = topY - 0.02f * 1280;
	}
	
	public static void playSound(Sound snd)
	{
		// Plays at full volume, and only while sound is enabled; with sound off, snd is never
		// touched, so a still-null Sound fails only when sound is on.
		if(Settings.soundEnabled)
			snd.play(1);
	}
	
	public static void loadAll(MemoryGame game)
	{
		// Requires game.assets to already hold the atlas, font, bundle and four sounds under these
		// paths.
		atlasTexture = game.assets.get("image/atlas.png", Texture.class);
		// Regions are (x, y, width, height) in atlas pixels, with y counted from the top of the
		// image.
		titleBanner = new TextureRegion(atlasTexture, 4, 87, 720, 98);
		playIcon = new TextureRegion(atlasTexture, 213, 295, 98, 98);
		infoIcon = new TextureRegion(atlasTexture, 421, 295, 98, 98);
		ballLarge = new TextureRegion(atlasTexture, 427, 702, 250, 250);
		ballLargeAlt = new TextureRegion(atlasTexture, 681, 702, 250, 250);
		backIcon = new TextureRegion(atlasTexture, 109, 295, 98, 98);
		helpIcon = new TextureRegion(atlasTexture, 5, 295, 98, 98);
		settingsIcon = new TextureRegion(atlasTexture, 317, 295, 98, 98);
		shareIcon = new TextureRegion(atlasTexture, 829, 191, 98, 98);
		
		closeIcon = new TextureRegion(atlasTexture, 634, 18, 23, 23);
		dotIcon = new TextureRegion(atlasTexture, 663, 19, 8, 8);
		sliderHandle = new TextureRegion(atlasTexture, 760, 4, 38, 79);
		progressBar = new TextureRegion(atlasTexture, 4, 4, 612, 10);
		checkIcon = new TextureRegion(atlasTexture, 4, 18, 38, 38);
		cancelIcon = new TextureRegion(atlasTexture, 46, 18, 38, 38);
		TextureRegion panelRegion = new TextureRegion(atlasTexture, 869, 547, 150, 150);
		// 31-pixel fixed borders on every side leave an 88x88 centre that stretches, so the
		// 408x152 panels the screens draw keep unscaled corners.
		panelPatch = new NinePatch(panelRegion, 31, 31, 31, 31);
		
		selectorDot = new TextureRegion(atlasTexture, 620, 18, 10, 10);
		// Within each set the atlas positions are not in digit order, so every entry is placed by
		// hand.
		digitTiles = new TextureRegion[3][10];
		
		// Set 2: 10x10 digits from one strip at y 4.
		digitTiles[2][0] = new TextureRegion(atlasTexture, 648, 4, 10, 10);
		digitTiles[2][1] = new TextureRegion(atlasTexture, 746, 4, 10, 10);
		digitTiles[2][2] = new TextureRegion(atlasTexture, 718, 4, 10, 10);
		digitTiles[2][3] = new TextureRegion(atlasTexture, 634, 4, 10, 10);
		digitTiles[2][4] = new TextureRegion(atlasTexture, 704, 4, 10, 10);
		digitTiles[2][5] = new TextureRegion(atlasTexture, 732, 4, 10, 10);
		digitTiles[2][6] = new TextureRegion(atlasTexture, 676, 4, 10, 10);
		digitTiles[2][7] = new TextureRegion(atlasTexture, 662, 4, 10, 10);
		digitTiles[2][8] = new TextureRegion(atlasTexture, 690, 4, 10, 10);
		digitTiles[2][9] = new TextureRegion(atlasTexture, 620, 4, 10, 10);
		
		// Set 0: 97x97 tiles from rows at y 87 and 190.
		digitTiles[0][0] = new TextureRegion(atlasTexture, 831, 87, 97, 97);
		digitTiles[0][1] = new TextureRegion(atlasTexture, 622, 190, 97, 97);
		digitTiles[0][2] = new TextureRegion(atlasTexture, 210, 190, 97, 97);
		digitTiles[0][3] = new TextureRegion(atlasTexture, 313, 190, 97, 97);
		digitTiles[0][4] = new TextureRegion(atlasTexture, 416, 190, 97, 97);
		digitTiles[0][5] = new TextureRegion(atlasTexture, 519, 190, 97, 97);
		digitTiles[0][6] = new TextureRegion(atlasTexture, 725, 190, 97, 97);
		digitTiles[0][7] = new TextureRegion(atlasTexture, 728, 87, 97, 97);
		digitTiles[0][8] = new TextureRegion(atlasTexture, 107, 190, 97, 97);
		digitTiles[0][9] = new TextureRegion(atlasTexture, 4, 190, 97, 97);
		
		// Set 1: 114x116 tiles from rows at y 294 and 414.
		digitTiles[1][0] = new TextureRegion(atlasTexture, 122, 414, 114, 116);
		digitTiles[1][1] = new TextureRegion(atlasTexture, 240, 414, 114, 116);
		digitTiles[1][2] = new TextureRegion(atlasTexture, 476, 414, 114, 116);
		digitTiles[1][3] = new TextureRegion(atlasTexture, 594, 414, 114, 116);
		digitTiles[1][4] = new TextureRegion(atlasTexture, 358, 414, 114, 116);
		digitTiles[1][5] = new TextureRegion(atlasTexture, 878, 294, 114, 116);
		digitTiles[1][6] = new TextureRegion(atlasTexture, 524, 294, 114, 116);
		digitTiles[1][7] = new TextureRegion(atlasTexture, 760, 294, 114, 116);
		digitTiles[1][8] = new TextureRegion(atlasTexture, 642, 294, 114, 116);
		digitTiles[1][9] = new TextureRegion(atlasTexture, 4, 414, 114, 116);
		
		defaultFont = game.assets.get("fonts/font.fnt", BitmapFont.class);
		// Every key used below must exist in the bundle, since I18NBundle.get throws on a missing
		// key. The font and bundle must be fetched before any Label is built.
		messages = game.assets.get("bundle/MyBundle", I18NBundle.class);
		
		// Each text label gets the same color, RGB 234, 194, 124 scaled to 0..1 and fully opaque;
		// a new label needs both lines to match the rest.
		confirmExitLabel1 = new Label(defaultFont, messages.get("confirmExit1"));
		confirmExitLabel1.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		confirmExitLabel2 = new Label(defaultFont, messages.get("confirmExit2"));
		confirmExitLabel2.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		yesLabel = new Label(defaultFont, messages.get("yesString"));
		yesLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		noLabel = new Label(defaultFont, messages.get("noString"));
		noLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		aboutLabel = new Label(defaultFont, messages.get("about"));
		aboutLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		helpLabel = new Label(defaultFont, messages.get("help"));
		helpLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		// A second Label object with the same text as aboutLabel, like the three cancel labels
		// below.
		aboutLabelCopy = new Label(defaultFont, messages.get("about"));
		aboutLabelCopy.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		playLabel = new Label(defaultFont, messages.get("play"));
		playLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		exitLabel = new Label(defaultFont, messages.get("exitStr"));
		exitLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		clearLabel = new Label(defaultFont, messages.get("clear"));
		clearLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		// Board-size captions are literal text, not bundle keys, so they are the same in every
		// language.
		size5Label = new Label(defaultFont, "5x5");
		size5Label.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		size6Label = new Label(defaultFont, "6x6");
		size6Label.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		size7Label = new Label(defaultFont, "7x7");
		size7Label.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		ballSpeedLabel = new Label(defaultFont, messages.get("ballSpeed"));
		ballSpeedLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		shuffleLabel = new Label(defaultFont, messages.get("shuffleSeq"));
		shuffleLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		youWonLabel = new Label(defaultFont, messages.get("youWon"));
		youWonLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		nextLevelLabel = new Label(defaultFont, messages.get("nextLevel"));
		nextLevelLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		youLostLabel = new Label(defaultFont, messages.get("youLost"));
		youLostLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		tryAgainLabel = new Label(defaultFont, messages.get("tryAgain"));
		tryAgainLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		newGameLabel = new Label(defaultFont, messages.get("newGame"));
		newGameLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		resumeLabel = new Label(defaultFont, messages.get("resumeGame"));
		resumeLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		quitLabel = new Label(defaultFont, messages.get("quitGame"));
		quitLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		mainMenuLabel = new Label(defaultFont, messages.get("mainMenu"));
		mainMenuLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		impLevelLabel = new Label(defaultFont, messages.get("imp_lev"));
		impLevelLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		cancelLabel = new Label(defaultFont, messages.get("cancel"));
		cancelLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		cancelLabel2 = new Label(defaultFont, messages.get("cancel"));
		cancelLabel2.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		cancelLabel3 = new Label(defaultFont, messages.get("cancel"));
		cancelLabel3.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		startLabel = new Label(defaultFont, messages.get("start"));
		startLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		deleteHistoryLabel = new Label(defaultFont, messages.get("deleteHistory"));
		deleteHistoryLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		confirmDeleteLabel = new Label(defaultFont, messages.get("confirmDeleteInfo"));
		confirmDeleteLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		
		numbersLabel = new Label(defaultFont, messages.get("numbersStr"));
		numbersLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		lettersLabel = new Label(defaultFont, messages.get("lettersStr"));
		lettersLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		colorsLabel = new Label(defaultFont, messages.get("colorsStr"));
		colorsLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		mixLabel = new Label(defaultFont, messages.get("mixStr"));
		mixLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		
		info1Label = new Label(defaultFont, messages.get("info1"));
		info1Label.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		info2Label = new Label(defaultFont, messages.get("info2"));
		info2Label.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		dotLabel = new Label(defaultFont, ".");
		dotLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		
		// help1..help8 go to indexes 0..7; the array length must match the number of keys.
		helpLines = new Label[8];
		helpLines[0] = new Label(defaultFont, messages.get("help1"));
		helpLines[0].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		helpLines[1] = new Label(defaultFont, messages.get("help2"));
		helpLines[1].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		helpLines[2] = new Label(defaultFont, messages.get("help3"));
		helpLines[2].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		helpLines[3] = new Label(defaultFont, messages.get("help4"));
		helpLines[3].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		helpLines[4] = new Label(defaultFont, messages.get("help5"));
		helpLines[4].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		helpLines[5] = new Label(defaultFont, messages.get("help6"));
		helpLines[5].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		helpLines[6] = new Label(defaultFont, messages.get("help7"));
		helpLines[6].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		helpLines[7] = new Label(defaultFont, messages.get("help8"));
		helpLines[7].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		
		// Digits 0..9 as text, indexed by value. This set is pure red, while digitLabelsAlt below
		// uses the shared label color.
		digitLabels = new Label[10];
		for(int i = 0; i < digitLabels.length; i++)
		{
			digitLabels[i] = new Label(defaultFont, String.valueOf(i));
			digitLabels[i].setColor(1, 0, 0, 1);
		}
		
		digitLabelsAlt = new Label[10];
		for(int i = 0; i < digitLabelsAlt.length; i++)
		{
			digitLabelsAlt[i] = new Label(defaultFont, String.valueOf(i));
			digitLabelsAlt[i].setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		}
		
		// The bundle prefix is followed directly by MemoryGame.host.getVersion(), with no
		// separator added here.
		versionLabel = new Label(defaultFont, messages.get("version") + MemoryGame.host.getVersion());
		versionLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		creatorLabel = new Label(defaultFont, messages.get("creator"));
		creatorLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		mailLabel = new Label(defaultFont, messages.get("mail"));
		mailLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		urlLabel = new Label(defaultFont, messages.get("url"));
		urlLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		siteLabel = new Label(defaultFont, messages.get("site"));
		siteLabel.setColor(234.0f / 255.0f, 194.0f / 255.0f, 124.0f / 255.0f, 1);
		
		// Sounds also come from game.assets; before this point they are null.
		clickSound = game.assets.get("sound/click_sound.mp3", Sound.class);
		winSound = game.assets.get("sound/win.mp3", Sound.class);
		loseSound = game.assets.get("sound/lose.mp3", Sound.class);
		hitSound = game.assets.get("sound/udar_ball.mp3", Sound.class);
	}
}
