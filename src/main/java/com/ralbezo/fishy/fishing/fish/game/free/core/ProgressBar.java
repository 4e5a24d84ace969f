/*
 * Actor that draws a horizontal bar whose red fill eases toward a target proportion at 0.25 of the
 * width per second. The rest of the width is drawn in yellow. Both parts use the skin's "white"
 * region, tinted and scaled by parentAlpha.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ProgressBar extends Actor {

	float currentFillProportion = 0;
	float targetFillProportion = 0;
	
	public ProgressBar(int width) {
    	this.setWidth(width);
    }	
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if(currentFillProportion > targetFillProportion) {
			// The fill moves a fixed 0.25*delta per frame and never snaps, so it can overshoot the
			// target by up to one step and flick back and forth around it.
			currentFillProportion -= 0.25d*delta;
		}
		if(currentFillProportion < targetFillProportion) {
			currentFillProportion += 0.25d*delta;
		}
		// Clamping keeps the fill within 0 to 1 even when the target is outside that range.
		currentFillProportion = MathUtils.clamp(currentFillProportion, 0f, 1f);
	}

    @Override
    public void draw(Batch batch, float parentAlpha) {            
		super.draw(batch, parentAlpha);
		
		//RED
		batch.setColor(1, 0, 0, 0.75f * parentAlpha);
		TextureRegion region = Assets.skin.getRegion("white");
		float x = getX();
		float y = getY();
		float width = getWidth();
		float height = getHeight();
		batch.draw(region, x, y, currentFillProportion*width, height);
		
		//YELLOW
	    batch.setColor(1, 1, 0, 0.5f * parentAlpha);
	    // The yellow part starts where the red ends and covers the remaining width.
	    batch.draw(region, x+width*currentFillProportion, y, width-width*currentFillProportion, height);
		
    }

	/**
	 * Only the target changes here; the visible fill follows over later act calls, so going from 0
	 * to 1 takes about 4 seconds.
	 */
	public void update(float proportion) {
		targetFillProportion = proportion;
	}
}
