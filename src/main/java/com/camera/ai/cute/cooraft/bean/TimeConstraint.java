package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The time_constraint of a privilege; the app reads none of its fields, so Gson maps none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeConstraint {
}
