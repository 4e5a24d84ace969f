/*
 * Character subclass with a radius capped at 40, an eight-frame orange animation whose speed
 * follows movement speed, and a hunger level that falls from 1 to 0 as eaten mass approaches
 * capacity.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;

public class Player extends Character {

	private int MAX_RADIUS = 40;
	private float capacity;
	private float eaten;
	private float hunger;

	public Player(Vector2 position, int speed, int radius) {
		super(position, speed);
		// A radius of 40 or more is stored as 40.
		if(radius < MAX_RADIUS) {
			setRadius(radius);
		} else {
			setRadius(MAX_RADIUS);
		}
		generateAnimation(speed);
		// Capacity uses the uncapped radius: a radius of 50 gives a capacity of 250 while the
		// stored radius is 40.
		capacity = radius * 5;
		eaten = 0;
		hunger = 1;
	}

	@Override
	public void generateAnimation(int speed) {
		// Frame duration is 8/speed, so faster players animate faster; a speed of 16 gives 0.5 per
		// frame.
		setAnimation(new Animation(8f/speed,
				Assets.fishOrange0,
				Assets.fishOrange1,
				Assets.fishOrange2,
				Assets.fishOrange3,
				Assets.fishOrange4,
				Assets.fishOrange5,
				Assets.fishOrange6,
				Assets.fishOrange7));
	}
	
	public void eat(int mass) {
		eaten += mass;
		updateHunger();
	}
	
	private void updateHunger() {
		// With a capacity of 100 and 30 eaten, hunger is 0.7; the result is clamped to the range 0
		// to 1.
		hunger = 1 - eaten/capacity;
		if(hunger < 0) {
			hunger = 0;
		}
		if(hunger > 1) {
			hunger = 1;
		}
	}
	
	public float getHunger() {return hunger;}
	
	public boolean isFull() {
		return (hunger <= 0);
	}
}
