/*
 * Drives a map-backed verify manager whose codes all share the key k. A wrong code must leave the
 * stored one in place, and a correct one is accepted once and then gone. A blank cached value
 * counts as absent, and a failed generate0 stores nothing.
 */
package shz.core.verify;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AbstractVerifyManagerTest {
	static final class Code implements Verifiable<String, String> {
		final String value;

		Code(String value) {
			this.value = value;
		}

		@Override
		public String key() {
			return "k";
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

	static final class Manager extends AbstractVerifyManager<String, String, Code> {
		final Map<String, String> cache = new HashMap<>();
		/**
		 * Lets a test make generate0 report failure.
		 */
		boolean generated = true;

		@Override
		protected boolean generate0(Code code) {
			return generated;
		}

		@Override
		protected void put(String key, String value, int expireSeconds) {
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

	@Test
	public void codeVerifiesOnce() {
		Manager manager = new Manager();
		assertTrue(manager.generate(new Code("1234")));
		assertEquals(VerifyResult.ERROR, manager.verify(new Code("0000")));
		assertEquals(VerifyResult.OK, manager.verify(new Code("1234")));
		assertEquals(VerifyResult.NOT_EXIST, manager.verify(new Code("1234")));
		// Writes the cache directly, bypassing generate, to plant a blank value.
		manager.cache.put("k", " ");
		assertEquals(VerifyResult.NOT_EXIST, manager.verify(new Code(" ")));
	}

	@Test
	public void failedGenerationCachesNothing() {
		Manager manager = new Manager();
		manager.generated = false;
		// verify returning NOT_EXIST shows that put was skipped when generate0 returned false.
		assertFalse(manager.generate(new Code("1234")));
		assertEquals(VerifyResult.NOT_EXIST, manager.verify(new Code("1234")));
	}
}
