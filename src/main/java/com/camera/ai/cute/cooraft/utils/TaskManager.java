/*
 * Releases queued task ids one at a time as EventBus events. receiveTask enqueues ids into a
 * QueueBean, registers each with AppMain, and at once dequeues and posts the head as
 * TaskProgressParams. Each post schedules message 1 a second later on handler, whose callback
 * dequeues the next id. The queue therefore drains one id per second until dequeue yields a null
 * or empty id and no further message is scheduled. removeTask takes an id out of the queue and
 * posts TaskCancelParams.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.bean.QueueBean;
import com.camera.ai.cute.cooraft.bean.TaskProgressParams;
import com.camera.ai.cute.cooraft.params.TaskCancelParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskManager {
    private static TaskManager instance = null;
    long downloadId = 0;
    Context context;

    public void init(Context context) {
        this.context = context;
    }


    public void receiveTask(String taskId) {

        Log.i("TaskManager----", "---receiveTask--------taskId:" + taskId);

        // Null and empty ids are dropped here, while the list overload enqueues its entries
        // unchecked.
        if (TextUtils.isEmpty(taskId)){
            return;
        }
        queueBean.enqueue(taskId);
        AppMain.getInstance().addRunTask(taskId);
        dequeue();
    }

    public void receiveTask(List<String> taskIdList) {
        if (taskIdList != null && !taskIdList.isEmpty()) {
            for (String taskId : taskIdList) {
                queueBean.enqueue(taskId);
                AppMain.getInstance().addRunTask(taskId);
            }
            // The head is dequeued and sent at once. The tick scheduled one second later dequeues
            // the next one and moves on.
            dequeue();
        }
    }

    private void dequeue() {
        sendQuest(queueBean.dequeue());
    }

    private void sendQuest(String taskId) {

        Log.i("TaskManager----", "---sendQuest--------taskId:" + taskId);
        if (TextUtils.isEmpty(taskId)){
            return;
        }

        EventBus.getDefault().post(new TaskProgressParams(taskId));
        sendEmptyMsg(1);
    }
    QueueBean queueBean = new QueueBean();
    /**
     * Creating the instance also creates handler, so the first call must come from a thread with a
     * Looper.
     */
    public static TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /**
     * The Handler binds to the looper of the constructing thread, so dequeue and its posts run on
     * that thread. Returning false lets the Handler's own empty handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (1 == msg.what) {
                dequeue();
            }

            return false;
        }
    });

    public void sendEmptyMsg(int jobId) {
        handler.sendEmptyMessageDelayed(jobId, 1000);
    }

    public void removeTask(String taskId){
        queueBean.removeItem(taskId);
        // The cancel event is posted unconditionally, whatever removeItem did.
        EventBus.getDefault().post(new TaskCancelParams(taskId));
    }

}
