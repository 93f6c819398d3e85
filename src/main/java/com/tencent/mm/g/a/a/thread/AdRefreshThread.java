/*
 * Background looper thread that runs its refresh task on its own handler. start sets up the
 * handler and task and sends one message, whose handling posts the task, so scheduleRefresh only
 * works after start.
 */
package com.tencent.mm.g.a.a.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 定制式广告刷新线程
 */
public class AdRefreshThread extends HandlerThread implements Handler.Callback{
	private Handler handler;
	private RefreshTask refreshTask;
	AdRequest adRequest;

	public void scheduleRefresh() {
		this.handler.post(refreshTask);
	}

	@Override
	public boolean handleMessage(Message msg){
		handler.post(refreshTask);
		return false;
	}

	@Override
	public void start(){
		super.start();

		// getLooper waits until the thread's looper is ready, so the handler is bound to this
		// thread.
		this.handler = new Handler(getLooper(), this);
		this.refreshTask = new RefreshTask(this);
		
		// 启动后立即触发一次刷新
		Message message = new Message();
		message.what = 999;
		this.handler.sendMessage(message);
	}

	protected AdRefreshThread() {
		super("AdRefreshThread");
	}
}
