package kr.cyretro.atlantruck.jni;

import android.util.Log;

//********************************************************
//* 원형 큐 클래스 구현
//* 구현 이유 : LANDMARK 모델 자동 접근을 위해 사용
//********************************************************
public class CircularQueue {

    /**
     * DataIndex counts every dequeue and PushNum counts every enqueue. The live items sit at
     * positions DataIndex..PushNum-1, and each is stored in slot position % MaxSize.
     */
    private int rear;
    private int DataIndex;
    private int MaxSize;
    private int QueueSize;
    private int front;
    private int PushNum;
    private int capacity;
    private Node[] nodes;

    public CircularQueue(int capacity) {
        this.capacity = capacity;
        this.MaxSize = capacity;

        DataIndex = 0;
        PushNum = 0;
        QueueSize = 0;
        this.nodes = new Node[capacity];

        for (int i = 0; i < capacity; i++) {
            nodes[i] = new Node();
        }
    }

    public int capacity() {  // Current Capacity to get
        return this.MaxSize;
    }

    // Clean the queue
    void clear() {
        QueueSize = 0;
        DataIndex = 0;
        PushNum = 0;
    }

    // Deleting the element to queue
    public String dequeue() {

        String strNodeData = null;

        if (QueueSize > 0) {
            QueueSize--;
            DataIndex++;
            // DataIndex was just advanced, so DataIndex-1 is the oldest live position. For
            // example, with MaxSize 100, position 103 reads slot 3.
            int nIndex = (DataIndex-1)%MaxSize;
            strNodeData = String.valueOf(nodes[nIndex].getData());
        }

        return strNodeData;
    }

    // 큐에 없는 항목만 추가
    public void enqueue(String item) {

        if(QueueSize > MaxSize-1) {

            Log.d("GDHONG","LANDMARK 큐가 꽉 찼다");
            return;
        }

        // Only live positions are compared, so an item that was already dequeued can be queued
        // again.
        for(int i = DataIndex; i < PushNum; i++ ) {

            int nIndex = i%MaxSize;
            if(nodes[nIndex].getData().equals(item))
                return;
        }

        int nIndex = PushNum%MaxSize;
        nodes[nIndex].setData(item);
        PushNum++;
        QueueSize++;

    }

    public int getSize() {
        return QueueSize;
    }

    public void init() {
        clear();
    }

    // Is the queue empty?
    public boolean is_empty() {
        return QueueSize == 0;
    }

    // Is the queue full?
    public boolean is_full() {
        return QueueSize == MaxSize;
    }

    /**
     * One slot of the queue, holding one item string.
     */
    private static class Node {
        private String data = "";

        String getData() {
            return data;
        }

        void setData(String data) {
            this.data = data;
        }
    }
}
