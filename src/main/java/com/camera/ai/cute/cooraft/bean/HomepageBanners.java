/*
 * Jackson-bound banner entry, used for each element of HomepageResult.banners and for its single
 * middle_banner. Besides the fields it shares with CategoriesInfo (covers, id, name, popularity,
 * style_code, usable_level), it carries a title, a desc, a task_type and a nested ButtonStyle.
 * Jackson builds that ButtonStyle from its own JSON object. All numeric setters take primitives,
 * so unlike CategoriesInfo nothing passes through BaseFormat.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class HomepageBanners implements Serializable {
    /**
     * Null when the JSON has no button_style object.
     */
    ButtonStyle button_style;
    String cover_image;
    String cover_video;
    String desc;
    int id;
    int is_new;
    String name;
    int popularity;
    String popularity_show;
    String style_code;
    int task_type;
    String title;
    int usable_level;

    /**
     * Jackson uses this no-arg constructor to create the instance before calling the setters for
     * each JSON key it finds.
     */
    public HomepageBanners() {
    }

    public ButtonStyle getButton_style() {
        return this.button_style;
    }

    public String getCover_image() {
        return this.cover_image;
    }

    public String getCover_video() {
        return this.cover_video;
    }

    public String getDesc() {
        return this.desc;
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

    public int getTask_type() {
        return this.task_type;
    }

    public String getTitle() {
        return this.title;
    }

    public int getUsable_level() {
        return this.usable_level;
    }

    public void setButton_style(ButtonStyle button_style) {
        this.button_style = button_style;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCover_video(String cover_video) {
        this.cover_video = cover_video;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setPopularity_show(String popularity_show) {
        this.popularity_show = popularity_show;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsable_level(int usable_level) {
        this.usable_level = usable_level;
    }
    @Override
    public String toString() {
        // Lists every field. button_style is printed through ButtonStyle's toString, which
        // ButtonStyle does not override, so it shows Object's default class-name-and-hash form, or
        // null.
        return "HomepageBanners{id=" + this.id + ", name='" + this.name + '\'' + ", title='" + this.title + '\'' + ", desc='" + this.desc + '\'' + ", cover_image='" + this.cover_image + '\'' + ", cover_video='" + this.cover_video + '\'' + ", popularity_show='" + this.popularity_show + '\'' + ", style_code='" + this.style_code + '\'' + ", popularity=" + this.popularity + ", usable_level=" + this.usable_level + ", is_new=" + this.is_new + ", task_type=" + this.task_type + ", button_style=" + this.button_style + '}';
    }
}
