/*
 * Jackson-bound pair of a TimeConstraint and a UsageConstraint, each read from its own nested JSON
 * object. Either stays null when its key is missing, and keys with no matching property are
 * ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class ConstraintsInfo {
    TimeConstraint time_constraint;
    UsageConstraint usage_constraint;

    public ConstraintsInfo() {
    }

    public TimeConstraint getTime_constraint() {
        return this.time_constraint;
    }

    public UsageConstraint getUsage_constraint() {
        return this.usage_constraint;
    }

    public void setTime_constraint(TimeConstraint time_constraint) {
        this.time_constraint = time_constraint;
    }

    public void setUsage_constraint(UsageConstraint usage_constraint) {
        this.usage_constraint = usage_constraint;
    }
}
