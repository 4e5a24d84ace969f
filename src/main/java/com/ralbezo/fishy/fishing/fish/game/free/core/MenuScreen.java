/*
 * Builds the main menu. It has an animated title, a large play button, paired text buttons for
 * options, credits, leaderboard, achievements, rating, more games and quit, and a ticker of best
 * scores scrolling along the top. Each button plays the click sound when sound is on, then either
 * switches screens through the shared game object or passes the request to the platform action
 * resolver. show() rebuilds the ticker from the local and global score lists in Settings and
 * restarts the menu music. render() paints the backdrop and then the stage every frame.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.Map;

public class MenuScreen extends BaseScreen
{
	private Image title; 
	/**
	 * It is added to the stage directly rather than to the table, so its position is set by hand
	 * and it can move off-screen.
	 */
	private Label bestScoresLabel = new Label ("", Assets.skin, "credits");
	
	public MenuScreen (final MyGame game)
	{
		super (game);
		// Wrapping is off so the scores stay on one line; the full text width then drives the
		// scroll distance and timing.
		bestScoresLabel.setWrap(false);
		title = new Image (Assets.title);
		Button playButton = new Button(new Image(Assets.buttonPlay), Assets.skin);
		playButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
				game.setScreen(game.modeScreen);
			}     	
        });
		Button optionsButton = new TextButton("Options", Assets.skin, "credits");
		optionsButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		game.setScreen(game.optionsScreen);
        	}	
        });
		Button creditsButton = new TextButton("Credits", Assets.skin, "credits");
		creditsButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		game.setScreen(game.creditsScreen);
        	}	
        });
		Button leaderboardButton = new TextButton("Leaderboard", Assets.skin, "credits");
		leaderboardButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		// If the player is not signed in, the tap only starts sign-in, and a second tap
        		// opens the leaderboard.
        		if (game.actionResolver.getSignedInGPGS()) game.actionResolver.getLeaderboardGPGS();
        		else game.actionResolver.loginGPGS();
        	}	
        });
		Button achievementsButton = new TextButton("Achievements", Assets.skin, "credits");
		achievementsButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		// The same sign-in fallback as the leaderboard button applies here.
        		if (game.actionResolver.getSignedInGPGS()) game.actionResolver.getAchievementsGPGS();
        		else game.actionResolver.loginGPGS();
        	}	
        });
		Button rateButton = new TextButton("Rate Game", Assets.skin, "credits");
		rateButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		// The store page is opened by the platform resolver rather than by the game
        		// itself.
        		game.actionResolver.openUri("https://play.google.com/store/apps/details?id=com.ralbezo.fishy.fishing.fish.game.free");
        	}	
        });
		Button googleplayButton = new TextButton("More Games", Assets.skin, "credits");
		googleplayButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		game.actionResolver.openUri("https://play.google.com/store/apps/developer?id=ExampleStudio");
        	}	
        });
		Button quitButton = new TextButton("Quit", Assets.skin, "credits");
		quitButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		// Quitting is left to the platform resolver.
        		game.actionResolver.quitApplication();
        	}	
        });
		
		Table table = new Table(Assets.skin);
		table.setBounds(0, 0, Constants.WIDTH, Constants.HEIGHT);
		table.debug();
		// The table has an outer pad of 10 and 5 around each cell. The first row expands, so the
		// title cell takes the spare height.
		table.pad(10);
		table.defaults().pad(5);
		table.row().expand();
		table.add(title).size(300, 135).colspan(2);
		table.row();
		table.add(playButton).size(300, 65).colspan(2);
		table.row();
		table.add(optionsButton).size(200, 40).right();
		table.add(creditsButton).size(200, 40).left();
		table.row();
		table.add(leaderboardButton).size(200, 40).right();
		table.add(achievementsButton).size(200, 40).left();	
		table.row();
		table.add(rateButton).size(200, 40).right();
		table.add(googleplayButton).size(200, 40).left();
		table.row();
		table.add(quitButton).size(100, 40).colspan(2);
		
		stage.addActor(table);
		stage.addActor(bestScoresLabel);
		
		// The origin sits at the horizontal middle of the 300-wide title cell and at its bottom
		// edge, so scaling and spinning happen around the lower centre.
		title.setOrigin(150, 0); 
		// One loop lasts 10.8 seconds. The title snaps to zero scale and grows over 2 s while
		// turning five full turns (1800 degrees). It then pulses to 1.2 and back twice in 0.8 s,
		// holds for 6 s, and shrinks to nothing over 2 s with five more turns.
		title.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0f,0f,0f), Actions.parallel(Actions.scaleTo(1f,1f,2f,Interpolation.swingIn), Actions.rotateBy(1800f,2f,Interpolation.sineOut)), Actions.scaleTo(1.2f,1.2f,0.2f), Actions.scaleTo(1f,1f,0.2f),	Actions.scaleTo(1.2f,1.2f,0.2f), Actions.scaleTo(1f,1f,0.2f), Actions.delay(6f), Actions.parallel(Actions.scaleTo(0f,0f,2f), Actions.rotateBy(1800f,2f,Interpolation.sineOut)))));
	}
	
	@Override
	public void render (float delta)
	{
		super.render(delta);
		
		//STAGE DRAW
		stage.getSpriteBatch().begin();
		stage.getSpriteBatch().draw(Assets.backdrop, 0, 0, Constants.WIDTH, Constants.HEIGHT);
		stage.getSpriteBatch().end();
		stage.act(delta);
		stage.draw();
		if (Settings.debugEnabled) Table.drawDebug(stage);
	}
	
	@Override
	public void show()
	{
		super.show();
		
		// The ticker is rebuilt on every visit, so a score recorded by the game-over screen
		// appears on return to the menu.
		updateBestScores();
		
		if (Settings.soundEnabled)
		{
			// Other music is stopped first so only the menu track plays; with sound off, this step
			// is skipped and playing music is left as it is.
			game.audio.stopAllMusics();
			game.audio.setMusicVolume("menuMusic", 0.3f);
			game.audio.playAndLoopMusic("menuMusic");
		}
	}

	/**
	 * The global request is only issued here; the text below is built from whatever
	 * Settings.orderedGlobalScores holds at this moment.
	 */
	private void updateBestScores()
	{
		//REFRESH GLOBAL BEST SCORES
		if (game.actionResolver.getSignedInGPGS()) game.actionResolver.getScoresDataGPGS();
		
		//CREATE A STRING FOR THE LOCAL BEST SCORES
		String bestScoresLocal = "Best Scores (Local) ... ";
		for (int highscore : Settings.localHighscores)
		{
			bestScoresLocal += highscore + " ... ";
		}
		// An empty list drops the whole local section, heading included, so no bare heading is
		// shown.
		if (Settings.localHighscores.size == 0) {bestScoresLocal = "";}
		
		//CREATE A STRING FOR THE GLOBAL BEST SCORES
		String bestScoresGlobal = "Best Scores (Global) ... ";
		// Entries appear in the map's own iteration order, each as name : score.
		for (Map.Entry<String, Long> entry : Settings.orderedGlobalScores.entrySet())
		{
			bestScoresGlobal += entry.getKey() + " : " + entry.getValue() + " ... ";
		}
		// The global section follows the same empty rule; with both lists empty, the label text is
		// empty.
		if (Settings.orderedGlobalScores.size() == 0) {bestScoresGlobal = "";}
		
		//COMBINE THE 2 BEST SCORE STRINGS
		String bestScoresString = bestScoresLocal + bestScoresGlobal;
		
		//SCROLL THE STRING ACROSS THE TOP OF THE SCREEN
		bestScoresLabel.setPosition(Constants.WIDTH, 470);
		bestScoresLabel.setText(bestScoresString);
		// Old actions are cleared first; otherwise every visit would stack another endless scroll
		// on the label.
		bestScoresLabel.clearActions();
		// The label starts just past the right edge at x = WIDTH and moves left at 100 pixels per
		// second until its right end clears the left edge, then jumps back. For example, 700-pixel
		// text on an 800-wide screen takes (700 + 800) / 100 = 15 seconds per pass.
		bestScoresLabel.addAction(Actions.forever(Actions.sequence(Actions.moveTo(0 - bestScoresLabel.getTextBounds().width, 470, (bestScoresLabel.getTextBounds().width + Constants.WIDTH) / 100), Actions.moveTo(Constants.WIDTH, 470))));
	}
}
