package a0;

import android.content.Intent;

import androidx.annotation.RequiresApi;

import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;

import java.io.Serializable;

/**
 * API 33+ form of reading the task handed to PackHistoryActivity: the typed getSerializableExtra.
 */
public class IntentUtils {

    @RequiresApi(33)
    public static Serializable getSerializable(Intent intent) {
        return intent.getSerializableExtra("ACTION_DATA", TaskHistoryInfo.class);
    }
}
