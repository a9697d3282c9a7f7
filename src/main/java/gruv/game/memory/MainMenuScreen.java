/*
 * Shows an information page: the logo, a back icon and the version, creator, mail, url and site
 * labels over a panel. When touchState is 3, update checks the hit boxes: the back icon leads to
 * ModeMenuScreen, and the panel or the logo opens a web page. The BACK key goes to one of two
 * screens, chosen by MemoryGame.previousScreenId.
 */
package gruv.game.memory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class MainMenuScreen extends BaseScreen
{
	private Rectangle homeIconBounds, siteButtonBounds, logoBounds;
	
	public MainMenuScreen(MemoryGame g)
	{
		game = g;
		// Hit boxes use the same 720x1280 world units as the draw calls. The logo box is centered
		// on (360, 1088) at the full region size, which requires Assets.loadLogo to have run.
		homeIconBounds = new Rectangle(10.079998f, 1154.24f, 97.920006f, 97.920006f);
		siteButtonBounds = new Rectangle(720 / 2f - 408 / 2f, 244, 408, 152);
		logoBounds = new Rectangle(720 / 2f - Assets.logoRegion.getRegionWidth() * 0.5f, 1088 - Assets.logoRegion.getRegionHeight() * 0.5f,
				Assets.logoRegion.getRegionWidth(), Assets.logoRegion.getRegionHeight());
	}

	@Override
	public void pause()
	{
		
	}

	@Override
	public void render(float delta)
	{
		update();
		draw();
	}
	
	@Override
	public void resume()
	{
		
	}
	
	public void update()
	{
		if(touchState == 3)
		{
			if(isBothIn(homeIconBounds))
			{
				Assets.playSound(Assets.clickSound);
				resetTouch();
				game.showScreen(new ModeMenuScreen(game), 1, 4);
				return;
			}
			// The panel and the logo both lead to the same page, and each tap also plays the click
			// sound.
			if(isBothIn(siteButtonBounds) || isBothIn(logoBounds))
			{
				Assets.playSound(Assets.clickSound);
				resetTouch();
				Gdx.net.openURI("http://studio.example/");
				return;
			}
		}
	}

	@Override
	public boolean keyDown(int keycode)
	{
		boolean handled = true;
		if(keycode == Keys.BACK)
		{
			// For any other previousScreenId, BACK is still reported as handled, but nothing
			// happens.
			if(MemoryGame.previousScreenId == 1)
			{
				game.showScreen(new ModeMenuScreen(game), 1, 4);
			}
			if(MemoryGame.previousScreenId == 5)
			{
				game.showScreen(new MainMenuScreen2(game), 5, 4);
			}
		}
		else
			handled = false;
		return handled;
	}
	
	public void draw()
	{
		final GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.enableBlending();
		
		batch.drawScaledRotated(Assets.logoRegion, 360, 1088, 0, 0.5f);
		batch.drawFitted(Assets.backIcon, 59.04f, 1203.2f);
		// Same rectangle as siteButtonBounds, so the drawn panel and its hit area line up.
		Assets.panelPatch.draw(batch, 720 / 2f - 408 / 2f, 244, 408, 152);
		
		Assets.versionLabel.draw(batch, 1.0f, 720 / 2f, 896, false);
		Assets.creatorLabel.draw(batch, 1.0f, 720 / 2f, 768, false);
		Assets.mailLabel.draw(batch, 1.0f, 720 / 2f, 640, false);
		Assets.urlLabel.draw(batch, 1.0f, 720 / 2f, 512, false);
		Assets.siteLabel.draw(batch, 1.0f, 720 / 2f, 320, false);
		
		batch.end();
	}
}
