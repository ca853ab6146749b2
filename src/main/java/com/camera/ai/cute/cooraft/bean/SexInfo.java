package com.camera.ai.cute.cooraft.bean;

/**
 * One row of the gender picker: its label, icon resource and the gender value sent to the server.
 */
public class SexInfo {
    String name;
    int res;
    int id;

    public SexInfo(String name, int res, int id) {
        this.name = name;
        this.res = res;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public int getId() {
        return id;
    }
}
