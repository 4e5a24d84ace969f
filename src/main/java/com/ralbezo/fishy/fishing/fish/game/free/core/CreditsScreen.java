/*
 * Builds a credits screen in the constructor: a vertically scrolling block of wrapped text, a row
 * of five icon buttons that each open an external address, and a menu button that returns to the
 * menu screen. Every button plays a click sound first when Settings.soundEnabled is set. All
 * widgets sit in one table sized to Constants.WIDTH by Constants.HEIGHT and added to the inherited
 * stage. render draws the backdrop with the stage's sprite batch before the stage itself, so the
 * widgets appear on top of it.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class CreditsScreen extends BaseScreen {

    public CreditsScreen(final MyGame game) {
        super(game);

        // The label starts empty with wrapping on, so the long text set next breaks to the width
        // its scroll pane cell provides instead of running as very wide lines.
        Label creditsLabel = new Label("", Assets.skin, "credits");
        creditsLabel.setWrap(true);
        // The runs of blank lines are deliberate spacing: they leave a large gap between the
        // intro, the scroll hint and the listed sections.
        creditsLabel.setText("\nPixelHarbor is an indie game developer making small, fun, casual games for mobile devices."
                + "\n\n" + "Thanks for playing, and don't forget to check out my other games!"
                + "\n\n\n\n\n\n\n\n\n\n\n\n"
                + "Swipe to scroll credits..."
                + "\n\n\n\n"
                + "Code:"
                + "\n" + "* PixelHarbor"
                + "\n\n"
                + "Sounds:"
                + "\n" + "* PixelHarbor"
                + "\n\n"
                + "Music:"
                + "\n" + "* BeachParty by Sam Rivers (riversmusic.example) [Edits by PixelHarbor]"
                + "\n" + "* Wallpaper by Sam Rivers (riversmusic.example) [Edits by PixelHarbor]"
                + "\n\n"
                + "Graphics:"
                + "\n" + "* PixelHarbor"
                + "\n" + "* Cartoon Underwater World (freedesignfile.com) [Edits by PixelHarbor]"
                + "\n\n"
                + "Created using free open software:"
                + "\n" + "* LibGdx"
                + "\n" + "* Paint.net"
                + "\n" + "* SFXr"
                + "\n" + "* Audacity"
                + "\n" + "* Eclipse"
                + "\n");

        final ScrollPane creditsScrollPane = new ScrollPane(creditsLabel, Assets.skin);
        // Overscroll bounce is allowed only on the vertical axis, the one axis that scrolls.
        creditsScrollPane.setOverscroll(false, true);
        // The scroll bars start fading as soon as scrolling stops (zero delay), and each fade
        // takes one second.
        creditsScrollPane.setupFadeScrollBars(1.0f, 0.0f);
        creditsScrollPane.setSmoothScrolling(true);
        // Horizontal scrolling is disabled and vertical scrolling is kept, because the wrapped
        // label only grows downward.
        creditsScrollPane.setScrollingDisabled(true, false);

        Button googleplayButton = new Button(new Image(Assets.iconGoogleplay), Assets.skin, "transparent");
        // All five icon buttons use the same listener pattern: an optional click sound, then a
        // request to game.actionResolver to open an address, which leaves the actual opening to
        // whatever object the game supplies.
        googleplayButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (Settings.soundEnabled) game.audio.playSound("click");
                game.actionResolver.openUri("https://play.google.com/store/apps/developer?id=PixelHarbor");
            }
        });

        Button facebookButton = new Button(new Image(Assets.iconFacebook), Assets.skin, "transparent");
        facebookButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (Settings.soundEnabled) game.audio.playSound("click");
                game.actionResolver.openUri("http://www.facebook.com/PixelHarbor");
            }
        });

        Button twitterButton = new Button(new Image(Assets.iconTwitter), Assets.skin, "transparent");
        twitterButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (Settings.soundEnabled) game.audio.playSound("click");
                game.actionResolver.openUri("http://twitter.com/PixelHarbor");
            }
        });

        Button blogButton = new Button(new Image(Assets.iconBlog), Assets.skin, "transparent");
        blogButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (Settings.soundEnabled) game.audio.playSound("click");
                game.actionResolver.openUri("http://pixelharbor.example");
            }
        });

        Button youtubeButton = new Button(new Image(Assets.iconYoutube), Assets.skin, "transparent");
        youtubeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (Settings.soundEnabled) game.audio.playSound("click");
                game.actionResolver.openUri("http://www.youtube.com/user/PixelHarbor");
            }
        });

        Button menuButton = new Button(new Image(Assets.buttonMenu), Assets.skin);
        menuButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (Settings.soundEnabled) game.audio.playSound("click");
                // Switches to the menuScreen instance that game already holds, instead of building
                // a new screen.
                game.setScreen(game.menuScreen);
            }
        });

        Table table = new Table(Assets.skin);
        // The table covers the whole logical area, so its rows are laid out across the full
        // screen.
        table.setBounds(0, 0, Constants.WIDTH, Constants.HEIGHT);
        table.debug();
        table.pad(10);
        table.defaults().pad(5);
        table.row();
        table.add(googleplayButton).size(50, 50);
        table.add(facebookButton).size(50, 50);
        table.add(blogButton).size(50, 50);
        table.add(twitterButton).size(50, 50);
        table.add(youtubeButton).size(50, 50);
        // expand() lets this middle row take all the height left over by the icon row and the menu
        // row.
        table.row().expand();
        // colspan(5) matches the five icon columns above, so the scroll pane spans the full table
        // width.
        table.add(creditsScrollPane).colspan(5).fill();
        table.row();
        table.add(menuButton).size(150, 40).colspan(5).fill();

        stage.addActor(table);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        stage.getSpriteBatch().begin();
        stage.getSpriteBatch().draw(Assets.backdrop, 0, 0, Constants.WIDTH, Constants.HEIGHT);
        stage.getSpriteBatch().end();

        stage.act(delta);
        stage.draw();
        // Debug lines were enabled on the table, but they are only drawn while
        // Settings.debugEnabled is set.
        if (Settings.debugEnabled) Table.drawDebug(stage);
    }
}
