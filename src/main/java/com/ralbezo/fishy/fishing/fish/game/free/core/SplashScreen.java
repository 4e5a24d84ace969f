/*
 * Splash screen that places a 350 by 70 logo centred on the point (400, 240). Each time the screen
 * is shown, the logo fades in over one second, holds for one second and fades out over one second.
 * It then switches the game to its menu screen.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SplashScreen extends BaseScreen {

    private Image splashImage;
    private int imageWidth = 350;
    private int imageHeight = 70;

    public SplashScreen(final MyGame game) {
        super(game);
        splashImage = new Image(Assets.invaderLogo);
        splashImage.setSize(imageWidth, imageHeight);
        // Image positions set the lower-left corner: 400 - 175 = 225 and 240 - 35 = 205.
        splashImage.setPosition(400-imageWidth/2, 240-imageHeight/2);
        stage.addActor(splashImage);
    }

    @Override
    public void show() {
        super.show();
        // Clearing old actions makes each show restart the sequence instead of adding a second
        // one.
        splashImage.clearActions();
        // The near-instant fadeOut hides the logo before it fades in; the final action switches
        // screens once and returns true to end the sequence.
        splashImage.addAction(Actions.sequence(Actions.fadeOut(0.01f), Actions.fadeIn(1f), Actions.delay(1f), Actions.fadeOut(1f), new Action() {
            @Override
            public boolean act(float delta) {
                game.setScreen(game.menuScreen);
                return true;
            }
        }));
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        stage.act(delta);
        stage.draw();
    }
}
