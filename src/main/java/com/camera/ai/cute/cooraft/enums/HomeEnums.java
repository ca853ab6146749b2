package com.camera.ai.cute.cooraft.enums;

//首页展示   选择图片     上传图片     任务执行结果
public enum HomeEnums {
    /**
     * The names follow the three page states in the comment above, in the same order.
     */
    HOME_PICKPHOTO,HOME_UPLOAD_IMG,HOME_TASK_RESULT


}
