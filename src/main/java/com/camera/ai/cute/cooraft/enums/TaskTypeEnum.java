package com.camera.ai.cute.cooraft.enums;

/**
 * The same three kinds as ActionEnum's entries, in the same order.
 */
public enum TaskTypeEnum {
    TASK_COMMOJI, //表情包
    TASK_STYLE,  //风格
    TASK_MOTION  //面部
}
