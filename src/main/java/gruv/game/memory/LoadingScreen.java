package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * Shows the logo and a loading bar while the shared AssetManager loads, then switches to
 * ModeMenuScreen.
 */
public class LoadingScreen extends BaseScreen {
    private DigitBatch batch2;
    private OrthographicCamera camera2;
    private MemoryGame game2 = null;
    private float progress = 0.0F;

    public LoadingScreen(MemoryGame game) {
        this.game2 = game;
        // The manager lives on the game so that later screens reuse what is loaded here. This only
        // queues the files; loading happens step by step in update().
        this.game2.assets = new AssetManager();
        loadAssets();
        // Uses the same 720x1280 world, centred, as BaseScreen.
        this.camera2 = new OrthographicCamera(720.0F, 1280.0F);
        this.camera2.position.set(360.0F, 640.0F, 0.0F);
        this.batch2 = new DigitBatch();
    }

    private void loadAssets() {
        BitmapFontParameter fontParameter;
        TextureParameter imageParameter = new TextureParameter();
        imageParameter.minFilter = TextureFilter.MipMapLinearLinear;
        imageParameter.magFilter = TextureFilter.Linear;
        // Mipmaps with linear filtering keep the atlas smooth when it is drawn smaller than its
        // source size.
        imageParameter.genMipMaps = true;
        fontParameter = new BitmapFontParameter();
        fontParameter.minFilter = TextureFilter.MipMapLinearLinear;
        fontParameter.magFilter = TextureFilter.Linear;
        fontParameter.genMipMaps = true;
        this.game2.assets.load("image/atlas.png", Texture.class, imageParameter);
        this.game2.assets.load("fonts/font.fnt", BitmapFont.class, fontParameter);
        this.game2.assets.load("bundle/MyBundle", I18NBundle.class);
        this.game2.assets.load("sound/click_sound.mp3", Sound.class);
        this.game2.assets.load("sound/win.mp3", Sound.class);
        this.game2.assets.load("sound/lose.mp3", Sound.class);
        this.game2.assets.load("sound/udar_ball.mp3", Sound.class);
    }

    private void drawLogo() {
        this.batch2.drawFitted(Assets.logoRegion, 360.0F, 640.0F);
    }

    public void drawFrame() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera2.update();
        this.batch2.setProjectionMatrix(this.camera2.combined);
        this.batch2.begin();
        this.batch2.enableBlending();
        drawLogo();
        // The bar width follows progress from 0 to 1 across the 720-unit world; for example, 0.5
        // gives a width of 360.
        this.batch2.draw(Assets.pixelRegion, 0.0F, 1024.0F, this.progress * 720.0F, 6.3999996F);
        this.batch2.end();
    }

    public void update(float delta) {
        // update() returns true once every queued asset is loaded. The switch then uses screen id
        // 1 and previous id 0.
        if (this.game2.assets.update()) {
            this.game2.showScreen(new ModeMenuScreen(this.game2), 1, 0);
        }
        this.progress = this.game2.assets.getProgress();
    }

    public void dispose() {
        this.batch2.dispose();
    }

    public void hide() {
    }

    public void pause() {
    }

    public void render(float delta) {
        // Updating before drawing makes the bar show this frame's progress. drawFrame still runs
        // once on the frame where the screen is switched.
        update(delta);
        drawFrame();
    }

    public void resume() {
    }

    public void show() {
    }
}
