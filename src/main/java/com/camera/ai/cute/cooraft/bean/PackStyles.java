/*
 * Jackson-bound pack style entry, used in PackInfo.style_infos and HomepageResult.pack_styles. It
 * carries banner and cover image URLs, a list of example image URLs, a desc, its category's id and
 * name, and a generate_count. It also has the id, name, popularity and usable_level fields seen in
 * the other style beans, but no style_code. Numeric setters take primitives and store them
 * directly, without BaseFormat.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class PackStyles implements Serializable {
    String banner_image;
    /**
     * When the entry arrives inside a PackInfo, this repeats that PackInfo's category fields,
     * though the two are set independently.
     */
    int category_id;
    String category_name;
    String cover_image;
    String desc;
    /**
     * Null when the key is absent. The getter returns this same list object, so changes made
     * through it affect this instance.
     */
    List<String> example_images;
    int generate_count;
    int id;
    int is_new;
    String name;
    int popularity;
    String popularity_show;
    /**
     * Under Jackson's default settings, a JSON null for this or any other primitive field here
     * becomes 0.
     */
    int usable_level;

    public PackStyles() {
    }

    public String getBanner_image() {
        return this.banner_image;
    }

    public int getCategory_id() {
        return this.category_id;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public String getCover_image() {
        return this.cover_image;
    }

    public String getDesc() {
        return this.desc;
    }

    public List<String> getExample_images() {
        return this.example_images;
    }

    public int getGenerate_count() {
        return this.generate_count;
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

    public int getUsable_level() {
        return this.usable_level;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExample_images(List<String> example_images) {
        this.example_images = example_images;
    }

    public void setGenerate_count(int generate_count) {
        this.generate_count = generate_count;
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

    public void setUsable_level(int usable_level) {
        this.usable_level = usable_level;
    }
}
