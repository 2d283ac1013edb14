/*
 * Animates one robot arm: launch() queues a swing whose shape depends on the ArmType, and isActing
 * turns away further launches until that swing is over. The left arm rotates toward the top
 * balloon and fires the robot's fireball at full reach. The right arm rotates toward the bottom
 * balloon while sliding left by half its width and back, and fires nothing. In both cases isActing
 * is cleared before the caller's action runs.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class RobotArm extends BaseActor {

    /**
     * Seconds for each rotate or move phase; with the one-second hold, a full swing lasts 1.2 + 1
     * + 1.2 = 3.4 s.
     */
    private final static float animationTime = 1.2f;
    private ArmType armType;
    private boolean isActing;

    private boolean hasPosition;

    public Stage stage;
    public RobotArm(Texture texture, Stage stage, ArmType armType) {
        super(texture);
        this.stage = stage;
        this.armType = armType;
    }

    public void addToStage() {
        setConstraintHeight(stage.getHeight());
        stage.addActor(this);
    }

    public void update(float dt) {
        setPosition(getX(), getY());
    }

    public void launch(final RobotActor robotActor, Action action) {
        // A repeated call during a swing is dropped, so rotations never stack. The flag is set
        // after addAction, which is fine because queued actions first run in the next act().
        if (isActing) return;

        RunnableAction fireballAction = Actions.run(new Runnable() {
            @Override
            public void run() {
                robotActor.launchFireball();
            }
        });

        Runnable resetActing = new Runnable() {
            @Override
            public void run() {
                setActing(false);
            }
        };

        switch (armType) {
            case LEFT_ARM:
                float angleOfLeftArm = robotActor.findArmAngle(BalloonType.TOP);
                // Actions.addAction with no target adds fireballAction to this arm itself, so the
                // fireball fires as the forward rotation ends, before the hold and the return.
                Action animationAction = Actions.sequence(
                        Actions.rotateBy(angleOfLeftArm, animationTime, Interpolation.fade),
                        Actions.addAction(fireballAction),
                        Actions.delay(1),
                        Actions.rotateBy(-angleOfLeftArm, animationTime, Interpolation.fade)
                );
                action = Actions.sequence(
                        animationAction,
                        Actions.run(resetActing),
                        Actions.delay(0.01f),
                        action
                );
                addAction(action);
                setActing(true);
                break;
            case RIGHT_ARM:
                float angleOfRightArm = robotActor.findArmAngle(BalloonType.BOTTOM);
                animationAction = Actions.sequence(
                        Actions.rotateBy(angleOfRightArm, animationTime, Interpolation.fade),
                        Actions.delay(1),
                        Actions.rotateBy(-angleOfRightArm, animationTime, Interpolation.fade)
                );
                // Runs beside the rotation, and the two moves cancel out: a 200-wide arm slides
                // 100 left, holds, and comes back to where it started.
                Action moveAction = Actions.sequence(
                        Actions.moveBy(-getWidth() * 0.5f, 0, animationTime, Interpolation.fade),
                        Actions.delay(1),
                        Actions.moveBy(getWidth() * 0.5f, 0, animationTime, Interpolation.fade)
                );
                // As on the left, isActing is cleared only after the whole swing, then the caller's
                // action, if any, runs.
                SequenceAction swing = Actions.sequence(
                        Actions.parallel(animationAction, moveAction), Actions.run(resetActing)
                );
                if (action != null) swing.addAction(action);
                addAction(swing);
                setActing(true);
                break;
        }
    }

    public void setActing(boolean acting) {
        isActing = acting;
    }

    public boolean isActing() {
        return isActing;
    }

    public void setHasPosition(boolean hasPosition) {
        this.hasPosition = hasPosition;
    }

    public boolean hasPosition() {
        return hasPosition;
    }
}
