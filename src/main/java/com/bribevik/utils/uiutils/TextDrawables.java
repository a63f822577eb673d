package com.bribevik.utils.uiutils;

import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

/**
 * First-letter badges for list rows. The colour follows the text, so the same text always gets
 * the same colour.
 */
public class TextDrawables {
    TextDrawable.IBuilder builder;

    private TextDrawables(TextDrawable.IBuilder builder) {
        this.builder = builder;
    }

    public static TextDrawables roundRect() {
        return new TextDrawables(TextDrawable.builder().beginConfig().withBorder(0).endConfig().roundRect(5));
    }

    public static TextDrawables round() {
        return new TextDrawables(TextDrawable.builder().beginConfig().withBorder(0).endConfig().round());
    }

    /**
     * Sets a badge with the upper-cased first letter of text; null or blank text gives an empty
     * badge.
     */
    public void draw(ImageView imageView, String text) {
        String key = text == null ? "" : text.trim();
        String letter = key.isEmpty() ? "" : key.substring(0, 1).toUpperCase();
        imageView.setImageDrawable(builder.build(letter, ColorGenerator.MATERIAL.getColor(key)));
    }
}
