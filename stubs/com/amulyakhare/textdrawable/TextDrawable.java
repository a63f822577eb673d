// Stand-in for the TextDrawable letter-badge library: text drawn centred on a coloured shape.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;

/**
 * Made through builder(): beginConfig().withBorder(n).endConfig() and then a shape,
 * roundRect(radius) or round (a plain rect when none is chosen), whose build(text, color) gives
 * the drawable. The text is white and half the shape's smaller side high; a border, when asked
 * for, is a darker shade of color.
 */
public class TextDrawable extends ShapeDrawable {

    /** Gives a TextDrawable of one shape for a text and a colour. */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    /** Collects the settings; beginConfig and endConfig only mark the config part of a chain. */
    public static class Builder implements IBuilder {
        private int borderThickness = 0;
        private int shape = RECT;
        private float radius = 0;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder withBorder(int thickness) {
            this.borderThickness = thickness;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public IBuilder roundRect(int radius) {
            shape = ROUND_RECT;
            this.radius = radius;
            return this;
        }

        public IBuilder round() {
            shape = OVAL;
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(text, color, shape, radius, borderThickness);
        }
    }

    private static final int RECT = 0;
    private static final int ROUND_RECT = 1;
    private static final int OVAL = 2;

    private final String text;
    private final int shapeType;
    private final float radius;
    private final int borderThickness;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(String text, int color, int shapeType, float radius, int borderThickness) {
        super(shapeOf(shapeType, radius));
        this.text = text;
        this.shapeType = shapeType;
        this.radius = radius;
        this.borderThickness = borderThickness;

        getPaint().setColor(color);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setColor(Color.rgb(
                (int) (Color.red(color) * 0.9f),
                (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f)));
    }

    public static Builder builder() {
        return new Builder();
    }

    private static Shape shapeOf(int shapeType, float radius) {
        if (shapeType == OVAL) return new OvalShape();
        if (shapeType == ROUND_RECT) {
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            return new RoundRectShape(radii, null, null);
        }
        return new RectShape();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();

        if (borderThickness > 0) {
            RectF rect = new RectF(bounds);
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            if (shapeType == OVAL) canvas.drawOval(rect, borderPaint);
            else if (shapeType == ROUND_RECT) canvas.drawRoundRect(rect, radius, radius, borderPaint);
            else canvas.drawRect(rect, borderPaint);
        }

        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
    }
}
