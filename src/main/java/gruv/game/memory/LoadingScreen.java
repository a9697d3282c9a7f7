/*
 * Queues the atlas texture, the font, the text bundle and four sounds into a new AssetManager
 * stored on the game. Each frame it advances loading, draws the logo and a progress bar, and
 * switches screens once loading finishes. The logo and bar regions come from Assets rather than
 * from the manager, so they must be loaded before this screen is built.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * Shows the logo and a loading bar while the shared AssetManager loads, then switches to
 * ModeMenuScreen.
 */
public class LoadingScreen extends BaseScreen {
    private float progress = 0.0F;

    public LoadingScreen(MemoryGame game) {
        this.game = game;
        // The manager is created here and stored on the game, so it lives on past this screen.
        this.game.assets = new AssetManager();
        loadAssets();
    }

    private void loadAssets() {
        BitmapFontParameter fontParameter;
        TextureParameter imageParameter = new TextureParameter();
        // Mipmaps with trilinear minification keep the atlas smooth when it is drawn smaller than
        // its native size; the font gets the same filtering.
        imageParameter.minFilter = TextureFilter.MipMapLinearLinear;
        imageParameter.magFilter = TextureFilter.Linear;
        imageParameter.genMipMaps = true;
        fontParameter = new BitmapFontParameter();
        fontParameter.minFilter = TextureFilter.MipMapLinearLinear;
        fontParameter.magFilter = TextureFilter.Linear;
        fontParameter.genMipMaps = true;
        this.game.assets.load("image/atlas.png", Texture.class, imageParameter);
        this.game.assets.load("fonts/font.fnt", BitmapFont.class, fontParameter);
        this.game.assets.load("bundle/MyBundle", I18NBundle.class);
        this.game.assets.load("sound/click_sound.mp3", Sound.class);
        this.game.assets.load("sound/win.mp3", Sound.class);
        this.game.assets.load("sound/lose.mp3", Sound.class);
        this.game.assets.load("sound/udar_ball.mp3", Sound.class);
    }

    private void drawLogo() {
        this.batch.drawFitted(Assets.logoRegion, 360.0F, 640.0F);
    }

    public void drawFrame() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.begin();
        this.batch.enableBlending();
        drawLogo();
        // The bar grows from 0 to the full 720-unit width as progress goes from 0 to 1, drawn as a
        // thin strip at y 1024.
        this.batch.draw(Assets.pixelRegion, 0.0F, 1024.0F, this.progress * 720.0F, 6.3999996F);
        this.batch.end();
    }

    public void update(float delta) {
        // update loads a step and returns true once every queued asset has loaded, which hands
        // over to ModeMenuScreen with screen id 1 and previous id 0.
        if (this.game.assets.update()) {
            this.game.showScreen(new ModeMenuScreen(this.game), 1, 0);
        }
        // Progress is read after the switch check, and the frame that switches still draws this
        // screen once, because render draws after update.
        this.progress = this.game.assets.getProgress();
    }

    public void dispose() {
        this.batch.dispose();
    }

    public void hide() {
    }

    public void pause() {
    }

    public void render(float delta) {
        update(delta);
        drawFrame();
    }

    public void resume() {
    }

    public void show() {
    }
}
