/*
 * Lock-free counterpart of the locked linked queue. Subclasses maintain head, tail and size, and
 * supply get to map each SNode node to its element; iteration walks next links from head.
 */
package shz.core.queue.l;

import java.util.Iterator;

import shz.core.node.SNode;

/**
 * 良好封装的线程非安全的的 线性队列<br>
 * 不实现接口 {@link java.util.Queue}
 */
public abstract class LinkedQueue<T extends SNode<T>, E> implements Iterable<E> {
	protected T tail, head;
	protected int size;

	protected LinkedQueue() {
	}

	protected abstract E get(T val);

	// 迭代
	final class LinkedQueueIterator implements Iterator<E> {
		private T current = head;

		@Override
		public boolean hasNext() {
			return current != null;
		}

		@Override
		public E next() {
			E val = get(current);
			current = current.next();
			return val;
		}
	}

	@Override
	public final Iterator<E> iterator() {
		return new LinkedQueueIterator();
	}

	// Size
	public final int size() {
		return size;
	}

	public final boolean isEmpty() {
		// Emptiness is judged from head, not from the size counter.
		return head == null;
	}
}
