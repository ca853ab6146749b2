/*
 * Base for Jackson-mapped beans: unknown JSON fields are ignored, and helpers turn null boxed
 * values into primitives.
 */
package com.camera.ai.cute.cooraft.ui.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseFormat implements Serializable {

    public int formatInt(Integer i) {
        return i == null ? 0 : i;
    }
    /**
     * For example, formatInt(null, 5) gives 5, and formatInt(3, 5) gives 3.
     */
    public int formatInt(Integer i,int value) {
        return i == null ? value : i;
    }
    public boolean formatBoolean(Boolean i) {
        return i == null ? false : i;
    }
    public double formatDouble(Double d){
        return d==null?0.0:d;
    }
    public long formatLong(Long l){
        return l==null?0:l;
    }

}
