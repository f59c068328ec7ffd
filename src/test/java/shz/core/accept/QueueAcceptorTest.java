/*
 * Tests a queue acceptor capped at three entries. One test feeds it through accept and waits for
 * three executions on its named thread. The other test calls offer directly, so the consumer
 * thread never starts and the queue's contents stay fixed for inspection.
 */
package shz.core.accept;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class QueueAcceptorTest {
	static final class Recorder extends QueueAcceptor<String> {
		String done = "";
		final CountDownLatch latch = new CountDownLatch(3);

		Recorder() {
			super("recorder");
		}

		@Override
		protected void execute(String data) {
			// done is written on the recorder thread and read by the test only after latch.await,
			// which orders the two.
			done += data + "@" + Thread.currentThread().getName() + " ";
			latch.countDown();
		}

		@Override
		protected int queueSize() {
			return 3;
		}
	}

	@Test(timeout = 5000)
	public void executesInOrderOnItsThread() throws InterruptedException {
		Recorder recorder = new Recorder();
		assertTrue(recorder.accept("a"));
		assertTrue(recorder.accept(Arrays.asList("b", "c")));
		recorder.latch.await();
		assertEquals("a@recorder b@recorder c@recorder ", recorder.done);
		assertFalse(recorder.accept((String) null));
		assertFalse(recorder.accept(Collections.<String>emptyList()));
	}

	@Test(timeout = 5000)
	public void dropsOldestPastQueueSize() {
		Recorder recorder = new Recorder();
		for (String data : Arrays.asList("a", "b", "c", "d")) recorder.offer(data);
		assertEquals("[b, c, d]", recorder.queue.toString());
		recorder.offer(Arrays.asList("e", "f"));
		assertEquals("[d, e, f]", recorder.queue.toString());
		// The test expects a batch longer than queueSize to be kept whole, replacing every earlier
		// entry.
		recorder.offer(Arrays.asList("g", "h", "i", "j"));
		assertEquals("[g, h, i, j]", recorder.queue.toString());
	}
}
