/*
 * Jackson-bound style entry, the element type of both CategoriesResult.list and
 * HomepageResult.coomoji_styles. The id, is_new, popularity and is_for_pro_only setters take boxed
 * values and route them through BaseFormat's formatInt or formatBoolean before storing a
 * primitive. usable_level and the string fields are stored as given.
 */
package com.camera.ai.cute.cooraft.bean;

import com.camera.ai.cute.cooraft.ui.base.BaseFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class CategoriesInfo extends BaseFormat {
    String cover_image;
    String cover_video;
    int id;
    int is_new;
    String name;
    int popularity;
    String popularity_show;
    String style_code;
    /**
     * Jackson maps this to the JSON key is_for_pro_only through isIs_for_pro_only and
     * setIs_for_pro_only, since it drops each accessor's prefix and lower-cases the next letter.
     */
    boolean is_for_pro_only;
    int usable_level;

    public CategoriesInfo() {
    }

    @Override
    public String toString() {
        // Prints only name, id and style_code; the cover, popularity, flag and level fields are
        // left out.
        return "CategoriesInfo{" +
                ", name='" + this.name + '\'' +
                ", id=" + this.id +
                ", style_code='" + this.style_code + '\'' +
                '}';
    }


    public String getCover_image() {
        return this.cover_image;
    }

    public String getCover_video() {
        return this.cover_video;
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

    public boolean isIs_for_pro_only() {
        return this.is_for_pro_only;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCover_video(String cover_video) {
        this.cover_video = cover_video;
    }

    /**
     * Taking Integer rather than int lets a JSON null reach formatInt, and the int that formatInt
     * returns is what gets stored.
     */
    public void setId(Integer id) {
        this.id = this.formatInt(id);
    }

    public void setIs_for_pro_only(Boolean is_for_pro_only) {
        this.is_for_pro_only = this.formatBoolean(is_for_pro_only);
    }

    public void setIs_new(Integer is_new) {
        this.is_new = this.formatInt(is_new);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = this.formatInt(popularity);
    }

    public void setPopularity_show(String popularity_show) {
        this.popularity_show = popularity_show;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }

    /**
     * Takes a primitive and skips formatInt, unlike the other numeric setters in this class.
     */
    public void setUsable_level(int usable_level) {
        this.usable_level = usable_level;
    }
}
