/*
 * Runs the library's extension points from command-line arguments, and needs at least two of them.
 * It fills a plain and a lock-guarded linked queue with the arguments and prints each one's
 * contents, size and emptiness. It then gives every argument to a queue acceptor twice, once alone
 * and once in a list, and blocks until every execution has run. Finally it stores args[0] as the
 * code and verifies args[1], args[0] and args[0].
 */
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import shz.core.accept.QueueAcceptor;
import shz.core.node.SNode;
import shz.core.queue.l.ConcurrentLinkedQueue;
import shz.core.queue.l.LinkedQueue;
import shz.core.verify.AbstractVerifyManager;
import shz.core.verify.Verifiable;

/**
 * A caller's smallest subclasses of the library, run as the README shows
 */
public class Example {
	/**
	 * Building a node links it after prev, so an append needs only the current tail.
	 */
	static class Node implements SNode<Node> {
		final String val;
		Node next;

		Node(String val, Node prev) {
			this.val = val;
			if (prev != null) prev.next = this;
		}

		@Override
		public Node next() {
			return next;
		}
	}

	static class Queue extends LinkedQueue<Node, String> {
		void add(String val) {
			// Node's constructor attaches the new node behind the old tail. head is set only by
			// the first add.
			tail = new Node(val, tail);
			if (head == null) head = tail;
			size++;
		}

		@Override
		protected String get(Node node) {
			return node.val;
		}
	}

	static class SafeQueue extends ConcurrentLinkedQueue<Node, String> {
		void add(String val) {
			// Holding writeLock makes tail, head and size change together for any other user of
			// the same lock.
			writeLock.lock();
			try {
				tail = new Node(val, tail);
				if (head == null) head = tail;
				size++;
			} finally {
				writeLock.unlock();
			}
		}

		@Override
		protected String get(Node node) {
			return node.val;
		}
	}

	static class Code implements Verifiable<String, String> {
		final String value;

		Code(String value) {
			this.value = value;
		}

		@Override
		public String key() {
			// Every Code uses the same key, so each generate replaces the one stored code and
			// every verify looks it up.
			return "user";
		}

		@Override
		public String value() {
			return value;
		}

		@Override
		public int expireSeconds() {
			return 60;
		}
	}

	static class Manager extends AbstractVerifyManager<String, String, Code> {
		final Map<String, String> cache = new HashMap<>();

		@Override
		protected boolean generate0(Code code) {
			return true;
		}

		@Override
		protected void put(String key, String value, int expireSeconds) {
			// expireSeconds is not used here, so the entry stays in the map until delete removes
			// it.
			cache.put(key, value);
		}

		@Override
		protected String get(String key) {
			return cache.get(key);
		}

		@Override
		protected void delete(String key) {
			cache.remove(key);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		Queue queue = new Queue();
		SafeQueue safeQueue = new SafeQueue();
		for (String item : args) {
			queue.add(item);
			safeQueue.add(item);
		}
		System.out.println("LinkedQueue: " + String.join(" ", queue) + ", size " + queue.size() + ", empty " + queue.isEmpty());
		System.out.println("ConcurrentLinkedQueue: " + String.join(" ", safeQueue) + ", size " + safeQueue.size() + ", empty " + safeQueue.isEmpty());

		// Each argument is executed twice, so the args a b give a count of 4. The acceptor's
		// thread is a daemon, so without this await main could return before the executions run.
		CountDownLatch done = new CountDownLatch(2 * args.length);
		QueueAcceptor<String> acceptor = new QueueAcceptor<String>("example-acceptor") {
			@Override
			protected void execute(String item) {
				System.out.println("execute " + item + " on " + Thread.currentThread().getName());
				done.countDown();
			}
		};
		for (String item : args) acceptor.accept(item);
		acceptor.accept(Arrays.asList(args));
		done.await();

		Manager manager = new Manager();
		manager.generate(new Code(args[0]));
		for (String code : new String[] { args[1], args[0], args[0] })
			System.out.println("verify " + code + ": " + manager.verify(new Code(code)));
	}
}
