/*
 * Base for a linked queue of SNode nodes, where subclasses turn each node into an element via get.
 * size and isEmpty read the shared size and head fields under the inherited read lock, while
 * iteration follows next links without taking any lock.
 */
package shz.core.queue.l;

import java.util.Iterator;

import shz.core.lock.ReadWriteLockHolder;
import shz.core.node.SNode;

/**
 * 良好封装的线程安全的 线性队列
 */
public abstract class ConcurrentLinkedQueue<T extends SNode<T>, E> extends ReadWriteLockHolder
		implements Iterable<E> {
	protected T tail, head;
	protected int size;

	protected ConcurrentLinkedQueue() {
	}

	protected abstract E get(T val);

	// 迭代
	final class LinkedQueueIterator implements Iterator<E> {
		/**
		 * Reads head once when the iterator is created, so changes to head made afterwards are not
		 * seen.
		 */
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

	/**
	 * 弱一致的 非阻塞迭代器<br>
	 * 不保证与队列当前结构一致
	 */
	@Override
	public final Iterator<E> iterator() {
		return new LinkedQueueIterator();
	}

	// Size

	/** 线程安全的队列元素数量 */
	public final int size() {
		readLock.lock();
		try {
			return size;
		} finally {
			readLock.unlock();
		}
	}

	/** 线程安全的队列是否为空 */
	public final boolean isEmpty() {
		readLock.lock();
		try {
			return head == null;
		} finally {
			readLock.unlock();
		}
	}
}
