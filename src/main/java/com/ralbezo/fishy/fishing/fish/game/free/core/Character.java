/*
 * Moves a position each frame in one of two modes. With no target, direction is built up from move
 * calls and scaled by speed. With a target, the character heads straight for that point and halts
 * within 2 units of it. update must run every frame, both to apply delta time and to advance the
 * animation clock that getFrame reads.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Character {
	private Vector2 position;
	private int radius;
	private Vector2 target;
	private int speed;
	private Vector2 direction;
	private Vector2 velocity;
	private Animation animation;
	private float animationTimer;
	private int facing;
	public final static int FACING_LEFT = 1;
	public final static int FACING_RIGHT = 2;
		
	public Character(Vector2 position, int speed) {
		this.position = position;
		this.speed = speed;
		direction = new Vector2();
		velocity = new Vector2();
		facing = FACING_RIGHT;
	}
	
	public void update(float delta) {		
		// In the no-target mode, repeated move calls accumulate in direction until stopMoving or
		// setDirection resets it.
		if (target == null) {
			direction.nor();
			// velocity is a copy, so direction keeps unit length and a key pressed next frame
			// can turn it; a zero direction stays zero.
			velocity.set(direction).scl(speed);
			// TILT is the only scheme with an extra speed multiplier; DPAD and TOUCH use speed as
			// is.
			if (Settings.controlScheme == ControlScheme.TILT) {
				velocity = velocity.scl(Settings.tiltAdjustmentMultiplier);
			}
		} else {
			// For example, a target 10 units away at speed 100 and delta 0.016 moves the character
			// 1.6 units closer each frame, until the remaining distance is 2 or less.
			if (target.dst(position) > 2) {
				Vector2 start = new Vector2(position);
				Vector2 end = new Vector2(target);
				direction = end.sub(start).nor();
				// velocity becomes the same object as direction, so later scaling of velocity also
				// scales direction. Only the sign of direction's x is read elsewhere, and scaling
				// keeps that sign.
				velocity = direction.scl(speed);
			} else {
				// target now refers to position itself, so the distance is 0 on every later frame
				// and the character stays still until setTarget is called again.
				target = position;
				velocity.set(0, 0);
			}
		}
		// scl modifies velocity in place, so after update it holds this frame's displacement
		// rather than the per-second speed.
		position.add(velocity.scl(delta));
		animationTimer += delta;
	}

	public TextureRegion getFrame() {
		return animation.getKeyFrame(animationTimer, true);
	}
	
	public void setAnimation(Animation animation) {
		this.animation = animation;
	}
	
	public Vector2 getTarget() {
		return target;
	}

	public void setTarget(Vector2 target) {
		this.target = target;
	}
	
	public int getRadius() {
		return radius;
	}
	
	/**
	 * For example, a radius of 20 gives a collision radius of 16.
	 */
	public float getCollisionRadius() {
		return radius * 0.8f;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}
	
	public int getSpeed() {
		return speed;
	}

	/**
	 * Also calls generateAnimation, so a subclass can rebuild its animation to match the new
	 * speed.
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
		// Set animation speed
		generateAnimation(speed);
	}

	public void generateAnimation(int speed) {
		// Reserved for animation generation, override in relevant class
	}
	
	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(float x, float y) {
		position.set(x, y);
	}
	
	public void setDirection(float x, float y) {
		direction.set(x, y);
	}

	/**
	 * Moves add to direction, so left plus up gives (-1, 1), which update normalizes to about
	 * (-0.707, 0.707), while left plus right cancels out to zero.
	 */
	public void moveLeft() {
		direction.add(-1, 0);
	}
	
	public void moveRight() {
		direction.add(1, 0);
	}
	
	public void moveUp() {
		direction.add(0, 1);
	}
	
	public void moveDown() {
		direction.add(0, -1);
	}

	public void stopMoving() {
		direction.set(0, 0);
	}
	
	/**
	 * When velocity.x is 0, the last facing is kept, so a character that stops or moves only
	 * vertically goes on facing the way it last moved horizontally.
	 */
	public int getFacing() {
		if (velocity.x != 0) {
			if (direction.x > 0) {
				facing = FACING_RIGHT;
			} else {
				facing = FACING_LEFT;
			}
		}

		return facing;
	}
}
