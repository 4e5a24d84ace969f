/*
 * Shows the end-of-round screen: the final score and mode, share and leaderboard buttons, and
 * buttons back to mode choice or the menu. Each time it is shown, show() clears the per-visit
 * flags, fills the labels from the game screen and records and saves the score before the first
 * frame is drawn. render() then runs every frame. It counts time towards a single interstitial ad
 * and sends the score and achievements to Google Play Game Services once the player is signed in.
 * Each send sets its flag only after the call is made, so a player who signs in while on this
 * screen still has them sent.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class GameoverScreen extends BaseScreen
{
	private Image title; 
	private Label gameoverLabel, scoreLabel, modeLabel;
	/**
	 * Seconds since show() was last called; render() compares it with the interstitial delay.
	 */
	private float gameOverTimer;
	private boolean interstitialShown;
	/**
	 * One flag per Play Games call. Each stays false until its call has been made during this
	 * visit, so the check is retried every frame while the player is signed out or the condition
	 * is unmet.
	 */
	private boolean scoreSubmittedGPGS, achievement1SubmittedGPGS, achievement2SubmittedGPGS, achievement3SubmittedGPGS, achievement4SubmittedGPGS, achievement5SubmittedGPGS;
	
	public GameoverScreen (final MyGame game)
	{
		super (game);
		title = new Image (Assets.title);
		gameoverLabel = new Label ("GAMEOVER", Assets.skin, "hud"); gameoverLabel.setFontScale(0.7f);
		scoreLabel = new Label ("", Assets.skin, "hud"); scoreLabel.setFontScale(0.7f);
		// All three labels use the hud style; the mode line is drawn at a smaller scale than the
		// title and score.
		modeLabel = new Label ("", Assets.skin, "hud"); modeLabel.setFontScale(0.4f);
		
		Button facebookShareButton = new Button(new Image(Assets.buttonFbShare), Assets.skin);
		facebookShareButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		// The post text holds the game screen's score at the moment of the click, which is
        		// the round just finished.
        		game.actionResolver.fbPost("I scored " + game.gameScreen.getScore() + " on Little Fish\n\nGet the FREE android game here\nhttps://play.google.com/store/apps/details?id=com.ralbezo.fishy.fishing.fish.game.free");
        	}
        });
		
		Button googleShareButton = new Button(new Image(Assets.buttonGpShare), Assets.skin);
		googleShareButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		// A signed-in player sees the leaderboard; otherwise the tap only starts sign-in,
        		// and a second tap opens the board.
        		if (game.actionResolver.getSignedInGPGS()) game.actionResolver.getLeaderboardGPGS();
        		else game.actionResolver.loginGPGS();
        	}
        });
		
		Button playButton = new Button(new Image(Assets.buttonPlay), Assets.skin);
		playButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
				// Play leads back to mode choice, where the mode buttons call newGame(), rather
				// than straight into a round.
				game.setScreen(game.modeScreen);
			}
        });
		
		Button menuButton = new Button(new Image(Assets.buttonMenu), Assets.skin);
		menuButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		game.setScreen(game.menuScreen);
        	}		
        });
		
		// The layout uses two columns. Single widgets span both, and the share buttons meet at the
		// centre through right() and left(). The two expanding empty rows share the spare height,
		// which centres the play and menu buttons in the lower part.
		Table table = new Table(Assets.skin);
		table.setBounds(0, 0, Constants.WIDTH, Constants.HEIGHT);
		table.debug();
		table.pad(0);
		table.defaults().pad(0);
		table.row().colspan(2);
		table.add(title).size(150, 68).colspan(2).pad(5);
		table.row();
		table.add(gameoverLabel).colspan(2);
		table.row();
		table.add(scoreLabel).colspan(2);
		table.row();
		table.add(modeLabel).colspan(2);
		table.row();
		table.add(facebookShareButton).size(200, 50).right().pad(5);
		table.add(googleShareButton).size(200, 50).left().pad(5);
		table.row().expand();
		table.add().colspan(2);
		table.row();
		table.add(playButton).size(200, 50).colspan(2).pad(5);
		table.row();
		table.add(menuButton).size(200, 50).colspan(2);
		table.row().expand();
		table.add().colspan(2);
		
		stage.addActor(table);
	}
	
	@Override
	public void render (float delta)
	{
		super.render(delta);
		
		//SHOW INTERSTTIALS ADVERT IF APPROPRIATE
		gameOverTimer += delta;
		// The ad is shown once per visit; show() clears the flag again. If the delay were 1
		// second, at 60 frames per second the call would fire on about the 61st frame.
		if (gameOverTimer > Constants.ADMOB_INTERSTITIAL_GAMEOVER_DELAY && !interstitialShown)
		{
			game.actionResolver.showAdmobInterstitalAd();
			interstitialShown = true;
		}
		
		//SUBMIT HIGHSCORE TO GOOGLE PLAY GAME SERVICES
		if (Settings.gameMode == GameMode.NORMAL)
		{
			//SUBMIT HIGHSCORE TO GOOGLE PLAY GAME SERVICES IF APPROPRIATE
			if (!scoreSubmittedGPGS)
			{
				// The score goes to the leaderboard only for normal-mode rounds.
				if (game.actionResolver.getSignedInGPGS())
				{
					game.actionResolver.submitScoreGPGS(game.gameScreen.getScore());
					scoreSubmittedGPGS = true;
				}
			}
			
			//UNLOCK ACHIEVEMENT 1 ON GOOGLE PLAY GAME SERVICES IF APPROPRIATE
			if (!achievement1SubmittedGPGS)
			{
				if (game.actionResolver.getSignedInGPGS())
				{
					// Achievement 1 has no score or level condition: any finished normal round
					// unlocks it once the player is signed in.
					game.actionResolver.unlockAchievementGPGS("CgkI-er2m-kcEAIQAg");
					achievement1SubmittedGPGS = true;
				}
			}
			
			//UNLOCK ACHIEVEMENT 2 ON GOOGLE PLAY GAME SERVICES IF APPROPRIATE
			if (!achievement2SubmittedGPGS)
			{
				if (game.actionResolver.getSignedInGPGS())
				{
					// The test is strictly greater than 5000, so a score of exactly 5000 does not
					// unlock it.
					if (game.gameScreen.getScore() > 5000)
					{
						game.actionResolver.unlockAchievementGPGS("CgkI-er2m-kcEAIQAw");
						achievement2SubmittedGPGS = true;
					}
				}
			}
			
			//UNLOCK ACHIEVEMENT 3 ON GOOGLE PLAY GAME SERVICES IF APPROPRIATE
			if (!achievement3SubmittedGPGS)
			{
				if (game.actionResolver.getSignedInGPGS())
				{
					// Level 10 or above. A run that reaches level 20 unlocks both this achievement
					// and the next one in the same frame.
					if (game.gameScreen.getLevel() >= 10)
					{
						game.actionResolver.unlockAchievementGPGS("CgkI-er2m-kcEAIQBA");
						achievement3SubmittedGPGS = true;
					}
				}
			}
			
			//UNLOCK ACHIEVEMENT 4 ON GOOGLE PLAY GAME SERVICES IF APPROPRIATE
			if (!achievement4SubmittedGPGS)
			{
				if (game.actionResolver.getSignedInGPGS())
				{
					if (game.gameScreen.getLevel() >= 20)
					{
						game.actionResolver.unlockAchievementGPGS("CgkI-er2m-kcEAIQBQ");
						achievement4SubmittedGPGS = true;
					}
				}
			}
		}
		
		//UNLOCK ACHIEVEMENT 5 ON GOOGLE PLAY GAME SERVICES IF APPROPRIATE
		if (Settings.gameMode == GameMode.KIDS)
		{
			if (!achievement5SubmittedGPGS)
			{
				if (game.actionResolver.getSignedInGPGS())
				{
					// Kids mode submits no score and unlocks only this achievement.
					game.actionResolver.unlockAchievementGPGS("CgkI-er2m-kcEAIQAQ");
					achievement5SubmittedGPGS = true;
				}
			}
		}
		
		//STAGE DRAW
		stage.getSpriteBatch().begin();
		stage.getSpriteBatch().draw(Assets.backdrop, 0, 0, Constants.WIDTH, Constants.HEIGHT);
		stage.getSpriteBatch().end();
		// Actions advance before drawing, so this frame shows their updated state.
		stage.act(delta);
		stage.draw();
		if (Settings.debugEnabled) Table.drawDebug(stage);
	}
	
	@Override
	public void show()
	{
		super.show();
		
		// Resetting every flag here makes each visit send the ad, score and achievements again,
		// not just the first visit since launch.
		gameOverTimer = 0f;
		interstitialShown = false;
		scoreSubmittedGPGS = false;
		achievement1SubmittedGPGS = false;
		achievement2SubmittedGPGS = false;
		achievement3SubmittedGPGS = false;
		achievement4SubmittedGPGS = false;
		achievement5SubmittedGPGS = false;
		scoreLabel.setText("Score: " + game.gameScreen.getScore());
		modeLabel.setText("(" + Settings.gameMode.toString() + " MODE)");
		// The score is added and saved at once, so the stored scores are already current when the
		// menu's best-score ticker is next built.
		Settings.addScore(game.gameScreen.getScore());
		Settings.save();
	}
}
