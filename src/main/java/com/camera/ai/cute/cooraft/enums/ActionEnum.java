/*
 * Three actions, each pairing an int key with a display name, and init maps a stored key back to
 * its constant.
 */
package com.camera.ai.cute.cooraft.enums;

public enum ActionEnum {
    COOMOJI(0, "Coomoji"),
    PHOTO_STYLE(1, "Photo Style"),
    MOTION(2, "Face Motion");

    /**
     * An unknown key falls back to COOMOJI, so init(7) returns COOMOJI and never null.
     */
    public static ActionEnum init(int key){
        ActionEnum re = ActionEnum.COOMOJI;
        if(ActionEnum.COOMOJI.key == key){
            re = ActionEnum.COOMOJI;
        }else if(ActionEnum.PHOTO_STYLE.key == key){
            re = ActionEnum.PHOTO_STYLE;
        }else if(ActionEnum.MOTION.key == key){
            re = ActionEnum.MOTION;
        }
        return re;
    }
    int key;
    String value;
    ActionEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are shared single instances, so this changes the key everywhere and changes
     * what init matches.
     */
    public void setKey(int key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
