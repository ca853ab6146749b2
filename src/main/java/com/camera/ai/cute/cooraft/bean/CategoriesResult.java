/*
 * Jackson-bound page of CategoriesInfo entries with the page_no, page_size and total values that
 * came with it. Each field is a plain copy of its JSON value, and nothing here checks that the
 * list's size matches page_size or total.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class CategoriesResult implements Serializable {
    /**
     * Null, not empty, when the response has no list key.
     */
    List<CategoriesInfo> list;
    int page_no;
    int page_size;
    int total;

    public CategoriesResult() {
    }

    public List<CategoriesInfo> getList() {
        return this.list;
    }

    public int getPage_no() {
        return this.page_no;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<CategoriesInfo> list) {
        this.list = list;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
