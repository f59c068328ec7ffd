/*
 * One reentrant read-write lock, exposed to subclasses as a shared read view and an exclusive
 * write view.
 */
package shz.core.lock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 持有一把读写锁：读用 readLock，修改用 writeLock
 */
public abstract class ReadWriteLockHolder {
	private final ReadWriteLock lock = new ReentrantReadWriteLock();
	protected final Lock readLock = lock.readLock(), writeLock = lock.writeLock();
}
