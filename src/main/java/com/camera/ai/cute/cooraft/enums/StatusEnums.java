/*
 * ordinal() follows declaration order: NORMAL 0, TASK_LOADING 1, TASK_SUCCESS 2, TASK_ERROR 3.
 */
package com.camera.ai.cute.cooraft.enums;

// 首页状态    正常|任务执行中|任务执行成功|任务执行失败
public enum StatusEnums {
    NORMAL,TASK_LOADING,TASK_SUCCESS,TASK_ERROR

}
