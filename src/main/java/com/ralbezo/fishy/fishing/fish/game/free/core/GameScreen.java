/*
 * Runs the fish-eating game loop. Each frame, render reads input, advances the state, refreshes
 * the HUD, and draws the backdrop, enemies and player through the stage's batch; it then acts and
 * draws the stage, which holds the HUD, the bone effects and the level banner. A four-value state
 * machine drives all of this. Running moves the player, resolves collisions and spawns enemies;
 * LevelComplete clears the field and starts the next level; GameOver waits for the player's bones
 * to leave the stage before switching screens. newGame must run before rendering, because render
 * and updateHud read player and newLevelMessage, which are first created there.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Iterator;
import java.util.Random;

public class GameScreen extends BaseScreen {

    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private Player player;
    private FishBones playerBones;
    private Array<Enemy> enemies = new Array<Enemy>();
    /**
     * Holds a TimeUtils.nanoTime stamp of the last spawn; it is reset to 0 at each level start, so
     * the first enemy appears on the first Running frame.
     */
    private float lastEnemySpawnTime;
    private int level;

    private Label levelLabel = new Label("", Assets.skin, "credits");
    private ProgressBar hungerMeter = new ProgressBar(400);
    private Label scoreLabel = new Label("", Assets.skin, "credits");
    private Image pauseToggle = new Image();
    private TextureRegionDrawable controlPauseDrawable = new TextureRegionDrawable(Assets.controlPause);
    private TextureRegionDrawable controlPlayDrawable = new TextureRegionDrawable(Assets.controlPlay);
    private Label newLevelMessage;
    private Table innerHudTable = new Table(Assets.skin);
    private Table pausedHudTable = new Table(Assets.skin);
    private Label pausedLabel = new Label("Paused", Assets.skin, "hud");

    private int score;
    /**
     * Starts as GameOver; only newLevelStart moves it to Running.
     */
    GameState gameState = GameState.GameOver;
    /**
     * Used only for the 80% edible roll; every other random value comes from MathUtils.
     */
    private final Random rand = new Random();

    enum GameState {
        Running, Paused, LevelComplete, GameOver
    }

    public GameScreen(final MyGame game) {
        super(game);
        buildHud();
    }

    @Override
    public void render(float delta) {
        // Game objects are drawn by draw() before stage.draw(), so the HUD, bones and banner
        // always appear on top of the fish.
        super.render(delta);
        handleInput(delta);
        updateState(delta);
        updateHud();
        draw();

        stage.act(delta);
        stage.draw();
        if (Settings.debugEnabled) {
            Table.drawDebug(stage);
        }
    }

    private void handleInput(float delta) {
        if (gameState == GameState.Running) {
            //controlScheme DPAD
            if (Settings.controlScheme == ControlScheme.DPAD) {
                // stopMoving runs only when no arrow key is held; otherwise each held key calls
                // its own move method, so two keys held together both take effect in the same
                // frame.
                if (!Gdx.input.isKeyPressed(Input.Keys.LEFT) && !Gdx.input.isKeyPressed(Input.Keys.RIGHT) && !Gdx.input.isKeyPressed(Input.Keys.UP) && !Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
                    player.stopMoving();
                }
                if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
                    player.moveLeft();
                }
                if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
                    player.moveRight();
                }
                if (Gdx.input.isKeyPressed(Input.Keys.UP)) {
                    player.moveUp();
                }
                if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
                    player.moveDown();
                }
            }

            //controlScheme TOUCH
            if (Settings.controlScheme == ControlScheme.TOUCH && Gdx.input.isTouched()) {
                // Touch coordinates are in screen pixels with y pointing down; unprojecting
                // through the stage camera and viewport turns them into the world coordinates the
                // player uses.
                Vector3 touchPos = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
                stage.getCamera().unproject(touchPos, stage.getViewport().getViewportX(), stage.getViewport().getViewportY(), stage.getViewport().getViewportWidth(), stage.getViewport().getViewportHeight());
                player.setTarget(new Vector2(touchPos.x, touchPos.y));
            }

            //controlScheme TILT
            if (Settings.controlScheme == ControlScheme.TILT) {
                // The accelerometer's Y reading drives the horizontal direction and its negated X
                // reading drives the vertical one.
                player.setDirection(Gdx.input.getAccelerometerY(), -Gdx.input.getAccelerometerX());
            }

            //keep player within the screen edges
            if (player.getPosition().x < player.getRadius()) {
                player.setPosition(player.getRadius(), player.getPosition().y);
            }
            if (player.getPosition().x > Constants.WIDTH - player.getRadius()) {
                player.setPosition(Constants.WIDTH - player.getRadius(), player.getPosition().y);
            }
            if (player.getPosition().y < player.getRadius()) {
                player.setPosition(player.getPosition().x, player.getRadius());
            }
            if (player.getPosition().y > Constants.HEIGHT - player.getRadius()) {
                player.setPosition(player.getPosition().x, Constants.HEIGHT - player.getRadius());
            }
        }
    }

    private void updateState(float delta) {
        if (gameState == GameState.Running) {
            player.update(delta);
            Iterator<Enemy> iter = enemies.iterator();
            // The loop re-checks gameState, so once a collision ends the game or fills the player,
            // the remaining enemies are neither tested nor moved this frame.
            while (iter.hasNext() && gameState == GameState.Running) {
                Enemy enemy = iter.next();
                //collision check
                if (enemy.getPosition().dst(player.getPosition()) < (player.getCollisionRadius() + enemy.getCollisionRadius())) {
                    //eat enemy
                    if (player.getRadius() >= enemy.getRadius() && enemy.isEdible()) {
                        player.eat(enemy.getRadius());
                        score = score + enemy.getPointsValue();
                        stage.addActor(new FishBones(enemy.getPosition(), enemy.getRadius(), enemy.getFacing()));
                        iter.remove();
                        if (Settings.soundEnabled) game.audio.playSound("chew");
                        if (player.isFull()) {
                            setState(GameState.LevelComplete);
                        }
                    //dead
                    } else {
                        // In KIDS mode a losing hit only vibrates; because the fish stay
                        // overlapped, it vibrates again on every frame of contact.
                        if (Settings.gameMode == GameMode.NORMAL) {
                            game.audio.stopAllMusics();
                            if (Settings.soundEnabled) game.audio.playSound("gameover");
                            // The reference is kept so the GameOver branch below can tell when
                            // this actor has removed itself.
                            playerBones = new FishBones(player.getPosition(), player.getRadius(), player.getFacing());
                            stage.addActor(playerBones);
                            setState(GameState.GameOver);
                        }
                        if (Settings.vibrateEnabled) Gdx.input.vibrate(enemy.getRadius());
                    }
                }
                enemy.update(delta);
            }
            // 1.5E9 nanoseconds is 1.5 seconds between spawns.
            if (TimeUtils.nanoTime() - lastEnemySpawnTime > 1.5E9f) spawnEnemy();
        }

        if (gameState == GameState.LevelComplete) {
            // During LevelComplete the player is steered to a fixed point, (400, 240), and no
            // collisions are checked.
            player.setTarget(new Vector2(400, 240));
            player.update(delta);
            Iterator<Enemy> iter = enemies.iterator();
            while (iter.hasNext()) {
                Enemy enemy = iter.next();
                // Enemies left of x = 400 are sent off the left edge and the rest off the right,
                // keeping their vertical target; all are sped up to 100 so the field clears
                // quickly.
                if (enemy.getPosition().x < 400) {
                    enemy.setTarget(new Vector2(0 - enemy.getRadius() * 2, enemy.getTarget().y));
                } else {
                    enemy.setTarget(new Vector2(Constants.WIDTH + enemy.getRadius() * 2, enemy.getTarget().y));
                }
                enemy.setSpeed(100);
                enemy.update(delta);
            }
            removeOffscreenEnemies();
            // The next level starts only when every enemy has been removed and the player is
            // within 1 unit of the fixed point.
            if (enemies.size == 0 && player.getPosition().dst(player.getTarget()) < 1) {
                newLevelStart();
            }
        }
        // Waits for the bones' 2.5-second action to remove them from the stage. If no bones are on
        // the stage, as after Quit Game, the screen switches on the next frame.
        if (gameState == GameState.GameOver && !stage.getActors().contains(playerBones, true)) {
            gameOver();
        }
    }

    public void newGame() {
        // level starts at 0 because newLevelStart increments it to 1 before building the player.
        level = 0;
        score = 0;
        if (Settings.soundEnabled) {
            game.audio.stopAllMusics();
            game.audio.setMusicVolume("gameMusic", 0.3f);
            game.audio.playAndLoopMusic("gameMusic");
        }
        newLevelStart();
    }

    private void newLevelStart() {
        level++;
        // A fresh Player replaces the old one at every level, so its state, including hunger,
        // starts over; the third argument grows by 2 per level, giving 17 at level 1 and 21 at
        // level 3.
        player = new Player(new Vector2(400, 240), 75, level * 2 + 15);
        enemies.clear();
        lastEnemySpawnTime = 0;
        showNewLevelMessage();
        setState(GameState.Running);
    }

    private void gameOver() {
        game.audio.stopAllMusics();
        game.setScreen(game.gameoverScreen);
    }

    private void spawnEnemy() {
        // startY can be anywhere in the height; endY lies within 240 of it, so paths slant and may
        // end above or below the screen.
        float startY = MathUtils.random(0f, Constants.HEIGHT);
        float endY = MathUtils.random(startY - 240f, startY + 240f);
        // Radius is drawn between half and one and a half times the player's radius, then
        // truncated; with a player radius of 17 that gives 8 to 25.
        int radius = (int) MathUtils.random(player.getRadius() / 2f, player.getRadius() * 1.5f);
        int speed = MathUtils.random(20, 30);

        float startX = 0;
        float endX = 0;

        // A coin flip picks the side; each fish starts two of its radii beyond one edge and heads
        // the same distance past the opposite edge.
        if (MathUtils.random(0, 1) == 0) {
            startX = 0 - radius * 2;
            endX = Constants.WIDTH + radius * 2;
        } else {
            startX = Constants.WIDTH + radius * 2;
            endX = 0 - radius * 2;
        }

        boolean edible;
        if (rand.nextFloat() < 0.8f) {
            edible = true;
        } else {
            edible = false;
        }

        Enemy enemy = new Enemy(new Vector2(startX, startY), speed, radius, edible);
        enemy.setTarget(new Vector2(endX, endY));

        enemies.add(enemy);
        lastEnemySpawnTime = TimeUtils.nanoTime();
    }

    /**
     * Used in the LevelComplete phase, where enemies are driven past the edges; an enemy is
     * dropped once its centre is more than one radius beyond either side.
     */
    private void removeOffscreenEnemies() {
        Iterator<Enemy> iter = enemies.iterator();
        while (iter.hasNext()) {
            Enemy enemy = iter.next();
            if (enemy.getPosition().x < 0 - enemy.getRadius() || enemy.getPosition().x > Constants.WIDTH + enemy.getRadius()) {
                iter.remove();
            }
        }
    }

    private void draw() {
        stage.getSpriteBatch().begin();
        stage.getSpriteBatch().draw(Assets.backdrop, 0, 0, Constants.WIDTH, Constants.HEIGHT);
        for (Enemy enemy : enemies) {
            if (enemy.getFacing() == Character.FACING_LEFT) {
                stage.getSpriteBatch().draw(enemy.getFrame(), enemy.getPosition().x - enemy.getRadius(), enemy.getPosition().y - enemy.getRadius(), enemy.getRadius() * 2, enemy.getRadius() * 2);
            } else {
                // A negative width, with x moved right by the radius, mirrors the sprite for fish
                // facing right.
                stage.getSpriteBatch().draw(enemy.getFrame(), enemy.getPosition().x + enemy.getRadius(), enemy.getPosition().y - enemy.getRadius(), -enemy.getRadius() * 2, enemy.getRadius() * 2);
            }
        }
        // In GameOver the player sprite is hidden, because the bones actor stands in for it.
        if (gameState != GameState.GameOver) {
            if (player.getFacing() == Character.FACING_LEFT) {
                stage.getSpriteBatch().draw(player.getFrame(), player.getPosition().x - player.getRadius(), player.getPosition().y - player.getRadius(), player.getRadius() * 2, player.getRadius() * 2);
            } else {
                stage.getSpriteBatch().draw(player.getFrame(), player.getPosition().x + player.getRadius(), player.getPosition().y - player.getRadius(), -player.getRadius() * 2, player.getRadius() * 2);
            }
        }
        // The pause overlay is drawn last in the batch, so it covers the backdrop and every fish.
        if (gameState == GameState.Paused) stage.getSpriteBatch().draw(Assets.paused, 0, 0, Constants.WIDTH, Constants.HEIGHT);
        stage.getSpriteBatch().end();

        if (Settings.debugEnabled) {
            // Blending is enabled so the half-transparent red circles let the fish show through.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(1, 0, 0, 0.5f);
            for (Enemy enemy : enemies) {
                shapeRenderer.circle(enemy.getPosition().x, enemy.getPosition().y, enemy.getCollisionRadius(), 30);
            }
            shapeRenderer.circle(player.getPosition().x, player.getPosition().y, player.getCollisionRadius(), 30);
            shapeRenderer.end();
        }
    }

    public int getScore() {
        return score;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public void show() {
        super.show();
        // An interstitial ad is requested each time the screen is shown, not once per game.
        game.actionResolver.loadAdmobInterstitalAd();
    }

    public void setState(GameState newState) {
        gameState = newState;
    }

    private void buildHud() {

        pauseToggle.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                togglePaused();
                // Returning true claims the touch, so the touch is not passed on to actors
                // underneath.
                return true;
            }
        });

        TextButton resumeButton = new TextButton("Resume Game", Assets.skin, "credits");
        resumeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                togglePaused();
            }
        });

        TextButton quitButton = new TextButton("Quit Game", Assets.skin,"credits");
        quitButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Quitting only sets GameOver; the check in updateState then leaves the screen
                // because no new bones were added.
                setState(GameState.GameOver);
            }
        });

        innerHudTable.debug();
        innerHudTable.row();
        innerHudTable.add(new Label("Level", Assets.skin, "credits"));
        innerHudTable.add(new Label("Hunger", Assets.skin, "credits"));
        innerHudTable.add(new Label("Score", Assets.skin, "credits"));
        innerHudTable.row();
        innerHudTable.add(levelLabel).expandX();
        innerHudTable.add(hungerMeter).height(10);
        innerHudTable.add(scoreLabel).expandX();

        pausedHudTable.debug();
        pausedHudTable.defaults().pad(5);
        pausedHudTable.row().colspan(2);
        pausedHudTable.add(pausedLabel);
        pausedHudTable.row().colspan(2);
        pausedHudTable.add(resumeButton).size(250, 50);
        pausedHudTable.row().colspan(2);
        pausedHudTable.add(quitButton).size(250, 50);

        Table hudTable = new Table(Assets.skin);
        hudTable.setBounds(0, 0, Constants.WIDTH, Constants.HEIGHT);
        hudTable.debug();
        hudTable.defaults().pad(5);
        hudTable.row().height(50);
        hudTable.add(innerHudTable).expandX().fill().top();
        hudTable.add(pauseToggle).size(50, 50).top();
        // The second row fills the remaining height and centres the pause panel across both
        // columns.
        hudTable.row().expandY().center().colspan(2);
        hudTable.add(pausedHudTable);

        stage.addActor(hudTable);
    }

    private void updateHud() {
        // The labels and meter refresh every frame, but visibility changes only in Running and
        // Paused; the other states keep whatever was set last.
        levelLabel.setText("" + level);
        hungerMeter.update(player.getHunger());
        scoreLabel.setText("" + score);
        if (gameState == GameState.Running) {
            innerHudTable.setVisible(true);
            pauseToggle.setDrawable(controlPauseDrawable);
            pausedHudTable.setVisible(false);
        }
        if (gameState == GameState.Paused) {
            innerHudTable.setVisible(false);
            pauseToggle.setDrawable(controlPlayDrawable);
            pausedHudTable.setVisible(true);
            // Pausing drops the level banner even if it is still sliding; when it has already been
            // removed, this does nothing.
            newLevelMessage.remove();
        }
    }

    /**
     * Only Running and Paused swap with each other; toggles in any other state are ignored.
     */
    private void togglePaused() {
        if (gameState == GameState.Running) {
            setState(GameState.Paused);
        } else if (gameState == GameState.Paused) {
            setState(GameState.Running);
        }
    }

    private void showNewLevelMessage() {
        newLevelMessage = new Label("Level " + level, Assets.skin, "hud");
        // The banner starts one screen-width off to the left. With width 100 it sits at x = -450,
        // waits 0.5 s, slides to 350 in 1 s, holds for 1 s, then slides out to 1150 in 1 s.
        newLevelMessage.setPosition(-400f - newLevelMessage.getWidth() / 2, 240f);
        newLevelMessage.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(400f - newLevelMessage.getWidth() / 2, 240f, 1f, Interpolation.swingOut), Actions.delay(1f), Actions.moveTo(1200f - newLevelMessage.getWidth() / 2, 240f, 1f, Interpolation.swingIn)));
        stage.addActor(newLevelMessage);
    }
}
