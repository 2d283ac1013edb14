/*
 * Shows a pair of blinking translucent yellow rectangles as a hint. They cover a top letter and a
 * draggable bottom letter with the same text after the screen has gone untouched for a set
 * interval. The constructor builds one endless fade action per rectangle, and init creates the two
 * rectangles, attaches the actions and adds them to the stage, so init must run before update or
 * setVisible have anything to show. Each frame, update(float) advances a timer that any touch
 * resets while hiding the hint. Once the timer passes the interval while hidden, it searches the
 * level manager's letter lists for the first matching pair and moves the rectangles onto it.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.galtevio.abckids.utils.Constants;
import com.galtevio.abckids.utils.GameLevelManager;
import com.galtevio.abckids.utils.PixmapBuilder;

import java.util.ArrayList;

public class HintActorPair {
    private boolean isVisible;
    private float hintTimer;
    private int width;
    private int height;
    private ArrayList<BaseActor> hintList;
    private ArrayList<Action> actionList;
    private Action action1;
    private Action action2;
    private GameLevelManager gameLevelManager;
    /**
     * Compared with hintTimer, which sums the frame deltas passed to update.
     */
    private int hintTimerInterval = Constants.LETTERS_MATCH_HINT_INTERVAL;

    /**
     * The pair the hint currently marks; both are null when no target is chosen, and resize
     * repositions only while both are set.
     */
    private LabelContainer topTarget = null;
    private LabelContainer bottomTarget = null;

    /**
     * Width and height are truncated to ints, e.g. 120.9 becomes 120. isVisible starts true, so
     * the search in update waits until a touch has hidden the rectangles once.
     */
    public HintActorPair(GameLevelManager gameLevelManager, float w, float h) {
        this.gameLevelManager = gameLevelManager;
        int width = (int) w;
        int height = (int) h;

        hintList = new ArrayList<BaseActor>();
        this.width = width;
        this.height = height;
        this.isVisible = true;
        actionList = new ArrayList<Action>();

        // Two separate instances because a scene2d Action runs on one actor at a time; each loops
        // a 0.5 s fade in and a 0.5 s fade out, a one-second blink.
        action1 = Actions.forever(Actions.sequence(Actions.fadeIn(0.5f, Interpolation.linear), Actions.fadeOut(0.5f)));
        action2 = Actions.forever(Actions.sequence(Actions.fadeIn(0.5f, Interpolation.linear), Actions.fadeOut(0.5f)));

        actionList.add(action1);
        actionList.add(action2);

        reset();
    }

    public void init(Stage stage) {
        hintList.clear();

        Color transparentYellow = new Color(1, 1, 0, Constants.LETTER_HINT_ALPHA);
        Pixmap pm = PixmapBuilder.buildPixmapRectangle(this.width, this.height, transparentYellow);

        // Both rectangles share this one texture; the pixmap can be disposed right after, since
        // the Texture keeps its own copy of the pixels.
        Texture tx = new Texture(pm);
        pm.dispose();
        BaseActor a1 = new BaseActor(tx);
        BaseActor a2 = new BaseActor(tx);

        // resize before using it
        a1.setSize(this.width, this.height);
        a2.setSize(this.width, this.height);

        hintList.add(a1);
        hintList.add(a2);

        // Index i pairs rectangle i with action i, and each rectangle starts shown or hidden to
        // match isVisible.
        for (int i = 0; i < hintList.size(); ++i) {
            hintList.get(i).setVisible(isVisible());
            hintList.get(i).addAction(actionList.get(i));
            stage.addActor(hintList.get(i));
        }
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;

        for (int i = 0; i < hintList.size(); ++i) {
            BaseActor a = hintList.get(i);
            if (isVisible) {
                // Restarting on show makes both rectangles begin their blink together from the
                // start of the fade-in.
                for (Action action : a.getActions()) {
                    action.restart();
                }
            }
            a.setVisible(isVisible);
        }
    }

    public void update(float delta) {
        hintTimer += delta;

        // A touch this frame cancels the hint and restarts the countdown, so the hint only appears
        // after an untouched interval.
        if (Gdx.input.isTouched()) {
            hintTimer = 0f;
            this.topTarget = null;
            this.bottomTarget = null;
            setVisible(false);
            return;
        }

        // Searching only while hidden keeps a hint already on screen from jumping to another pair
        // each frame.
        if (hintTimer > hintTimerInterval && !isVisible()) {
            this.topTarget = null;
            this.bottomTarget = null;

            boolean foundIt = false;

            for (LabelContainer topLabelActor : gameLevelManager.getTopLetterActorList()) {
                String textTop = topLabelActor.getString();

                for (LabelContainer bottomLabelActor : gameLevelManager.getBottomLetterActorList()) {
                    // Bottom letters with draggable false are skipped, so the hint only points at
                    // a letter the player can still move.
                    if (!bottomLabelActor.draggable) continue;

                    String textBelow = bottomLabelActor.getString();

                    // Case is ignored, so a top "A" pairs with a bottom "a"; the first top letter
                    // in list order that has any match wins, and foundIt breaks both loops.
                    if (textTop.toLowerCase().equals(textBelow.toLowerCase())) {
                        foundIt = true;
                        this.topTarget = topLabelActor;
                        this.bottomTarget = bottomLabelActor;
                        break;
                    }
                }
                if (foundIt) break;
            }

            // With no match the targets stay null and the hint stays hidden, and because the timer
            // is still past the interval, the search repeats next frame.
            if (this.bottomTarget != null && this.topTarget != null) {
                // The top position is passed first, so rectangle 0 covers the top letter and
                // rectangle 1 the bottom one.
                Vector2 targetTopPos = new Vector2();
                Vector2 targetBottomPos = new Vector2();

                targetBottomPos.x = this.bottomTarget.getContainer().getX();
                targetBottomPos.y = this.bottomTarget.getContainer().getY();

                targetTopPos.x = this.topTarget.getContainer().getX();
                targetTopPos.y = this.topTarget.getContainer().getY();

                // show the tips !
                update(targetTopPos, targetBottomPos);
                setVisible(true);

                // bring the target letters to the front
                topTarget.getContainer().toFront();
                bottomTarget.getContainer().toFront();
            }
        }

    }

    /**
     * Restarts the countdown and drops the targets but leaves visibility unchanged.
     */
    public void reset() {
        hintTimer = 0;
        this.topTarget = null;
        this.bottomTarget = null;
    }

    /**
     * w and h are not used; a visible hint is just moved back onto its targets' current container
     * positions.
     */
    public void resize(float w, float h) {
        if (!isVisible()) return;

        if (this.bottomTarget != null && this.topTarget != null) {
            Vector2 targetTopPos = new Vector2();
            Vector2 targetBottomPos = new Vector2();

            targetBottomPos.x = this.bottomTarget.getContainer().getX();
            targetBottomPos.y = this.bottomTarget.getContainer().getY();

            targetTopPos.x = this.topTarget.getContainer().getX();
            targetTopPos.y = this.topTarget.getContainer().getY();

            update(targetTopPos, targetBottomPos);
        }

    }

    /**
     * Moves rectangle i to pos[i], so at least two positions are needed or the array index throws.
     */
    public void update(Vector2... pos) {
        for (int i = 0; i < hintList.size(); ++i) {
            hintList.get(i).setPosition(pos[i].x, pos[i].y);
        }
    }
}
