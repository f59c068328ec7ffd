/*
 * Checks that the smallest subclasses of LinkedQueue and of its lock-guarded variant start empty
 * with size 0. After two adds, each must yield its strings in add order and report size 2.
 */
package shz.core.queue.l;

import static org.junit.Assert.*;

import org.junit.Test;

import shz.core.node.SNode;

public class QueueTest {
	static final class Node implements SNode<Node> {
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

	static final class Queue extends LinkedQueue<Node, String> {
		void add(String val) {
			// The constructor links the old tail to the new node, and head is set only for the
			// first node.
			tail = new Node(val, tail);
			if (head == null) head = tail;
			size++;
		}

		@Override
		protected String get(Node node) {
			return node.val;
		}
	}

	static final class SafeQueue extends ConcurrentLinkedQueue<Node, String> {
		void add(String val) {
			// size and both links change under writeLock, so other users of that lock see either
			// all of the update or none of it.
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

	@Test
	public void linkedQueue() {
		Queue queue = new Queue();
		assertTrue(queue.isEmpty());
		assertEquals(0, queue.size());
		queue.add("a");
		queue.add("b");
		assertEquals("a b", String.join(" ", queue));
		assertEquals(2, queue.size());
		assertFalse(queue.isEmpty());
	}

	@Test
	public void concurrentLinkedQueue() {
		SafeQueue queue = new SafeQueue();
		assertTrue(queue.isEmpty());
		assertEquals(0, queue.size());
		queue.add("a");
		queue.add("b");
		assertEquals("a b", String.join(" ", queue));
		assertEquals(2, queue.size());
		assertFalse(queue.isEmpty());
	}
}
