/*
 * Options screen whose buttons each flip one field on the static Settings, write it to disk with
 * Settings.save, and then call updateStates so every label and the slider's visibility match the
 * new values. The tilt slider writes its value into Settings as it moves. A menu button returns to
 * game.menuScreen. Everything sits in one full-screen Table on the inherited stage. render paints
 * the backdrop with the stage's batch before drawing the stage, and also draws the table's debug
 * lines while Settings.debugEnabled is set.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class OptionsScreen extends BaseScreen {
    private TextButton togglesoundButton;
    private TextButton togglevibrateButton;
	private TextButton toggledebugButton;
	private TextButton togglecontrolsButton;
	private Label tiltAdjustLabel;
	private Slider tiltSensitivitySlider;

    public OptionsScreen(final MyGame game) {
        super(game);
        // Buttons start with empty text; the updateStates call at the end of the constructor fills
        // in their labels from Settings.
        togglesoundButton = new TextButton("", Assets.skin, "credits");
        togglesoundButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The click plays before the flag flips, so it sounds even when this press turns
				// sound off.
				game.audio.playSound("click");
				Settings.soundEnabled = !Settings.soundEnabled;
				Settings.save();
				updateStates();
				// Turning sound on first stops all music so menuMusic never plays twice, then
				// loops it at volume 0.3; turning it off only stops music.
				if (Settings.soundEnabled) {
	                game.audio.stopAllMusics();
	        		game.audio.setMusicVolume("menuMusic", 0.3f);
	        		game.audio.playAndLoopMusic("menuMusic");
	        	}
				else {
					game.audio.stopAllMusics();
				}
			}
		});
        
        togglevibrateButton = new TextButton("", Assets.skin, "credits");
        togglevibrateButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Vibrates for 100 ms on every press, before the flag is flipped and whatever the
				// flag's value is.
				Gdx.input.vibrate(100);
				Settings.vibrateEnabled = !Settings.vibrateEnabled;
				// Unlike the sound button, the click here and on the other controls plays only
				// while sound is enabled.
				if (Settings.soundEnabled) {
	                game.audio.playSound("click");  
	            }
				Settings.save();
				updateStates();
			}
		});
        
        toggledebugButton = new TextButton("", Assets.skin, "credits");
        toggledebugButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Settings.debugEnabled = !Settings.debugEnabled;
				if (Settings.soundEnabled) {
	                game.audio.playSound("click");  
	            }
				Settings.save();
				updateStates();
			}
		});
        
        togglecontrolsButton = new TextButton("", Assets.skin, "credits");
        togglecontrolsButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Cycles DPAD to TILT to TOUCH and back to DPAD; any other scheme value is left as
				// it is.
				if(Settings.controlScheme == ControlScheme.DPAD) 		{ Settings.controlScheme = ControlScheme.TILT; }
				else if(Settings.controlScheme == ControlScheme.TILT) 	{ Settings.controlScheme = ControlScheme.TOUCH; }
				else if(Settings.controlScheme == ControlScheme.TOUCH) 	{ Settings.controlScheme = ControlScheme.DPAD; }
				if (Settings.soundEnabled) {
	                game.audio.playSound("click");  
	            }
				Settings.save();
				// updateStates shows the tilt label and slider only when the new scheme is TILT.
				updateStates();
			}
		});
        
        tiltAdjustLabel = new Label("Tilt Sensitivity", Assets.skin, "credits");
        // Range 0.5 to 2 in steps of 0.1, starting from the stored multiplier.
        tiltSensitivitySlider = new Slider(0.5f, 2f, 0.1f, false, Assets.skin);
        tiltSensitivitySlider.setValue(Settings.tiltAdjustmentMultiplier);
        tiltSensitivitySlider.addListener(new ChangeListener() {
        	public void changed (ChangeEvent event, Actor actor) {
        		if (Settings.soundEnabled) {
	                game.audio.playSound("click");  
	            }
        		// This handler does not call save, so the new value reaches the file on the next
        		// Settings.save call, such as a toggle press.
        		Settings.tiltAdjustmentMultiplier = tiltSensitivitySlider.getValue(); 
        	}
		});

    	Button menuButton = new Button(new Image(Assets.buttonMenu), Assets.skin);
        menuButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (Settings.soundEnabled) {
	                game.audio.playSound("click");  
	            }
				game.setScreen(game.menuScreen);
			}
		});
        
        // Two empty cells in expanding rows take up the spare height, which centres the controls
        // and pushes the menu button to the bottom.
        Table table = new Table(Assets.skin);
        table.setBounds(0, 0, Constants.WIDTH, Constants.HEIGHT);
        // This only flags the table for debug lines; render draws them through Table.drawDebug,
        // and only when debugEnabled is set.
        table.debug();
        table.pad(10);
        table.defaults().pad(5);
        table.row().expand();
		table.add();
		table.row();
        table.add(togglesoundButton).size(200, 50);
        table.row();
        table.add(togglevibrateButton).size(200, 50);
        table.row();
        table.add(toggledebugButton).size(200, 50);
        table.row();
        table.add(togglecontrolsButton).size(200, 50);
        table.row();
        table.add(tiltAdjustLabel);
        table.row();
        table.add(tiltSensitivitySlider).width(200).fill().pad(10);
		table.row().expand();
		table.add();
		table.row();
		table.add(menuButton).size(150, 40);
        
        stage.addActor(table);
        updateStates();      
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // The backdrop is drawn before stage.draw so the stage's actors appear on top of it.
        stage.getSpriteBatch().begin();
        stage.getSpriteBatch().draw(Assets.backdrop, 0, 0, Constants.WIDTH, Constants.HEIGHT);
        stage.getSpriteBatch().end();
        stage.act(delta);
        stage.draw();
        if (Settings.debugEnabled) {
        	Table.drawDebug(stage);
		}
    }

	/**
	 * Builds every label from the current Settings values; for example, the TILT scheme gives the
	 * text "TILT Control" and makes the slider visible.
	 */
	public void updateStates() {
		togglecontrolsButton.setText(Settings.controlScheme.name().concat(" Control"));
		if(Settings.controlScheme == ControlScheme.TILT) {
			tiltAdjustLabel.setVisible(true);
			tiltSensitivitySlider.setVisible(true);
		} else {
			tiltAdjustLabel.setVisible(false);
			tiltSensitivitySlider.setVisible(false);
		}
		if (Settings.soundEnabled) {
    		togglesoundButton.setText("Sound is ON");
    	}
		else {
			togglesoundButton.setText("Sound is OFF");
		}
        if (Settings.vibrateEnabled) {
        	togglevibrateButton.setText("Vibrate is ON");
    	}
		else {
			togglevibrateButton.setText("Vibrate is OFF");
		}
		if (Settings.debugEnabled) {
        	toggledebugButton.setText("Debug is ON");
    	}
		else {
			toggledebugButton.setText("Debug is OFF");
		}
	}
}
