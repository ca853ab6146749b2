/*
 * Pairs a style code with a StatusEnums value; both can be replaced later through setters.
 */
package com.camera.ai.cute.cooraft.eventmsg;

import com.camera.ai.cute.cooraft.enums.StatusEnums;

public class StyleStatusEvent {

    StatusEnums statusEnums;
    String style_code;

    /**
     * Takes the style code first and the status second, the reverse of field order.
     */
    public StyleStatusEvent(String style_code,StatusEnums statusEnums) {

        this.statusEnums =statusEnums;
        this.style_code = style_code;
    }

    public StatusEnums getStatusEnums() {
        return statusEnums;
    }

    public String getStyle_code() {
        return style_code;
    }

    public void setStatusEnums(StatusEnums statusEnums) {
        this.statusEnums = statusEnums;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }




}
