/*
 * Keeps a first-in, first-out queue of distinct strings on a LinkedList, where reads from an empty
 * queue return an empty string instead of throwing.
 */
package com.camera.ai.cute.cooraft.bean;

import java.util.LinkedList;

public class QueueBean {
	private LinkedList<String> queue = new LinkedList<>();

	// 出队操作
	public String dequeue() {
		// An enqueued empty string can't be told apart from an empty queue by this return value,
		// so check isEmpty when that matters.
		if (queue.isEmpty()) {
			return "";
		}
		return queue.removeFirst(); // 返回并删除队列头部元素
	}

	// 入队操作
	public void enqueue(String string) {
		// Duplicates are dropped, so enqueuing "a" twice leaves one "a".
		if (isIndex(string)) {
			return;
		}
		queue.addLast(string);
	}

	// 判断队列是否为空
	public boolean isEmpty() {
		return queue.isEmpty();
	}

	public boolean isIndex(String string) {
		return queue.contains(string);
	}

	// 查看队列头部元素但不删除
	public String peek() {
		if (queue.isEmpty()) {
			return "";
		}
		return queue.getFirst(); // 查看队列头部元素
	}

	//移除某个元素
	public void removeItem(String string) {
		int index = queue.indexOf(string);
		if (-1 == index) {
			return;
		}
		queue.remove(index);
	}
}
