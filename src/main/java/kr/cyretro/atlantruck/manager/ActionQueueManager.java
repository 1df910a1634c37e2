/*
 * Queues TruckRecord items and shows a confirm dialog for each one through a Handler, so adds,
 * shows and removes made by the handler run on its thread in message order. dispatchPending posts
 * each pending item with its index as the message code. The handler queues records whose index is
 * not yet present and opens a ConfirmDialogHelper for codes 1 to 4. A message with code MSG_REMOVE
 * drops the queued record whose index matches its object and clears currentTask, while
 * cancelCurrentTask dismisses the open dialog from outside.
 */
package kr.cyretro.atlantruck.manager;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import kr.cyretro.atlantruck.common.TruckRecord;
import kr.cyretro.atlantruck.utils.ConfirmDialogHelper;

public class ActionQueueManager {

    /**
     * Record indexes that open a confirm dialog; MSG_REMOVE uses code 0, so a record posted with
     * index 0 is read as a remove.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int MSG_REMOVE = 0;

    public interface CallbackListener {
        void onStart();
        void onStop();
    }

    public CallbackListener callbackOne;
    public CallbackListener callbackTwo;
    public CallbackListener callbackThree;
    public CallbackListener callbackFour;
    private static ActionQueueManager instance;

    /**
     * Dialog opened by the last show message, or null; only the handler and cancelCurrentTask
     * replace it.
     */
    ConfirmDialogHelper currentTask = null;
    // 등록할 아이템 리스트
    public ArrayList<TruckRecord> pendingItems = new ArrayList<>();

    // Singleton instance getter
    public static ActionQueueManager getInstance() {
        // The second null check inside the lock keeps two threads that both saw null from each
        // building a manager.
        if (instance == null) {
            synchronized (ActionQueueManager.class) {
                if (instance == null)
                    instance = new ActionQueueManager();
            }
        }
        return instance;
    }

    // 등록 시작 함수
    public void dispatchPending() {

        // Re-posts every queued item; records already queued are not added again, but for codes 1
        // to 4 their dialog is shown again.
        for(int j= 0; j<pendingItems.size(); j++ ) {
            Message msg = handler.obtainMessage();
            TruckRecord item = pendingItems.get(j);
            msg.what = item.index;
            msg.obj = item;
            handler.sendMessage(msg);
        }
    }

    /**
     * 현재 컨펌 뷰
     */
    public void cancelCurrentTask() {
        if (currentTask != null) {
            currentTask.dismissDialog();
            currentTask = null;
        }
    }


    public void setCallbackOne(CallbackListener one) {
        callbackOne = one;
    }

    public void setCallbackTwo(CallbackListener two) {
        callbackTwo = two;
    }

    public void setCallbackThree(CallbackListener three) {
        callbackThree = three;
    }

    public void setCallbackFour(CallbackListener four) {
        callbackFour = four;
    }

    /**
     * Built with no Looper argument, so it handles messages on the thread that first called
     * getInstance, which must have a Looper.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            TruckRecord itemRecord = new TruckRecord();
            // msg.obj must be a TruckRecord; for a remove it names the record to drop by its
            // index.
            itemRecord = (TruckRecord) msg.obj;
            if (msg.what !=  MSG_REMOVE) {
                itemRecord.index = msg.what;
                boolean isContain = false;
                // Duplicates are judged by index alone, so a second record with index 2 and a
                // different count is not queued.
                for (int j= 0 ; j < pendingItems.size(); j++) {
                    if (itemRecord.index == pendingItems.get(j).index) {
                        isContain = true;
                    }
                }
                if (!isContain) {
                    pendingItems.add(itemRecord);
                }
            }

            if (msg.what == MSG_REMOVE) {
                int complete = -1;
                for (int j = 0; j < pendingItems.size(); j++) {
                    if (itemRecord.index == pendingItems.get(j).index) {
                        complete = pendingItems.get(j).index;
                        pendingItems.remove(j);
                        break;
                    }
                }
                // Removing a dialog index clears currentTask without dismissing it; an index not
                // found leaves currentTask as it is.
                if (complete != -1) {
                    switch (complete) {
                        case TYPE_1:
                        case TYPE_2:
                        case TYPE_3:
                        case TYPE_4: {
                            currentTask = null;
                            break;
                        }
                        default:
                            return;
                    }
                }
            } else {
                switch (msg.what) {
                    case TYPE_1:
                    case TYPE_2:
                    case TYPE_3:
                    case TYPE_4: {
                        currentTask = new ConfirmDialogHelper();
                        currentTask.showConfirmDialog(itemRecord.index, itemRecord.count);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };
}
