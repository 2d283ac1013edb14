/*
 * Wraps a LabelActor in a transformable Container so the letter can be scaled and rotated about
 * its centre. It adds what dragging needs: a collision polygon, a home position, a draggable flag
 * and touch animations chosen by label type. overlaps tests this container's polygon against
 * another's and can push this one out of it. resetPosition sends the container back to its stored
 * home.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelContainer {
    /**
     * Built in local coordinates by setRectangleBoundary; getBoundingPolygon moves and rotates it
     * to match the container each time it is read.
     */
    public Polygon boundingPolygon;

    public float originalX;
    public float originalY;

    public float offsetX;
    public float offsetY;

    private LabelActor labelActor;
    private Container<Label> container;

    //whether or not it's draggable
    public boolean draggable;

    /**
     * Home point for resetPosition, (0, 0) until setOriginalVector2 replaces it.
     */
    private Vector2 originalVector2;

    private LabelType labelType;

    private boolean hasPosition;

    public LabelContainer(LabelActor labelActor, LabelType labelType) {
        this.labelActor = labelActor;
        this.container = new Container<Label>(labelActor);
        // Transform must be on for the container's scale and rotation to affect the label, which
        // the scale animations in onTouchAnimation depend on.
        this.container.setTransform(true);

        // Origin goes to the centre, e.g. an 80 by 40 label gets origin (40, 20), so scaling grows
        // it evenly on all sides.
        this.container.size(labelActor.getWidth(), labelActor.getHeight());
        this.container.setOrigin(this.container.getWidth() / 2, this.container.getHeight() / 2);

        boundingPolygon = null;
        originalVector2 = new Vector2();
        this.labelType = labelType;
    }

    public LabelActor getLabelActor() {
        return labelActor;
    }


    /**
     * Counts as overlapping only when the polygons overlap by more than 0.5 units, so bare edge
     * contact is ignored. With adjust true, this container is pushed out by normal times depth
     * even for shallower overlaps, e.g. depth 0.3 moves it yet returns false.
     */
    public boolean overlaps(LabelContainer other, boolean adjust) {
        Polygon poly1 = getBoundingPolygon();
        Polygon poly2 = other.getBoundingPolygon();

        Rectangle rect1 = poly1.getBoundingRectangle();
        Rectangle rect2 = poly2.getBoundingRectangle();

        // initial test to improve performance
        if (!rect1.overlaps(rect2)) return false;

        Intersector.MinimumTranslationVector mtv = new Intersector.MinimumTranslationVector();
        boolean polyOverlap = Intersector.overlapConvexPolygons(poly1, poly2, mtv);

        if (polyOverlap && adjust)
            this.getContainer().moveBy(mtv.normal.x * mtv.depth, mtv.normal.y * mtv.depth);

        return polyOverlap && mtv.depth > 0.5f;
    }

    /**
     * Requires setRectangleBoundary to have run first, since boundingPolygon starts null; the
     * polygon follows the container's bottom-left corner and rotation without being rebuilt.
     */
    public Polygon getBoundingPolygon() {
        boundingPolygon.setPosition(this.getContainer().getX(), this.getContainer().getY());
        boundingPolygon.setRotation(this.getContainer().getRotation());

        return boundingPolygon;
    }

    public void setSize(float w, float h) {
        this.getLabelActor().setSize(w, h);
        this.getContainer().setSize(w, h);
    }

    /**
     * Keeps the label's aspect ratio: a 60 by 30 label with constraint height 45 becomes 90 by 45;
     * a label of height 0 gives a non-finite width.
     */
    public void setConstraintHeight(float constraintHeight) {
        float constraintWidth = this.getLabelActor().getWidth() * (constraintHeight / this.getLabelActor().getHeight());

        this.setSize(constraintWidth, constraintHeight);
    }

    public Container<Label> getContainer() {
        return container;
    }

    public void setPosition(float x, float y) {
        container.setPosition(x, y);
    }

    /**
     * A zero width only prints a warning; the origin is still set, to (0, height/2) in that case.
     */
    public void setOriginCenter() {
        if (this.getContainer().getWidth() == 0) {
            System.err.println("error: actor size not set");
        }

        this.getContainer().setOrigin(this.getContainer().getWidth() / 2, this.getContainer().getHeight() / 2);
    }

    public void setOriginalVector2(Vector2 originalVector2) {
        this.originalVector2 = originalVector2;
    }

    /**
     * Uses the label's size, not the container's, with the label's origin as pivot; call it after
     * the final size is set, since resizing does not rebuild the polygon.
     */
    public void setRectangleBoundary() {
        float w = this.getLabelActor().getWidth();
        float h = this.getLabelActor().getHeight();
        float[] vertices = {0, 0, w, 0, w, h, 0, h};
        boundingPolygon = new Polygon(vertices);
        boundingPolygon.setOrigin(this.getLabelActor().getOriginX(), this.getLabelActor().getOriginY());
    }

    public Vector2 getOriginalVector2() {
        return this.originalVector2;
    }

    /**
     * Prints the stack trace and returns null if reading the text throws.
     */
    public String getString() {
        try {
            return this.getLabelActor().getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setText(String text) {
        this.getLabelActor().setText(text);
    }

    /**
     * setOriginalVector2 stores the vector by reference, so later changes to that vector change
     * where this resets to.
     */
    public void resetPosition() {
        setPosition(this.originalVector2.x, this.originalVector2.y);
    }

    /**
     * A draggable bottom letter dims to 60% alpha in 0.1 s and back in 0.2 s. A non-draggable
     * bottom or top letter, and any flashcard letter, grows to 110% in 0.15 s and shrinks back in
     * 0.2 s. A draggable top letter gets no animation.
     */
    public void onTouchAnimation() {
        // animation for bottom letters when draggable
        if (labelType == LabelType.BOTTOM && draggable) {
            SequenceAction action = Actions.sequence(
                    Actions.alpha(0.6f, 0.1f), Actions.alpha(1f, 0.2f));
            container.addAction(action);
        }

        // animation for bottom letters when not draggable
        else if (labelType == LabelType.BOTTOM && !draggable) {
            SequenceAction action = Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.15f),
                    Actions.scaleTo(1f, 1f, 0.2f));
            container.addAction(action);
        }

        // animation for top letters when not draggable
        else if (labelType == LabelType.TOP && !draggable) {
            SequenceAction action = Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.15f),
                    Actions.scaleTo(1f, 1f, 0.2f));
            container.addAction(action);
        }

        // animation for flashcard letters
        else if (labelType == LabelType.FLASHCARD_LETTER) {
            SequenceAction action = Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.15f),
                    Actions.scaleTo(1f, 1f, 0.2f));
            container.addAction(action);
        }
    }

    public void setHasPosition(boolean hasPos) {
        this.hasPosition = hasPos;
    }

    public boolean getHasPosition() {
        return this.hasPosition;
    }
}
