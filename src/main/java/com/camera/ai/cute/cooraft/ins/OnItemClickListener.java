/*
 * Click listener overloaded for three item types; the argument's compile-time type picks the
 * overload, so implementers must supply all three methods.
 */
package com.camera.ai.cute.cooraft.ins;

import com.camera.ai.cute.cooraft.bean.CategoriesInfo;
import com.camera.ai.cute.cooraft.bean.MotionInfo;
import com.camera.ai.cute.cooraft.bean.StyleInfo;

public interface OnItemClickListener {
    void onItemClick(StyleInfo item);
    void onItemClick(MotionInfo item);
    void onItemClick(CategoriesInfo item);
}
