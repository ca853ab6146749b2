/*
 * Jackson-bound category grouping: a category_id and category_name with the list of PackStyles
 * entries under it. Each PackStyles also carries its own category_id and category_name, and
 * nothing here checks that they agree with the outer values.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class PackInfo {
    int category_id;
    String category_name;
    List<PackStyles> style_infos;

    public PackInfo() {
    }

    public int getCategory_id() {
        return this.category_id;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public List<PackStyles> getStyle_infos() {
        return this.style_infos;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setStyle_infos(List<PackStyles> style_infos) {
        this.style_infos = style_infos;
    }
}
