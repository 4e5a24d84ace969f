/*
 * A short-lived scene2d actor that shows fish bones where a fish was eaten or died. It is sized to
 * the fish's diameter and centred on the given point. It drifts up 100 units while fading out over
 * 2.5 seconds, then removes itself from the stage. GameScreen checks for that self-removal to
 * decide when the game-over screen should appear.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class FishBones extends Actor {

    private float radius;
    private int facing;

    public FishBones(Vector2 position, float radius, int facing) {
        this.radius = radius;
        this.facing = facing;
        this.setWidth(radius * 2);
        this.setHeight(radius * 2);
        // The given position is the fish's centre, so subtracting the radius gives the bottom-left
        // corner that the actor uses.
        this.setPosition(position.x - radius, position.y - radius);
        addAction(Actions.sequence(Actions.parallel(Actions.moveTo(getX(), getY() + 100, 2.5f), Actions.fadeOut(2.5f)), Actions.removeActor()));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Copying the actor's colour into the batch is what makes the fadeOut action visible,
        // since the drawn texture takes the batch alpha.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a);
        if (this.facing == Character.FACING_LEFT) {
            batch.draw(Assets.fishBones, getX(), getY(), getX(), getY(), getWidth(), getHeight(), 1, 1, getRotation());
        } else {
            // A negative width, with x shifted right by the diameter, mirrors the sprite when it
            // faces right.
            batch.draw(Assets.fishBones, getX() + radius * 2, getY(), getX(), getY(), -getWidth(), getHeight(), 1, 1, getRotation());
        }
        // Resets the batch to opaque white so that sprites drawn later are not tinted or faded.
        batch.setColor(1, 1, 1, 1);
    }
}
