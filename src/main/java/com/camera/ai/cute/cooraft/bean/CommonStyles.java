/*
 * Jackson-bound style entry used in HomepageResult.common_styles. It has three image URLs
 * (cover_img, origin_cover_img and after_cover_img) and an artword_name_url. It also has the id,
 * name, popularity, popularity_show, style_code and usable_level fields seen in the other style
 * beans. Unlike CategoriesInfo and MotionInfo it does not extend BaseFormat, so every numeric
 * setter takes a primitive and stores it directly.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class CommonStyles {
    String after_cover_img;
    String artword_name_url;
    String cover_img;
    /**
     * Under Jackson's default settings, a JSON null for id, is_new, popularity or usable_level is
     * coerced to 0 for these primitive setters. A missing key leaves the field at 0.
     */
    int id;
    int is_new;
    String name;
    String origin_cover_img;
    int popularity;
    /**
     * A string separate from popularity; nothing in this class derives one from the other.
     */
    String popularity_show;
    /**
     * A String here, whereas AppPackParams and PackCreationParams carry style_code as an int.
     */
    String style_code;
    int usable_level;

    public CommonStyles() {
    }

    public String getAfter_cover_img() {
        return this.after_cover_img;
    }

    public String getArtword_name_url() {
        return this.artword_name_url;
    }

    public String getCover_img() {
        return this.cover_img;
    }

    public int getId() {
        return this.id;
    }

    public int getIs_new() {
        return this.is_new;
    }

    public String getName() {
        return this.name;
    }

    public String getOrigin_cover_img() {
        return this.origin_cover_img;
    }

    public int getPopularity() {
        return this.popularity;
    }

    public String getPopularity_show() {
        return this.popularity_show;
    }

    public String getStyle_code() {
        return this.style_code;
    }

    public int getUsable_level() {
        return this.usable_level;
    }

    public void setAfter_cover_img(String after_cover_img) {
        this.after_cover_img = after_cover_img;
    }

    public void setArtword_name_url(String artword_name_url) {
        this.artword_name_url = artword_name_url;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin_cover_img(String origin_cover_img) {
        this.origin_cover_img = origin_cover_img;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setPopularity_show(String popularity_show) {
        this.popularity_show = popularity_show;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }

    public void setUsable_level(int usable_level) {
        this.usable_level = usable_level;
    }
}
