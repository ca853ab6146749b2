/*
 * Snaps a width/height pair to one of five standard ratios and one of six standard side lengths,
 * and offers dp-to-px and status-bar helpers. getSize passes w/h to checkRatio, which finds the
 * nearest ratio in percent by binary search and returns a type code. checkValue then snaps the
 * side that drives that ratio, and the other side is derived from it. The type code goes into
 * result[2], and getProportion turns it back into a label.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.util.Log;

import com.camera.ai.cute.cooraft.AppMain;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class SizeUtils {
   static final int TYPE_A=1;
   static final int TYPE_B=2;
   static final int TYPE_C=3;
   static final int TYPE_D=4;
   static final int TYPE_E=5;

    public static int[] getSize(int[] wh) {
        // Layout is {width, height, type code}.
        int[] result = new int[3];
        if (wh != null && wh.length == 2) {
            int w = wh[0];
            int h = wh[1];

            double target = (w / (double) h);

            Log.i("-----DownManager:", "-Before---" + w + " X " + h + "---target:" + target);

            int typeL = checkRatio(target);
            // Example 1080x1920: ratio 56.25 gives TYPE_A, checkValue(1920) gives 1280, and w =
            // 1280*9/16 = 720, so the result is {720, 1280, 1}.
            if (typeL == TYPE_A) {//9:16 0.5625--56.25
                h = checkValue(h);
                w = h * 9 / 16;
                result[2] = 1;
            } else if (typeL == TYPE_B) {//3:4 0.75--75.0
                h = checkValue(h);
                w = h * 3 / 4;
                result[2] = 2;
            } else if (typeL == TYPE_C) {//4:3 1.3333333333333333--133.33333333333331
                // For landscape types the width is snapped and the height derived. For example, w
                // 1000 snaps to 1024, and 4:3 gives h = 768.
                w = checkValue(w);
                h = w * 3 / 4;
                result[2] = 3;
            } else if (typeL == TYPE_D) {//16:9
                w = checkValue(w);
                h = w * 9 / 16;
                result[2] = 4;
            } else if (typeL == TYPE_E) {//1:1
                w = checkValue(w);
                h = w;
                result[2] = 5;
            }
            Log.i("-----DownManager:", "-After----typeL:" + typeL +
                    "  w:h:" + w + " X " + h);
            result[0] = w;
            result[1] = h;

        } else {
            // Anything but a two-element array gives 768x1024 with type 2, the 3:4 code.
            result[0] = 768;
            result[1] = 1024;
            result[2] = 2;
        }


        return result;
    }
    //56.25     75             133.33         177.78    100
    private static int checkRatio(double target) {
        double targetNum = target * 100;
        Log.i("-----DownManager:", "-----targetNum:" + targetNum);

        double[] array = {56.25, 75, 133.33333333333331, 177.77777777777777, 100};

        // The sorted order is 56.25, 75, 100, 133.33, 177.78.
        Arrays.sort(array);

        for (int i = 0; i < array.length; i++) {
            System.out.println(array[i]);
        }

        // The search narrows left and right toward the two neighbours around targetNum. The break
        // fires once the span before the current step was at most 1.
        int left = 0;
        int right = array.length - 1;
        while (left != right) {
            // 找到数组的中间点
            int mid = (left + right) / 2;
            double size = right - left;

            // The midpoint is the target: the search ends on it, and the table below maps it to a type.
            if (targetNum == array[mid]) {
                left = right = mid;
            } else if (targetNum > array[mid]) {
                // 如果目标数大于中间数，就舍弃中间点的左边部分
                left = mid;
            } else {
                // 否则就舍弃中间点的右边部分
                right = mid;
            }

            // 如果左右边界相距不超过1，最接近的数就在左边界或者右边界
            if (size <= 1) {
                break;
            }
        }


        double min = array[right];
        double comparison = array[left];
        // Keeps the right value only when the target lies strictly nearer to it than the midpoint
        // of the pair; otherwise the left value wins, ties included. Example w/h 0.9: the pair is
        // 75 and 100, half the gap is 12.5 and the distance to 100 is 10, so 100 is kept and
        // TYPE_E is returned. At 85 it would be 75.
        if (!(Math.abs((min - comparison) / 2) > Math.abs(min - targetNum))) {

            min = comparison;
        }
        Log.i("-----DownManager:", "-----差值:" + min);
        // These literals must equal the array entries exactly, because the test is double
        // equality.
        if (56.25 == min) {
            return TYPE_A;
        } else if (min == 75) {

            return TYPE_B;
        } else if (min == 133.33333333333331) {

            return TYPE_C;
        } else if (min == 177.77777777777777) {

            return TYPE_D;
        }

        return TYPE_E;
    }

    /**
     * Picks the nearest of the six sizes. The strict comparison gives ties to the smaller size, so
     * 704 becomes 640 rather than 768.
     */
    private static int checkValue(int source) {
        int[] array = new int[]{480, 640, 768, 960, 1024, 1280};

        int min = Integer.MAX_VALUE;
        int result = 0;
        for (int i = 0; i < array.length; i++) {
            int item = array[i];
            int compute = Math.abs(item - source);
            if (compute < min) {
                min = compute;
                result = item;
            }
        }


        return result;
    }


    @NotNull
    public static Integer dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest integer, e.g. 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * AppMain.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp转px
     */
    @NotNull
    public static Float dp2pxFloat(float dpValue) {
        // Adds the same 0.5 offset but has no cast, so 10 dp at density 2.75 gives 28.0.
        return dpValue * AppMain.getInstance().getResources().getDisplayMetrics().density + 0.5f;
    }

    //1:1 9:16 3:4 16:9
    public static String getProportion(int typeL){
        if (typeL == TYPE_A) {//9:16 0.5625--56.25
            return "9:16";
        } else if (typeL == TYPE_B) {//3:4 0.75--75.0
            return "3:4";
        } else if (typeL == TYPE_C) {//4:3 1.3333333333333333--133.33333333333331
            return "4:3";
        } else if (typeL == TYPE_D) {//16:9
            return "16:9";
        } else if (typeL == TYPE_E) {//1:1
            return "1:1";
        }
        // Unknown codes fall back to "3:4", matching getSize's default.
        return "3:4";
    }

    public static int getStatusBarHeight(Context context){
        int result = 0;
        // getIdentifier returns 0 when the resource is absent, which leaves the height at 0.
        int resourceId = context.getResources().getIdentifier( "status_bar_height","dimen","android" );
        if (resourceId>0){
            result = context.getResources().getDimensionPixelSize( resourceId );
        }
        return result;
    }
}
