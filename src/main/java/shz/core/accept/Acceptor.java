/*
 * Passes data to one daemon thread that starts on first use. accept stores the data through offer,
 * then wake starts the thread if it is still new and notifies it. The thread waits on this
 * object's monitor while acceptable is false, and calls execute outside that monitor.
 */
package shz.core.accept;

import java.util.Collection;

/**
 * 接收器：守护线程在 acceptable 时调用 execute，否则等待数据到来<br>
 * 线程在第一次 accept 时启动
 */
public abstract class Acceptor<T> {
	private final Thread thread;

	protected Acceptor(String threadName) {
		thread = new Thread(this::run, threadName);
		thread.setDaemon(true);
	}

	protected Acceptor() {
		this("acceptor");
	}

	protected abstract boolean acceptable();

	protected abstract void execute();

	protected abstract boolean offer(T data);

	protected abstract boolean offer(Collection<T> dataset);

	public boolean accept(T data) {
		return wake(offer(data));
	}

	public boolean accept(Collection<T> dataset) {
		return wake(offer(dataset));
	}

	/**
	 * wake needs the monitor that run holds while it tests acceptable, so data offered before the
	 * test is either seen by it or followed by a notify, and no wakeup is lost. The thread is
	 * woken even when offer returned false.
	 */
	private synchronized boolean wake(boolean result) {
		if (thread.getState() == Thread.State.NEW) thread.start();
		notify();
		return result;
	}

	private void run() {
		try {
			for (;;) {
				synchronized (this) {
					while (!acceptable()) wait();
				}
				execute();
			}
		} catch (InterruptedException e) {
			// 中断即结束
		}
	}
}
