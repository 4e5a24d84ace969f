/*
 * An enemy fish: a Character with a given radius, a fixed value of 100 points, and an edible flag
 * that chooses green or red eight-frame swimming animations. The flag is assigned before
 * generateAnimation is called, because it decides which frames are used.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;

public class Enemy extends Character {

    private boolean edible;
    private int pointsValue;

    public Enemy(Vector2 startPosition, int speed, int radius, boolean edible) {
        super(startPosition, speed);
        this.edible = edible;
        pointsValue = 100;
        setRadius(radius);
        generateAnimation(speed);
    }

    @Override
    public void generateAnimation(int speed) {
        if (edible) {
            // Each frame lasts 5 / speed seconds, so faster fish flap faster; at speed 25 a frame
            // takes 0.2 s and a full cycle of eight frames takes 1.6 s.
            setAnimation(new Animation(5f / speed, Assets.fishGreen0, Assets.fishGreen1, Assets.fishGreen2, Assets.fishGreen3, Assets.fishGreen4, Assets.fishGreen5, Assets.fishGreen6, Assets.fishGreen7));
        } else {
            setAnimation(new Animation(5f / speed, Assets.fishRed0, Assets.fishRed1, Assets.fishRed2, Assets.fishRed3, Assets.fishRed4, Assets.fishRed5, Assets.fishRed6, Assets.fishRed7));
        }
    }

    public int getPointsValue() {
        return pointsValue;
    }

    public boolean isEdible() {
        return edible;
    }
}
