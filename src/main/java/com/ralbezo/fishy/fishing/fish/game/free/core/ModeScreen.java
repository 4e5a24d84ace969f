/*
 * Lets the player pick normal or kids mode before a round, while an instruction line cycles
 * through three hints with a drop-in and slide-out animation. Either button stores the mode in
 * Settings, saves it, resets the game screen with newGame() and then switches to it, so every
 * round chosen here starts fresh in the chosen mode.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class ModeScreen extends BaseScreen
{
	private Label instructionLabel = new Label ("", Assets.skin, "hud");

	public ModeScreen (final MyGame game)
	{
		super (game);
		instructionLabel.setFontScale(0.75f);
		
		Button normalButton = new TextButton("NORMAL MODE\n\nglobal leaderboard!", Assets.skin, "credits");
		normalButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		// The mode is stored and saved before newGame() and setScreen() run, so both find
        		// it already in Settings.
        		Settings.gameMode = GameMode.NORMAL;
        		Settings.save();
				game.gameScreen.newGame();
        		game.setScreen(game.gameScreen);
        	}		
        });
		
		Button kidsButton = new TextButton("KIDS MODE\n\nnever lose!", Assets.skin, "credits");
		kidsButton.addListener(new ChangeListener()
		{
        	@Override
			public void changed(ChangeEvent event, Actor actor)
        	{
        		if (Settings.soundEnabled) game.audio.playSound("click");
        		Settings.gameMode = GameMode.KIDS;
        		Settings.save();
        		game.gameScreen.newGame();
        		game.setScreen(game.gameScreen);
        	}		
        });
		
		Table table = new Table(Assets.skin);
		table.setBounds(0, 0, Constants.WIDTH, Constants.HEIGHT);
		table.debug();
		table.pad(10);
		table.defaults().pad(5);
		// Expanding empty rows above and below the buttons keep the button row vertically centred.
		table.row().expand();
		table.add().colspan(2);
		table.row();
		table.add(normalButton).size(250, 100);
		table.add(kidsButton).size(250, 100);
		table.row().expand();
		table.add().colspan(2);
		
		stage.addActor(table);
		// The label sits outside the table so its actions can move it freely across the screen.
		stage.addActor(instructionLabel);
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
		// The hint animation restarts from the top on every visit.
		initialiseInstruction();
	}
	
	/**
	 * It moves the label through a three-hint cycle by matching its current text. Any other text,
	 * including the empty starting text, goes to the first hint, so the cycle always begins with
	 * eating smaller fish.
	 */
	private Runnable updateInstructionLabelText = new Runnable() 
	{
		@Override
		public void run()
		{
			if (instructionLabel.getText().toString().equalsIgnoreCase("Eat smaller green fish!")) instructionLabel.setText("Avoid bigger green fish!");
			else if (instructionLabel.getText().toString().equalsIgnoreCase("Avoid bigger green fish!")) instructionLabel.setText("Avoid ALL red fish!");
			else instructionLabel.setText("Eat smaller green fish!");
		}
	};
	
	private void initialiseInstruction()
	{
		// The label starts at y 680, drops 300 to y 380, rests 2 s and slides a full screen width
		// right. It then jumps back up and left in zero time and waits 0.5 s, so one hint takes
		// 4.5 s.
		instructionLabel.setPosition(20, 680);
		// Clearing first stops a second endless loop from stacking onto the label on a repeat
		// visit.
		instructionLabel.clearActions();
		instructionLabel.addAction(Actions.forever(Actions.sequence(Actions.run(updateInstructionLabelText), 
				Actions.moveBy(0, -300, 1f,Interpolation.swingIn), Actions.delay(2f), 
				Actions.moveBy(Constants.WIDTH, 0, 1f, Interpolation.circleOut), 
				Actions.moveBy(0, 300, 0f), 
				Actions.moveBy(-Constants.WIDTH, 0, 0f), Actions.delay(0.5f))));
	}
}
