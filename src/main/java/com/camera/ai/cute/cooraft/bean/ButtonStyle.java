/*
 * Jackson-bound description of a button's text, font colour and list of colours, nested inside
 * HomepageBanners as button_style. JSON keys with no matching property are skipped because of
 * ignoreUnknown.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class ButtonStyle implements Serializable {
    /**
     * Kept as raw strings: nothing here parses or validates the colour values. The list stays null
     * when the key is absent.
     */
    List<String> button_colors;
    String button_text;
    String font_color;

    public ButtonStyle() {
    }

    public List<String> getButton_colors() {
        return this.button_colors;
    }

    public String getButton_text() {
        return this.button_text;
    }

    public String getFont_color() {
        return this.font_color;
    }

    public void setButton_colors(List<String> button_colors) {
        this.button_colors = button_colors;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }
}
