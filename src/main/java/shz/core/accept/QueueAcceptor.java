/*
 * Buffers items in a concurrent queue for the inherited Acceptor loop. offer enqueues non-null
 * items up to a cap. acceptable reports pending work, and execute polls one item and passes it to
 * the subclass's execute(T).
 */
package shz.core.accept;

import java.util.Collection;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import shz.core.NullHelp;

public abstract class QueueAcceptor<T> extends Acceptor<T> {
	protected final Queue<T> queue = new ConcurrentLinkedQueue<>();
	protected QueueAcceptor(String threadName) {
		super(threadName);
	}
	protected QueueAcceptor() {
		super();
	}

	@Override
	protected boolean acceptable() {
		return !queue.isEmpty();
	}

	@Override
	protected void execute() {
		T t = queue.poll();
		// poll yields null on an empty queue, so execute(T) only ever receives non-null items.
		if (t != null) execute(t);
	}

	protected abstract void execute(T data);

	@Override
	protected boolean offer(T data) {
		if (data == null) return false;
		// When the cap is reached, the item goes to overStrategy instead. The default cap is 1 <<
		// 27 = 134217728.
		if (queue.size() >= queueSize()) return overStrategy(data);
		return queue.offer(data);
	}

	protected int queueSize() {
		return 1 << 27;
	}

	/**
	 * 队列超限策略，默认剔除队头并放入队尾
	 */
	protected boolean overStrategy(T t) {
		queue.poll();
		return queue.offer(t);
	}

	@Override
	protected boolean offer(Collection<T> dataset) {
		if (NullHelp.isEmpty(dataset)) return false;
		// Compares free room with the batch size. With a cap of 10, 8 queued and 3 offered, the
		// room is 2, which is less than 3, so overStrategy runs.
		if (queueSize() - queue.size() < dataset.size()) return overStrategy(dataset);
		return queue.addAll(dataset);
	}

	/**
	 * 队列超限策略，默认剔除队头并放入队尾
	 */
	protected boolean overStrategy(Collection<T> dataset) {
		// Polls from the head until the free room fits the batch or the queue is empty, then adds
		// the whole batch.
		int dataSize = dataset.size(), queueSize = queueSize();
		while (queueSize - queue.size() < dataSize && !queue.isEmpty()) queue.poll();
		return queue.addAll(dataset);
	}
}
