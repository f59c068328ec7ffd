/*
 * Describes a code to check: key finds its cache entry, value is compared, and expireSeconds gives
 * its lifetime.
 */
package shz.core.verify;

import java.util.Objects;

/**
 * 可验证对象
 */
public interface Verifiable<K, V> {
	K key();

	V value();

	/** 过期秒数 */
	int expireSeconds();

	/** 比较缓存的验证码与给定的验证码 */
	default boolean equals(V cached, V value) {
		return Objects.equals(cached, value);
	}
}
